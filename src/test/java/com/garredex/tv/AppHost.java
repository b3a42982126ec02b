package com.garredex.tv;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.garredex.commonlib.network.CookieUtil;
import com.garredex.tv.common.util.SharedPreferencesManager;
import com.garredex.tv.main.MainActivity;
import com.garredex.tv.player.PlayerManager;
import com.garredex.tv.splash.SplashActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import stubserver.StubServer;

/**
 * The host's part of a phone under Robolectric: the stub server with the app's server setting
 * pointing every base at it, the launcher's start of SplashActivity, and the activities each
 * screen starts, brought up in turn while the main looper and the requests run.
 */
public final class AppHost {
    public final StubServer server;
    public final Application app = RuntimeEnvironment.getApplication();
    public Activity top;
    /** How the user answers the system's permission dialogs. */
    public boolean allowPermissions = true;
    private ShadowActivity.PermissionsRequest answered;

    public AppHost() throws IOException {
        this(0);
    }

    public AppHost(int port) throws IOException {
        server = StubServer.start(port);
        SharedPreferencesManager spm = new SharedPreferencesManager(app);
        spm.setServer(server.serverListJson());
        spm.setPreferenceBoolean("PREF_SETTING_SERVER", true);
    }

    /** Signs userId in as the join pages do: the j_token cookie on the server's host. */
    public void signIn(String userId) {
        CookieUtil.INSTANCE.setCookie(server.baseUrl(), "j_token=" + server.token(userId) + "; path=/");
    }

    /** Starts the app as the launcher does: its MAIN/LAUNCHER intent to SplashActivity. */
    public AppHost launch() {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName(app, SplashActivity.class.getName());
        top = Robolectric.buildActivity(SplashActivity.class, launcher).setup().visible().get();
        return this;
    }

    /** A later start (access notice and guide seen before), run until MainActivity is on top. */
    public MainActivity startMain() {
        return startMain(() -> true);
    }

    /**
     * A later start whose MainActivity opens once ready holds (or 10 s have passed): what the splash
     * asks for and does not wait for comes before main on a phone, and may come later in a loaded run.
     */
    public MainActivity startMain(BooleanSupplier ready) {
        SharedPreferencesManager spm = new SharedPreferencesManager(app);
        spm.setIsShowPermission(true);
        spm.setIsShowMainGuide(true);
        launch();
        for (long end = System.currentTimeMillis() + 10_000; !ready.getAsBoolean() && System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            answerPermissionRequest();
            pause();
        }
        return runUntil(MainActivity.class, 30_000);
    }

    /** Runs the app, starting each activity it asks for, until one of type screen is on top. */
    public <T extends Activity> T runUntil(Class<T> screen, long timeoutMillis) {
        long end = System.currentTimeMillis() + timeoutMillis;
        while (!screen.isInstance(top)) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("no " + screen.getSimpleName() + " on top; top is " + describe());
            }
            run(20);
        }
        return screen.cast(top);
    }

    /** Lets the main looper and the requests run for a while, starting what the app asks for. */
    public void run(long millis) {
        long end = System.currentTimeMillis() + millis;
        do {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            answerPermissionRequest();
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next != null && next.getComponent() != null) {
                top = start(next);
            }
            pause();
        } while (System.currentTimeMillis() < end);
    }

    /** A moment of real time for the requests' threads. */
    private static void pause() {
        try {
            Thread.sleep(5);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    /** The system's permission dialog, answered as allowPermissions says. */
    private void answerPermissionRequest() {
        ShadowActivity.PermissionsRequest request = top == null ? null : shadowOf(top).getLastRequestedPermission();
        if (request == null || request == answered) {
            return;
        }
        answered = request;
        int[] results = new int[request.requestedPermissions.length];
        for (int i = 0; i < results.length; i++) {
            results[i] = allowPermissions ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED;
        }
        if (allowPermissions) {
            shadowOf(app).grantPermissions(request.requestedPermissions);
        }
        top.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
    }

    private Activity start(Intent intent) {
        try {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            return Robolectric.buildActivity(type, intent).setup().visible().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** The system's part when the screen on top, started for a result, has closed: its result goes to caller, on top again. */
    public <T extends Activity> T returnTo(T caller) {
        shadowOf(caller).receiveResult(top.getIntent(), shadowOf(top).getResultCode(), shadowOf(top).getResultIntent());
        top = caller;
        return caller;
    }

    /** Whether action makes the app end its process (System.exit), which the host stops there. */
    @SuppressWarnings("removal")
    public static boolean exits(Runnable action) {
        class Exit extends Error {
        }
        SecurityManager before = System.getSecurityManager();
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(java.security.Permission permission) {
            }

            @Override
            public void checkExit(int status) {
                throw new Exit();
            }
        });
        try {
            action.run();
            return false;
        } catch (Exit e) {
            return true;
        } finally {
            System.setSecurityManager(before);
        }
    }

    /** The activity on top, its visible fragments and the texts its screen shows. */
    public String describe() {
        return describe(top);
    }

    /** An activity, its visible fragments and the texts its screen shows. */
    public static String describe(Activity activity) {
        if (activity == null) {
            return "nothing";
        }
        StringBuilder s = new StringBuilder(activity.getClass().getSimpleName());
        if (activity instanceof FragmentActivity) {
            fragments(((FragmentActivity) activity).getSupportFragmentManager(), s);
        }
        s.append(" ").append(texts(activity.getWindow().getDecorView()));
        return s.toString();
    }

    private static void fragments(FragmentManager manager, StringBuilder s) {
        for (Fragment f : manager.getFragments()) {
            if (f.isVisible()) {
                s.append(" / ").append(f.getClass().getSimpleName());
                fragments(f.getChildFragmentManager(), s);
            }
        }
    }

    /** The texts of the shown text views under view, in layout order. */
    public static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    public void stop() {
        // a player left playing would go on reporting its state to the next test's PlayerManager
        if (PlayerManager.I != null) PlayerManager.I.releasePlayer();
        server.stop();
    }
}
