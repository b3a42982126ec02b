/*
 * Shows a non-cancelable report dialog in which the user picks a report type from three radio
 * buttons split across two groups, picks one reason row from a list, may type a reason, and
 * confirms. The radio listener and every reason row call the same button-state listener. That
 * listener activates the confirm button once a type is checked and
 * CommentOptionListUtil.reportBtnPos is not -1. Confirming passes the chosen type tag and the
 * typed text to the caller's OnClickListener and then dismisses the dialog. The layout is inflated
 * in the constructor and attached in onCreate, and setOptionList must be called before the reason
 * list shows any rows.
 */
package com.garredex.tv.comment;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garredex.commonlib.util.LoggingUtil;
import com.garredex.tv.R;
import com.garredex.tv.common.baseAdapter.BaseRecyclerViewAdapter;
import com.garredex.tv.common.popupView.NoticeWidePopup;
import com.garredex.tv.common.util.OnSingleClickListener;
import com.garredex.tv.common.view.AdapterListLoadingHolder;
import com.garredex.tv.databinding.AdapterCommentOptionListBinding;
import com.garredex.tv.databinding.AdapterListLoadingHolderBinding;
import com.garredex.tv.databinding.DialogCommentReportBinding;

import java.util.ArrayList;

public class CommentReportDialog extends AlertDialog {
    /**
     * Static so that the static nested adapter can read it. Each new dialog's constructor replaces
     * it, and the adapter reads whatever list is current when it counts and binds rows.
     */
    private static ArrayList<String> optionList;
    /**
     * Tag of the last tapped type radio button, one of "1", "2" or "3"; it stays empty until a
     * type is tapped.
     */
    private String reportType = "";
    private DialogCommentReportBinding mBinding;

    private Context context = null;

    private CommentOptionListAdapter listAdapter;

    /**
     * Receives the chosen type tag and the free-text reason when the user confirms.
     */
    public interface OnClickListener {
        void onReport(String reportType, String etc);
    }

    private final OnClickListener onClickListener;

    public CommentReportDialog(@NonNull Context context, ArrayList<String> data, @NonNull OnClickListener onClickListener) {
        super(context, R.style.ReportAlertDialog);

        this.context = context;
        this.optionList = data;
        this.onClickListener = onClickListener;

        initDialog();
    }

    /**
     * Runs after every type radio tap and every reason row tap. Clearing focus from the reason
     * field also closes the keyboard, through the field's focus listener. Once a type and a reason
     * row are both chosen, the confirm button is activated and given its click handler. Before
     * that it has no handler, so taps on it do nothing, and nothing here deactivates it again.
     */
    private final IReportBtnStateListener btnReportStateChangeListener = new IReportBtnStateListener() {
        @Override
        public void change() {
            LoggingUtil.INSTANCE.debug();
            mBinding.etCommentReportReason.clearFocus();
            if ((mBinding.rgReportTypeUser.getCheckedRadioButtonId() != -1 || mBinding.rgReportTypeComment.getCheckedRadioButtonId() != -1) && CommentOptionListUtil.reportBtnPos != -1) {
                mBinding.btnCommentReportConfirm.setActivated(true);
                mBinding.btnCommentReportConfirm.setOnClickListener(v -> {
                    // A reason of 201 or more characters shows a notice popup and leaves the
                    // dialog open with its input intact.
                    if (mBinding.etCommentReportReason.getText().length() > 200) {     // 200자 이상 제한
                        NoticeWidePopup.startActivityForResult((Activity) context, context.getString(R.string.dialog_comment_report_limit_500), "notice_popup_icon_type_notice");
                    } else if (CommentOptionListUtil.reportBtnPos < 0 && TextUtils.isEmpty(reportType)) {       // 신고유형 선택되지 않은 경우
                        NoticeWidePopup.startActivityForResult((Activity) context, context.getString(R.string.dialog_comment_report_selected), "notice_popup_icon_type_notice");
                    } else {
                        // This is the only place the caller is notified; reportType is one of the
                        // radio tags and the text may be empty.
                        onClickListener.onReport(reportType, mBinding.etCommentReportReason.getText().toString());
                        dismiss();
                    }
                });
            }
        }
    };

