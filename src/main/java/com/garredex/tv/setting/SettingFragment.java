/*
 * Settings screen with three switches (push notification agreement, an etiquette quiet-hours
 * window and mobile data use), start and end time pickers, and a cache-clear button. The switch
 * states sit in mIsNoti, mIsNotiEtiquetteTime and mIs3gLTE and are persisted through
 * SharedPreferencesManager. setCheckBox redraws every switch from those values, so each handler
 * updates the field or preference first and then calls it. Turning push on registers a token
 * callback and starts FCM registration; the token is then sent with PushDeviceAdd "Y" and saved as
 * the device key. Turning push off sends the stored key with "N". requestSettingData loads the
 * state on view creation, and loads it again on a later resume if system notifications are off.
 */
package com.garredex.tv.setting;

import android.app.TimePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TimePicker;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.garredex.commonlib.util.FirebaseAnalyticsUtil;
import com.garredex.commonlib.util.LoggingUtil;
import com.garredex.tv.JTBCNowApplication;
import com.garredex.tv.R;
import com.garredex.tv.common.baseActivity.BaseActivity;
import com.garredex.tv.common.baseFragment.BaseFragment;
import com.garredex.tv.common.define.Constants;
import com.garredex.tv.common.util.OnSingleClickListener;
import com.garredex.tv.common.util.SharedPreferencesManager;
import com.garredex.tv.common.util.Util;
import com.garredex.tv.databinding.FragmentSettingBinding;
import com.garredex.tv.fcm.RegistrationIntentService;
import com.garredex.tv.main.MainActivity;
import com.garredex.tv.manager.ViewControlManager;
import com.garredex.tv.network.api.EtiquetteDeviceAdd;
import com.garredex.tv.network.api.PushDeviceAdd;

public class SettingFragment extends BaseFragment {
    private FragmentSettingBinding mBinding;
    private SharedPreferencesManager mPm;

