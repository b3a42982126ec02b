/*
 * Shows a comment list in a RecyclerView: one header row with write and refresh buttons, one row
 * per comment, and a loading footer when the last batch received was a full page of 20 or more.
 * Comments arrive through the constructor or addList into mArrData, and onBindBasicItemView
 * chooses each row's actions from authorship, deleted status, report state and block state. User
 * actions go back to the host through the OnClickListener callbacks. Report and unblock results
 * both end in commentReportListener, which shows a dialog and then asks the host to refresh.
 * mContext is cast to MainActivity and BaseActivity, so the adapter must be built with that
 * activity.
 */
package com.garredex.tv.detail.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.RequestManager;
import com.google.gson.JsonElement;
import com.garredex.commonlib.util.LoggingUtil;
import com.garredex.tv.JTBCNowApplication;
import com.garredex.tv.R;
import com.garredex.tv.comment.CommentOptionListUtil;
import com.garredex.tv.comment.ICommentReportListener;
import com.garredex.tv.common.baseActivity.BaseActivity;
import com.garredex.tv.common.baseAdapter.BaseRecyclerViewAdapter;
import com.garredex.tv.common.popupView.NoticePopup;
import com.garredex.tv.common.util.OnSingleClickListener;
import com.garredex.tv.common.util.Util;
import com.garredex.tv.common.view.AdapterListLoadingHolder;
import com.garredex.tv.databinding.AdapterCommentBinding;
import com.garredex.tv.databinding.AdapterListLoadingHolderBinding;
import com.garredex.tv.databinding.AdapterLiveDetailCommentHeaderBinding;
import com.garredex.tv.main.MainActivity;
import com.garredex.tv.manager.ViewControlManager;
import com.garredex.tv.network.api.PollLoginVerify;
import com.garredex.tv.network.apidata.CommentArticleList;
import com.garredex.tv.network.retrofit.CommentRetrofitClient;

import java.util.ArrayList;
import java.util.Objects;

@SuppressWarnings({"FieldCanBeLocal", "unused"})
public class LiveDetailCommentListAdapter extends BaseRecyclerViewAdapter {

    // Used for strings and colours, and also cast to MainActivity and BaseActivity when dialogs
    // and network calls are started.
    private final Context mContext;
    private final RequestManager mRequestManager;
    // The constructor stores the caller's list reference itself, so addList appends to that same
    // list.
    private ArrayList<CommentArticleList.CommentDataList> mArrData = null;
    private final int mNameLength;
    // True when the most recent batch held 20 or more comments. For example, a batch of 20 turns
    // the loading footer on, and a later batch of 12 turns it off again.
    private boolean mUseFooter = false;

    // Holder for one comment row; the binding exposes every view the bind code toggles.
    public class ListViewHolder extends RecyclerView.ViewHolder {

        public AdapterCommentBinding mBinding;

        public ListViewHolder(@NonNull AdapterCommentBinding binding) {
            super(binding.getRoot());
            mBinding = binding;
        }
    }

    // Holder for the single header row that holds the write-comment and refresh buttons.
    public class ListViewHeaderHoler extends RecyclerView.ViewHolder {

        public AdapterLiveDetailCommentHeaderBinding mBindingHeader;

        public ListViewHeaderHoler(@NonNull AdapterLiveDetailCommentHeaderBinding bindingHeader) {
            super(bindingHeader.getRoot());
            mBindingHeader = bindingHeader;
        }
    }

    // Appends the batch and sets the footer flag from this batch alone, not from the total.
    // Nothing here notifies the RecyclerView, so the caller must do that after adding.
    public void addList(ArrayList<CommentArticleList.CommentDataList> list) {
        if (mArrData == null) mArrData = new ArrayList<>();
        mArrData.addAll(list);

        mUseFooter = list.size() >= 20;
    }

    private String contentId = "";

