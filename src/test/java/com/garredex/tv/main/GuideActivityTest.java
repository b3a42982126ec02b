/*
 * Builds the first-run guide activity from a view intent carrying a deep link, checks that its
 * pager holds five pages, and taps skip. Skipping must store that the main guide was seen, start
 * MainActivity with the same link as its data, and finish the guide.
 */
package com.garredex.tv.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;

import androidx.viewpager.widget.ViewPager;

import com.garredex.tv.R;
import com.garredex.tv.common.util.SharedPreferencesManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The first-run guide: five pages; skipping marks it seen and opens main with the same link.
 */
@RunWith(RobolectricTestRunner.class)
public class GuideActivityTest {

    @Test
    public void skipMarksTheGuideSeenAndOpensMainWithTheLink() {
        Uri link = Uri.parse("jtbctv://live");
        // setup runs create, start and resume, and visible attaches the window so that clicks
        // reach the views.
        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class, new Intent(Intent.ACTION_VIEW, link)).setup().visible().get();
        assertEquals(5, ((ViewPager) guide.findViewById(R.id.vp_guide)).getAdapter().getCount());

        guide.findViewById(R.id.tv_skip).performClick();

        assertTrue(new SharedPreferencesManager(guide).isShowMainGuide());
        Intent next = shadowOf(guide).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(link, next.getData());
        assertTrue(guide.isFinishing());
    }
}
