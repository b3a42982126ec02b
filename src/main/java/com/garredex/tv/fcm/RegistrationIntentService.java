/*
 * Fetches the current FCM registration token in a background job, stores it in
 * SharedPreferencesManager and hands it to the application through callBackPushToken. Callers
 * start it with enqueueWork; the token, or "error" on failure, reaches the application
 * asynchronously.
 */
package com.garredex.tv.fcm;

import android.content.Context;
import android.content.Intent;

import androidx.core.app.JobIntentService;

import com.google.firebase.messaging.FirebaseMessaging;
import com.garredex.commonlib.util.LoggingUtil;
import com.garredex.tv.JTBCNowApplication;
import com.garredex.tv.common.util.SharedPreferencesManager;
import com.garredex.tv.common.util.Util;

public class RegistrationIntentService extends JobIntentService {
    private static final String TAG = "RegistrationIntentService";

    private static final String[] TOPICS = {"global", "notice"};

    /**
     * JobIntentService needs the same job ID every time work is enqueued for this class.
     */
    static final int JOB_ID = 1000;

    /**
     * Each call queues an empty Intent, because onHandleWork reads nothing from it.
     */
    public static void enqueueWork(Context context) {
        enqueueWork(context, RegistrationIntentService.class, JOB_ID,
                new Intent(context, RegistrationIntentService.class));
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return super.onStartCommand(intent, flags, startId);
    }


    @Override
    protected void onHandleWork(Intent intent) {
        // Declared final because the completion listener below captures it and may run after this
        // method returns.
        final SharedPreferencesManager prefs = new SharedPreferencesManager(this);

        try {
            // getToken() is asynchronous, so the listener may run after onHandleWork returns. A
            // failed task stores nothing and tells the application "error", as a failed start does.
            FirebaseMessaging.getInstance().getToken().addOnCompleteListener(task -> {
                if (!task.isSuccessful()) {
                    JTBCNowApplication.getInstance().callBackPushToken("error");
                    return;
                }

                // Get new FCM registration token
                String token = task.getResult();

                LoggingUtil.INSTANCE.debug(">> fcm token = " + token);

                // The token is saved before the application callback runs, so code reacting to the
                // callback can already read it from preferences.
                prefs.setPushToken(token);

                JTBCNowApplication.getInstance().callBackPushToken(token);
             });

        } catch (Exception e) {
            // This catch covers only a failure to start the request; failures reported by the task
            // are handled in the listener.
            Util.d(TAG, "Failed to complete token refresh" + e);

            JTBCNowApplication.getInstance().callBackPushToken("error");
        }
    }
}
