/*
 * Gives typed access to the 14 id-tagged views of the dialog_comment_report layout. These are
 * cancel and confirm TextViews, two CardViews, a reason EditText, three LinearLayouts, three
 * RadioButtons in two RadioGroups, and a RecyclerView. The root view gets no field. The static
 * inflate methods build the dialog tree from that layout, and bind wraps a tree that already
 * exists. Overloads without a component pass DataBindingUtil's default component down to
 * ViewDataBinding. The concrete subclass chosen for the layout id sets the final fields through
 * the protected constructor.
 */
package com.garredex.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garredex.tv.R;

public abstract class DialogCommentReportBinding extends ViewDataBinding {
    /**
     * The cancel and confirm controls are typed as TextView, so click handling is set on plain
     * text views and not on Button instances.
     */
    @NonNull
    public final TextView btnCommentReportCancel;
    @NonNull
    public final TextView btnCommentReportConfirm;
    @NonNull
    public final CardView cvBtnArea;
    @NonNull
    public final CardView cvReasonArea;
    @NonNull
    public final EditText etCommentReportReason;
    @NonNull
    public final LinearLayout llBtnArea;
    @NonNull
    public final LinearLayout llCommentReportClose;
    @NonNull
    public final LinearLayout llReasonArea;
    @NonNull
    public final RadioButton rbBlockUser;
    @NonNull
    public final RadioButton rbReportComment;
    @NonNull
    public final RadioButton rbReportUser;
    @NonNull
    public final RadioGroup rgReportTypeComment;
    @NonNull
    public final RadioGroup rgReportTypeUser;
    /**
     * Only the RecyclerView reference is held here. An adapter and layout manager must be set by
     * the code that shows the dialog.
     */
    @NonNull
    public final RecyclerView rvCommentReason;

    /**
     * Several parameters share a type, such as three LinearLayouts, three RadioButtons and two
     * RadioGroups. The subclass must cast its slots in exactly this order, since a swap would
     * still compile.
     */
    protected DialogCommentReportBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView btnCommentReportCancel
        , TextView btnCommentReportConfirm
        , CardView cvBtnArea
        , CardView cvReasonArea
        , EditText etCommentReportReason
        , LinearLayout llBtnArea
        , LinearLayout llCommentReportClose
        , LinearLayout llReasonArea
        , RadioButton rbBlockUser
        , RadioButton rbReportComment
        , RadioButton rbReportUser
        , RadioGroup rgReportTypeComment
        , RadioGroup rgReportTypeUser
        , RecyclerView rvCommentReason
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnCommentReportCancel = btnCommentReportCancel;
        this.btnCommentReportConfirm = btnCommentReportConfirm;
        this.cvBtnArea = cvBtnArea;
        this.cvReasonArea = cvReasonArea;
        this.etCommentReportReason = etCommentReportReason;
        this.llBtnArea = llBtnArea;
        this.llCommentReportClose = llCommentReportClose;
        this.llReasonArea = llReasonArea;
        this.rbBlockUser = rbBlockUser;
        this.rbReportComment = rbReportComment;
        this.rbReportUser = rbReportUser;
        this.rgReportTypeComment = rgReportTypeComment;
        this.rgReportTypeUser = rgReportTypeUser;
        this.rvCommentReason = rvCommentReason;
    }

    @NonNull
    public static DialogCommentReportBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // If attachToRoot is true, the dialog tree is added to the given parent as well as
        // inflated against it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogCommentReportBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The layout id selects both the XML file and the binding class the library returns.
        return ViewDataBinding.<DialogCommentReportBinding>inflateInternal(inflater, R.layout.dialog_comment_report, root, attachToRoot, component);
    }

    @NonNull
    public static DialogCommentReportBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogCommentReportBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent and attachToRoot false give a detached tree. The root's layout_ attributes
        // then have no parent to be resolved against, which is typical when the view is handed to
        // a dialog.
        return ViewDataBinding.<DialogCommentReportBinding>inflateInternal(inflater, R.layout.dialog_comment_report, null, false, component);
    }

    public static DialogCommentReportBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogCommentReportBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast is valid only for a view inflated from dialog_comment_report.
        return (DialogCommentReportBinding)bind(component, view, R.layout.dialog_comment_report);
    }
}