    /**
     * 팝업 화면 초기화
     */
    void initDialog() {
        LoggingUtil.INSTANCE.debug();

        // Inflated without a parent so that the root can be set as the dialog's content later, in
        // onCreate.
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.dialog_comment_report, null, false);

        // Of each pair of reason and button areas, only the ll variant is shown.
        mBinding.cvReasonArea.setVisibility(View.GONE);
        mBinding.llReasonArea.setVisibility(View.VISIBLE);

        mBinding.cvBtnArea.setVisibility(View.GONE);
        mBinding.llBtnArea.setVisibility(View.VISIBLE);

        // 신고 유형 라디오버튼 터치 리스너 등록
        mBinding.rbReportComment.setOnClickListener(radioButtonClickListener);
        // These tags become reportType: the comment report button gives "1", report user gives "2"
        // and block user gives "3".
        mBinding.rbReportComment.setTag("1");
        mBinding.rbBlockUser.setOnClickListener(radioButtonClickListener);
        mBinding.rbBlockUser.setTag("3");
        mBinding.rbReportUser.setOnClickListener(radioButtonClickListener);
        mBinding.rbReportUser.setTag("2");
        // 팝업 닫기 버튼 리스너 등록
        mBinding.llCommentReportClose.setOnClickListener(view -> dismiss());
        // 작성취소 버튼 리스너 등록
        mBinding.btnCommentReportCancel.setOnClickListener(view -> dismiss());
        // Focus drives the keyboard: gaining focus shows it, and the clearFocus call in the
        // button-state listener hides it.
        mBinding.etCommentReportReason.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                showKeyBoard();
            } else {
                hideKeyBoard();
            }
        });

        // Because the dialog is not cancelable, touches outside it do not close it, and the back
        // key closes it only through the dismiss call in onBackPressed.
        setCancelable(false);
    }

    /**
     * 소프트키보드 열기
     */
    void showKeyBoard() {
        LoggingUtil.INSTANCE.debug();
        // Posted so that the request runs from the view's message queue after the current focus
        // change is handled, not inside the focus callback.
        mBinding.etCommentReportReason.post(() -> {
            InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(mBinding.etCommentReportReason, 0);
        });
    }

    /**
     * 소프트키보드 닫기
     */
    public void hideKeyBoard() {
        LoggingUtil.INSTANCE.debug();
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(mBinding.etCommentReportReason.getWindowToken(), 0);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // After the base setup, the window flags are cleared so that the dialog window can take
        // focus and show the soft keyboard for the reason field, and the window is resized while
        // the keyboard is up.
        super.onCreate(savedInstanceState);

        // back key 설정
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        // 키보드 표시 시 화면 크기 조정
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        // The binding was inflated in the constructor, so the views and listeners set there are
        // already in place when it becomes the content.
        setContentView(mBinding.getRoot());
    }

    /**
     * The owner must call this after construction. Until then the reason list has no adapter, so
     * no row can set reportBtnPos and the confirm button cannot become active.
     */
    public void setOptionList() {
        LoggingUtil.INSTANCE.debug();
        listAdapter = new CommentOptionListAdapter(btnReportStateChangeListener);
        mBinding.rvCommentReason.setLayoutManager(new LinearLayoutManager(getContext()));
        mBinding.rvCommentReason.setAdapter(listAdapter);
    }

    @Override
    public void onBackPressed() {
        // The dialog is not cancelable, so the base handler does not cancel it; the dismiss call
        // is what closes it.
        super.onBackPressed();
        dismiss();
    }

    // 신고유형 라디오버튼 터치 리스너
    View.OnClickListener radioButtonClickListener = view -> {
        // Assigned as a field initializer, so it already exists when the constructor body runs
        // initDialog and registers it. The two radio groups are cleared against each other so that
        // only one type is checked across both. For example, tapping block user clears the comment
        // group and sets reportType to "3".
        switch (view.getId()) {
            case R.id.rb_report_comment:
                mBinding.rgReportTypeUser.clearCheck();
                break;

            case R.id.rb_report_user:
            case R.id.rb_block_user:
                mBinding.rgReportTypeComment.clearCheck();
                break;
        }

        reportType = view.getTag().toString();
        btnReportStateChangeListener.change();
    };

    /**
     * Static nested adapter for the reason rows. It reads the dialog's static optionList and
     * reports selection only through the listener, holding no reference to the dialog itself.
     */
    static class CommentOptionListAdapter extends BaseRecyclerViewAdapter {
        /**
         * Icon of the currently selected row, kept so that a new tap can deselect it and leave
         * exactly one row selected.
         */
        private ImageView lastBtn = null;
        private final IReportBtnStateListener listener;

        CommentOptionListAdapter(IReportBtnStateListener listener) {
            this.listener = listener;
        }

        @Override
        public boolean useHeader() {
            return false;
        }

        @Override
        public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent, int viewType) {
            return null;
        }

        @Override
        public void onBindHeaderView(RecyclerView.ViewHolder holder, int position) {

        }

        @Override
        public boolean useFooter() {
            return false;
        }

        /**
         * Footers are turned off by useFooter, but a loading holder is still built if one is
         * requested.
         */
        @Override
        public RecyclerView.ViewHolder onCreateFooterViewHolder(ViewGroup parent, int viewType) {
            AdapterListLoadingHolderBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.adapter_list_loading_holder, parent, false);
            return new AdapterListLoadingHolder(binding);
        }

        @Override
        public void onBindFooterView(RecyclerView.ViewHolder holder, int position) {

        }

        public class ListViewHolder extends RecyclerView.ViewHolder {
            public AdapterCommentOptionListBinding mBinding;

            public ListViewHolder(@NonNull AdapterCommentOptionListBinding binding) {
                super(binding.getRoot());
                mBinding = binding;
            }
        }

        @Override
        public RecyclerView.ViewHolder onCreateBasicItemViewHolder(ViewGroup parent, int viewType) {
            AdapterCommentOptionListBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.adapter_comment_option_list, parent, false);
            return new ListViewHolder(binding);
        }

        @Override
        public void onBindBasicItemView(RecyclerView.ViewHolder holder, int position) {
            ListViewHolder listViewHolder = ((ListViewHolder) holder);

            if (listViewHolder != null) {
                listViewHolder.mBinding.tvCommentOption.setText(optionList.get(position));
                listViewHolder.mBinding.rlCommentOption.setTag(-1000, position);
                // Tapping a row moves the selected state from the previous row's icon to this one,
                // stores the bound position in the shared reportBtnPos, and asks the dialog to
                // re-check its confirm button. For example, tapping row 2 after row 0 deselects
                // row 0's icon and sets reportBtnPos to 2.
                listViewHolder.mBinding.rlCommentOption.setOnClickListener(new OnSingleClickListener() {
                    @Override
                    public void onSingleClick(View v) {
                        LoggingUtil.INSTANCE.debug(">> position = " + position);
                        if (lastBtn != null) {
                            lastBtn.setSelected(false);
                        }
                        listViewHolder.mBinding.ivCommentOption.setSelected(true);
                        lastBtn = listViewHolder.mBinding.ivCommentOption;
                        CommentOptionListUtil.reportBtnPos = position;
                        listener.change();
                    }
                });
            }
        }

        @Override
        public int getBasicItemType(int position) {
            // Every reason row uses the same view type.
            return Integer.MAX_VALUE - 2;
        }

        @Override
        public int getBasicItemCount() {
            // A list that was never set yields zero rows instead of failing.
            return optionList != null ? optionList.size() : 0;
        }
    }
}
