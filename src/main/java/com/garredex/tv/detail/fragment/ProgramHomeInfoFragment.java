/*
 * Shows the detail text of one program: its title, a date row, the people's names and a
 * description. onActivityCreated reads the program id and contents division from the arguments,
 * then calls requestProgramDetail. That method wraps the ProgramDetail request in the base class's
 * request start and finish calls and passes a returned description to setDetailInfo for binding.
 */
package com.garredex.tv.detail.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.garredex.commonlib.util.LoggingUtil;
import com.garredex.tv.R;
import com.garredex.tv.common.baseActivity.BaseActivity;
import com.garredex.tv.common.baseFragment.BaseFragment;
import com.garredex.tv.common.util.Util;
import com.garredex.tv.databinding.FragmentProgramHomeInfoBinding;
import com.garredex.tv.network.api.ProgramDetail;
import com.garredex.tv.network.apidata.ProgramData;

/* 프로그램 홈 - 상세정보 */
public class ProgramHomeInfoFragment extends BaseFragment {
    private FragmentProgramHomeInfoBinding mBinding;
    private String mProgramId;
    private String contentsDiv;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_program_home_info, container, false);
        View view = mBinding.getRoot();

        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        getBundleData();
        requestProgramDetail(0);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Reports the screen name program_info each time the fragment resumes.
        Util.sendFAScreen(getActivity(), "program_info");
    }

    private void requestProgramDetail(final int requestType) {
        callRequestStart();
        new ProgramDetail((BaseActivity) getActivity(), mProgramId, contentsDiv).execute(new ProgramDetail.Callback() {
            @Override
            public void onSuccess(ProgramDetail.Response response) {
                ProgramData programDescription = response.programDescription;

                // Only request type 0 binds data; finish is called for any type and on a network
                // error, so every start gets a matching finish.
                if(requestType == 0) {
                    if(programDescription != null) {
                        setDetailInfo(programDescription);
                    } else {
                        setNoDetailInfo();
                    }
                }
                callRequestFinish();
            }

            @Override
            public void onNetworkError() {
                callRequestFinish();
            }
        });
    }

    /* normalStatus "Y" : 부제 표시, "E" : 방송일 표시 */
    private void setDetailInfo(ProgramData programData) {
        mBinding.txtTitle.setText(programData.programTitle);

        // Any status other than "Y" or "E" leaves the date row in its layout default state.
        if(programData.normalStatus.equals("Y")) {
            // An empty subtitle hides the whole date row instead of showing a blank line; the
            // broadcast date below works the same way.
            if (Util.isNullofEmpty(programData.programSubtitle)) {
                mBinding.layoutDate.setVisibility(View.GONE);
            } else {
                mBinding.layoutDate.setVisibility(View.VISIBLE);
                mBinding.txtDate.setText(programData.programSubtitle);
            }
        } else if (programData.normalStatus.equals("E")){
            if (Util.isNullofEmpty(programData.broadcastDate)) {
                mBinding.layoutDate.setVisibility(View.GONE);
            } else {
                mBinding.layoutDate.setVisibility(View.VISIBLE);
                mBinding.txtDate.setText(programData.broadcastDate);
            }
        }

        // The people row is hidden when the names are null or empty.
        if(programData.personNames == null || programData.personNames.equals("")) {
            mBinding.layoutPersonNames.setVisibility(View.GONE);
        } else {
            mBinding.layoutPersonNames.setVisibility(View.VISIBLE);
            mBinding.txtPersonNames.setText(programData.personNames);
        }

        // The description row is always shown, even when the description text is empty.
        mBinding.layoutDescription.setVisibility(View.VISIBLE);
        mBinding.txtDescription.setText(programData.description);
    }

    private void setNoDetailInfo() {
    }

    private void getBundleData() {
        if (getArguments() != null) {
            mProgramId = getArguments().getString("bundle_key_program_id");
            // contentsDiv defaults to an empty string when missing, and the program id is logged
            // for tracing.
            contentsDiv = getArguments().getString("bundle_key_contents_div", "");
            LoggingUtil.INSTANCE.info(">> mProgramId = " + mProgramId);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Detaches the root from a parent that still holds it; this is skipped when no view was
        // inflated.
        if (mBinding != null && mBinding.getRoot() != null) {
            View v = mBinding.getRoot();
            ViewGroup parent = (ViewGroup) v.getParent();
            if (parent != null) {
                parent.removeView(v);
            }
        }
    }
}
