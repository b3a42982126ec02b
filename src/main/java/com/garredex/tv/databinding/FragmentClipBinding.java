/*
 * Typed handle for the fragment_clip layout: 43 final fields, one per view with an ID, each set
 * once in the constructor. The fields are plain Android widgets, AppCompatTextView, RecyclerView
 * and three view classes from the common view package. The static inflate overloads inflate
 * fragment_clip through the binding library and return the binding it builds. The bind overloads
 * wrap a view already inflated from that layout. Overloads without a component argument delegate
 * with DataBindingUtil's default component.
 */
package com.garredex.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garredex.tv.R;
import com.garredex.tv.common.view.NowSwipeRefreshLayout;
import com.garredex.tv.common.view.ScrollChangeCallbackViewPager;
import com.garredex.tv.common.view.ScrollEnabledScrollView;

public abstract class FragmentClipBinding extends ViewDataBinding {
    /**
     * Both "more" controls are AppCompatTextView, so callers get that type without a cast.
     */
    @NonNull
    public final AppCompatTextView btnNewsMore;
    @NonNull
    public final AppCompatTextView btnOriginalMore;
    @NonNull
    public final ImageView btnOriginalPopup;
    @NonNull
    public final ImageView btnScrollToTop;
    /**
     * indicator and indicatorBackground are typed as plain View, so only View methods such as
     * visibility, size or background are reachable without a cast.
     */
    @NonNull
    public final View indicator;
    @NonNull
    public final View indicatorBackground;
    @NonNull
    public final LinearLayout layoutNewUpdate;
    /**
     * layoutNews is the only FrameLayout. The other layout fields, except layoutRefresh, are
     * LinearLayouts.
     */
    @NonNull
    public final FrameLayout layoutNews;
    @NonNull
    public final LinearLayout layoutOriginal;
    @NonNull
    public final LinearLayout layoutProgram;
    @NonNull
    public final LinearLayout layoutRealtime;
    /**
     * The type of this field comes from the common view package. Changing the view's class in the
     * layout needs the same change here and in the subclass cast, or the cast fails at bind time.
     */
    @NonNull
    public final NowSwipeRefreshLayout layoutRefresh;
    @NonNull
    public final LinearLayout layoutRemommend;
    @NonNull
    public final LinearLayout layoutTitle1;
    @NonNull
    public final LinearLayout layoutTitle2;
    /**
     * lineNews and the two margin views are plain View, with no widget-specific methods without a
     * cast.
     */
    @NonNull
    public final View lineNews;
    @NonNull
    public final View newsMarginView;
    @NonNull
    public final View originalMarginView;
    /**
     * This is the first of six RecyclerViews. Each shows nothing until the caller sets an adapter
     * and a layout manager, and the binding sets neither.
     */
    @NonNull
    public final RecyclerView rvNewUpdate;
    @NonNull
    public final RecyclerView rvNews;
    @NonNull
    public final RecyclerView rvOriginal;
    @NonNull
    public final RecyclerView rvRealtime;
    @NonNull
    public final RecyclerView rvRecommend1;
    @NonNull
    public final RecyclerView rvRecommend2;
    /**
     * Like layoutRefresh, this field's type comes from the common view package, so the layout and
     * the subclass cast must stay in step with it.
     */
    @NonNull
    public final ScrollEnabledScrollView scrollView;
    /**
     * The title, tab, count and time fields are all AppCompatTextView. The names keep the spelling
     * of their IDs.
     */
    @NonNull
    public final AppCompatTextView txtNewUpdateTitle;
    @NonNull
    public final AppCompatTextView txtNewsTab1;
    @NonNull
    public final AppCompatTextView txtNewsTab2;
    @NonNull
    public final AppCompatTextView txtNewsTitle;
    @NonNull
    public final AppCompatTextView txtOriginalSubTitle;
    @NonNull
    public final AppCompatTextView txtOriginalTitle;
    @NonNull
    public final AppCompatTextView txtRecommedCount1;
    @NonNull
    public final AppCompatTextView txtRecommedCount2;
    @NonNull
    public final AppCompatTextView txtRecommedTitle1;
    @NonNull
    public final AppCompatTextView txtRecommedTitle2;
    @NonNull
    public final AppCompatTextView txtRemommendTitle;
    @NonNull
    public final AppCompatTextView txtTime1;
    @NonNull
    public final AppCompatTextView txtTime2;
    @NonNull
    public final AppCompatTextView txtTitle1;
    @NonNull
    public final AppCompatTextView txtTitle2;
    /**
     * viewBackgroundColor and viewMargin are plain View references.
     */
    @NonNull
    public final View viewBackgroundColor;
    @NonNull
    public final View viewMargin;
    /**
     * The pager field also uses a type from the common view package, so the layout and the
     * subclass cast must agree with it.
     */
    @NonNull
    public final ScrollChangeCallbackViewPager vpBanner;

