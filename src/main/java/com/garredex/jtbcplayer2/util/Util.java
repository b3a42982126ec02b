package com.garredex.jtbcplayer2.util;

import android.app.ActivityManager;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.DisplayCutout;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.MimeTypeMap;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.RequestOptions;
import com.garredex.commonlib.util.LoggingUtil;
import com.garredex.jtbcplayer2.R;

import java.util.Formatter;

/** Utility methods. */
public class Util {
  /**
   * Both inferContentType overloads return 0 for DASH, 1 for SmoothStreaming, 2 for HLS and 3 for
   * anything else.
   */
  private static final String TAG = "PlayerUtil";
  /** Like {@link Build.VERSION#SDK_INT}, but in a place where it can be conditionally overridden  */
  public static final int SDK_INT = Build.VERSION.SDK_INT == 25 && Build.VERSION.CODENAME.charAt(0) == 'O' ? 26 : Build.VERSION.SDK_INT;

  /**
   * Gets an instances of {@link android.view.ViewGroup.LayoutParams} that is compatible with the
   * FrameLayout container that the GoogleMediaFramework uses. Takes into account the parent of view
   * to support the specific layout containers that are allowed: LinearLayout, RelativeLayout,
   * FrameLayout or ConstraintLayout.
   *
   * @param view              The view to layout.
   * @param playerWidth       The width passed to the layout params.
   * @param playerHeight      The height passed to the layout params.
   * @return Gets an instances of {@link android.view.ViewGroup.LayoutParams} that is compatible with
   * the FrameLayout container that the GoogleMediaFramework uses.
   */
  public static ViewGroup.LayoutParams getLayoutParamsBasedOnParent(View view, int playerWidth, int playerHeight)
      throws IllegalArgumentException {
    // A detached view has a null parent, which matches none of the checks and so throws.
    ViewParent viewParent = view.getParent();
    if (viewParent instanceof FrameLayout) {
      return new FrameLayout.LayoutParams(playerWidth, playerHeight);
    } else if (viewParent instanceof RelativeLayout) {
      return new RelativeLayout.LayoutParams(playerWidth, playerHeight);
    } else if (viewParent instanceof LinearLayout){
      return new LinearLayout.LayoutParams(playerWidth, playerHeight);
    } else if (viewParent instanceof ConstraintLayout){
      return new ConstraintLayout.LayoutParams(playerWidth, playerHeight);
    }
    else {
      throw new IllegalArgumentException("The PARENT of a FrameLayout container used by the GoogleMediaFramework must "+
          "be a LinearLayout, FrameLayout, or RelativeLayout. "+
          "Please ensure that the container is inside one of these three supported view groups.");
    }
  }

  // Other miscellaneous utility methods
  /** Returns {@code value} clipped to the range {@code [min, max]}. */
  public static int constrainValue(int value, int min, int max) {
    // If min is greater than max, this always returns min.
    return Math.max(min, Math.min(value, max));
  }

  /** Returns {@code value} clipped to the range {@code [min, max]}. */
  public static long constrainValue(long value, long min, long max) {
    return Math.max(min, Math.min(value, max));
  }

  public static String getStringForTime(StringBuilder builder, Formatter formatter, long timeMs) {
    // unset time is shown as zero
    if (timeMs == -9223372036854775807L) {
      // Unset time maps to Long.MIN_VALUE + 1 and is shown as "00:00".
      timeMs = 0;
    }
    // This rounds to the nearest second, so 1499 ms gives 1 s and 1500 ms gives 2 s. For example,
    // 3725000 ms gives 1 h 2 min 5 s, shown as "1:02:05".
    long totalSeconds = (timeMs + 500) / 1000;
    long seconds = totalSeconds % 60;
    long minutes = (totalSeconds / 60) % 60;
    long hours = totalSeconds / 3600;
    // The formatter is expected to write into builder. Clearing it first keeps the previous call's
    // text out of the result.
    builder.setLength(0);
    return hours > 0 ? formatter.format("%d:%02d:%02d", hours, minutes, seconds).toString()
        : formatter.format("%02d:%02d", minutes, seconds).toString();
  }

  /**
   * Makes a best guess to infer the type from a {@link Uri}.
   *
   * @param uri The {@link Uri}.
   * @return The content type.
   */
  public static int inferContentType(Uri uri) {
    String path = uri.getPath();
    // A URI with no path is treated as type 3 (other).
    return path == null ? 3 : inferContentType(path);
  }

