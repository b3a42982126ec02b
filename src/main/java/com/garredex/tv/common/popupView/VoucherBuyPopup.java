/*
 * Activity popup offering a single purchase, an all-view purchase or cancel, and returning the
 * choice as one of three result codes under a fixed request code. Extra data reaches it through
 * the static mapGatData and PlayerManager.I rather than through the intent, and the second
 * launcher fills both. onCreate builds the texts from those values and clears mapGatData, and
 * setUiResource wires the three actions.
 */
package com.garredex.tv.common.popupView;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.garredex.tv.R;
import com.garredex.tv.common.baseActivity.BaseActivity;
import com.garredex.tv.common.define.Constants;
import com.garredex.tv.databinding.PopupVoucherBuyBinding;
import com.garredex.tv.player.PlayerManager;

import java.util.HashMap;

/**
 * * 이용권 구매 팝업을 보여주는 클래스
 */
public class VoucherBuyPopup extends BaseActivity {
    private PopupVoucherBuyBinding mBinding;

    /**
     * Shared through a static field, so it holds at most one launch's map at a time; onCreate
     * clears it after use.
     */
    static HashMap<String, String> mapGatData;
    public static void startActivityForResult(Activity activity) {
        Intent intent = new Intent(activity, VoucherBuyPopup.class);
        // If an instance already exists in the task, it is brought to the front instead of a new
        // one being created.
        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        activity.startActivityForResult(intent, Constants.ACTIVITY_REQUESTCODE_VOUCHERBUYPOPUPACTIVITY);
    }
    public static void startActivityForResult(Activity activity, HashMap<String, String> mapData) {
        Intent intent = new Intent(activity, VoucherBuyPopup.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        activity.startActivityForResult(intent, Constants.ACTIVITY_REQUESTCODE_VOUCHERBUYPOPUPACTIVITY);

        // These assignments run after startActivityForResult returns, and the activity's creation
        // happens later on the main thread.
        PlayerManager.I.mCurVodId = mapData.get("vodId");
        mapGatData = mapData;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mBinding = DataBindingUtil.setContentView(this, R.layout.popup_voucher_buy);

        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);


        mBinding.txtMessage.setText(R.string.voucher_buy_popup_message2);

        // Appends the player's price in parentheses to the layout text; for example, "X" with
        // price "500" gives "X (500)".
        String singleText = mBinding.txtSingleBuy.getText() + " ("+PlayerManager.I.price+")";
        mBinding.txtSingleBuy.setText(singleText);

        try {
            String allText = getString(R.string.voucher_buy_popup_all_view2);
            mBinding.txtAllBuy.setText(allText);

            // With the map-less launcher, mapGatData is null here and the exception is swallowed.
            // txtAllBuy2 then keeps its layout text, while txtAllBuy has already been set.
            String allText2 = "("+mapGatData.get("info")+")";
            mBinding.txtAllBuy2.setText(allText2);
            // Cleared so that a later map-less launch does not show this launch's info.
            mapGatData = null;
        }
        catch (Exception e){
            ;
        }

        setUiResource();
    }


    // UI 리소스를 묶어주는 메소드
    private void setUiResource() {

        mBinding.layoutAllView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                allViewButtonAction();
            }
        });

        mBinding.txtSingleBuy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                singleBuyButtonAction();
            }
        });

        mBinding.btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancelButtonAction();
            }
        });

    }

    public void singleBuyButtonAction() {
        setResult(Constants.ACTIVITY_RESULTCODE_VOUCHERBUYACTIVITY_SINGLEBUY);
        finish();
    }

    public void allViewButtonAction() {
        setResult(Constants.ACTIVITY_RESULTCODE_VOUCHERBUYACTIVITY_ALLVIEW);
        finish();
    }

    public void cancelButtonAction() {
        setResult(Constants.ACTIVITY_RESULTCODE_VOUCHERBUYACTIVITY_CANCEL);
        finish();
    }

    @Override
    public void onPause() {
        super.onPause();

        overridePendingTransition(0, 0);
    }



}
