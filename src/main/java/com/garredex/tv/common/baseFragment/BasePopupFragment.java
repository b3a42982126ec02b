package com.garredex.tv.common.baseFragment;

import android.view.View;

/**
 * 화면 위에 띄우는 팝업 프래그먼트. 버튼 클릭은 mListener 로 넘긴다.
 */
public class BasePopupFragment extends BaseFragment {

    protected View.OnClickListener mListener;

    public void setOnClickListener(View.OnClickListener listener) {
        mListener = listener;
    }
}
