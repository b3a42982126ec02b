package com.garredex.tv;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.garredex.tv.splash.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

/**
 * The README's start command (not part of the test run): the stub server, the app's server
 * setting, and the launcher's start of SplashActivity, run until the next screen shows; prints it
 * and saves a picture of it as target/app-start.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppStart {

    @Test
    public void start() throws Exception {
        AppHost host = new AppHost(Integer.getInteger("stubs.port", 0));
        System.out.println("Stub server on " + host.server.baseUrl());
        host.launch();
        long end = System.currentTimeMillis() + 60_000;
        while (host.top instanceof SplashActivity && System.currentTimeMillis() < end) {
            host.run(100);
            // the first run's access-rights notice waits for the user: confirm it as the user would
            Dialog notice = ShadowDialog.getLatestDialog();
            if (notice != null && notice.isShowing() && notice.findViewById(R.id.btn_confirm) != null) {
                System.out.println("Dialog: " + AppHost.texts(notice.getWindow().getDecorView()) + " -> confirm");
                notice.findViewById(R.id.btn_confirm).performClick();
            }
        }
        host.run(3_000);
        System.out.println("On top: " + host.describe());
        View screen = host.top.getWindow().getDecorView();
        Bitmap picture = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(picture));
        File file = new File("target/app-start.png");
        try (OutputStream out = new FileOutputStream(file)) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen saved as " + file.getAbsolutePath());
        host.stop();
    }
}
