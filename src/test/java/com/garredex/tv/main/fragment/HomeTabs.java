package com.garredex.tv.main.fragment;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.garredex.tv.AppHost;
import com.garredex.tv.R;
import com.garredex.tv.main.MainActivity;
import com.garredex.tv.promotion.PromotionBigPopup;

/** The home tabs as a user reaches them: a later start, the day's promotion popup answered. */
public final class HomeTabs {
    private HomeTabs() {
    }

    /** A later start; the promotion popup the live tab opens is closed with its button. */
    public static MainActivity start(AppHost host) {
        MainActivity main = host.startMain();
        host.runUntil(PromotionBigPopup.class, 10_000);
        answer(host, main, R.id.btn_right);
        host.run(4_000);
        return main;
    }

    /** Taps a button of the popup on top and returns its result to the activity below, as the system does. */
    public static void answer(AppHost host, Activity below, int button) {
        Activity popup = host.top;
        popup.findViewById(button).performClick();
        host.run(300);
        shadowOf(below).receiveResult(popup.getIntent(), shadowOf(popup).getResultCode(), shadowOf(popup).getResultIntent());
        host.top = below;
    }

    /** The shown fragment of a type, looked up through the nested managers, or null. */
    public static <T extends Fragment> T shown(FragmentActivity activity, Class<T> type) {
        return find(activity.getSupportFragmentManager(), type);
    }

    private static <T extends Fragment> T find(FragmentManager manager, Class<T> type) {
        for (Fragment f : manager.getFragments()) {
            if (f.isVisible()) {
                if (type.isInstance(f)) {
                    return type.cast(f);
                }
                T inner = find(f.getChildFragmentManager(), type);
                if (inner != null) {
                    return inner;
                }
            }
        }
        return null;
    }
}
