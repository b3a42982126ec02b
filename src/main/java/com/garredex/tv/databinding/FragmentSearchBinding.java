/*
 * Holds the search fragment's thirteen views as final public fields: five TextViews, one EditText,
 * three LinearLayouts and four RecyclerViews. Static factories either inflate
 * R.layout.fragment_search and map its views, or map a view that was already inflated from it.
 * Each factory without a component asks DataBindingUtil for the default component and passes it to
 * the deprecated overload, which does the work through ViewDataBinding.
 */
package com.garredex.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garredex.tv.R;

public abstract class FragmentSearchBinding extends ViewDataBinding {
    @NonNull
    public final TextView btnBack;
    @NonNull
    public final TextView btnDelete;
    @NonNull
    public final EditText editSearch;
    @NonNull
    public final LinearLayout layoutSearchAutoComple;
    @NonNull
    public final LinearLayout layoutSearchHistory;
    @NonNull
    public final LinearLayout layoutSearchResult;
    @NonNull
    public final RecyclerView listPopProgram;
    @NonNull
    public final RecyclerView listSearchAutoComple;
    @NonNull
    public final RecyclerView listSearchHistory;
    @NonNull
    public final RecyclerView listSearchResult;
    @NonNull
    public final TextView txtSearchResultFailTitle;
    @NonNull
    public final TextView txtSearchResultSubTitle;
    @NonNull
    public final TextView txtSearchResultSuccessTitle;

    /**
     * The thirteen view parameters arrive already cast and in the field order below. Four share
     * the RecyclerView type, three the LinearLayout type and five the TextView type, so a swapped
     * argument would compile yet bind the wrong view.
     */
    protected FragmentSearchBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView btnBack
        , TextView btnDelete
        , EditText editSearch
        , LinearLayout layoutSearchAutoComple
        , LinearLayout layoutSearchHistory
        , LinearLayout layoutSearchResult
        , RecyclerView listPopProgram
        , RecyclerView listSearchAutoComple
        , RecyclerView listSearchHistory
        , RecyclerView listSearchResult
        , TextView txtSearchResultFailTitle
        , TextView txtSearchResultSubTitle
        , TextView txtSearchResultSuccessTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnBack = btnBack;
        this.btnDelete = btnDelete;
        this.editSearch = editSearch;
        this.layoutSearchAutoComple = layoutSearchAutoComple;
        this.layoutSearchHistory = layoutSearchHistory;
        this.layoutSearchResult = layoutSearchResult;
        this.listPopProgram = listPopProgram;
        this.listSearchAutoComple = listSearchAutoComple;
        this.listSearchHistory = listSearchHistory;
        this.listSearchResult = listSearchResult;
        this.txtSearchResultFailTitle = txtSearchResultFailTitle;
        this.txtSearchResultSubTitle = txtSearchResultSubTitle;
        this.txtSearchResultSuccessTitle = txtSearchResultSuccessTitle;
    }

    @NonNull
    public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component, which is null unless one was set through
        // DataBindingUtil.setDefaultComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout and maps its views in one call. When attachToRoot is
        // true the new root is added to root; otherwise root only shapes its layout params.
        return ViewDataBinding.<FragmentSearchBinding>inflateInternal(inflater, R.layout.fragment_search, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Null parent and false attach: the returned root view is detached, and the caller must
        // add it.
        return ViewDataBinding.<FragmentSearchBinding>inflateInternal(inflater, R.layout.fragment_search, null, false, component);
    }

    public static FragmentSearchBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentSearchBinding bind(@NonNull View view, @Nullable Object component) {
        // Maps an existing tree rather than inflating one. The cast expects view to be a
        // fragment_search root.
        return (FragmentSearchBinding)bind(component, view, R.layout.fragment_search);
    }
}
