/*
 * Shows a two-button popup as an activity and reports the user's choice as an activity result: the
 * right button returns RESULT_OK and the left RESULT_CANCELED. A caller starts it through
 * startActivityForResult with a title, message and request code, and receives that code back in
 * onActivityResult. onCreate binds the layout, locks portrait, reads the extras and then wires the
 * buttons, in that order because the views must exist before their text is set.
 */
package com.garredex.tv.common.popupView;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.garredex.tv.R;
import com.garredex.tv.common.baseActivity.BaseActivity;
import com.garredex.tv.databinding.PopupTwoButtonBinding;

public class LogoutTwoButtonPopup extends BaseActivity {
    private PopupTwoButtonBinding mBinding;

    private String mTitle = "";
    private String mMessage = "";

    public static void startActivityForResult(Activity activity, String title, String message, int requestCode) {
        Intent intent = new Intent(activity, LogoutTwoButtonPopup.class);
        intent.putExtra("intent_extra_popup_title", title);
        intent.putExtra("intent_extra_popup_message", message);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.popup_two_button);

        setRequestedOrientation (ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        getIntentData();
        setUiResource();
    }

    private void getIntentData() {
        // Each field keeps its empty default when its extra is absent.
        if (getIntent().hasExtra("intent_extra_popup_title")) mTitle = getIntent().getStringExtra("intent_extra_popup_title");
        if (getIntent().hasExtra("intent_extra_popup_message")) mMessage = getIntent().getStringExtra("intent_extra_popup_message");
    }

    private void setUiResource() {
        mBinding.txtTitle.setText(mTitle);
        mBinding.txtMessage.setText(mMessage);

        mBinding.btnLeftButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                leftButtonAction();
            }
        });
        mBinding.btnRightButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rightButtonAction();
            }
        });
    }

    public void leftButtonAction() {
        // The result is set before finish so that it reaches the caller.
        setResult(Activity.RESULT_CANCELED);
        finish();
    }

    public void rightButtonAction() {
        setResult(Activity.RESULT_OK);
        finish();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Zero animation resources turn off the transition as the popup leaves.
        overridePendingTransition(0, 0);
    }
}
