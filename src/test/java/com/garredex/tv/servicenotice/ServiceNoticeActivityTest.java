package com.garredex.tv.servicenotice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;

import com.garredex.tv.R;
import com.garredex.tv.network.apidata.ServiceNoticeData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

/**
 * The service-inspection screen shows the notice and closes with RESULT_OK on confirm.
 */
@RunWith(RobolectricTestRunner.class)
public class ServiceNoticeActivityTest {

    @Test
    public void showsTheNoticeAndConfirmCloses() {
        ServiceNoticeData notice = new ServiceNoticeData();
        notice.sDate = "20240101";
        notice.sTime = "01";
        notice.sMin = "00";
        notice.eDate = "20240101";
        notice.eTime = "03";
        notice.eMin = "30";
        ArrayList<ServiceNoticeData> notices = new ArrayList<>();
        notices.add(notice);
        Intent intent = new Intent().putParcelableArrayListExtra("intent_extra_service_notice_info", notices);
        ServiceNoticeActivity activity = Robolectric.buildActivity(ServiceNoticeActivity.class, intent).setup().get();

        assertEquals(1, ((ViewGroup) activity.findViewById(R.id.layout_root)).getChildCount());
        activity.findViewById(R.id.btn_confirm).performClick();

        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }

    @Test
    public void noNoticeClosesAtOnce() {
        ServiceNoticeActivity activity = Robolectric.buildActivity(ServiceNoticeActivity.class, new Intent()).setup().get();
        assertTrue(activity.isFinishing());
    }
}
