/*
 * Shows the service inspection notices passed in the launching Intent one view at a time, and
 * finishes with RESULT_OK after the last one is dismissed. init builds every ServiceInspectionView
 * up front. showView is the single step function: it is called once from init, then again on each
 * confirm or back press, and each call adds the next view and advances mShowPosition.
 */
package com.garredex.tv.servicenotice;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import com.garredex.tv.R;
import com.garredex.tv.common.baseActivity.BaseActivity;
import com.garredex.tv.databinding.ActivityServiceInspectionBinding;
import com.garredex.tv.network.apidata.ServiceNoticeData;

import java.util.ArrayList;

public class ServiceNoticeActivity extends BaseActivity {
    private ActivityServiceInspectionBinding mBinding = null;
    private ArrayList<ServiceNoticeData> mArrData = null;
    private ArrayList<ServiceInspectionView> mArrView = null;
    /**
     * Index of the next view to add, which also equals the number of views already added.
     */
    private int mShowPosition = 0;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_service_inspection);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        getIntentData();
        init();
    }

    private void getIntentData() {
        Intent intent = getIntent();
        mArrData = intent.getParcelableArrayListExtra("intent_extra_service_notice_info");
    }


    private void init() {
        mArrView = new ArrayList<>();

        // With a missing or empty list the activity finishes at once, without setting a result.
        if(mArrData == null || mArrData.size() <= 0) {
            finish();
            return;
        }

        // One view per notice, in order. Each confirm advances the sequence.
        for (ServiceNoticeData data : mArrData) {
            mArrView.add(new ServiceInspectionView(this, data, new ServiceInspectionView.OnClickListener() {
                @Override
                public void confirm() {
                    showView();
                }
            }));
        }

        showView();
    }

    private void showView() {
        if(mArrView != null && mArrView.size() > mShowPosition) {
            // Earlier views are not removed, so each new notice is added to layoutRoot after the
            // ones already shown.
            mBinding.layoutRoot.addView(mArrView.get(mShowPosition));
            mShowPosition++;
            return;
        }
        setResult(Activity.RESULT_OK);
        finish();
    }


    @Override
    public void onBackPressed() {
        // Back acts like confirm: it shows the next notice, or finishes with RESULT_OK when none
        // are left.
        showView();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Passing zero for both animations suppresses the transition each time the activity
        // pauses.
        overridePendingTransition(0, 0);
    }
}
