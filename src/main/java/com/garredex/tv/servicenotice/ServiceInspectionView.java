/*
 * Builds a notice card for one scheduled service inspection. The card has a fixed title and
 * message, the inspection period formatted from a ServiceNoticeData, a confirm button that calls
 * back to the owner, and a button that opens a web page. All inflation and wiring happens once,
 * through initView in the constructor. The data and listener must therefore be supplied up front,
 * and the shown text does not change if they are later altered.
 */
package com.garredex.tv.servicenotice;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;

import com.garredex.commonlib.util.LoggingUtil;
import com.garredex.tv.R;
import com.garredex.tv.databinding.ViewServiceInspectionBinding;
import com.garredex.tv.network.apidata.ServiceNoticeData;

public class ServiceInspectionView extends LinearLayout {
    private ViewServiceInspectionBinding mBinding = null;

    public interface OnClickListener {
        void confirm();
    }

    private Context mContext = null;
    private ServiceNoticeData mServiceNoticeData = null;
    private ServiceInspectionView.OnClickListener mOnClickListener = null;

    public ServiceInspectionView(Context context, ServiceNoticeData serviceNoticeData, ServiceInspectionView.OnClickListener listener) {
        super(context);

        mContext = context;
        mServiceNoticeData = serviceNoticeData;
        mOnClickListener = listener;

        initView();
    }

    private void initView() {
        LoggingUtil.INSTANCE.debug();

        // attachToRoot is false here, and the root is added explicitly by the addView call at the
        // end of initView.
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.view_service_inspection, this, false);
        mBinding.txtTitle.setText(mContext.getString(R.string.common_popup_service_inspection_title));
        mBinding.txtDateTerm.setText(getServiceTime(mServiceNoticeData));
        mBinding.txtMessage.setText(mContext.getString(R.string.common_popup_service_inspection_message));

        mBinding.btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null listener makes the confirm button do nothing.
                if(mOnClickListener != null) {
                    mOnClickListener.confirm();
                }
            }
        });

        mBinding.btnJtbcWeb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mobileWebButtonAction();
            }
        });

        addView(mBinding.getRoot());
    }

    public void mobileWebButtonAction(){
        Intent landingIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://broadcast-portal.example"));
        // NEW_TASK lets the activity start even when mContext is not an Activity context.
        landingIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mContext.startActivity(landingIntent);
    }


    /**
     * Reads the month from indexes 4-5 and the day from 6-7 of sDate and eDate, as in a YYYYMMDD
     * string. Values shorter than eight characters throw StringIndexOutOfBoundsException. For
     * example, sDate "YYYY0315" yields month "03" and day "15".
     */
    public String getServiceTime(ServiceNoticeData serviceNoticeData) {
        String time = "";

        String sStartMonth = serviceNoticeData.sDate.substring(4,6);
        String sStartDay = serviceNoticeData.sDate.substring(6,8);
        String sEndMonth = serviceNoticeData.eDate.substring(4,6);
        String sEndDay = serviceNoticeData.eDate.substring(6,8);

        // Month and day are followed by their marker characters, and the hour and minute strings
        // are joined as stored with no padding. For example, sTime "2" with sMin "00" prints
        // "2:00", not "02:00".
        time = sStartMonth + "월" + sStartDay + "일 " + serviceNoticeData.sTime + ":" + serviceNoticeData.sMin + " ~ "
                + sEndMonth + "월" + sEndDay + "일 " + serviceNoticeData.eTime + ":" + serviceNoticeData.eMin;
        return time;
    }

}
