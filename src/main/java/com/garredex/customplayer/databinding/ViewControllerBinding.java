/*
 * Binds the view_controller layout, whose ConstraintLayout root holds three included sub-layouts,
 * and exposes each one as its own nested binding object rather than as a raw view. bind finds the
 * root of each include by ID and hands it to that sub-layout's bind before moving on to the next.
 * Construction is all-or-nothing: a missing include here, or a missing view inside one, throws
 * before any binding is returned.
 */
package com.garredex.customplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garredex.customplayer.R;

public final class ViewControllerBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ViewControllerPlayerBinding vPlayerController;

    @NonNull
    public final ViewLoadingBinding vPlayerLoading;

    @NonNull
    public final ViewControllerSeekBinding vPlayerSeek;

    private ViewControllerBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull ViewControllerPlayerBinding vPlayerController,
            @NonNull ViewLoadingBinding vPlayerLoading,
            @NonNull ViewControllerSeekBinding vPlayerSeek) {
        this.rootView = rootView;
        this.vPlayerController = vPlayerController;
        this.vPlayerLoading = vPlayerLoading;
        this.vPlayerSeek = vPlayerSeek;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewControllerBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflated root gets no container-derived layout params and stays
        // unattached until the caller adds it somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewControllerBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater takes parent only for layout params; attachment happens separately, and it
        // needs a non-null parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.view_controller, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewControllerBinding bind(@NonNull View rootView) {
        int id;

        // R.id.v_player_controller
        id = R.id.v_player_controller;
        // Only the include's root is located here. The views inside it are resolved by
        // ViewControllerPlayerBinding.bind, which can fail on its own IDs even when this lookup
        // succeeds.
        View vPlayerController = ViewBindings.findChildViewById(rootView, id);
        if (vPlayerController == null) {
            return missingId(rootView, id);
        }
        ViewControllerPlayerBinding bindingPlayerController = ViewControllerPlayerBinding.bind(vPlayerController);

        // R.id.v_player_loading
        id = R.id.v_player_loading;
        View vPlayerLoading = ViewBindings.findChildViewById(rootView, id);
        if (vPlayerLoading == null) {
            return missingId(rootView, id);
        }
        // Nested bindings are built eagerly in lookup order, so the loading sub-layout is bound
        // only after the controller sub-layout has fully resolved.
        ViewLoadingBinding bindingPlayerLoading = ViewLoadingBinding.bind(vPlayerLoading);

        // R.id.v_player_seek
        id = R.id.v_player_seek;
        View vPlayerSeek = ViewBindings.findChildViewById(rootView, id);
        if (vPlayerSeek == null) {
            return missingId(rootView, id);
        }
        ViewControllerSeekBinding bindingPlayerSeek = ViewControllerSeekBinding.bind(vPlayerSeek);

        // The cast assumes the root is a ConstraintLayout, and another root class throws
        // ClassCastException.
        return new ViewControllerBinding((ConstraintLayout) rootView,
                bindingPlayerController,
                bindingPlayerLoading,
                bindingPlayerSeek);
    }

    @NonNull
    private static ViewControllerBinding missingId(@NonNull View rootView, int id) {
        // This method always throws; its return type only lets bind use it in a return statement.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " + resourceName);
    }
}