    /**
     * The push switch as displayed. Set to false whenever requestSettingData runs while system
     * notifications are disabled.
     */
    private boolean mIsNoti;
    private boolean mIsNotiEtiquetteTime;
    /**
     * Cached copy of the stored mobile-data preference, re-read on every setCheckBox call.
     */
    private boolean mIs3gLTE;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_setting, container, false);

        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // init must run first, because it creates mPm. Both setUiResourse, which reads the stored
        // times, and requestSettingData use mPm.
        init();
        setUiResourse();
        requestSettingData();

        Util.sendFAScreen(getActivity(), "setting");
    }

    /**
     * Set in onPause and cleared at the end of onResume, so onResume can tell a return from the
     * background apart from the first resume.
     */
    private boolean isGoBackground = false;

    @Override
    public void onResume() {
        super.onResume();

        if(isGoBackground) {
            // Reloads only when system notifications are now off, so a push switch shown as on is
            // redrawn as off after the user disabled notifications outside the app.
            if (!NotificationManagerCompat.from(requireActivity()).areNotificationsEnabled()) {
                requestSettingData();
            }
        }

        isGoBackground = false;
    }

    @Override
    public void onPause() {
        super.onPause();
        isGoBackground = true;
    }

    private void init() {
        mPm = new SharedPreferencesManager(getContext());
    }

    private void setUiResourse() {
        mBinding.btnBack.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                ViewControlManager.I.popBackStack();
            }
        });

        mBinding.checkNotification.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LoggingUtil.INSTANCE.info(">> mIsNoti = " + mIsNoti);
                // mIsNoti still holds the old value here, so the logged event names the state
                // being switched to.
                if(mIsNoti){
                    FirebaseAnalyticsUtil.INSTANCE.logEvent("Setting_Click", "Alert", "Off");
                }else{
                    FirebaseAnalyticsUtil.INSTANCE.logEvent("Setting_Click", "Alert", "On");
                }

                if(!mIsNoti) {
                    // Turning push on while system notifications are disabled opens the
                    // device-setting popup and returns, leaving mIsNoti unchanged.
                    if (!NotificationManagerCompat.from(requireActivity()).areNotificationsEnabled()) {
                        ViewControlManager.I.addPushDeviceSettingPopupView();
                        return;
                    } else {
                        LoggingUtil.INSTANCE.debug();
                        // With notifications allowed, a confirmation dialog is shown and the
                        // handler still goes on to toggle below.
                        ViewControlManager.I.addButtonDialogView(
                                "",
                                getString(R.string.common_popup_push_agree_confirm_message),
                                "notice_popup_icon_type_notice",
                                null
                        );
                    }
                }

                // Reached when turning push off, or when turning it on while system notifications
                // are allowed.
                mIsNoti = !mIsNoti;
                setNotiAgree();
            }
        });

        mBinding.checkNotificationSettingEtiquetteTime.setOnClickListener(view -> {
            // Unlike the push switch, this one flips first, so the analytics value below reflects
            // the new state.
            mIsNotiEtiquetteTime = !mIsNotiEtiquetteTime;

            if(mIsNotiEtiquetteTime){
                FirebaseAnalyticsUtil.INSTANCE.logEvent("Setting_Click", "Time", "On");
            }else{
                FirebaseAnalyticsUtil.INSTANCE.logEvent("Setting_Click", "Time", "Off");
            }

            mPm.setIsEtiquette(mIsNotiEtiquetteTime);

            // The start and end pickers are clickable only while quiet hours are on.
            mBinding.btnEtiqquetteStart.setEnabled(mIsNotiEtiquetteTime);
            mBinding.btnEtiqquetteEnd.setEnabled(mIsNotiEtiquetteTime);

            setCheckBox();

            try {
                // Only the Y/N flag is sent, and both callbacks are empty. The preference was
                // already saved above, whatever the request's outcome.
                EtiquetteDeviceAdd task = new EtiquetteDeviceAdd((BaseActivity) getActivity(), mIsNotiEtiquetteTime ? "Y" : "N");
                task.execute(new EtiquetteDeviceAdd.Callback() {
                    @Override
                    public void onSuccess(EtiquetteDeviceAdd.Response response) {

                    }

                    @Override
                    public void onNetworkError() {

                    }
                });

            } catch (Exception e) {

            }
        });

        mBinding.checkNotificationSetting3gLteUse.setOnClickListener(view -> {
            // mIs3gLTE is not flipped here. The negated value is saved, and setCheckBox then
            // reloads mIs3gLTE from preferences.
            if(!mIs3gLTE){
                FirebaseAnalyticsUtil.INSTANCE.logEvent("Setting_Click", "Data", "On");
            }else{
                FirebaseAnalyticsUtil.INSTANCE.logEvent("Setting_Click", "Data", "Off");
            }

            mPm.setSetting3gLTEUse(!mIs3gLTE);

            setCheckBox();
        });

        mBinding.btnCacheDelete.setOnClickListener(view -> {
            FirebaseAnalyticsUtil.INSTANCE.logEvent("Setting_Click", "cache", "Y");

            Util.clearCache(getContext(), new Util.ClearCacheCallback() {
                @Override
                public void onComplete(boolean isSuccess) {
                    // Posting to the button runs the toast on the UI thread whichever thread the
                    // callback arrives on. The same message shows whether isSuccess is true or
                    // false.
                    mBinding.btnCacheDelete.post(() ->
                            Toast.makeText(mBinding.btnCacheDelete.getContext(), R.string.setting_notification_cache_data_delte_notice, Toast.LENGTH_LONG).show());
                }
            });
        });

        mBinding.btnEtiqquetteStart.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // The picker opens at the stored start time. On set, the time is saved, the label
                // is redrawn from the saved value, and the current Y/N flag is sent again.
                showTimePickerDialog(mPm.getEtiquetteStartHour(), mPm.getEtiquetteStartMin(), new TimePickerDialog.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(TimePicker view, int i, int i1) {
                        try {
                            mPm.setEtiquetteStart(i, i1);
                            mBinding.txtNotificationSettingEtiquetteTimeStart.setText(makeEtiquetteTimeString(mPm.getEtiquetteStartHour(), mPm.getEtiquetteStartMin()));

                            EtiquetteDeviceAdd task = new EtiquetteDeviceAdd((BaseActivity) getActivity(), mIsNotiEtiquetteTime ? "Y" : "N");
                            task.execute(new EtiquetteDeviceAdd.Callback() {
                                @Override
                                public void onSuccess(EtiquetteDeviceAdd.Response response) {

                                }

                                @Override
                                public void onNetworkError() {

                                }
                            });

                        } catch (Exception e) {

                        }
                    }
                });
            }
        });

        mBinding.btnEtiqquetteEnd.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // Same flow as the start picker, but for the stored end time and its label.
                showTimePickerDialog(mPm.getEtiquetteEndHour(), mPm.getEtiquetteEndMin(), new TimePickerDialog.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(TimePicker view, int i, int i1) {
                        try {
                            mPm.setEtiquetteEnd(i, i1);
                            mBinding.txtNotificationSettingEtiquetteTimeEnd.setText(makeEtiquetteTimeString(mPm.getEtiquetteEndHour(), mPm.getEtiquetteEndMin()));

                            EtiquetteDeviceAdd task = new EtiquetteDeviceAdd((BaseActivity) getActivity(), mIsNotiEtiquetteTime ? "Y" : "N");
                            task.execute(new EtiquetteDeviceAdd.Callback() {
                                @Override
                                public void onSuccess(EtiquetteDeviceAdd.Response response) {

                                }

                                @Override
                                public void onNetworkError() {

                                }
                            });

                        } catch (Exception e) {

                        }
                    }
                });
            }
        });

        // Initial labels come from the stored times. If building them throws, the labels stay as
        // laid out.
        try {
            mBinding.txtNotificationSettingEtiquetteTimeStart.setText(makeEtiquetteTimeString(mPm.getEtiquetteStartHour(), mPm.getEtiquetteStartMin()));
            mBinding.txtNotificationSettingEtiquetteTimeEnd.setText(makeEtiquetteTimeString(mPm.getEtiquetteEndHour(), mPm.getEtiquetteEndMin()));
        } catch (Exception e) {

        }
    }

    /**
     * Persists mIsNoti, registers or unregisters with the push server depending on its value, and
     * then redraws the switches.
     */
    private void setNotiAgree() {
        mPm.setIsNotificationAgree(mIsNoti);

        if(mIsNoti){
            // The listener is set before startFCMService so it is in place when registration
            // reports a token. It ignores its token argument and reads the push token from
            // preferences instead.
            JTBCNowApplication.getInstance().setPushDeviceAddListener(new JTBCNowApplication.PushDeviceAddCallback() {
                @Override
                public void callback(String token) {
                    PushDeviceAdd(new SharedPreferencesManager(getActivity()).getPushToken());
                }
            });
            startFCMService();

        }else{
            requestDeleteDevicePush();
        }

        setCheckBox();
    }

    private String makeEtiquetteTimeString(int nHour, int nMin) {
        String strReturn = "";
        try {
            // Pads to a two-digit HH:mm string, so hour 9 and minute 5 give "09:05". That string
            // goes to Util.parseDayDate with output pattern "a hh:mm", an AM/PM marker plus
            // 12-hour time. Any exception gives an empty label.
            strReturn = Util.parseDayDate(String.format("%02d:%02d", nHour, nMin), "HH:mm", "a hh:mm");
        } catch (Exception e) {
            strReturn = "";
        }
        return strReturn;
    }

    private void showTimePickerDialog(int nHour, int nMin, TimePickerDialog.OnTimeSetListener listener) {
        // The false argument puts the picker in 12-hour mode, matching the "a hh:mm" labels.
        TimePickerDialog timePickerDialog = new TimePickerDialog(getActivity(), listener, nHour, nMin, false);
        timePickerDialog.show();
    }

    private void requestSettingData() {
        // With notifications allowed, both switches are read from preferences.
        // mIsNotiEtiquetteTime is preset to true so that it stays on if the read throws.
        if (NotificationManagerCompat.from(requireActivity()).areNotificationsEnabled()) {
            mIsNotiEtiquetteTime = true;

            try {
                mIsNoti = mPm.isNotificationAgree();
                mIsNotiEtiquetteTime = mPm.isEtiquette();
            } catch (Exception e) {

            }
        } else {
            // Push is shown as off only. The stored agreement value is not changed here.
            mIsNoti = false;
            mIsNotiEtiquetteTime = true;

            try {
                mIsNotiEtiquetteTime = mPm.isEtiquette();
            } catch (Exception e) {

            }
        }

        mBinding.btnEtiqquetteStart.setEnabled(mIsNotiEtiquetteTime);
        mBinding.btnEtiqquetteEnd.setEnabled(mIsNotiEtiquetteTime);

        setCheckBox();

    }

    private void setCheckBox() {
        // Re-read on every redraw, so mIs3gLTE always matches the stored preference after this
        // call.
        mIs3gLTE = mPm.getSetting3gLTEUse();

        mBinding.checkNotification.setBackgroundResource(mIsNoti ? R.drawable.hmenu_btn_on : R.drawable.hmenu_btn_off);
        mBinding.checkNotificationSettingEtiquetteTime.setBackgroundResource(mIsNotiEtiquetteTime ? R.drawable.hmenu_btn_on : R.drawable.hmenu_btn_off);
        mBinding.checkNotificationSetting3gLteUse.setBackgroundResource(mIs3gLTE ? R.drawable.hmenu_btn_on : R.drawable.hmenu_btn_off);

        // The quiet-hours labels are dark while the feature is on and greyed while it is off.
        if(mIsNotiEtiquetteTime){
            mBinding.txtNotificationSettingEtiquetteTimeStartTitle.setTextColor(ContextCompat.getColor(getContext(), R.color.color_222222));
            mBinding.txtNotificationSettingEtiquetteTimeStart.setTextColor(ContextCompat.getColor(getContext(), R.color.color_222222));
            mBinding.txtNotificationSettingEtiquetteTimeEndTitle.setTextColor(ContextCompat.getColor(getContext(), R.color.color_222222));
            mBinding.txtNotificationSettingEtiquetteTimeEnd.setTextColor(ContextCompat.getColor(getContext(), R.color.color_222222));
        }else{
            mBinding.txtNotificationSettingEtiquetteTimeStartTitle.setTextColor(ContextCompat.getColor(getContext(), R.color.color_c6c6c6));
            mBinding.txtNotificationSettingEtiquetteTimeStart.setTextColor(ContextCompat.getColor(getContext(), R.color.color_c6c6c6));
            mBinding.txtNotificationSettingEtiquetteTimeEndTitle.setTextColor(ContextCompat.getColor(getContext(), R.color.color_c6c6c6));
            mBinding.txtNotificationSettingEtiquetteTimeEnd.setTextColor(ContextCompat.getColor(getContext(), R.color.color_c6c6c6));
        }

    }
    private void requestDeleteDevicePush(){
        try {
            String strKey = mPm.getDeviceKey();
            // With no stored device key, nothing is sent, so turning push off only changes local
            // state.
            if (strKey != null && !strKey.isEmpty()) {
                PushDeviceAdd task = new PushDeviceAdd((BaseActivity)getActivity(), strKey, "N");
                task.execute(new PushDeviceAdd.Callback() {
                    @Override
                    public void onSuccess(PushDeviceAdd.Response response) {
                        // 로컬에 저장된 키 값 삭제
                        mPm.saveDeviceKey("");

                    }

                    @Override
                    public void onNetworkError() {

                    }
                });
            }
        }
        catch (Exception e){

        }
    }

    private void startFCMService(){
        // When Play services are unavailable, registration is skipped and the loading popup is
        // stopped. mIsNoti and the saved agreement remain true.
        if (checkPlayServices()) {
            RegistrationIntentService.enqueueWork(getActivity());

        } else {
            Util.stopLoadingPopup(getActivity());
        }
    }
    private boolean checkPlayServices() {
        GoogleApiAvailability apiAvailability = GoogleApiAvailability.getInstance();
        int resultCode = apiAvailability.isGooglePlayServicesAvailable(getActivity());

        if (resultCode != ConnectionResult.SUCCESS) {
            // Only the non-resolvable case is logged. Both failure kinds return false, and no
            // resolution dialog is shown.
            if (!apiAvailability.isUserResolvableError(resultCode)) {
                LoggingUtil.INSTANCE.debug(">> checkPlayServices : This Device is not supported.");
            }
            return false;
        }
        return true;
    }

    // push넣어주기전에 token값 새로 들어오면 여기로 넣어줌
    public void PushDeviceAdd(String newToken){
        try {
            // The host activity is cast to MainActivity. Any exception, including one from that
            // cast, is caught and printed.
            PushDeviceAdd task = new PushDeviceAdd((MainActivity)getActivity(), newToken, "Y");
            task.execute(new PushDeviceAdd.Callback() {
                @Override
                public void onSuccess(PushDeviceAdd.Response response) {
                    // The token becomes the device key only on a non-null response.
                    // requestDeleteDevicePush later needs that key to send "N".
                    if (response != null) {
                        SharedPreferencesManager pm = new SharedPreferencesManager(getContext());
                        pm.saveDeviceKey(newToken);
                    }
                }

                @Override
                public void onNetworkError() {

                }
            });
        }catch(Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        LoggingUtil.INSTANCE.debug();
        if (requestCode == Constants.PUSH_SETTING_RESULT_CODE) {
            // Push agreement is set to whatever the system now allows, then persisted and sent
            // through setNotiAgree.
            mIsNoti = NotificationManagerCompat.from(requireActivity()).areNotificationsEnabled();
            setNotiAgree();
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Detaches the root from its parent container. The null checks make this a no-op when
        // there is no binding or no parent.
        if (mBinding != null) {
            if (mBinding.getRoot() != null) {
                View root = mBinding.getRoot();
                ViewGroup viewGroup = (ViewGroup) root.getParent();
                if (viewGroup != null) {
                    viewGroup.removeView(root);
                }
            }
        }
    }

}
