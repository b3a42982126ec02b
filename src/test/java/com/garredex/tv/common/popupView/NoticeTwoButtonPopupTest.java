/*
 * Builds the two-button popup through Robolectric's full activity lifecycle, with a message and an
 * exit-icon extra. It clicks each button and reads the result code the popup sets.
 */
package com.garredex.tv.common.popupView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.garredex.tv.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The exit question answers 1015 for yes and 1014 for no; MainActivity exits only on 1015.
 */
@RunWith(RobolectricTestRunner.class)
public class NoticeTwoButtonPopupTest {

    private NoticeTwoButtonPopup open() {
        // The icon extra selects which icon is shown; the exit icon's visibility is checked in the
        // first test.
        Intent intent = new Intent()
                .putExtra("intent_extra_popup_message", "앱을 종료하시겠습니까?")
                .putExtra("intent_extra_popup_icon", "notice_popup_icon_type_exit");
        return Robolectric.buildActivity(NoticeTwoButtonPopup.class, intent).setup().get();
    }

    @Test
    public void rightButtonAnswersExit() {
        NoticeTwoButtonPopup popup = open();
        assertEquals(View.VISIBLE, popup.findViewById(R.id.icon_exit).getVisibility());
        popup.findViewById(R.id.btn_right_button).performClick();
        // The right button both sets the result and finishes the popup.
        assertTrue(popup.isFinishing());
        assertEquals(1015, shadowOf(popup).getResultCode());
    }

    @Test
    public void leftButtonAnswersStay() {
        NoticeTwoButtonPopup popup = open();
        popup.findViewById(R.id.btn_left_button).performClick();
        // Only the result code is checked for the left button, not whether the popup finishes.
        assertEquals(1014, shadowOf(popup).getResultCode());
    }
}