    private OnClickListener mOnClickListener = null;
    // Callbacks the host implements for refresh, opening the keyboard, login, deleting a comment
    // by its sequence, and loading more.
    public interface OnClickListener {
        void onRefresh();
        void onShowKeyboard();
        void onLogin();
        void onDelete(String commentArticleSeq);
        void onMore();
    }

    // arrData must not be null, because its size is read here to set the first footer state.
    public LiveDetailCommentListAdapter(Context context, RequestManager requestManager, ArrayList<CommentArticleList.CommentDataList> arrData, int nameLength, String contentId, OnClickListener listener) {
        mContext = context;
        mRequestManager = requestManager;
        mArrData = arrData;

        mNameLength = nameLength;

        mOnClickListener = listener;

        mUseFooter = arrData.size() >= 20;
        this.contentId = contentId;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateBasicItemViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false, because the RecyclerView attaches the row itself.
        AdapterCommentBinding itemBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.adapter_comment, parent, false);
        return new LiveDetailCommentListAdapter.ListViewHolder(itemBinding);
    }

    @Override
    public void onBindBasicItemView(@NonNull RecyclerView.ViewHolder holder, int position) {
        LiveDetailCommentListAdapter.ListViewHolder listHolder = (LiveDetailCommentListAdapter.ListViewHolder) holder;
        if(listHolder != null) {
            // An empty or null list binds nothing, which matches getBasicItemCount returning 0 in
            // that case.
            if(mArrData != null && mArrData.size() > 0) {
                final CommentArticleList.CommentDataList data = mArrData.get(position);
                // The icon comes from the author's login provider; see getIconResource for the
                // fallback.
                listHolder.mBinding.icon.setImageResource(getIconResource(data.getRegUserType()));

                // Only the author of a comment sees Delete; everyone else sees Report. The author
                // id is compared with the logged-in user's id.
                if (data.getRegUserId().equals(JTBCNowApplication.getInstance().getUserId_2())) {
                    listHolder.mBinding.txtDelete.setVisibility(View.VISIBLE);
                    // The row position is stored under tag key -1000 and read back at click time
                    // to find the comment sequence passed to onDelete.
                    listHolder.mBinding.txtDelete.setTag(-1000, position);
                    listHolder.mBinding.txtDelete.setOnClickListener(new OnSingleClickListener() {
                        @Override
                        public void onSingleClick(View v) {
                            int position = (int) v.getTag(-1000);
                            if (mOnClickListener != null)
                                mOnClickListener.onDelete(mArrData.get(position).getCommentArticleSeq());
                        }
                    });
                    listHolder.mBinding.txtReport.setVisibility(View.GONE);
                } else {
                    listHolder.mBinding.txtDelete.setVisibility(View.GONE);
                    // Holders are recycled, so a row that once showed the user's own comment must
                    // lose its delete handler.
                    listHolder.mBinding.txtDelete.setOnClickListener(null);
                    listHolder.mBinding.txtReport.setVisibility(View.VISIBLE);
                }

                // Reporting needs a login. A logged-out user gets a dialog whose button calls
                // onLogin; otherwise the report option dialog runs and reports its result to
                // commentReportListener.
                listHolder.mBinding.txtReport.setOnClickListener(new OnSingleClickListener() {
                    @Override
                    public void onSingleClick(View v) {
                        if (!JTBCNowApplication.getInstance().isLogin()) {
                            ViewControlManager.I.addButtonDialogView(
                                    mContext.getString(R.string.common_login_title),
                                    mContext.getString(R.string.common_popup_login_needs_service),
                                    "",
                                    new OnSingleClickListener() {
                                        @Override
                                        public void onSingleClick(View v) {
                                            if (mOnClickListener != null)
                                                mOnClickListener.onLogin();
                                        }
                                    }
                            );
                        } else {
                            CommentOptionListUtil.showReportOptionDialog((MainActivity) mContext, data.getCommentArticleSeq(), commentReportListener);
                        }
                    }
                });

                listHolder.mBinding.txtName.setText(data.getRegUserName());
                listHolder.mBinding.txtDate.setText(Util.getDateString(data.getRegDt()));
                listHolder.mBinding.txtDateBottom.setText(Util.getDateString(data.getRegDt()));

                // The colour is reset to the normal grey because a recycled holder may still carry
                // the dimmed colour from a deleted, reported or blocked row.
                if (data.getContent() != null) {
                    listHolder.mBinding.txtComment.setText(data.getContent());
                    listHolder.mBinding.txtComment.setTextColor(ContextCompat.getColor(mContext, R.color.color_666666));
                }

                // The checks run in priority order: DELETE status, then reported, then blocked
                // writer, then normal. A deleted comment hides every action, including the Delete
                // or Report chosen above.
                if (data.getStatus().equals("DELETE")) {
                    listHolder.mBinding.txtComment.setTextColor(ContextCompat.getColor(mContext, R.color.color_999999));
                    listHolder.mBinding.txtShow.setVisibility(View.GONE);
                    listHolder.mBinding.txtReport.setVisibility(View.GONE);
                    listHolder.mBinding.txtDelete.setVisibility(View.GONE);
                    listHolder.mBinding.txtBlock.setVisibility(View.GONE);
                } else if (data.isClaim()) {
                    // A reported comment is masked with a notice text, and a Show button can
                    // reveal it. Both are reset on every bind, so a recycled row always starts
                    // masked.
                    listHolder.mBinding.txtComment.setText(R.string.detail_list_comment_already_report);
                    listHolder.mBinding.txtComment.setTextColor(ContextCompat.getColor(mContext, R.color.color_999999));
                    listHolder.mBinding.txtShow.setVisibility(View.VISIBLE);
                    listHolder.mBinding.txtReport.setVisibility(View.GONE);
                    listHolder.mBinding.txtDelete.setVisibility(View.GONE);
                    listHolder.mBinding.txtBlock.setVisibility(View.GONE);
                    listHolder.mBinding.txtShow.setSelected(false);
                    listHolder.mBinding.txtShow.setText(R.string.detail_list_comment_show);

                    // The Show button's selected state records whether the real content is
                    // showing. A click swaps the comment text and the button label, then flips
                    // that state.
                    listHolder.mBinding.txtShow.setOnClickListener(v -> {
                        if (v.isSelected()) {
                            listHolder.mBinding.txtComment.setText(R.string.detail_list_comment_already_report);
                            listHolder.mBinding.txtShow.setText(R.string.detail_list_comment_show);
                            v.setSelected(false);
                        } else {
                            listHolder.mBinding.txtComment.setText(data.getContent());
                            listHolder.mBinding.txtShow.setText(R.string.detail_list_comment_close);
                            v.setSelected(true);
                        }
                    });
                } else if (data.isBlockWriter()) {
                    // A comment from a blocked writer is replaced by a notice, and only the Block
                    // button stays visible, for undoing the block.
                    listHolder.mBinding.txtComment.setText(R.string.detail_list_comment_already_block);
                    listHolder.mBinding.txtComment.setTextColor(ContextCompat.getColor(mContext, R.color.color_999999));
                    listHolder.mBinding.txtShow.setVisibility(View.GONE);
                    listHolder.mBinding.txtReport.setVisibility(View.GONE);
                    listHolder.mBinding.txtDelete.setVisibility(View.GONE);
                    listHolder.mBinding.txtBlock.setVisibility(View.VISIBLE);

                    // Tapping Block opens a confirmation dialog, and only its button triggers
                    // cancelUserBlock with this comment's sequence.
                    listHolder.mBinding.txtBlock.setOnClickListener(view -> ViewControlManager.I.addButtonDialogView(mContext.getString(R.string.dialog_user_block_cancel), mContext.getString(R.string.dialog_user_block_cancel_info), "", new OnSingleClickListener() {
                        @Override
                        public void onSingleClick(View view) {
                            cancelUserBlock(data.getCommentArticleSeq());
                        }
                    }));
                } else {
                    // A normal comment hides Show and Block and keeps the Delete or Report
                    // visibility chosen earlier.
                    listHolder.mBinding.txtShow.setVisibility(View.GONE);
                    listHolder.mBinding.txtBlock.setVisibility(View.GONE);
                }

                // Without a footer, the last row gets extra bottom space. For example, with 5
                // comments only position 4 shows bottomMargin. With a footer, no row gets the
                // margin.
                if (!useFooter()) {
                    if (position >= (mArrData.size() - 1))
                        listHolder.mBinding.bottomMargin.setVisibility(View.VISIBLE);
                    else
                        listHolder.mBinding.bottomMargin.setVisibility(View.GONE);
                } else {
                    listHolder.mBinding.bottomMargin.setVisibility(View.GONE);
                }
            }

        }
    }

    @Override
    public int getBasicItemType(int position) {
        // All comment rows share one view type, so a single holder class serves every position.
        return 2147483645;
    }

    @Override
    public int getBasicItemCount() {
        if(mArrData != null && mArrData.size() > 0 )
            return mArrData.size();
        return 0;
    }

    @Override
    public boolean useFooter() {
        return mUseFooter;
    }

    @Override
    public boolean useHeader() {
        // The header is always shown, even when there are no comments, so the user can still write
        // one or refresh.
        return true;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(@NonNull ViewGroup parent, int viewType) {
        AdapterLiveDetailCommentHeaderBinding itemBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.adapter_live_detail_comment_header, parent, false);
        return new LiveDetailCommentListAdapter.ListViewHeaderHoler(itemBinding);
    }

    @Override
    public void onBindHeaderView(@NonNull RecyclerView.ViewHolder holder, int position) {
        LiveDetailCommentListAdapter.ListViewHeaderHoler holderHeader = (LiveDetailCommentListAdapter.ListViewHeaderHoler) holder;
        if(holderHeader != null) {
            // For a logged-in user, the write button first runs PollLoginVerify. If election is
            // null or not "true", the keyboard opens. If it is "true", only the login type "JTBC"
            // opens the keyboard and other types get a toast. A network error does nothing.
            if (JTBCNowApplication.getInstance().isLogin()) {
                holderHeader.mBindingHeader.btnComment.setText(mContext.getString(R.string.detail_list_comment_hint));
                holderHeader.mBindingHeader.btnComment.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        new PollLoginVerify((BaseActivity) mContext).execute(new PollLoginVerify.Callback() {
                            @Override
                            public void onSuccess(@NonNull PollLoginVerify.Response response) {
                                if (response.election == null) {
                                    if (mOnClickListener != null)
                                        mOnClickListener.onShowKeyboard();
                                } else {
                                    if (response.election.equalsIgnoreCase("true")) {
                                        if (JTBCNowApplication.getInstance().getLoginType().equals("JTBC")) {
                                            if (mOnClickListener != null)
                                                mOnClickListener.onShowKeyboard();
                                        } else {
                                            Toast.makeText(mContext, mContext.getString(R.string.toast_poll_login_verify), Toast.LENGTH_SHORT).show();
                                        }
                                    } else {
                                        if (mOnClickListener != null)
                                            mOnClickListener.onShowKeyboard();
                                    }
                                }
                            }

                            @Override
                            public void onNetworkError() {
                            }
                        });
                    }
                });
            } else {
                // A logged-out user sees the same hint, but tapping it opens a login dialog
                // instead of the keyboard.
                holderHeader.mBindingHeader.btnComment.setText(mContext.getString(R.string.detail_list_comment_hint));
                holderHeader.mBindingHeader.btnComment.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ViewControlManager.I.addButtonDialogView(
                                mContext.getString(R.string.common_login_title),
                                mContext.getString(R.string.common_popup_login_needs_service),
                                "",
                                new OnSingleClickListener() {
                                    @Override
                                    public void onSingleClick(View v) {
                                        if (mOnClickListener != null)
                                            mOnClickListener.onLogin();
                                    }
                                }
                        );
                    }
                });
            }

            // Refresh is left entirely to the host through onRefresh.
            holderHeader.mBindingHeader.btnRefresh.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnClickListener != null)
                        mOnClickListener.onRefresh();
                }
            });
        }
    }

    // Asks the server to lift the block tied to this comment. Success sends the server message
    // through commentReportListener, which shows it and then refreshes the list. Failure first
    // stops the loading popup and then reports the error.
    private void cancelUserBlock(String commentSeq) {
        CommentRetrofitClient.INSTANCE.requestReleaseBlockUser(commentSeq, new CommentRetrofitClient.ResponseJsonElement() {
            @Override
            public void success(JsonElement result, String message) {
                commentReportListener.success(message);
            }

            @Override
            public void fail(boolean isLoginRequired, String message) {
                Util.stopLoadingPopup((MainActivity) mContext);
                // When the server says a login is required, a login dialog is shown. Its button
                // opens the login view and passes whether the main player frame is visible.
                if (isLoginRequired) {
                    ViewControlManager.I.addButtonDialogView(
                            mContext.getString(R.string.common_login_title),
                            mContext.getString(R.string.common_popup_login_needs_service),
                            "",
                            new OnSingleClickListener() {
                                @Override
                                public void onSingleClick(View v) {
                                    ViewControlManager.I.addLoginView(((MainActivity) mContext).getMainPlayerFrame().getVisibility() == View.VISIBLE, () -> {});
                                }
                            });
                } else {
                    // An empty server message is replaced by the generic network error text, so
                    // the notice popup never shows a blank message.
                    if (Objects.equals(message, "")) {
                        NoticePopup.startActivityForResult((MainActivity) mContext, mContext.getString(R.string.common_api_network_error), "notice_popup_icon_type_message");
                    } else {
                        NoticePopup.startActivityForResult((MainActivity) mContext, message, "notice_popup_icon_type_message");
                    }
                }
                // Runs after either failure branch, so every failure is also logged.
                commentReportListener.fail();
            }
        });
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateFooterViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The footer reuses the shared loading row layout, shown while more comments may be on the
        // way.
        AdapterListLoadingHolderBinding itemBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.adapter_list_loading_holder, parent, false);
        return new AdapterListLoadingHolder(itemBinding);
    }

    // The footer has no data to bind; its layout is shown as inflated.
    @Override
    public void onBindFooterView(@NonNull RecyclerView.ViewHolder holder, int position) {

    }

    // Maps the author's login provider to an icon. Null, empty or unknown values fall back to the
    // default icon. For example, "NAVER" gives comment_ic_naver, and "GOOGLE" gives
    // comment_ic_jtbc.
    private int getIconResource(String regUserType) {
        if (regUserType == null || Util.isNullofEmpty(regUserType)) {
            return R.drawable.comment_ic_jtbc;
        }

        switch (regUserType) {
            case "KAKAO":
                return R.drawable.comment_ic_kakao;
            case "FACEBOOK":
                return R.drawable.comment_ic_fb;
            case "TWITTER":
                return R.drawable.comment_ic_twitter;
            case "NAVER":
                return R.drawable.comment_ic_naver;
            case "APPLE":
                return R.drawable.comment_ic_apple;
            case "JOINS":
                return R.drawable.comment_ic_joins;
            default:
                return R.drawable.comment_ic_jtbc;
        }
    }

    // Shared by the report dialog and cancelUserBlock. On success it shows the message in a dialog
    // whose button asks the host to refresh, so the changed report or block state is reloaded.
    private final ICommentReportListener commentReportListener = new ICommentReportListener() {
        @Override
        public void success(String msg) {
            ViewControlManager.I.addButtonDialogView(msg, "notice_popup_icon_type_message", new OnSingleClickListener() {
                @Override
                public void onSingleClick(View v) {
                    mOnClickListener.onRefresh();
                }
            });
        }

        @Override
        public void fail() {
            // A failure is only logged; the user-facing message, if any, was already shown by the
            // caller.
            LoggingUtil.INSTANCE.error();
        }
    };
}
