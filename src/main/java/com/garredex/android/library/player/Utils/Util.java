/*
 * Static helpers for a media player screen: clock-style formatting of playback positions,
 * clamping, a file-suffix guess of the streaming format, dp-to-pixel conversion, layout params
 * matched to a view's parent, and Glide loading of list images that switches to a smaller variant
 * on constrained devices. The methods are independent except for the static display cutout, which
 * setDisplayCutout stores and getDisplayCutoutTop later reads. The setter must run first, or the
 * inset stays 0.
 */
package com.garredex.android.library.player.Utils;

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
import com.garredex.android.library.player.R;
import com.garredex.commonlib.util.LoggingUtil;

import java.util.Formatter;

public class Util {

    private static final String TAG = "PlayerUtil";

    /**
     * Platform API level, except that a device reporting level 25 with a codename starting with
     * 'O' is treated as 26.
     */
    public static final int SDK_INT =
            (android.os.Build.VERSION.SDK_INT == 25 && android.os.Build.VERSION.CODENAME.charAt(0) == 'O'
                    ? 26 : android.os.Build.VERSION.SDK_INT);

    //로그 disabled
    public static void v(String tag, String message) {
    }

    //로그 disabled
    public static void d(String tag, String message) {
    }

    //로그 disabled
    public static void i(String tag, String message) {
    }

    //로그 disabled
    public static void e(String tag, String message) {
    }

    //로그 disabled
    public static void w(String tag, String message) {
    }

    /**
     * Builds params of the parent's own LayoutParams class, so they can be assigned to the view
     * without a ClassCastException. The view must already have a parent, since a null or
     * unsupported parent falls through to the exception.
     */
    public static ViewGroup.LayoutParams getLayoutParamsBasedOnParent(View view, int relativeWidth, int relativeHeight) throws IllegalArgumentException {
        ViewParent viewParent = view.getParent();
        if (viewParent instanceof FrameLayout) {
            return new FrameLayout.LayoutParams(relativeWidth, relativeHeight);
        } else if (viewParent instanceof RelativeLayout) {
            return new RelativeLayout.LayoutParams(relativeWidth, relativeHeight);
        } else if (viewParent instanceof LinearLayout) {
            return new LinearLayout.LayoutParams(relativeWidth, relativeHeight);
        } else if (viewParent instanceof ConstraintLayout) {
            return new ConstraintLayout.LayoutParams(relativeWidth, relativeHeight);
        } else {
            throw new IllegalArgumentException("The PARENT of a FrameLayout container used by the GoogleMediaFramework must be a LinearLayout, FrameLayout, or RelativeLayout. Please ensure that the container is inside one of these three supported view groups.");
        }
    }

    /**
     * Clamps by applying max first and min second, so 5 in [0, 3] gives 3 and -2 gives 0. When min
     * exceeds max, the result is always min.
     */
    public static int constrainValue(int value, int min, int max) {
        return Math.max(min, Math.min(value, max));
    }

    public static long constrainValue(long value, long min, long max) {
        return Math.max(min, Math.min(value, max));
    }

   /**
    * Clearing builder matters when formatter writes into it; otherwise each call's text would
    * follow the last. Adding 500 rounds to the nearest second: 3,725,400 ms gives 3725 s, shown as
    * 1:02:05, while 59,600 ms gives 60 s, shown as 01:00. Hours appear only when nonzero.
    */
   public static String getStringForTime(StringBuilder builder, Formatter formatter, long timeMs) {
        // unset time is shown as zero
        if (timeMs == -9223372036854775807L) {
            timeMs = 0;
        }
        long totalSeconds = (timeMs + 500) / 1000;
        long seconds = totalSeconds % 60;
        long minutes = (totalSeconds / 60) % 60;
        long hours = totalSeconds / 3600;
        builder.setLength(0);
        return hours > 0 ?
                formatter.format("%d:%02d:%02d", hours, minutes, seconds).toString() :
                formatter.format("%02d:%02d", minutes, seconds).toString();

   }

    /**
     * Returns a best guess for the content of a media {@link Uri}.
     *
     * @param uri The {@link Uri}.
     * @return The content type.
     */
    public static int inferContentType(Uri uri) {
        String path = uri.getPath();
        // A URI with no path is reported as 3, other.
        return path == null ? 3 : Util.inferContentType(path);
    }

