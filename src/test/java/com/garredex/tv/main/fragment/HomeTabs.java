package com.garredex.tv.main.fragment;

import android.app.Activity;

import com.garredex.tv.AppHost;
import com.garredex.tv.JTBCNowApplication;
import com.garredex.tv.R;
import com.garredex.tv.main.MainActivity;
import com.garredex.tv.promotion.PromotionBigPopup;

/** The home tabs as a user reaches them: a later start, the day's promotion popup answered. */
public final class HomeTabs {
    private HomeTabs() {
    }

    /** A later start; the promotion popup the live tab opens is closed with its button. */
    public static MainActivity start(AppHost host) {
        MainActivity main = startWithPromotion(host);
        host.runUntil(PromotionBigPopup.class, 10_000);
        answer(host, main, R.id.btn_right);
        host.run(4_000);
        return main;
    }

    /** A later start whose main opens once the splash has the day's promotion, which the live tab looks for once. */
    public static MainActivity startWithPromotion(AppHost host) {
        return host.startMain(() -> JTBCNowApplication.getInstance().getPromotionData() != null);
    }

    /** Taps a button of the popup on top and returns its result to the activity below, as the system does. */
    public static void answer(AppHost host, Activity below, int button) {
        host.top.findViewById(button).performClick();
        host.run(300);
        host.returnTo(below);
    }
}
