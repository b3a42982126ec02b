/*
 * Provides a reusable alert dialog on the two-button popup layout, with one-button, two-button and
 * custom-label variants. Each show method fills the title or icon and the message through
 * setUiResource. It then sets button visibility, background and click handler, and calls show().
 * The binding is inflated in the constructor so these calls can touch views before show(), and
 * onCreate attaches the root on the first show. Handlers are replaced on every show call, so one
 * instance can be shown again with new content.
 */
package com.garredex.tv.common.popupView;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.garredex.tv.R;
import com.garredex.tv.common.util.OnSingleClickListener;
import com.garredex.tv.databinding.PopupTwoButtonBinding;

public class CommonButtonDialog extends AlertDialog {
    private PopupTwoButtonBinding mBinding;

    public CommonButtonDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        initDialog();
    }

    public void initDialog() {
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.popup_two_button, null, false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(mBinding.getRoot());
    }

    /**
     * The left button is hidden and the right one takes the single-button background; clicking it
     * only dismisses.
     */
    public void showOneButtonDialog(String title, String message, String icon) {
        setUiResource(title, message, icon);

        mBinding.btnLeftButton.setVisibility(View.GONE);
        mBinding.btnRightButton.setBackgroundResource(R.drawable.popup_btn_confirm_one);
        mBinding.btnRightButton.setOnClickListener(view -> dismiss());
        show();
    }

    /**
     * No title is passed and the second argument is used as the icon key, so an empty text shows
     * an empty title while a known key shows that icon. The listener runs before the dialog is
     * dismissed.
     */
    public void showOneButtonDialog(String message, String text, OnSingleClickListener listener) {
        setUiResource("", message, text);

        mBinding.btnLeftButton.setVisibility(View.GONE);
        mBinding.btnRightButton.setBackgroundResource(R.drawable.popup_btn_confirm_one);
        mBinding.btnRightButton.setOnClickListener(view -> {
            listener.onClick(view);
            dismiss();
        });
        show();
    }

    public void showTwoButtonDialog(String title, String message, String icon, OnSingleClickListener listener) {
        setUiResource(title, message, icon);

        mBinding.btnLeftButton.setVisibility(View.VISIBLE);

        // The left button cancels by dismissing without calling the listener.
        mBinding.btnLeftButton.setOnClickListener(view -> dismiss());
        mBinding.btnLeftButton.setBackgroundResource(R.drawable.popup_btn_cancel);
        mBinding.btnRightButton.setBackgroundResource(R.drawable.popup_btn_confirm);
        mBinding.btnRightButton.setOnClickListener(view -> {
            listener.onClick(view);
            dismiss();
        });
        show();
    }

    /**
     * An empty icon key is passed, so this variant always shows the title view; left dismisses,
     * and right runs the listener and then dismisses.
     */
    public void showCustomButtonDialog(String title, String message, String leftText, String rightText, OnSingleClickListener listener) {
        setUiResource(title, message, "");
        mBinding.btnLeftButton.setVisibility(View.VISIBLE);
        mBinding.btnLeftButton.setBackgroundResource(R.drawable.popup_btn_cancel);
        mBinding.btnLeftButton.setText(leftText);
        mBinding.btnLeftButton.setOnClickListener(view -> dismiss());

        mBinding.btnRightButton.setBackgroundResource(R.drawable.popup_btn_confirm);
        mBinding.btnRightButton.setText(rightText);
        mBinding.btnRightButton.setOnClickListener(view -> {
            listener.onClick(view);
            dismiss();
        });
        show();
    }

    /**
     * An empty icon key shows the title text, and any other key hides the title and hands the key
     * to setIconResource. The icon must not be null, because equals is called on it.
     */
    private void setUiResource(String title, String message, String icon) {
        if (icon.equals("")) {
            mBinding.flIcon.setVisibility(View.GONE);
            mBinding.txtTitle.setVisibility(View.VISIBLE);
            mBinding.txtTitle.setText(title);
        } else {
            mBinding.flIcon.setVisibility(View.VISIBLE);
            mBinding.txtTitle.setVisibility(View.GONE);
            setIconResource(icon);
        }
        mBinding.txtMessage.setText(message);
        // Color value 0 is fully transparent, so the flPopupDim frame gets no background tint.
        mBinding.flPopupDim.setBackgroundColor(0);
    }

    private void setIconResource(String iconType) {
        // All icons are hidden first, then the matching one is made visible. An unrecognized key
        // shows the title view instead of an icon.
        mBinding.iconComment.setVisibility(View.GONE);
        mBinding.iconNotice.setVisibility(View.GONE);
        mBinding.iconSchedule.setVisibility(View.GONE);
        mBinding.iconSetting.setVisibility(View.GONE);
        mBinding.iconVoucher.setVisibility(View.GONE);
        mBinding.iconExit.setVisibility(View.GONE);
        // For example, "notice_popup_icon_type_exit" shows only iconExit, while a key such as
        // "foo" matches no case and falls to default, which shows the title view again.
        switch (iconType) {
            case "notice_popup_icon_type_message":
                mBinding.iconComment.setVisibility(View.VISIBLE);
                break;
            case "notice_popup_icon_type_notice":
                mBinding.iconNotice.setVisibility(View.VISIBLE);
                break;
            case "notice_popup_icon_type_schedule":
                mBinding.iconSchedule.setVisibility(View.VISIBLE);
                break;
            case "notice_popup_icon_type_setting":
                mBinding.iconSetting.setVisibility(View.VISIBLE);
                break;
            case "notice_popup_icon_type_voucher":
                mBinding.iconVoucher.setVisibility(View.VISIBLE);
                break;
            case "notice_popup_icon_type_exit":
                mBinding.iconExit.setVisibility(View.VISIBLE);
                break;
            default:
                mBinding.txtTitle.setVisibility(View.VISIBLE);
                break;
        }
    }
}