    /**
     * Makes a best guess to infer the type from a file name.
     *
     * @param fileName Name of the file.
     * @return The content type: 0 DASH, 1 SmoothStreaming, 2 HLS, 3 other.
     */
    public static int inferContentType(String fileName) {
        // Lowercasing first lets suffixes such as .MPD or .ISM/Manifest match.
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

    /**
     * Adding 0.5 before the int cast rounds to the nearest pixel: 10 dp at density 2.625 is 26.25,
     * and adding 0.5 then truncating gives 26.
     */
    public static int dpToPx(DisplayMetrics displayMetrics, int dp) {
        return (int)((float)dp * displayMetrics.density + 0.5F);
    }

    public static void loadGlideImageList(Context context, ImageView imageList, String imageUrl) {
        RequestBuilder<Drawable> thumbnail;
        String thumbUrl;
        String ext;

        ActivityManager activityManager;
        activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // The memory class is the per-app heap limit in megabytes.
        int iMemorySize = activityManager.getMemoryClass();

        ext = MimeTypeMap.getFileExtensionFromUrl(imageUrl);

        // low-memory or older devices load the 320px thumbnail
        if(iMemorySize <=128 || android.os.Build.VERSION.SDK_INT <= Build.VERSION_CODES.N){
            // For example, photo.jpg becomes photo.jpg.tn320.jpg: the marker and extension are
            // appended, and the original extension is not replaced.
            thumbUrl = imageUrl + ".tn320." + ext;
        }
        else{
            thumbUrl = imageUrl;
        }

        try {
            // The default list image is loaded as a thumbnail request, so it shows while the
            // chosen URL is still loading.
            thumbnail = Glide.with(context).load(R.drawable.default_img_list).apply(new RequestOptions().centerCrop());
            Glide.with(context)
                    .load(thumbUrl)
                    .apply(new RequestOptions().centerCrop())
                    .thumbnail(thumbnail)
                    .into(imageList);

        } catch (Exception e) {
            // Load failures are printed and logged here but not rethrown to the caller.
            e.printStackTrace();
            LoggingUtil.INSTANCE.error();
        }
    }

    /**
     * Uses the caller's RequestManager and picks the URL by the same memory and API rule as the
     * overload above.
     */
    public static void loadGlideImageList(Context context, RequestManager glide, ImageView imageList, String imageUrl) {
        String ext;
        String thumbUrl;

        ActivityManager activityManager;
        activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        int iMemorySize = activityManager.getMemoryClass();

        ext = MimeTypeMap.getFileExtensionFromUrl(imageUrl);
        // low-memory or older devices load the 320px thumbnail
        if(iMemorySize <=128 || android.os.Build.VERSION.SDK_INT <= Build.VERSION_CODES.N){
            thumbUrl = imageUrl + ".tn320." + ext;
        }
        else{
            thumbUrl = imageUrl;
        }
        try {
            // Clearing any earlier request on this view first keeps a pending load for a previous
            // URL from landing after the new image.
            glide.clear(imageList);

            // A null or empty URL skips Glide and shows the default image directly; otherwise that
            // image is the placeholder while loading.
            if (TextUtils.isEmpty(imageUrl)) {
                imageList.setImageDrawable(context.getResources().getDrawable(R.drawable.default_img_list));
            } else {
                glide.load(thumbUrl)
                        .apply(new RequestOptions().centerCrop()
                                .placeholder(R.drawable.default_img_list))
                        .into(imageList);
            }
        } catch (Exception e) {
            e.printStackTrace();
            LoggingUtil.INSTANCE.error();
        }
    }

    /**
     * Shared process-wide cutout, null until setDisplayCutout is called.
     */
    public static DisplayCutout mDisplayCutout;

    public static void setDisplayCutout(DisplayCutout displayCutout) {
        mDisplayCutout = displayCutout;
    }

    /**
     * Returns the cutout's top safe inset in pixels on API 28 and above when a cutout was stored,
     * and 0 in every other case.
     */
    public static int getDisplayCutoutTop() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            if (mDisplayCutout != null) return mDisplayCutout.getSafeInsetTop();
        }

        return 0;
    }
}
