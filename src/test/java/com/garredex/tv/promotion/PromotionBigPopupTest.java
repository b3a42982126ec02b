package com.garredex.tv.promotion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.garredex.tv.JTBCNowApplication;
import com.garredex.tv.R;
import com.garredex.tv.common.util.Util;
import com.garredex.tv.network.api.PromotionBannerList;
import com.garredex.tv.network.apidata.PromotionBannerData;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

/**
 * "Not today" on the promotion popup hides promotions for the rest of the day; closing does not.
 */
@RunWith(RobolectricTestRunner.class)
public class PromotionBigPopupTest {

    @Before
    public void setUp() {
        PromotionBannerList.Response promotions = new PromotionBannerList.Response();
        promotions.mainPromotionBannerList = new ArrayList<>();
        promotions.mainPromotionBannerList.add(new PromotionBannerData());
        JTBCNowApplication.getInstance().setPromotionData(promotions);
    }

    @Test
    public void notTodayHidesPromotionsForToday() {
        PromotionBigPopup popup = Robolectric.buildActivity(PromotionBigPopup.class).setup().get();
        assertTrue(Util.isShowPromotion(popup));
        popup.findViewById(R.id.btn_left).performClick();

        assertFalse(Util.isShowPromotion(popup));
        assertEquals(1012, shadowOf(popup).getResultCode());
    }

    @Test
    public void closeKeepsThem() {
        PromotionBigPopup popup = Robolectric.buildActivity(PromotionBigPopup.class).setup().get();
        popup.findViewById(R.id.btn_right).performClick();

        assertTrue(Util.isShowPromotion(popup));
        assertEquals(1013, shadowOf(popup).getResultCode());
    }
}
