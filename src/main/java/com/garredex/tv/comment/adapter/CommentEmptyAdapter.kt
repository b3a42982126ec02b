/*
 * Renders a single header row for the comment list, whose content depends on viewModel.commentType
 * and on login state. If commentType is set to anything other than "GENERAL", the comment button
 * is disabled with web-only text, the empty layout and refresh button are hidden, and binding
 * stops there. If commentType is empty, the header title is hidden and the refresh button and
 * header padding are adjusted after layout, and setup continues. Both the empty and the "GENERAL"
 * cases then wire the comment button to open the keyboard or a login prompt, and wire refresh to
 * reload the list.
 */
package com.garredex.tv.comment.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.garredex.tv.JTBCNowApplication
import com.garredex.tv.R
import com.garredex.tv.comment.viewmodel.CommentViewModel
import com.garredex.tv.common.util.OnSingleClickListener
import com.garredex.tv.databinding.AdapterCommentEmptyListBinding
import com.garredex.tv.manager.ViewControlManager

class CommentEmptyAdapter(private val viewModel: CommentViewModel): RecyclerView.Adapter<CommentEmptyAdapter.ViewHolder>() {
    class ViewHolder(b: AdapterCommentEmptyListBinding): RecyclerView.ViewHolder(b.root) {
        val binding = b
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.adapter_comment_empty_list, parent, false) as AdapterCommentEmptyListBinding
        return ViewHolder(view)
    }

    /**
     * Always exactly one row, whatever the comment data holds.
     */
    override fun getItemCount(): Int = 1

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        if (viewModel.commentType.isNotEmpty() && viewModel.commentType != "GENERAL"){
            holder.binding.clCommentHeader.btnComment.apply {
                text = context.getString(R.string.detail_list_comment_only_web)
                isClickable = false
                isEnabled = false
            }
            holder.binding.layoutEmpty.visibility = View.GONE
            holder.binding.layoutEmptyMargin.visibility = View.VISIBLE
            holder.binding.clCommentHeader.btnRefresh.visibility = View.GONE
            // The early return leaves the disabled comment button and the hidden refresh button
            // without the click listeners set further down.
            return
        }else if(viewModel.commentType.isEmpty()) {
            holder.binding.clCommentHeader.tvCommentHeader.visibility = View.GONE
            // Posted so the change runs after the current layout pass. The refresh button's
            // constraints move from above the comment button to below it, aligned to the parent's
            // right edge.
            holder.binding.clCommentHeader.btnRefresh.post {
                val params = (holder.binding.clCommentHeader.btnRefresh.layoutParams as ConstraintLayout.LayoutParams)
                params.apply {
                    bottomToTop = ConstraintLayout.LayoutParams.UNSET
                    topToBottom = holder.binding.clCommentHeader.btnComment.id
                    rightToRight = ConstraintLayout.LayoutParams.PARENT_ID
                }
                holder.binding.clCommentHeader.btnRefresh.layoutParams = params
            }

            holder.binding.clCommentHeader.clCommentHeader.post {
                holder.binding.clCommentHeader.clCommentHeader.apply {
                    // Keeps the current left and right padding and removes only the bottom
                    // padding.
                    setPaddingRelative(
                        paddingLeft, paddingTop,
                        paddingRight, 0
                    )
                    requestLayout()
                }
            }
        }
        holder.binding.clCommentHeader.btnComment.also{ btn ->
            val context = btn.context
            // Both branches show the same hint text; only the click action depends on login.
            if (JTBCNowApplication.getInstance().isLogin()) {
                btn.text = context.getString(R.string.detail_list_comment_hint)
                btn.setOnClickListener { viewModel.showKeyboard(true) }
            }else {
                btn.text = context.getString(R.string.detail_list_comment_hint)
                btn.setOnClickListener {
                    // The third argument is an empty string. Login is requested only from the
                    // dialog's single-click callback, not when the dialog is shown.
                    ViewControlManager.I.addButtonDialogView(
                        context.getString(R.string.common_login_title),
                        context.getString(R.string.common_popup_login_needs_service), "",
                        object: OnSingleClickListener() {
                            override fun onSingleClick(v: View) {
                                viewModel.showLogin(true)
                            }
                        }
                    )
                }
            }
        }
        // Reached only in the empty and "GENERAL" cases, because the web-only case has already
        // returned.
        holder.binding.clCommentHeader.btnRefresh.setOnClickListener { viewModel.refreshCommentList() }
    }

}
