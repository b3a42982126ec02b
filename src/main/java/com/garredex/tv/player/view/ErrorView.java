/*
 * Builds a player error overlay. The constructor stores the context, the error kind and the click
 * handler, then inflates the layout, wires the back button to the handler and shows the message
 * for that error kind. Two setters then move or restyle that back button for popup or landscape
 * display by changing its top margin and background.
 */
package com.garredex.tv.player.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;

import com.garredex.tv.R;
import com.garredex.customplayer.util.PlayerConstants.PlayerError;
import com.garredex.tv.common.util.Util;
import com.garredex.tv.databinding.ViewPlayerErrorBinding;

public class ErrorView extends FrameLayout {

    private final Context mContext;
    private View.OnClickListener listener;
    private ViewPlayerErrorBinding mBinding;
    /**
     * Defaults to CONNECTION, but the constructor overwrites it with its argument before initView
     * reads it.
     */
    private PlayerError errorCode = PlayerError.CONNECTION;

    public ErrorView(Context context
            , PlayerError err
            , View.OnClickListener clickListener) {
        super(context);
        mContext = context;
        errorCode = err;
        listener = clickListener;
        // Must run after the fields are assigned, because initView reads errorCode and listener.
        initView();
    }

    public void initView() {
        // The root is not attached during inflation, so the next line adds it explicitly.
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.view_player_error, this, false);
        addView(mBinding.getRoot());

        mBinding.btnBack.setOnClickListener(listener);

        // An error kind with no case here leaves txtError showing whatever text the layout
        // supplies.
        switch (errorCode) {
            case CONNECTION: mBinding.txtError.setText(mContext.getString(R.string.player_err_connection)); break;
            case OVERSEA: mBinding.txtError.setText(mContext.getString(R.string.player_err_oversea)); break;
            case BLOCK: mBinding.txtError.setText(mContext.getString(R.string.player_err_block)); break;
            case SESSION: mBinding.txtError.setText(mContext.getString(R.string.player_err_session)); break;
            case DELETE: mBinding.txtError.setText(mContext.getString(R.string.player_err_delete)); break;
        }
    }

    public void setPopupView(boolean isPopup) {
        // The cast requires btnBack's parent in the layout to be a FrameLayout. Setting the params
        // back at the end applies the margin change.
        FrameLayout.LayoutParams params = (LayoutParams) mBinding.btnBack.getLayoutParams();
        if (isPopup) {
            params.topMargin = 0;
            mBinding.btnBack.setBackgroundResource(R.drawable.m_close_popup);
        } else {
            // The non-popup case uses the same 25dp margin that setLandView uses for portrait.
            params.topMargin = (int) Util.convertDpToPx(mContext, 25);
            mBinding.btnBack.setBackgroundResource(R.drawable.m_back);
        }
        mBinding.btnBack.setLayoutParams(params);
    }

    public void setLandView(boolean isLand) {
        FrameLayout.LayoutParams params = (LayoutParams) mBinding.btnBack.getLayoutParams();
        // Landscape gets 8dp and portrait 25dp. Only the margin changes, so the background set by
        // setPopupView stays as it is.
        if (isLand) params.topMargin = (int) Util.convertDpToPx(mContext, 8);
        else        params.topMargin = (int) Util.convertDpToPx(mContext, 25);
        mBinding.btnBack.setLayoutParams(params);
    }
}
