/*
 * Lets the user switch the app between four server sets (live, staging, beta, dev), stored as JSON
 * in shared preferences. The constructor builds everything through initDialog: it loads the saved
 * ServerList, or a new one that defaults to live, and checks the radio button that matches its now
 * address. Picking a radio button changes only the in-memory ServerList. Confirm writes it back,
 * finishes every activity in the task and exits the process, while cancel just dismisses and drops
 * the choice.
 */
package com.garredex.tv.hidden;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.core.app.ActivityCompat;
import androidx.databinding.DataBindingUtil;

import com.google.gson.Gson;
import com.garredex.commonlib.util.LoggingUtil;
import com.garredex.tv.R;
import com.garredex.tv.common.util.SharedPreferencesManager;
import com.garredex.tv.databinding.DialogHiddenBinding;
import com.garredex.tv.main.MainActivity;

public class HiddenDialog extends AlertDialog {

    private final Context context;
    private DialogHiddenBinding mBinding;
    ServerList serverList;

    public HiddenDialog(Context context) {
        super(context);
        this.context = context;
        initDialog();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // mBinding was already inflated in the constructor, so it is never null here; the view is
        // attached only after super.onCreate.
        setContentView(mBinding.getRoot());
    }

    /**
     * Handles now addresses that matched neither live nor staging: only the exact beta address
     * checks beta, and any other value, including an unknown one, checks dev.
     */
    private void setHiddenButton(String server) {
        if(server.equals("https://now-apibeta.tvapp.example/"))
            mBinding.rbHiddenBeta.setChecked(true);
        else
            mBinding.rbHiddenDev.setChecked(true);
    }

    private void initDialog() {
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.dialog_hidden, null, false);

        SharedPreferencesManager sharedPreferencesManager = new SharedPreferencesManager(context);

        String jsonServerList = sharedPreferencesManager.getServer();

        Gson gson = new Gson();

        // An empty stored string means nothing has been saved yet; a new ServerList starts with
        // the live preset.
        if(jsonServerList.equals(""))
            serverList = new ServerList();
        else
            serverList = gson.fromJson(jsonServerList, ServerList.class);

        // The initial selection is taken from the now field alone, so a stored list whose now is
        // the staging address checks the staging button whatever its other fields hold.
        if (serverList.now.equals("https://now-api.tvapp.example/"))
            mBinding.rbHiddenLive.setChecked(true);
        else if (serverList.now.equals("https://stg-now-api.tvapp.example/"))
            mBinding.rbHiddenStg.setChecked(true);
        else
            setHiddenButton(serverList.now);

        // The listener is registered after the initial setChecked call above, so that call does
        // not overwrite serverList.
        mBinding.rgHidden.setOnCheckedChangeListener((group, checkedId) -> {
            LoggingUtil.INSTANCE.debug(">> group = " + group.getId() + ", checkedId = " + checkedId);
            if (checkedId == mBinding.rbHiddenLive.getId()) {
                serverList.setRealServer();
            } else if (checkedId == mBinding.rbHiddenStg.getId()) {
                serverList.setStgServer();
            } else if(checkedId == mBinding.rbHiddenBeta.getId()) {
                serverList.setBetaServer();
            } else {
                serverList.setDevServer();
            }
        });

        mBinding.btnHiddenCancel.setOnClickListener(v -> dismiss());

        mBinding.btnHiddenConfirm.setOnClickListener(v -> {
            // Gson serializes the public fields of ServerList, which is the same shape initDialog
            // reads back on the next open.
            String mapJson = gson.toJson(serverList);
            sharedPreferencesManager.setServer(mapJson);
            sharedPreferencesManager.setPreferenceBoolean("PREF_SETTING_SERVER", true);

            // The cast requires that the dialog was built with a MainActivity as its context; any
            // other context throws ClassCastException here.
            ActivityCompat.finishAffinity((MainActivity) context);
            System.runFinalization();
            System.exit(0);
            dismiss();
        });
    }
}
