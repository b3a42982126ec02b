/*
 * Supplies a one-row RecyclerView adapter that stands in for an empty comment list, offering a
 * comment button and a refresh button. The comment button's behavior is chosen from the
 * application's login state when the row is bound. A logged-in user goes through a PollLoginVerify
 * request, whose response decides between opening the keyboard through the owner's listener and
 * showing a toast. A logged-out user instead sees a login-required dialog whose button calls
 * onLogin. Refresh forwards straight to onRefresh, and every listener call is skipped when no
 * OnClickListener was given.
 */
package com.garredex.tv.common.adapter;

import android.content.Context;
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
import com.garredex.tv.databinding.AdapterCommentEmptyListBinding;
import com.garredex.tv.manager.ViewControlManager;
import com.garredex.tv.network.api.PollLoginVerify;

public class CommentEmptyListAdapter extends RecyclerView.Adapter {
    public String mListType = "";
    public String mMessage = "";
    /**
     * Used for inflation, strings and toasts. The logged-in click path casts it to BaseActivity,
     * so it must be one for that path to work.
     */
    public Context mContext;
    public OnClickListener mOnClickListener;
    /**
     * Holds the most recently bound holder; since there is a single row, that is the only holder.
     */
    CommentEmptyListHolder commentEmptyListHolder;

    public CommentEmptyListAdapter(Context context, OnClickListener onClickListener) {
        this.mContext = context;
        this.mOnClickListener = onClickListener;
    }

    public class CommentEmptyListHolder extends RecyclerView.ViewHolder {
        AdapterCommentEmptyListBinding mBinding;

        public CommentEmptyListHolder(AdapterCommentEmptyListBinding binding) {
            super(binding.getRoot());
            mBinding = binding;
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates with the stored context rather than the parent's context.
        AdapterCommentEmptyListBinding commentEmptyListBinding = DataBindingUtil.inflate(LayoutInflater.from(mContext),
                R.layout.adapter_comment_empty_list, parent, false);
        return new CommentEmptyListAdapter.CommentEmptyListHolder(commentEmptyListBinding);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        commentEmptyListHolder = ((CommentEmptyListHolder) holder);
        if (commentEmptyListHolder != null) {
            // Login state is read at bind time. After the user logs in or out, the row must be
            // rebound for the button to switch to the other behavior.
            if (JTBCNowApplication.getInstance().isLogin()) {
                commentEmptyListHolder.mBinding.btnComment.setText(mContext.getString(R.string.detail_list_comment_hint));
                commentEmptyListHolder.mBinding.btnComment.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // 로그인 검증 호출
                        PollLoginVerify pollLoginVerify = new PollLoginVerify((BaseActivity) mContext);
                        pollLoginVerify.execute(new PollLoginVerify.Callback() {
                            @Override
                            public void onSuccess(PollLoginVerify.Response pollLoginVerifyResponse) {
                                // A missing election flag lets the user write. A flag of "true",
                                // in any letter case, allows writing only when the stored login
                                // type equals the fixed string checked below; otherwise a toast is
                                // shown. Any other flag value also lets the user write.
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

                            // A network failure leaves the screen unchanged, with no keyboard and
                            // no message.
                            @Override
                            public void onNetworkError() {
                            }
                        });
                    }
                });
            } else {
                commentEmptyListHolder.mBinding.btnComment.setText(mContext.getString(R.string.detail_list_comment_hint));
                commentEmptyListHolder.mBinding.btnComment.setOnClickListener(v -> {
                    // Shows the login-required dialog; only that dialog's button reaches the
                    // owner, through onLogin.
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
                });
            }

            // Refresh is wired the same way in both login states and goes straight to the owner.
            commentEmptyListHolder.mBinding.btnRefresh.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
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
     * The owner's handlers for the three outcomes; the adapter calls them only when a listener was
     * supplied.
     */
    public interface OnClickListener {
        void onShowKeyboard();

        void onRefresh();

        void onLogin();
    }
}