    /**
     * The 43 view parameters are sorted by name, and the subclass passes its cast array slots in
     * this same order. Inserting a view means changing the field, the parameter, the assignment
     * and the subclass cast together.
     */
    protected FragmentClipBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatTextView btnNewsMore
        , AppCompatTextView btnOriginalMore
        , ImageView btnOriginalPopup
        , ImageView btnScrollToTop
        , View indicator
        , View indicatorBackground
        , LinearLayout layoutNewUpdate
        , FrameLayout layoutNews
        , LinearLayout layoutOriginal
        , LinearLayout layoutProgram
        , LinearLayout layoutRealtime
        , NowSwipeRefreshLayout layoutRefresh
        , LinearLayout layoutRemommend
        , LinearLayout layoutTitle1
        , LinearLayout layoutTitle2
        , View lineNews
        , View newsMarginView
        , View originalMarginView
        , RecyclerView rvNewUpdate
        , RecyclerView rvNews
        , RecyclerView rvOriginal
        , RecyclerView rvRealtime
        , RecyclerView rvRecommend1
        , RecyclerView rvRecommend2
        , ScrollEnabledScrollView scrollView
        , AppCompatTextView txtNewUpdateTitle
        , AppCompatTextView txtNewsTab1
        , AppCompatTextView txtNewsTab2
        , AppCompatTextView txtNewsTitle
        , AppCompatTextView txtOriginalSubTitle
        , AppCompatTextView txtOriginalTitle
        , AppCompatTextView txtRecommedCount1
        , AppCompatTextView txtRecommedCount2
        , AppCompatTextView txtRecommedTitle1
        , AppCompatTextView txtRecommedTitle2
        , AppCompatTextView txtRemommendTitle
        , AppCompatTextView txtTime1
        , AppCompatTextView txtTime2
        , AppCompatTextView txtTitle1
        , AppCompatTextView txtTitle2
        , View viewBackgroundColor
        , View viewMargin
        , ScrollChangeCallbackViewPager vpBanner
    ) {
        // The base class takes the root and the observed-field count before any field is assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnNewsMore = btnNewsMore;
        this.btnOriginalMore = btnOriginalMore;
        this.btnOriginalPopup = btnOriginalPopup;
        this.btnScrollToTop = btnScrollToTop;
        this.indicator = indicator;
        this.indicatorBackground = indicatorBackground;
        this.layoutNewUpdate = layoutNewUpdate;
        this.layoutNews = layoutNews;
        this.layoutOriginal = layoutOriginal;
        this.layoutProgram = layoutProgram;
        this.layoutRealtime = layoutRealtime;
        this.layoutRefresh = layoutRefresh;
        this.layoutRemommend = layoutRemommend;
        this.layoutTitle1 = layoutTitle1;
        this.layoutTitle2 = layoutTitle2;
        this.lineNews = lineNews;
        this.newsMarginView = newsMarginView;
        this.originalMarginView = originalMarginView;
        this.rvNewUpdate = rvNewUpdate;
        this.rvNews = rvNews;
        this.rvOriginal = rvOriginal;
        this.rvRealtime = rvRealtime;
        this.rvRecommend1 = rvRecommend1;
        this.rvRecommend2 = rvRecommend2;
        this.scrollView = scrollView;
        this.txtNewUpdateTitle = txtNewUpdateTitle;
        this.txtNewsTab1 = txtNewsTab1;
        this.txtNewsTab2 = txtNewsTab2;
        this.txtNewsTitle = txtNewsTitle;
        this.txtOriginalSubTitle = txtOriginalSubTitle;
        this.txtOriginalTitle = txtOriginalTitle;
        this.txtRecommedCount1 = txtRecommedCount1;
        this.txtRecommedCount2 = txtRecommedCount2;
        this.txtRecommedTitle1 = txtRecommedTitle1;
        this.txtRecommedTitle2 = txtRecommedTitle2;
        this.txtRemommendTitle = txtRemommendTitle;
        this.txtTime1 = txtTime1;
        this.txtTime2 = txtTime2;
        this.txtTitle1 = txtTitle1;
        this.txtTitle2 = txtTitle2;
        this.viewBackgroundColor = viewBackgroundColor;
        this.viewMargin = viewMargin;
        this.vpBanner = vpBanner;
    }

    @NonNull
    public static FragmentClipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // root supplies layout params, and attachToRoot decides whether the inflated view joins
        // it, as with LayoutInflater.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentClipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentClipBinding>inflateInternal(inflater, R.layout.fragment_clip, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentClipBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentClipBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // null and false return the fragment_clip root with no parent and no layout params from
        // one.
        return ViewDataBinding.<FragmentClipBinding>inflateInternal(inflater, R.layout.fragment_clip, null, false, component);
    }

    public static FragmentClipBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentClipBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id picks the binding class that the library builds for the view. The cast
        // holds because that class extends this one.
        return (FragmentClipBinding)bind(component, view, R.layout.fragment_clip);
    }
}
