/*
 * Declares typed public references to every id-bearing view of the fragment_clip_detail layout,
 * plus static factories that either inflate that layout or attach to a view already inflated from
 * it. Both routes go through ViewDataBinding, which builds the concrete subclass. That subclass
 * fills these final fields once through the protected constructor. Overloads without a component
 * argument supply DataBindingUtil.getDefaultComponent() and delegate to the component-taking
 * overloads, which are marked deprecated but still perform the inflation or binding.
 */
package com.garredex.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garredex.tv.R;

/**
 * Abstract so that only a concrete subclass, which knows each view's slot in the mapped array, is
 * ever constructed; callers hold it through this type.
 */
public abstract class FragmentClipDetailBinding extends ViewDataBinding {

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView btnCommit;

    @NonNull
    public final android.widget.ImageView btnDelete;

    @NonNull
    public final android.widget.ImageView btnMore;

    @NonNull
    public final android.widget.ImageView btnScrollToTop;

    @NonNull
    public final com.garredex.tv.common.view.RobotoEditText editComment;

    @NonNull
    public final android.widget.ImageView icon;

    @NonNull
    public final android.widget.ImageView iconRoop;

    @NonNull
    public final android.widget.ImageView imgClipicon;

    @NonNull
    public final android.widget.ImageView imgProfileOthers;

    @NonNull
    public final android.widget.RelativeLayout layoutChannelTitleContants;

    @NonNull
    public final android.widget.LinearLayout layoutComment;

    @NonNull
    public final android.widget.LinearLayout layoutContents;

    @NonNull
    public final android.widget.RelativeLayout layoutCover;

    @NonNull
    public final android.widget.RelativeLayout layoutKeyboard;

    @NonNull
    public final android.widget.LinearLayout layoutOriginal;

    @NonNull
    public final android.widget.LinearLayout layoutOtherEpisode;

    @NonNull
    public final android.widget.LinearLayout layoutRoop;

    @NonNull
    public final android.widget.LinearLayout layoutTitle;

    @NonNull
    public final com.garredex.tv.common.view.ScrollEnabledScrollView listMain;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView listViewComment;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView listViewOtherEpisode;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView listViewRecommend;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView txtClipTitle;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView txtContents;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView txtDummyDate;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView txtDummyName;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView txtOriginal;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView txtRelatedClipCount;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView txtRelatedClipTitle;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView txtRoopPlay;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView txtTime;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView txtTimeTitle;

    /**
     * Parameter order fixes the order in which the subclass must pass its casted views, so adding,
     * removing or reordering a view means changing both classes together; _localFieldCount is
     * handed to super unchanged.
     */
    protected FragmentClipDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatTextView btnCommit
        , android.widget.ImageView btnDelete
        , android.widget.ImageView btnMore
        , android.widget.ImageView btnScrollToTop
        , com.garredex.tv.common.view.RobotoEditText editComment
        , android.widget.ImageView icon
        , android.widget.ImageView iconRoop
        , android.widget.ImageView imgClipicon
        , android.widget.ImageView imgProfileOthers
        , android.widget.RelativeLayout layoutChannelTitleContants
        , android.widget.LinearLayout layoutComment
        , android.widget.LinearLayout layoutContents
        , android.widget.RelativeLayout layoutCover
        , android.widget.RelativeLayout layoutKeyboard
        , android.widget.LinearLayout layoutOriginal
        , android.widget.LinearLayout layoutOtherEpisode
        , android.widget.LinearLayout layoutRoop
        , android.widget.LinearLayout layoutTitle
        , com.garredex.tv.common.view.ScrollEnabledScrollView listMain
        , androidx.recyclerview.widget.RecyclerView listViewComment
        , androidx.recyclerview.widget.RecyclerView listViewOtherEpisode
        , androidx.recyclerview.widget.RecyclerView listViewRecommend
        , androidx.appcompat.widget.AppCompatTextView txtClipTitle
        , androidx.appcompat.widget.AppCompatTextView txtContents
        , androidx.appcompat.widget.AppCompatTextView txtDummyDate
        , androidx.appcompat.widget.AppCompatTextView txtDummyName
        , androidx.appcompat.widget.AppCompatTextView txtOriginal
        , androidx.appcompat.widget.AppCompatTextView txtRelatedClipCount
        , androidx.appcompat.widget.AppCompatTextView txtRelatedClipTitle
        , androidx.appcompat.widget.AppCompatTextView txtRoopPlay
        , androidx.appcompat.widget.AppCompatTextView txtTime
        , androidx.appcompat.widget.AppCompatTextView txtTimeTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnCommit = btnCommit;
        this.btnDelete = btnDelete;
        this.btnMore = btnMore;
        this.btnScrollToTop = btnScrollToTop;
        this.editComment = editComment;
        this.icon = icon;
        this.iconRoop = iconRoop;
        this.imgClipicon = imgClipicon;
        this.imgProfileOthers = imgProfileOthers;
        this.layoutChannelTitleContants = layoutChannelTitleContants;
        this.layoutComment = layoutComment;
        this.layoutContents = layoutContents;
        this.layoutCover = layoutCover;
        this.layoutKeyboard = layoutKeyboard;
        this.layoutOriginal = layoutOriginal;
        this.layoutOtherEpisode = layoutOtherEpisode;
        this.layoutRoop = layoutRoop;
        this.layoutTitle = layoutTitle;
        this.listMain = listMain;
        this.listViewComment = listViewComment;
        this.listViewOtherEpisode = listViewOtherEpisode;
        this.listViewRecommend = listViewRecommend;
        this.txtClipTitle = txtClipTitle;
        this.txtContents = txtContents;
        this.txtDummyDate = txtDummyDate;
        this.txtDummyName = txtDummyName;
        this.txtOriginal = txtOriginal;
        this.txtRelatedClipCount = txtRelatedClipCount;
        this.txtRelatedClipTitle = txtRelatedClipTitle;
        this.txtRoopPlay = txtRoopPlay;
        this.txtTime = txtTime;
        this.txtTimeTitle = txtTimeTitle;
    }

    @NonNull
    public static FragmentClipDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // getDefaultComponent returns whatever component was set through
        // DataBindingUtil.setDefaultComponent, or null when none was set.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * inflateInternal inflates the fixed R.layout.fragment_clip_detail and returns its binding
     * with a generic cast. With attachToRoot false, root only supplies layout parameters and the
     * returned root view is not yet added to it.
     */
    @NonNull
    @Deprecated
    public static FragmentClipDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<FragmentClipDetailBinding>inflateInternal(inflater, R.layout.fragment_clip_detail, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent, so the root view's layout parameters from the XML are not applied
     * until it is added to a parent.
     */
    @NonNull
    public static FragmentClipDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentClipDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Same as the four-argument overload called with a null parent and attachToRoot false.
        return androidx.databinding.ViewDataBinding.<FragmentClipDetailBinding>inflateInternal(inflater, R.layout.fragment_clip_detail, null, false, component);
    }

    /**
     * For a view already inflated from fragment_clip_detail, such as one inflated without this
     * class; it yields a binding over that existing tree.
     */
    public static FragmentClipDetailBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentClipDetailBinding bind(@NonNull View view, @Nullable Object component) {
        // The result is cast to this class, so the view must come from fragment_clip_detail.
        return (FragmentClipDetailBinding)bind(component, view, R.layout.fragment_clip_detail);
    }
}
