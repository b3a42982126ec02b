/*
 * Shows a one-button popup as an activity, with a title and message, and returns RESULT_OK when
 * confirmed. A caller starts it with its own request code and receives that code back in
 * onActivityResult. onCreate binds the layout, locks portrait and reads the extras, then fills the
 * views and wires the button.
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
import com.garredex.tv.databinding.PopupOneButtonBinding;

public class OneButtonPopup extends BaseActivity {
    private PopupOneButtonBinding mBinding;

    private String mTitle = "";
    private String mMessage = "";

    public static void startActivityForResult(Activity activity, String title, String message, int requestCode) {
        Intent intent = new Intent(activity, OneButtonPopup.class);
        intent.putExtra("intent_extra_popup_title", title);
        intent.putExtra("intent_extra_popup_message", message);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.popup_one_button);

        // Locks the popup to portrait whatever the device rotation.
        setRequestedOrientation (ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        getIntentData();
        setUiResource();
    }

    private void getIntentData() {
        // Missing extras leave the title or message as empty text.
        if (getIntent().hasExtra("intent_extra_popup_title")) mTitle = getIntent().getStringExtra("intent_extra_popup_title");
        if (getIntent().hasExtra("intent_extra_popup_message")) mMessage = getIntent().getStringExtra("intent_extra_popup_message");
    }

    private void setUiResource() {
        mBinding.txtTitle.setText(mTitle);
        mBinding.txtMessage.setText(mMessage);

        mBinding.btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirmButtonAction();
            }
        });
    }

    public void confirmButtonAction() {
        // The result must be set before finish to reach the caller.
        setResult(Activity.RESULT_OK);
        finish();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Zero animation resources turn off the exit transition.
        overridePendingTransition(0, 0);
    }
}
