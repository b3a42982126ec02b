/*
 * Shows a non-cancelable dialog whose confirm button records in shared preferences that the
 * permission notice was shown, then closes the dialog. The layout is inflated in the constructor,
 * so the binding exists before showDialog wires the button, and onCreate attaches that view when
 * show() first runs.
 */
package com.garredex.tv.common.popupView;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.garredex.tv.R;
import com.garredex.tv.common.util.SharedPreferencesManager;
import com.garredex.tv.databinding.PopupAccessAuthorityBinding;

public class AccessAuthorityDialog extends AlertDialog {

    private PopupAccessAuthorityBinding mBinding;

    protected AccessAuthorityDialog(@NonNull Context context) {
        super(context);
        initDialog();
    }

    public AccessAuthorityDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        initDialog();
    }

    private void initDialog() {
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.popup_access_authority, null, false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(mBinding.getRoot());

        // Back presses and outside taps cannot close the dialog, which leaves the confirm button
        // set up in showDialog as the user's way out.
        setCancelable(false);
    }

    public void showDialog() {
        mBinding.btnConfirm.setOnClickListener(view -> {
            SharedPreferencesManager pref = new SharedPreferencesManager(getContext());
            pref.setIsShowPermission(true);
            dismiss();
        });
        show();
    }
}
