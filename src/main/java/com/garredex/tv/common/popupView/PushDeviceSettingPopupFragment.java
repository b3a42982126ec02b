/*
 * Popup fragment that asks the user to allow push notifications and, on the right button, opens
 * the system notification settings for this app. Both buttons first pop the popup stack through
 * ViewControlManager. The settings launch then tries three intents in turn, from the app's
 * notification page down to the general app list. Every launch goes through the host activity with
 * Constants.PUSH_SETTING_RESULT_CODE, so the result reaches the activity rather than this
 * fragment.
 */
package com.garredex.tv.common.popupView;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.garredex.tv.R;
import com.garredex.tv.common.baseFragment.BasePopupFragment;
import com.garredex.tv.common.define.Constants;
import com.garredex.tv.databinding.PopupTwoButtonNoticeBinding;
import com.garredex.tv.manager.ViewControlManager;

public class PushDeviceSettingPopupFragment  extends BasePopupFragment {
    private PopupTwoButtonNoticeBinding mBinding;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.popup_two_button_notice, container, false);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        setUiResource();
    }


    private void setUiResource() {
        mBinding.iconNotice.setVisibility(View.VISIBLE);
        mBinding.txtMessage.setText(R.string.common_popup_push_device_agree_message);

        // setting
        mBinding.btnRightButton.setText(R.string.common_popup_setting);

        mBinding.btnLeftButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewControlManager.I.popPopupStack();
            }
        });

        mBinding.btnRightButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewControlManager.I.popPopupStack();

                try {
                    Intent intent = new Intent();
                    // The package is put under the older "app_package" and "app_uid" keys and
                    // under the newer android.provider.extra.APP_PACKAGE key, so one intent serves
                    // both older and newer settings screens.
                    intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
                    intent.putExtra("app_package", getActivity().getPackageName());
                    intent.putExtra("app_uid", getActivity().getApplicationInfo().uid);
                    intent.putExtra("android.provider.extra.APP_PACKAGE", getActivity().getPackageName());
                    // Started from the activity, not the fragment, so the activity's
                    // onActivityResult receives PUSH_SETTING_RESULT_CODE.
                    getActivity().startActivityForResult(intent, Constants.PUSH_SETTING_RESULT_CODE);
                } catch (Exception e) {

                    // Any failure of the first launch, not only ActivityNotFoundException, falls
                    // back to this app's details screen in settings.
                    try {
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        intent.setData(Uri.parse("package:" + getActivity().getPackageName()));
                        getActivity().startActivityForResult(intent, Constants.PUSH_SETTING_RESULT_CODE);
                    } catch (ActivityNotFoundException ex) {
                        // Last resort when the details screen is also unavailable: the list of
                        // installed applications, with no app preselected.
                        Intent intent = new Intent(Settings.ACTION_MANAGE_APPLICATIONS_SETTINGS);
                        getActivity().startActivityForResult(intent, Constants.PUSH_SETTING_RESULT_CODE);
                    }
                }
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only forwards to the base class; results from the settings launches above go to the
        // activity instead.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Detaches the inflated root from its container once the view is destroyed, since mBinding
        // still holds the root after this point.
        if(mBinding != null && mBinding.getRoot() != null) {
            View root = mBinding.getRoot();
            ViewGroup parent = (ViewGroup)root.getParent();
            if(parent != null) {
                parent.removeView(root);
            }
        }
    }
}
