/*
 * Starts the app with Play services shadowed as available and checks two things: push registration
 * is scheduled as a job, and a failed registration does not stop the start. The PlayServices
 * shadow answers SUCCESS to every availability check, so code that asks whether Play services is
 * present is told yes. setUp sets the permission, main-guide and promotion-day preferences before
 * launch.
 */
package com.garredex.tv.fcm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.Context;
import android.content.Intent;

import com.garredex.tv.AppHost;
import com.garredex.tv.common.util.SharedPreferencesManager;
import com.garredex.tv.main.MainActivity;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Push registration at the start, with notifications on, on a phone with Play services. Google's
 * push server can't be had here: the token request fails, and the start goes on without a device.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = RegistrationIntentServiceTest.PlayServices.class)
public class RegistrationIntentServiceTest {
    /** The phone's Play services, present and up to date. */
    @Implements(GoogleApiAvailability.class)
    public static class PlayServices {
        @Implementation
        protected int isGooglePlayServicesAvailable(Context context) {
            return ConnectionResult.SUCCESS;
        }
    }

    private AppHost host;

    @Before
    public void setUp() throws Exception {
        host = new AppHost();
        SharedPreferencesManager spm = new SharedPreferencesManager(host.app);
        spm.setIsShowPermission(true);
        spm.setIsShowMainGuide(true);
        spm.setShowPromotionDay();
    }

    @After
    public void tearDown() {
        host.stop();
    }

    @Test
    public void aFailedTokenRequestLetsTheStartGoOn() {
        host.launch();
        JobScheduler jobs = (JobScheduler) host.app.getSystemService(Context.JOB_SCHEDULER_SERVICE);
        JobInfo job = null;
        // The job is scheduled some time after launch. The loop polls the scheduler every 100 ms,
        // for up to 300 rounds or about 30 seconds of host time, for a pending job under
        // RegistrationIntentService.JOB_ID.
        for (int i = 0; i < 300 && job == null; i++) {
            host.run(100);
            job = shadowOf(jobs).getPendingJob(RegistrationIntentService.JOB_ID);
        }
        assertNotNull("no registration job", job);
        assertEquals(RegistrationIntentService.class.getName(), job.getService().getClassName());

        // the system runs the job
        Robolectric.setupService(RegistrationIntentService.class).onHandleWork(new Intent());
        // The job's work runs by hand on a new service with an empty intent. The start must still
        // reach MainActivity within 60000 ms, and the saved push token must still be empty
        // afterwards.
        host.runUntil(MainActivity.class, 60_000);
        assertEquals("", new SharedPreferencesManager(host.app).getPushToken());
    }
}
