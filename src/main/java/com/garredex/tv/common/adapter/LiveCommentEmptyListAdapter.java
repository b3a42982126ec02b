/*
 * Provides a one-row RecyclerView adapter shown in place of an empty live comment list, with a
 * comment button and a refresh button. The comment button's behavior is chosen at bind time from
 * the login state. When the user is logged in, a PollLoginVerify response decides whether the
 * owner's onShowKeyboard runs or a toast appears. When the user is logged out, a login-required
 * dialog leads to onLogin. Refresh hides its own button for five seconds while asking the owner to
 * reload, which blocks repeated taps in that window. Listener calls are skipped when no
 * OnClickListener was supplied.
 */
package com.garredex.tv.common.adapter;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.garredex.tv.JTBCNowApplication;
import com.garredex.tv.R;
import com.garredex.tv.common.baseActivity.BaseActivity;
import com.garredex.tv.common.util.OnSingleClickListener;
import com.garredex.tv.databinding.AdapterLiveCommentEmptyListBinding;
import com.garredex.tv.manager.ViewControlManager;
import com.garredex.tv.network.api.PollLoginVerify;

public class LiveCommentEmptyListAdapter extends RecyclerView.Adapter {

    /**
     * Used for strings, toasts and the dialog. The logged-in click casts it to BaseActivity, so it
     * must be one or that tap fails.
     */
    public Context mContext;
    public OnClickListener mOnClickListener;
    /**
     * Last bound holder. The refresh handler reaches its button through this field, which with one
     * row is the same holder it was bound from.
     */
    LiveCommentEmptyListHolder liveCommentEmptyListHolder;

    public LiveCommentEmptyListAdapter(Context context, OnClickListener onClickListener) {
        this.mContext = context;
        this.mOnClickListener = onClickListener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates with the parent's context; mContext is not used for inflation here.
        AdapterLiveCommentEmptyListBinding liveCommentEmptyListBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.adapter_live_comment_empty_list, parent, false);
        return new LiveCommentEmptyListHolder(liveCommentEmptyListBinding);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        liveCommentEmptyListHolder = ((LiveCommentEmptyListHolder) holder);

        if (liveCommentEmptyListHolder != null) {
            // Login state is read when the row binds, so the row must be rebound after a login or
            // logout for the button to change behavior.
            if (JTBCNowApplication.getInstance().isLogin()) {
                liveCommentEmptyListHolder.mBinding.btnComment.setText(mContext.getString(R.string.detail_list_comment_hint));
                liveCommentEmptyListHolder.mBinding.btnComment.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // 로그인 검증 호출
                        PollLoginVerify pollLoginVerify = new PollLoginVerify((BaseActivity) mContext);
                        pollLoginVerify.execute(new PollLoginVerify.Callback() {
                            @Override
                            public void onSuccess(PollLoginVerify.Response pollLoginVerifyResponse) {
                                // The flag decides whether the user may write. For example,
                                // election "TRUE" with a different stored login type shows the
                                // toast and opens no keyboard, while election "false" or no
                                // election value opens the keyboard.
                                if (pollLoginVerifyResponse.election == null) {
                                    if (mOnClickListener != null) {
                                        mOnClickListener.onShowKeyboard();      // 소프트 키보드 호출
                                    }
                                } else if (pollLoginVerifyResponse.election.equalsIgnoreCase("true")) {
                                    if (JTBCNowApplication.getInstance().getLoginType().equals("JTBC")) {
                                        if (mOnClickListener != null) {
                                            mOnClickListener.onShowKeyboard();      // 소프트 키보드 호출
                                        }
                                    } else {
                                        Toast.makeText(mContext, mContext.getString(R.string.toast_poll_login_verify), Toast.LENGTH_SHORT).show();
                                    }
                                } else {
                                    if (mOnClickListener != null) {
                                        mOnClickListener.onShowKeyboard();      // 소프트 키보드 호출
                                    }
                                }
                            }

                            // A network failure does nothing: no keyboard and no message.
                            @Override
                            public void onNetworkError() {

                            }
                        });
                    }
                });
            } else {
                liveCommentEmptyListHolder.mBinding.btnComment.setText(mContext.getString(R.string.detail_list_comment_hint));
                liveCommentEmptyListHolder.mBinding.btnComment.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Shows the login-required dialog; the owner hears about it only if the
                        // dialog's button is tapped, through onLogin.
                        ViewControlManager.I.addButtonDialogView(
                                mContext.getString(R.string.common_login_title),
                                mContext.getString(R.string.common_popup_login_needs_service),
                                "",
                                new OnSingleClickListener() {
                                    @Override
                                    public void onSingleClick(View v) {
                                        if (mOnClickListener != null) {
                                            mOnClickListener.onLogin();

                                        }
                                    }
                                });
                    }
                });
            }

            liveCommentEmptyListHolder.mBinding.btnRefresh.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Hidden first so it cannot be tapped again while the reload runs. INVISIBLE
                    // keeps the button's space, so the layout does not shift.
                    liveCommentEmptyListHolder.mBinding.btnRefresh.setVisibility(View.INVISIBLE);

                    // 5초 후 새로고침 버튼 다시 표시
                    new Handler().postDelayed(new Runnable() {
                        // The Handler is tied to the looper of the clicking thread, so the button
                        // reappears on that thread 5000 ms later, whether or not the refresh has
                        // finished. A tap at time t shows the button again at t plus 5 seconds.
                        public void run() {
                            liveCommentEmptyListHolder.mBinding.btnRefresh.setVisibility(View.VISIBLE);
                        }
                    }, 5000);

                    // The owner is asked to reload only after the timer is scheduled. Without a
                    // listener, the button is still hidden for five seconds.
                    if (mOnClickListener != null) {
                        mOnClickListener.onRefresh();
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // Always exactly one row: the placeholder itself.
        return 1;
    }

    /**
     * The owner's handlers for writing, reloading and logging in; each call is skipped when no
     * listener was given.
     */
    public interface OnClickListener {
        void onShowKeyboard();

        void onRefresh();

        void onLogin();

    }

    /**
     * Holds the binding so that the adapter can reach both buttons of the single placeholder row.
     */
    public class LiveCommentEmptyListHolder extends RecyclerView.ViewHolder {
        AdapterLiveCommentEmptyListBinding mBinding;

        public LiveCommentEmptyListHolder(AdapterLiveCommentEmptyListBinding binding) {
            super(binding.getRoot());
            mBinding = binding;
        }
    }
}
