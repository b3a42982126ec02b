/*
 * Wraps the view tree inflated from view_common_player: a FrameLayout root plus typed references
 * to two ImageButtons and a CommonPlayerView. Both inflate overloads end in bind, which looks up
 * the three required children by ID in a fixed order. It builds the binding only when all three
 * are found, and the first one that is absent stops construction with an exception naming that ID.
 */
package com.garredex.customplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garredex.customplayer.CommonPlayerView;
import com.garredex.customplayer.R;

public final class ViewCommonPlayerBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageButton ibPlayerBack;

    @NonNull
    public final ImageButton ibPlayerPlay;

    @NonNull
    public final CommonPlayerView pvOnairPlayer;

    private ViewCommonPlayerBinding(
            @NonNull FrameLayout rootView,
            @NonNull ImageButton ibPlayerBack,
            @NonNull ImageButton ibPlayerPlay,
            @NonNull CommonPlayerView pvOnairPlayer) {
        this.rootView = rootView;
        this.ibPlayerBack = ibPlayerBack;
        this.ibPlayerPlay = ibPlayerPlay;
        this.pvOnairPlayer = pvOnairPlayer;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewCommonPlayerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewCommonPlayerBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing parent while forcing attachToRoot false lets the inflater derive layout params
        // from parent without adding the view, and attaching separately below keeps the returned
        // root the layout's own root. If attachToParent is true, a non-null parent is required,
        // because addView is called on it.
        View root = inflater.inflate(R.layout.view_common_player, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewCommonPlayerBinding bind(@NonNull View rootView) {
        int id;

        // R.id.ib_player_back
        id = R.id.ib_player_back;
        // The lookups run in this fixed order, so when several IDs are absent, only the first one
        // is reported.
        ImageButton ibPlayerBack = ViewBindings.findChildViewById(rootView, id);
        if (ibPlayerBack == null) {
            return missingId(rootView, id);
        }

        // R.id.ib_player_play
        id = R.id.ib_player_play;
        ImageButton ibPlayerPlay = ViewBindings.findChildViewById(rootView, id);
        if (ibPlayerPlay == null) {
            return missingId(rootView, id);
        }

        // R.id.pv_onair_player
        id = R.id.pv_onair_player;
        CommonPlayerView pvOnairPlayer = ViewBindings.findChildViewById(rootView, id);
        if (pvOnairPlayer == null) {
            return missingId(rootView, id);
        }

        // The cast assumes the bound view is a FrameLayout, and any other root class throws
        // ClassCastException.
        return new ViewCommonPlayerBinding((FrameLayout) rootView,
                ibPlayerBack,
                ibPlayerPlay,
                pvOnairPlayer);
    }

    @NonNull
    private static ViewCommonPlayerBinding missingId(@NonNull View rootView, int id) {
        // The binding return type exists only so bind can write return missingId(...); this method
        // always throws, after turning the int ID into its resource name for the message.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " + resourceName);
    }
}
