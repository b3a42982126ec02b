/*
 * Supplies a RecyclerView with one header, comment rows drawn from a caller-owned CommentData
 * list, and an optional "more" footer, through the header, body and footer hooks of
 * BaseRecyclerViewAdapter. Each comment row decides which of its delete, report, show and block
 * actions appear from the comment's own-comment, deleted/restricted, reported and banned flags.
 * User actions go back to the host through the OnClickListener passed at construction. Login state
 * read from the application singleton decides whether the header and report actions open a login
 * dialog or go ahead. Report and unblock calls cast mContext to MainActivity, and both end in
 * commentReportListener, which asks the host to refresh on success.
 */
package com.garredex.tv.detail.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.RequestManager;
import com.garredex.commonlib.util.LoggingUtil;
import com.garredex.tv.JTBCNowApplication;
import com.garredex.tv.R;
import com.garredex.tv.comment.CommentOptionListUtil;
import com.garredex.tv.comment.ICommentReportListener;
import com.garredex.tv.common.baseActivity.BaseActivity;
import com.garredex.tv.common.baseAdapter.BaseRecyclerViewAdapter;
import com.garredex.tv.common.popupView.NoticeWidePopup;
import com.garredex.tv.common.util.OnSingleClickListener;
import com.garredex.tv.common.util.Util;
import com.garredex.tv.databinding.AdapterCommentBinding;
import com.garredex.tv.databinding.AdapterDetailCommentHeaderBinding;
import com.garredex.tv.databinding.AdapterListMoreFooterBinding;
import com.garredex.tv.main.MainActivity;
import com.garredex.tv.manager.ViewControlManager;
import com.garredex.tv.network.api.CommentReport;
import com.garredex.tv.network.api.PollLoginVerify;
import com.garredex.tv.network.apidata.CommentData;

import java.util.ArrayList;

public class DetailCommentListAdapter extends BaseRecyclerViewAdapter {

    public class ListViewFooterHoler extends RecyclerView.ViewHolder {
        public AdapterListMoreFooterBinding mBindingFooter;

        public ListViewFooterHoler(AdapterListMoreFooterBinding binding) {
            super(binding.getRoot());
            this.mBindingFooter = binding;
        }
    }

    public class ListViewHeaderHoler extends RecyclerView.ViewHolder {
        public AdapterDetailCommentHeaderBinding mBindingHeader;

        public ListViewHeaderHoler(AdapterDetailCommentHeaderBinding binding) {
            super(binding.getRoot());
            this.mBindingHeader = binding;
        }
    }

    /**
     * Keeps the row binding so onBindBasicItemView can reach every row view directly.
     */
    public class ListViewHoler extends RecyclerView.ViewHolder {
        public AdapterCommentBinding mBinding;

        public ListViewHoler(AdapterCommentBinding binding) {
            super(binding.getRoot());
            this.mBinding = binding;
        }
    }

    /**
     * onDelete gets the commentKey of the tapped row, onMore comes from the footer button,
     * onRefresh from the header button and after a successful report or unblock, onShowKeyboard
     * after the header's login check passes, and onLogin from the login-needed dialog.
     */
    public interface OnClickListener {
        void onDelete(int commentKey);

        void onLogin();

        void onMore();

        void onRefresh();

        void onShowKeyboard();
    }
    /**
     * The constructor stores the caller's list reference, so changes the caller makes to it show
     * up on the next bind; positions are indexes into this list.
     */
    private ArrayList<CommentData> mArrData = null;
    private final Context mContext;
    private final int mNameLength;
    private OnClickListener mOnClickListener = null;
    private final RequestManager mRequestManager;
    private boolean mUseFooter = false;

    /**
     * Content identifier sent with report and unblock requests.
     */
    private String contentId = "";

    public DetailCommentListAdapter(Context context, RequestManager glideRequestManager, ArrayList<CommentData> arrayList, int nameLength, boolean isUseFooter, String id, OnClickListener listener) {
        this.mContext = context;
        this.mRequestManager = glideRequestManager;
        this.mArrData = arrayList;
        this.mNameLength = nameLength;
        this.mUseFooter = isUseFooter;
        this.mOnClickListener = listener;
        this.contentId = id;
    }

