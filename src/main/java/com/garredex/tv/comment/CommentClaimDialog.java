/*
 * The constructor does all the setup: it inflates the report layout, hides the sections this
 * dialog does not use, wires close, cancel and confirm, and attaches the reason list. onCreate
 * only adjusts window flags and installs the inflated root. The inner adapter and the confirm
 * handler share selectedPos: a row click writes it, and confirm reads it to choose the entry
 * passed to the listener.
 */
package com.garredex.tv.comment;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garredex.tv.R;
import com.garredex.tv.comment.data.CommentClaimData;
import com.garredex.tv.databinding.AdapterCommentOptionListBinding;
import com.garredex.tv.databinding.DialogCommentReportBinding;
import com.garredex.tv.main.MainActivity;

import java.util.ArrayList;

/**
 * Claim dialog: the user picks one reason row and may type extra text. Confirm passes the reason
 * and the text to IClaimListener and dismisses; it does nothing until a reason is picked.
 */
public class CommentClaimDialog extends AlertDialog {
    /**
     * Held by reference, not copied; the adapter's count and each row's label are read from it at
     * bind time, and confirm indexes into it with selectedPos.
     */
    private final ArrayList<CommentClaimData> claimDataList;
    private final IClaimListener claimListener;
    /**
     * Inflated once in the constructor with no parent, so it is only attached to the window when
     * onCreate calls setContentView.
     */
    private final DialogCommentReportBinding mBinding;
    /**
     * Index of the picked reason row, -1 until one is picked.
     */
    private int selectedPos = -1;

    public interface IClaimListener {
        void onClaim(CommentClaimData data, String detail);
    }

    /**
     * Takes a MainActivity rather than any Context, so it can only be opened from that screen; the
     * theme passed to super styles the dialog window.
     */
    public CommentClaimDialog(@NonNull MainActivity context, ArrayList<CommentClaimData> data, @NonNull IClaimListener listener) {
        super(context, R.style.ReportAlertDialog);

        claimDataList = data;
        claimListener = listener;

        // Passing a null parent and attachToParent false means layout params from the root are not
        // applied until setContentView adds it to the dialog.
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.dialog_comment_report, null, false);

        // 신고 사유 목록만 사용하므로 신고 유형 선택과 카드형 영역은 숨김
        mBinding.cvReasonArea.setVisibility(View.GONE);
        mBinding.cvBtnArea.setVisibility(View.GONE);
        mBinding.rgReportTypeComment.setVisibility(View.GONE);
        mBinding.rgReportTypeUser.setVisibility(View.GONE);

        mBinding.llCommentReportClose.setOnClickListener(view -> dismiss());
        mBinding.btnCommentReportCancel.setOnClickListener(view -> dismiss());
        mBinding.btnCommentReportConfirm.setOnClickListener(view -> {
            // Guards against confirm before any row is picked; selectedPos stays -1 until a row
            // click, so the press is ignored and the dialog stays open.
            if (selectedPos < 0) return;
            // The typed detail is passed as is, so it may be an empty string when the user picked
            // a reason but wrote nothing.
            claimListener.onClaim(claimDataList.get(selectedPos), mBinding.etCommentReportReason.getText().toString());
            dismiss();
        });

        mBinding.rvCommentReason.setLayoutManager(new LinearLayoutManager(context));
        mBinding.rvCommentReason.setAdapter(new ClaimListAdapter());
    }

    /**
     * Called on first show, after the constructor has already built and wired every view.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // 사유 입력창에 키보드가 뜨도록 설정
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);

        // Runs after the flags are cleared, so the installed content can take focus and the edit
        // field can raise the soft keyboard.
        setContentView(mBinding.getRoot());
    }

    /**
     * Reason rows with single selection; the picked row's icon is selected.
     */
    private class ClaimListAdapter extends RecyclerView.Adapter<ClaimListAdapter.ListViewHolder> {

        class ListViewHolder extends RecyclerView.ViewHolder {
            final AdapterCommentOptionListBinding mBinding;

            ListViewHolder(@NonNull AdapterCommentOptionListBinding binding) {
                super(binding.getRoot());
                mBinding = binding;
            }
        }

        @NonNull
        @Override
        public ListViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            AdapterCommentOptionListBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.adapter_comment_option_list, parent, false);
            return new ListViewHolder(binding);
        }

        @Override
        public void onBindViewHolder(@NonNull ListViewHolder holder, int position) {
            holder.mBinding.tvCommentOption.setText(claimDataList.get(position).getName());
            // Recomputed on every bind, so only the row at selectedPos shows its icon in the
            // selected state.
            holder.mBinding.ivCommentOption.setSelected(position == selectedPos);
            holder.mBinding.rlCommentOption.setOnClickListener(v -> {
                // Reads the holder's current adapter position at click time instead of the bound
                // position, so the stored index matches the row actually tapped even if rows moved
                // since binding.
                selectedPos = holder.getAdapterPosition();
                // Marks the confirm button active once any reason is picked; its click handler
                // still relies on selectedPos, not on this state.
                mBinding.btnCommentReportConfirm.setActivated(true);
                // Rebinds every row so the previously picked row loses its selected icon and the
                // new one gains it.
                notifyDataSetChanged();
            });
        }

        @Override
        public int getItemCount() {
            return claimDataList.size();
        }
    }
}
