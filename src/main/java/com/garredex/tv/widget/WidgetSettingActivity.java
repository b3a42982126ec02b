/*
 * Shows the widget settings screen, where the user picks a dark or bright skin and a transparency
 * level for either the normal or the wide widget, chosen by the type extra in the launching
 * intent. Each change is first saved through SharedPreferencesManager and then sent as an explicit
 * broadcast to the matching provider, whose receiver redraws from the saved values, so the save
 * must come before the broadcast. onCreate reads the intent before building the UI because the
 * listeners and the initial seek bar value all branch on that type.
 */
package com.garredex.tv.widget;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.SeekBar;

import androidx.databinding.DataBindingUtil;

import com.garredex.commonlib.util.LoggingUtil;
import com.garredex.tv.R;
import com.garredex.tv.common.util.OnSingleClickListener;
import com.garredex.tv.common.util.SharedPreferencesManager;
import com.garredex.tv.databinding.ActivityWidgetSettingBinding;


public class WidgetSettingActivity extends Activity {

    private ActivityWidgetSettingBinding mBinding;

    /**
     * Any value other than the normal type string, including the wide one, selects the wide
     * widget's preferences and provider.
     */
    private String mWidgetType;

    private SharedPreferencesManager mPm;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LoggingUtil.INSTANCE.error();


        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_widget_setting);

        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);


        mPm = new SharedPreferencesManager(this);


        // Must run before setUiResource, which reads mWidgetType straight away to set the seek
        // bar.
        getIntentData();

        setUiResource();
    }

    private void getIntentData() {
        if (getIntent().hasExtra("intent_extra_widget_type_key")) {
            mWidgetType = getIntent().getStringExtra("intent_extra_widget_type_key");
        }
    }

    private void setUiResource() {

        mBinding.txtDark.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The skin is saved before the broadcast so the provider's redraw reads the new
                // value.
                if (mWidgetType.equals("intent_extra_widget_type_normal")) {
                    mPm.setWidgetSettingSkinValue("sp_widget_setting_skin_key_dark");

                    Intent intent = new Intent(WidgetSettingActivity.this, JTBCWidget.class);
                    intent.setAction("widget_common_action_skin_change");
                    sendBroadcast(intent);
                } else {
                    mPm.setWidgetWideSettingSkinValue("sp_widget_wide_setting_skin_key_dark");

                    Intent intent = new Intent(WidgetSettingActivity.this, JTBCWidgetWide.class);
                    intent.setAction("widget_wide_common_action_skin_change");
                    sendBroadcast(intent);
                }

            }
        });

        mBinding.txtBright.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same flow as the dark button, with the bright keys.
                if (mWidgetType.equals("intent_extra_widget_type_normal")) {
                    mPm.setWidgetSettingSkinValue("sp_widget_setting_skin_key_bright");

                    Intent intent = new Intent(WidgetSettingActivity.this, JTBCWidget.class);
                    intent.setAction("widget_common_action_skin_change");
                    sendBroadcast(intent);
                } else {
                    mPm.setWidgetWideSettingSkinValue("sp_widget_wide_setting_skin_key_bright");

                    Intent intent = new Intent(WidgetSettingActivity.this, JTBCWidgetWide.class);
                    intent.setAction("widget_wide_common_action_skin_change");
                    sendBroadcast(intent);
                }
            }
        });

        mBinding.txtClose.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                finish();
            }
        });

        if (mWidgetType.equals("intent_extra_widget_type_normal")) {
            // The stored value is set before the listener is attached below, so this initial
            // setProgress sends no broadcast.
            mBinding.seekBar.setProgress(mPm.getWidgetTransparencyValue());
        } else {
            mBinding.seekBar.setProgress(mPm.getWidgetWideTransparencyValue());
        }

        mBinding.seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Fires for every step of a drag, and each step saves and broadcasts; the wide
                // provider reads the value as a percentage, so progress 100 gives alpha 255.
                if (mWidgetType.equals("intent_extra_widget_type_normal")) {
                    mPm.setWidgetTransparencyValue(progress);

                    Intent intent = new Intent(WidgetSettingActivity.this, JTBCWidget.class);
                    intent.setAction("widget_common_action_skin_transparency");
                    sendBroadcast(intent);
                } else {
                    mPm.setWidgetWideTransparencyValue(progress);

                    Intent intent = new Intent(WidgetSettingActivity.this, JTBCWidgetWide.class);
                    intent.setAction("widget_wide_common_action_skin_transparency");
                    sendBroadcast(intent);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
    }

    /**
     * Catching IllegalStateException lets onCreate carry on without the fixed portrait orientation
     * if the platform refuses the request.
     */
    @Override
    public void setRequestedOrientation(int requestedOrientation) {
        try {
            super.setRequestedOrientation(requestedOrientation);
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }
}