    @Override
    public int getBasicItemCount() {
        // A null or empty list yields zero comment rows.
        if (this.mArrData != null && this.mArrData.size() > 0) {
            return this.mArrData.size();
        }
        return 0;
    }

    @Override
    public int getBasicItemType(int position) {
        // One fixed type for every comment row, so any recycled comment holder can be reused for
        // any comment.
        return Integer.MAX_VALUE - 2;
    }

    @Override
    public RecyclerView.ViewHolder onCreateBasicItemViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(this.mContext);
        // Passing parent with attachToRoot false gives the row the RecyclerView's layout params
        // while leaving attachment to the RecyclerView.
        AdapterCommentBinding adapterCommentBinding = (AdapterCommentBinding) DataBindingUtil.inflate(layoutInflater, R.layout.adapter_comment, parent, false);
        return new ListViewHoler(adapterCommentBinding);
    }

    @Override
    public RecyclerView.ViewHolder onCreateFooterViewHolder(ViewGroup parent, int footerType) {
        LayoutInflater layoutInflater = LayoutInflater.from(this.mContext);
        AdapterListMoreFooterBinding adapterListMoreFooterBinding = (AdapterListMoreFooterBinding) DataBindingUtil.inflate(layoutInflater, R.layout.adapter_list_more_footer, parent, false);
        return new ListViewFooterHoler(adapterListMoreFooterBinding);
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent, int headerType) {
        LayoutInflater layoutInflater = LayoutInflater.from(this.mContext);
        AdapterDetailCommentHeaderBinding adapterDetailHeaderBinding = (AdapterDetailCommentHeaderBinding) DataBindingUtil.inflate(layoutInflater, R.layout.adapter_detail_comment_header, parent, false);
        return new ListViewHeaderHoler(adapterDetailHeaderBinding);
    }

    @Override
    public void onBindBasicItemView(RecyclerView.ViewHolder viewHolder, int position) {
        ListViewHoler holler = (ListViewHoler) viewHolder;
        // With a null or empty list nothing is bound, and the holder keeps whatever a previous
        // bind left on it.
        if (holler != null && this.mArrData != null && this.mArrData.size() > 0) {
            CommentData data = this.mArrData.get(position);
            holler.mBinding.icon.setImageResource(getIconResource(data));
            if (data.currentUserComment) {
                holler.mBinding.txtDelete.setVisibility(View.VISIBLE);
                // Stores the row index on the button. The tag is rewritten on every bind, so a
                // recycled button always carries its current row.
                holler.mBinding.txtDelete.setTag(-1000, Integer.valueOf(position));
                holler.mBinding.txtDelete.setOnClickListener(new OnSingleClickListener() {
                    @Override
                    public void onSingleClick(View view) {
                        // Reads the index from the tag when tapped and looks the key up in
                        // mArrData at that moment, so the key sent is whatever comment sits at
                        // that index then.
                        int pos = ((Integer) view.getTag(-1000)).intValue();
                        if (DetailCommentListAdapter.this.mOnClickListener != null) {
                            DetailCommentListAdapter.this.mOnClickListener.onDelete(DetailCommentListAdapter.this.mArrData.get(pos).commentKey);
                        }
                    }
                });
                // 4 is View.INVISIBLE: the report button keeps its space but is hidden on the
                // user's own comments.
                holler.mBinding.txtReport.setVisibility(4);

            } else {
                holler.mBinding.txtDelete.setVisibility(4);
                // Removing the listener means a recycled row showing someone else's comment keeps
                // no delete handler from an earlier bind.
                holler.mBinding.txtDelete.setOnClickListener(null);
                holler.mBinding.txtReport.setVisibility(View.VISIBLE);
            }

            // The report listener is attached in every case, even where the button is hidden; its
            // closure captures this bind's data.
            holler.mBinding.txtReport.setOnClickListener(new OnSingleClickListener() {
                @Override
                public void onSingleClick(View view) {
                    LoggingUtil.INSTANCE.debug();

                    // Without a login, the dialog's button only asks the host to log in. With a
                    // login, the report option dialog receives the content id and the article and
                    // comment keys, and reports back through commentReportListener.
                    if(!JTBCNowApplication.getInstance().isLogin()){
                        ViewControlManager.I.addButtonDialogView(mContext.getString(R.string.common_login_title), mContext.getString(R.string.common_popup_login_needs_service), "", new OnSingleClickListener() {
                            @Override
                            public void onSingleClick(View view) {
                                if (DetailCommentListAdapter.this.mOnClickListener != null) {
                                    DetailCommentListAdapter.this.mOnClickListener.onLogin();
                                }
                            }
                        });
                    } else {
                        CommentOptionListUtil.showReportOptionDialog((MainActivity) mContext, contentId, data.articleKey, data.commentKey, commentReportListener);
                    }
                }
            });

            holler.mBinding.txtName.setText(data.writerName);
            holler.mBinding.txtDate.setText(Util.getDateTimeString(data.writeOn));


            // A null comment leaves the previous text and colour on a recycled row; the branches
            // below may overwrite both.
            if (data.comment != null) {
                holler.mBinding.txtComment.setText(data.comment);
                holler.mBinding.txtComment.setTextColor(ContextCompat.getColor(mContext,R.color.color_666666));
            }


            // Only one treatment applies, in this order: deleted or restricted, then reported by
            // the current user, then banned. For example, a comment flagged both reported and
            // banned shows the reported text and the show toggle, and block stays hidden.
            if(data.deleted || data.restrictAccess){
                holler.mBinding.txtComment.setText(R.string.detail_list_comment_already_deleted);
                holler.mBinding.txtComment.setTextColor(ContextCompat.getColor(mContext,R.color.color_999999));
                holler.mBinding.txtShow.setVisibility(View.GONE);
                holler.mBinding.txtReport.setVisibility(View.GONE);
                holler.mBinding.txtDelete.setVisibility(View.GONE);
                holler.mBinding.txtBlock.setVisibility(View.GONE);

            } else {
                // 신고 || 차단
                if (data.currentUserReport) {
                    holler.mBinding.txtComment.setText(R.string.detail_list_comment_already_report);
                    holler.mBinding.txtComment.setTextColor(ContextCompat.getColor(mContext,R.color.color_999999));
                    holler.mBinding.txtShow.setVisibility(View.VISIBLE);
                    holler.mBinding.txtReport.setVisibility(View.GONE);
                    holler.mBinding.txtDelete.setVisibility(View.GONE);
                    holler.mBinding.txtBlock.setVisibility(View.GONE);

                    // Reset to unselected on every bind because a recycled view can keep another
                    // row's selected state; selected means the original text is currently
                    // revealed.
                    holler.mBinding.txtShow.setSelected(false);
                    holler.mBinding.txtShow.setText(R.string.detail_list_comment_show);
                    // Switches between the reported placeholder and the real comment text, using
                    // the view's selected state as the open/closed flag; the grey colour stays in
                    // both states.
                    holler.mBinding.txtShow.setOnClickListener(v -> {
                        if(v.isSelected()){
                            holler.mBinding.txtComment.setText(R.string.detail_list_comment_already_report);
                            holler.mBinding.txtShow.setText(R.string.detail_list_comment_show);
                            v.setSelected(false);
                        } else {
                            holler.mBinding.txtComment.setText(data.comment);
                            holler.mBinding.txtShow.setText(R.string.detail_list_comment_close);
                            v.setSelected(true);
                        }
                    });

                } else if (data.currentUserBan){
                    holler.mBinding.txtComment.setText(R.string.detail_list_comment_already_block);
                    holler.mBinding.txtComment.setTextColor(ContextCompat.getColor(mContext,R.color.color_999999));
                    holler.mBinding.txtShow.setVisibility(View.GONE);
                    holler.mBinding.txtReport.setVisibility(View.GONE);
                    holler.mBinding.txtDelete.setVisibility(View.GONE);
                    holler.mBinding.txtBlock.setVisibility(View.VISIBLE);

                    // Tapping block only opens a confirmation dialog; the unblock request for this
                    // comment's key is sent from the dialog's button.
                    holler.mBinding.txtBlock.setOnClickListener(v -> {
                        ViewControlManager.I.addButtonDialogView(mContext.getString(R.string.dialog_user_block_cancel), mContext.getString(R.string.dialog_user_block_cancel_info), "", new OnSingleClickListener() {
                            @Override
                            public void onSingleClick(View v) {
                                cancelUserBlock(data.commentKey);
                            }
                        });
                    });


                } else {
                    // For an ordinary comment only show and block are hidden, so delete and report
                    // keep the visibility set earlier from currentUserComment.
                    holler.mBinding.txtShow.setVisibility(View.GONE);
                    holler.mBinding.txtBlock.setVisibility(View.GONE);
                }
            }


            // Without a footer, only the last row shows the bottom spacer. Example: with 5
            // comments, position 4 passes 4 >= 5 - 1 and shows it, while positions 0 to 3 hide it.
            // With a footer the spacer is always hidden.
            if (!useFooter()) {
                if (position >= this.mArrData.size() - 1) {
                    holler.mBinding.bottomMargin.setVisibility(View.VISIBLE);
                } else {
                    holler.mBinding.bottomMargin.setVisibility(View.GONE);
                }
            } else {
                holler.mBinding.bottomMargin.setVisibility(View.GONE);
            }
        }
    }

    // 댓글차단 취소
    private void cancelUserBlock(int commentKey) {
        // Sends a request with the mode string "off" and the comment key turned into a string by
        // concatenation; the two last arguments are empty.
        CommentReport cancelUserBan = new CommentReport((MainActivity) mContext, "off", contentId, commentKey+"","","");
        cancelUserBan.execute(new CommentReport.Callback() {
            @Override
            public void onSuccess(CommentReport.Response response) {
                // A retCd of "0" counts as success: the server's message is shown and the list is
                // refreshed through commentReportListener. Any other code shows the generic
                // network error text instead of the server message.
                if(response.retCd.equals("0")){
                    NoticeWidePopup.startActivityForResult((MainActivity) mContext, response.message, "notice_popup_icon_type_notice");
                    commentReportListener.success(response.retCd);
                } else {
                    NoticeWidePopup.startActivityForResult((MainActivity) mContext, mContext.getString(R.string.common_api_network_error), "notice_popup_icon_type_notice");
                    commentReportListener.fail();
                }
            }

            @Override
            public void onNetworkError() {
                // A network failure shows nothing to the user; it is only logged and passed to
                // fail().
                LoggingUtil.INSTANCE.error();
                commentReportListener.fail();
            }
        });
    }

    @Override
    public void onBindFooterView(RecyclerView.ViewHolder viewHolder, int position) {
        ListViewFooterHoler holler = (ListViewFooterHoler) viewHolder;
        if (holler != null) {
            // Clickability is set again on every bind, so the footer accepts taps whenever it is
            // shown.
            holler.mBindingFooter.btnMore.setClickable(true);
            holler.mBindingFooter.btnMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (DetailCommentListAdapter.this.mOnClickListener != null) {
                        DetailCommentListAdapter.this.mOnClickListener.onMore();
                    }
                }
            });
        }
    }

    @Override
    public void onBindHeaderView(RecyclerView.ViewHolder viewHolder, int position) {
        ListViewHeaderHoler holler = (ListViewHeaderHoler) viewHolder;
        if (holler != null) {

            // Login state is read at bind time, and the header keeps the behaviour chosen here
            // until it is bound again.
            if (JTBCNowApplication.getInstance().isLogin()) {
                holler.mBindingHeader.btnComment.setText(this.mContext.getString(R.string.detail_list_comment_hint));
                holler.mBindingHeader.btnComment.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Checks with the server before opening the keyboard. A null election
                        // value, or any value other than "true" (case ignored), lets the user
                        // write. "true" allows writing only when the login type equals one
                        // specific string; other login types get a toast instead.
                        new PollLoginVerify((BaseActivity) DetailCommentListAdapter.this.mContext).execute(new PollLoginVerify.Callback() {
                            @Override
                            public void onSuccess(PollLoginVerify.Response response) {
                                if (response.election == null) {
                                    if (DetailCommentListAdapter.this.mOnClickListener != null) {
                                        DetailCommentListAdapter.this.mOnClickListener.onShowKeyboard();
                                    }
                                } else if (response.election.equalsIgnoreCase("true")) {
                                    if (JTBCNowApplication.getInstance().getLoginType().equals("JTBC")) {
                                        if (DetailCommentListAdapter.this.mOnClickListener != null) {
                                            DetailCommentListAdapter.this.mOnClickListener.onShowKeyboard();
                                        }
                                    } else {
                                        Toast.makeText(DetailCommentListAdapter.this.mContext, DetailCommentListAdapter.this.mContext.getString(R.string.toast_poll_login_verify), Toast.LENGTH_SHORT).show();
                                    }
                                } else if (DetailCommentListAdapter.this.mOnClickListener != null) {
                                    DetailCommentListAdapter.this.mOnClickListener.onShowKeyboard();
                                }
                            }

                            // A network error is ignored, so the tap has no visible effect.
                            @Override
                            public void onNetworkError() {
                            }
                        });
                    }
                });
            } else {
                holler.mBindingHeader.btnComment.setText(this.mContext.getString(R.string.detail_list_comment_hint));
                holler.mBindingHeader.btnComment.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ViewControlManager.I.addButtonDialogView(DetailCommentListAdapter.this.mContext.getString(R.string.common_login_title), DetailCommentListAdapter.this.mContext.getString(R.string.common_popup_login_needs_service), "", new OnSingleClickListener() {
                            @Override
                            public void onSingleClick(View view) {
                                if (DetailCommentListAdapter.this.mOnClickListener != null) {
                                    DetailCommentListAdapter.this.mOnClickListener.onLogin();
                                }
                            }
                        });
                    }
                });
            }
            // The refresh button works the same whether or not the user is logged in.
            holler.mBindingHeader.btnRefresh.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (DetailCommentListAdapter.this.mOnClickListener != null) {
                        DetailCommentListAdapter.this.mOnClickListener.onRefresh();
                    }
                }
            });
        }
    }

    /**
     * This does not notify the RecyclerView; rows already bound keep their bottom spacer until
     * they are bound again.
     */
    public void setUseFooter(boolean useFooter) {
        this.mUseFooter = useFooter;
    }

    @Override
    public boolean useFooter() {
        return this.mUseFooter;
    }

    @Override
    public boolean useHeader() {
        return true;
    }

    /* 사용자 계정 타입 아이콘 */
    private int getIconResource(@Nullable CommentData data) {
        if (data != null && !Util.isNullofEmpty(data.writerAccountType)) {
            switch (data.writerAccountType) {
                case "FACEBOOK":
                    return R.drawable.comment_ic_fb;
                case "TWITTER":
                    return R.drawable.comment_ic_twitter;
                case "APPLE":
                    return R.drawable.comment_ic_apple;
                case "KAKAO":
                    return R.drawable.comment_ic_kakao;
                case "JOINS":
                    return R.drawable.comment_ic_joins;
                case "NAVER":
                    return R.drawable.comment_ic_naver;
            }
        } else {
            return R.drawable.comment_ic_jtbc;
        }
        return R.drawable.comment_ic_jtbc;
    }

    /**
     * 댓글 신고 리스너 정의
     */
    private final ICommentReportListener commentReportListener = new ICommentReportListener() {
        @Override
        public void success(String msg) {
            LoggingUtil.INSTANCE.debug(">> msg = " + msg);
            mOnClickListener.onRefresh();
        }

        @Override
        public void fail() {
            LoggingUtil.INSTANCE.error();
        }
    };
}
