/*
 * Activity-based push popup that shows an optional image and a message, with a close button and an
 * open button that lands on the pushed link. Content comes from intent extras, which are read in
 * onCreate and again in onNewIntent, and setUiResource redraws the views from the fields each
 * time. The isFinish flag lets onPause tell a button-driven finish apart from the app being sent
 * to the background; only the background case pauses the shared player.
 */
package com.garredex.tv.common.popupView;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.RequestOptions;
import com.garredex.commonlib.util.FirebaseAnalyticsUtil;
import com.garredex.tv.R;
import com.garredex.tv.common.baseActivity.BaseActivity;
import com.garredex.tv.common.util.Util;
import com.garredex.tv.databinding.PopupPushImageBinding;
import com.garredex.tv.player.PlayerManager;

public class PushImagePopup extends BaseActivity {
    private PopupPushImageBinding mBinding;

    private RequestManager mRequestManager;
    /**
     * Fields start empty and keep their last value, so an extra missing from a later intent does
     * not clear them.
     */
    private String mTitle = "";
    private String mBody = "";
    private String mLink = "";
    private String mImg = "";

    /**
     * Set only just before a button calls finish, and cleared by the next onPause.
     */
    private boolean isFinish = false;

    /**
     * Supplies only the "body" extra; title, img and url are read only if the intent carries them.
     */
    public static void startActivityForResult(Activity activity, String message, int requestCode) {
        Intent intent = new Intent(activity, PushImagePopup.class);
        intent.putExtra("body", message);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mBinding = DataBindingUtil.setContentView(this, R.layout.popup_push_image);

        mRequestManager = Glide.with(this);

        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        getIntentData(getIntent());

        setUiResource();
    }

    private void getIntentData(final Intent intent) {

        if(intent != null) {
            if (intent.hasExtra("title")) {
                mTitle = intent.getStringExtra("title");
            }

            if (intent.hasExtra("body")) {
                mBody = intent.getStringExtra("body");
            }

            if (intent.hasExtra("img")) {
                mImg = intent.getStringExtra("img");
            }

            if (intent.hasExtra("url")) {
                mLink = intent.getStringExtra("url");
            }
        }
    }

    // UI 리소스를 묶어주는 메소드
    private void setUiResource() {
        // getStringExtra can return null even when hasExtra is true, so both null and "" hide the
        // image view.
        if(mImg != null && !mImg.isEmpty()) {
            Util.loadGlideImage(PushImagePopup.this, mRequestManager, mBinding.imgPreview, mImg, new RequestOptions(), R.drawable.default_clip_vod_event_img);
            mBinding.imgPreview.setScaleType(ImageView.ScaleType.FIT_XY);
            mBinding.imgPreview.setVisibility(View.VISIBLE);
        } else {
            mBinding.imgPreview.setVisibility(View.GONE);
        }

        mBinding.txtMessage.setText(mBody);

        mBinding.btnLeftButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                FirebaseAnalyticsUtil.INSTANCE.logEvent("Push_Click", "Push_Click", "Push_Click_close");

                isFinish = true;
                finish();
            }
        });

        mBinding.btnRightButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                FirebaseAnalyticsUtil.INSTANCE.logEvent("Push_Click", "Push_Click", "Push_Click_open");

                // mLink is parsed as is; with no "url" extra it is the empty string.
                Util.landing(PushImagePopup.this, Uri.parse(mLink), false);

                isFinish = true;
                finish();
            }
        });

    }

    @Override
    public void onPause() {
        super.onPause();

        overridePendingTransition(0, 0);

        // A finish from either button skips the player pause, and the flag is reset so a later
        // pause of this same activity is handled normally.
        if(isFinish) {
            isFinish = false;
            return;
        }

        // Any other pause, for example the user leaving the app, pauses the shared player if one
        // exists.
        if (PlayerManager.I != null) {
            PlayerManager.I.playerPause();
        }

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        // Re-reads extras into the existing fields, then rebinds the views and listeners for the
        // new push.
        getIntentData(intent);

        setUiResource();
    }
}
