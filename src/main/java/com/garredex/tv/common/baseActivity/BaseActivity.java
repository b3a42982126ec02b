/*
 * Common base for the app's screens: it logs each lifecycle step under one tag, registers the
 * activity with ProcessManager while it lives, and answers the API.APICallContext error callbacks
 * by opening a NoticeWidePopup with a matching message. Registration happens in onCreate and
 * removal in onDestroy, so subclasses must call through to super in both.
 */
package com.garredex.tv.common.baseActivity;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import com.garredex.tv.R;
import com.garredex.tv.common.manager.ProcessManager;
import com.garredex.tv.common.popupView.NoticeWidePopup;
import com.garredex.tv.main.TestActivity;
import com.garredex.tv.network.api.API;
import com.orhanobut.logger.Logger;

/**
 * Activity 공통
 */
public class BaseActivity extends AppCompatActivity implements API.APICallContext {
    private final String TAG = "ScreenLifecycle";

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Logger.t(TAG).d(this.getClass().getSimpleName() +" onCreate");
        try {
            // Any exception from registration is ignored, so screen creation still goes on.
            ProcessManager.getInstance().add(this);
        } catch(Exception e) {
        }
    }

    protected void onResume() {
        super.onResume();
        Logger.t(TAG).d(this.getClass().getSimpleName() +" onResume");
    }

    protected void onPause() {
        super.onPause();
        Logger.t(TAG).d(this.getClass().getSimpleName() +" onPause");
    }

    protected void onDestroy() {
        super.onDestroy();

        Logger.t(TAG).d(this.getClass().getSimpleName() +" onDestroy");

        // Pairs with the add in onCreate and takes the activity out of the ProcessManager
        // registry.
        ProcessManager.getInstance().remove(this);
    }

    @Override
    public void onRequestError() {
        NoticeWidePopup.startActivityForResult(this, getString(R.string.common_api_request_error), "notice_popup_icon_type_notice");
    }

    @Override
    public void onServerError() {
        NoticeWidePopup.startActivityForResult(this, getString(R.string.common_api_server_error), "notice_popup_icon_type_notice");
    }

    @Override
    public void onServerDown() {
        // Server-down and network failures share the same network error message.
        NoticeWidePopup.startActivityForResult(this, getString(R.string.common_api_network_error), "notice_popup_icon_type_notice");
    }

    @Override
    public void onNetworkError(Throwable t) {
        NoticeWidePopup.startActivityForResult(this, getString(R.string.common_api_network_error), "notice_popup_icon_type_notice");
    }

    /**
     * These three callbacks do nothing by default; subclasses override them when they need to
     * react.
     */
    @Override
    public void onUnauthorizedError() {
    }

    @Override
    public void onExecute() {
    }

    @Override
    public void onFinished() {
    }

    /**
     * Closes this activity and those below it in the task with the same affinity, runs pending
     * finalizers, then ends the whole process with status 0, so nothing after this call runs.
     */
    public void doFinish(){
        ActivityCompat.finishAffinity(this);
        System.runFinalization();
        System.exit( 0 );
    }

    @Override
    public void setRequestedOrientation(int requestedOrientation) {
        // An IllegalStateException from the platform is caught and logged, so the orientation
        // request just has no effect instead of crashing the screen.
        try {
            super.setRequestedOrientation(requestedOrientation);
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }

    public void startTestActivity() {
        startActivity(new Intent(this, TestActivity.class));
    }

}
