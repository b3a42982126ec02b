package com.garredex.tv;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.garredex.tv.main.MainActivity;

import java.util.List;

/**
 * What the list screens' tests do as the user: open the left menu and tap its items, tap a
 * shown text; and what they look at: a shown fragment of a type and the texts of its view.
 */
public final class Screens {
    private Screens() {
    }

    /** Opens the left menu from the title bar, taps the items with the given ids in turn and lets the screen load. */
    public static void menu(AppHost host, MainActivity main, int... ids) {
        main.findViewById(R.id.btn_left_menu1).performClick();
        host.run(300);
        for (int id : ids) {
            main.findViewById(id).performClick();
            host.run(300);
        }
        host.run(2_000);
    }

    /** The visible fragment of type screen anywhere under the activity, or null. */
    public static <T extends Fragment> T shown(FragmentActivity activity, Class<T> screen) {
        return find(activity.getSupportFragmentManager(), screen);
    }

    private static <T extends Fragment> T find(FragmentManager manager, Class<T> screen) {
        for (Fragment f : manager.getFragments()) {
            if (screen.isInstance(f) && f.isVisible()) {
                return screen.cast(f);
            }
            T inner = find(f.getChildFragmentManager(), screen);
            if (inner != null) {
                return inner;
            }
        }
        return null;
    }

    /** The texts the visible fragment of type screen shows; fails when none is shown. */
    public static List<String> texts(FragmentActivity activity, Class<? extends Fragment> screen) {
        Fragment shown = shown(activity, screen);
        if (shown == null) {
            throw new AssertionError("no " + screen.getSimpleName() + " shown: " + AppHost.describe(activity));
        }
        return AppHost.texts(shown.getView());
    }

    /** Taps the first shown text under root that equals text (the nearest view that takes taps). */
    public static void tap(View root, String text) {
        View view = find(root, text);
        if (view == null) {
            throw new AssertionError("no '" + text + "' in " + AppHost.texts(root));
        }
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
    }

    private static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