  /**
   * Makes a best guess to infer the type from a file name.
   *
   * @param fileName Name of the file. It can include the path of the file.
   * @return The content type: 0 for DASH, 1 for SmoothStreaming, 2 for HLS, 3 for other.
   */
  public static int inferContentType(String fileName) {
    // The match ignores case and only checks the end of the string, so a full path or URL path
    // works.
    fileName = fileName.toLowerCase();
    if (fileName.endsWith(".mpd")) {
      return 0;
    } else if (fileName.endsWith(".m3u8")) {
      return 2;
    } else if (fileName.endsWith(".ism") || fileName.endsWith(".isml")
        || fileName.endsWith(".ism/manifest") || fileName.endsWith(".isml/manifest")) {
      return 1;
    } else {
      return 3;
    }
  }
  public static int dpToPx(DisplayMetrics displayMetrics, int dp) {
    // Adding 0.5 before the cast rounds to the nearest pixel. For example, 3 dp at density 1.5 is
    // 4.5, plus 0.5 gives 5 px.
    return (int) ((float) dp * displayMetrics.density + 0.5F);
  }
  public static void loadGlideImageList(Context ctx, ImageView view, String url) {
    ActivityManager am = (ActivityManager) ctx.getSystemService(Context.ACTIVITY_SERVICE);
    int memoryClass = am.getMemoryClass(); // approximate per-app heap limit in MB
    String fileExt = MimeTypeMap.getFileExtensionFromUrl(url);

    // Devices with a heap of 128 MB or less, or API 24 and below, load the ".tn320." variant. For
    // example, "a.jpg" becomes "a.jpg.tn320.jpg". If no extension is found, the URL ends in
    // ".tn320.".
    if(memoryClass <= 128 || Build.VERSION.SDK_INT <= Build.VERSION_CODES.N) {
      url = url+".tn320."+fileExt;
    }

    try {
      // The default list image is loaded as a thumbnail and shown until the full image arrives.
      RequestBuilder<Drawable> thumbnail = Glide.with(ctx).load(R.drawable.default_img_list).apply(new RequestOptions().centerCrop());
      Glide.with(ctx).load(url).apply(new RequestOptions().centerCrop()).thumbnail(thumbnail).into(view);
    } catch (Exception e) {
      // Failures are logged and swallowed, so the view keeps whatever it showed before.
      e.printStackTrace();
      LoggingUtil.INSTANCE.error();
    }
  }
  public static void loadGlideImageList(Context ctx, RequestManager requestManager, ImageView view, String url) {
    ActivityManager am = (ActivityManager) ctx.getSystemService(Context.ACTIVITY_SERVICE);
    int memoryClass = am.getMemoryClass(); // approximate per-app heap limit in MB
    String fileExt = MimeTypeMap.getFileExtensionFromUrl(url);

    String loadUrl = url;
    if(memoryClass <= 128 || Build.VERSION.SDK_INT <= Build.VERSION_CODES.N) {
      loadUrl = url+".tn320."+fileExt;
    }

    try {
      // Clearing first cancels any pending load on a reused view, so an older request cannot
      // overwrite this one.
      requestManager.clear(view);
      // This checks the original url, because loadUrl is never empty once the suffix is added.
      if (TextUtils.isEmpty(url)) {
        view.setImageDrawable(ctx.getResources().getDrawable(R.drawable.default_img_list));
      } else {
        requestManager.load(loadUrl).apply(new RequestOptions().centerCrop()
            .placeholder(R.drawable.default_img_list)
        ).into(view);
      }
    } catch (Exception e) {
      e.printStackTrace();
      LoggingUtil.INSTANCE.error();
    }
  }
  /**
   * This is shared across the process. It stays null until set, and the last value set wins.
   */
  public static DisplayCutout mDisplayCutout;
  public static void setDisplayCutout(DisplayCutout displayCutout) {
    mDisplayCutout = displayCutout;
  }
  public static int getDisplayCutoutTop() {
    // Cutouts exist only from API 28 (P). Below that, or before a cutout is set, the top inset is
    // 0.
    if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.P && mDisplayCutout != null) {
      return mDisplayCutout.getSafeInsetTop();
    } else {
      return 0;
    }
  }
}
