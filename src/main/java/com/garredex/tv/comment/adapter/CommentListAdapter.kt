/*
 * Feeds a RecyclerView with comments from a CommentViewModel as a header row, one row per comment
 * and an optional "more" footer. As the notify calls show, a comment at list index i sits at
 * adapter position i + 1. updateList swaps in a whole new list and either redraws everything on
 * refresh or notifies only the appended part on paging. updateItem replaces one comment, found by
 * its sequence. Clicks in the header, rows and footer call back into the view model for login,
 * keyboard, settings, delete, unblock, recommend, refresh and the next page. isUseFooter has to be
 * set before a paging updateList, because that call reads it to decide whether to drop the footer.
 */
package com.garredex.tv.comment.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.garredex.commonlib.util.LoggingUtil
import com.garredex.tv.JTBCNowApplication
import com.garredex.tv.R
import com.garredex.tv.comment.data.CommentData.CommentItem
import com.garredex.tv.comment.viewmodel.CommentViewModel
import com.garredex.tv.common.baseAdapter.BaseRecyclerViewAdapter
import com.garredex.tv.common.util.OnSingleClickListener
import com.garredex.tv.common.util.Util
import com.garredex.tv.databinding.AdapterDetailCommentHeaderBinding
import com.garredex.tv.databinding.AdapterListMoreFooterBinding
import com.garredex.tv.databinding.ViewCommentBinding
import com.garredex.tv.manager.ViewControlManager

class CommentListAdapter(model: CommentViewModel) : BaseRecyclerViewAdapter() {

    /**
     * Holds the state read while binding (commentType, isRefresh) and receives every user action
     * from the rows.
     */
    private val viewModel: CommentViewModel = model
    /**
     * Owned by the adapter. updateList adds the caller's elements to it rather than keeping the
     * caller's list object.
     */
    private val itemList: ArrayList<CommentItem> = ArrayList()
    /**
     * Backs useFooter. When it is false during a paging update, the footer row that follows the
     * old last item is removed.
     */
    var isUseFooter = false
    /**
     * One flag for the whole adapter that mirrors the selected state of whichever reported comment
     * was revealed or hidden last. It is passed along with every recommend click and is cleared
     * only on refresh.
     */
    private var isSelectedClaim = false

    fun updateList(list: ArrayList<CommentItem>) {
        // The count is captured before clear(), because the inserted range starts just after the
        // old items.
        val cnt = itemList.size
        itemList.clear()
        itemList.addAll(list)

        // 새로 고침 처리
        if (viewModel.isRefresh.value == true) {
            // A refresh can replace any row, so all rows are redrawn and no reported comment stays
            // marked as revealed.
            isSelectedClaim = false
            notifyDataSetChanged()
        } else {
            // Paging path: only the part after the previous count is notified, as rows inserted
            // after the header. For example, 20 old items and 30 new ones gives start 21 and count
            // 10. Rows before the previous count are assumed unchanged. The footer that asked for
            // the page goes when no further page exists.
            notifyItemRangeInserted(cnt + 1, list.size - cnt)
            // After the insert the footer sits after the header and the items, at position
            // list.size + 1. For example, with 30 items it is at position 31.
            if (!isUseFooter) notifyItemRemoved(list.size + 1)
        }
    }

    fun updateItem(item: CommentItem) {
        LoggingUtil.debug()

        // 클릭한 아이템과 일치하는 기존 리스트의 아이템 인덱스 추출
        var idx = 0
        // Scans for the first comment with the same sequence. If none matches, idx ends equal to
        // the list size and the assignment below throws IndexOutOfBoundsException.
        it_fail@ for (i in itemList) {
            if (i.commentArticleSeq == item.commentArticleSeq)
                break@it_fail
            idx++
        }
        itemList[idx] = item
        // One is added to skip the header row.
        notifyItemChanged(idx + 1)
    }

    class HeaderViewHolder(binding: AdapterDetailCommentHeaderBinding) :
        RecyclerView.ViewHolder(binding.root) {
        val bindingHeader = binding
    }

    class FooterViewHolder(binding: AdapterListMoreFooterBinding) :
        RecyclerView.ViewHolder(binding.root) {
        val bindingFooter = binding
    }

    class ViewHolder(binding: ViewCommentBinding) :
        RecyclerView.ViewHolder(binding.root) {
        val bindingContents = binding
    }

    /**
     * The header is always present, so every comment row is shifted down by one position.
     */
    override fun useHeader(): Boolean {
        return true
    }

    override fun onCreateHeaderViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding: AdapterDetailCommentHeaderBinding = DataBindingUtil.inflate(
            inflater,
            R.layout.adapter_detail_comment_header,
            parent,
            false
        )
        return HeaderViewHolder(binding)
    }

    override fun onBindHeaderView(holder: RecyclerView.ViewHolder, position: Int) {
        val commentHeaderHolder = holder as HeaderViewHolder

        // 현재 탭 정보가 없는 경우 header 영역 처리
        if (viewModel.commentType.isEmpty()) {
            // With no current tab the header title is hidden and the layout is tightened below.
            commentHeaderHolder.bindingHeader.tvCommentHeader.visibility = View.GONE
            // 헤더 하단 패딩 제거
            commentHeaderHolder.bindingHeader.clCommentHeader.post {
                // Posted so it runs after the view is laid out. Left, top and right padding are
                // kept as read at that moment, and only the bottom goes to zero.
                commentHeaderHolder.bindingHeader.clCommentHeader.setPaddingRelative(
                    commentHeaderHolder.bindingHeader.clCommentHeader.paddingLeft,
                    commentHeaderHolder.bindingHeader.clCommentHeader.paddingTop,
                    commentHeaderHolder.bindingHeader.clCommentHeader.paddingRight,
                    0
                )
                commentHeaderHolder.bindingHeader.clCommentHeader.requestLayout()
            }
            commentHeaderHolder.bindingHeader.btnRefresh.post {
                // Detaches the refresh button from its bottom constraint and pins it below the
                // comment button, against the parent's right edge. None of this is undone when a
                // tab is set.
                val params =
                    commentHeaderHolder.bindingHeader.btnRefresh.layoutParams as ConstraintLayout.LayoutParams
                params.bottomToTop = ConstraintLayout.LayoutParams.UNSET
                params.topToBottom = commentHeaderHolder.bindingHeader.btnComment.id
                params.rightToRight = ConstraintLayout.LayoutParams.PARENT_ID
                commentHeaderHolder.bindingHeader.btnRefresh.layoutParams = params
            }
        }
        commentHeaderHolder.bindingHeader.apply {
            btnComment.apply {
                val context = btnComment.context
                // The hint text is the same in both branches. Only the click differs: logged-in
                // users get the keyboard, and others get a login dialog whose confirm calls
                // showLogin.
                if (JTBCNowApplication.getInstance().isLogin()) {
                    text = context.getString(R.string.detail_list_comment_hint)
                    setOnClickListener { viewModel.showKeyboard(true) }
                } else {
                    text = context.getString(R.string.detail_list_comment_hint)
                    setOnClickListener {
                        ViewControlManager.I.addButtonDialogView(
                            context.getString(R.string.common_login_title),
                            context.getString(R.string.common_popup_login_needs_service),
                            "",
                            object : OnSingleClickListener() {
                                override fun onSingleClick(v: View) {
                                    viewModel.showLogin(true)
                                }
                            })
                    }
                }
            }
            btnRefresh.setOnClickListener {
                // Assumes the button's context is an Activity. The loading popup is started before
                // the reload is requested.
                Util.startLoadingPopup(it.context as Activity)
                viewModel.refreshCommentList()
            }
        }
    }

    override fun useFooter(): Boolean {
        return isUseFooter
    }

    override fun onCreateFooterViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding: AdapterListMoreFooterBinding = DataBindingUtil.inflate(
            inflater,
            R.layout.adapter_list_more_footer,
            parent,
            false
        )
        return FooterViewHolder(binding)
    }

    override fun onBindFooterView(holder: RecyclerView.ViewHolder, position: Int) {
        val commentFooterHolder = holder as FooterViewHolder
        // 현재 탭 정보가 없는 경우 footer 영역 처리
        if (viewModel.commentType.isEmpty()) {
            commentFooterHolder.bindingFooter.pbMore.visibility = View.VISIBLE
            commentFooterHolder.bindingFooter.btnMore.visibility = View.GONE
            return
        }
        commentFooterHolder.bindingFooter.apply {
            btnMore.apply {
                isClickable = true
                setOnClickListener {
                    // Each tap asks for the next page. The result comes back through updateList,
                    // which then takes the paging path.
                    viewModel.addCommentList()
                }
            }
        }
    }

    override fun getBasicItemCount(): Int {
        return itemList.size
    }

    override fun getBasicItemType(position: Int): Int {
        // Every comment row reports the same view type, so any recycled comment holder can bind
        // any comment.
        return Integer.MAX_VALUE - 2
    }

    override fun onCreateBasicItemViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding: ViewCommentBinding = DataBindingUtil.inflate(
            inflater,
            R.layout.view_comment,
            parent,
            false
        )
        return ViewHolder(binding)
    }

    override fun onBindBasicItemView(holder: RecyclerView.ViewHolder, position: Int) {
        val commentHolder = holder as ViewHolder
        // The position here indexes itemList directly, without the header offset.
        val item = itemList[position]
        commentHolder.bindingContents.apply {
            comment = item
            ivCommentIcon.setImageResource(item.userTypeToImgResource())
            // 삭제 상태 표출
            if (item.isDeleted()) {
                // Deleted comments hide the top line and always show their content, with no report
                // or block substitution.
                llCommentTop.visibility = View.GONE
                tvComment.text = item.content

            } else {
                llCommentTop.visibility = View.VISIBLE
                tvComment.apply {
                    // The order sets priority: isShowRecommend beats isClaim, which beats
                    // isBlockWriter. For example, a comment that is both reported and blocked,
                    // without isShowRecommend, shows the "already reported" text.
                    if (item.isShowRecommend) {
                        // 신고/차단 상태와 무관하게 원문 표출
                        text = item.content

                        // 신고 상태 시 특정 텍스트로 표출
                    } else if (item.isClaim) {
                        text = this.context.getString(R.string.detail_list_comment_already_report)
                        isSelected = true

                        // 차단 사용자 댓글 시 특정 텍스트로 표출
                    } else if (item.isBlockWriter) {
                        text = this.context.getString(R.string.detail_list_comment_already_block)

                        // 이 외 정상 댓글 표출
                    } else {
                        text = item.content
                    }
                }
            }

            // 설정 영역
            llCommentSetting.setOnClickListener { commentSettingView ->
                // 로그인 처리 필요
                if (!JTBCNowApplication.getInstance()?.isLogin!!) {
                    // Every setting action needs login. Otherwise the same login dialog as the
                    // header's is shown.
                    ViewControlManager.I.addButtonDialogView(commentSettingView.context.getString(R.string.common_login_title),
                        commentSettingView.context.getString(R.string.common_popup_login_needs_service),
                        "",
                        object : OnSingleClickListener() {
                            override fun onSingleClick(v: View) {
                                viewModel.showLogin(true)
                            }
                        })
                } else {
                    // 설정 아이콘이 보이는 경우 설정 메뉴 표출
                    if (ivCommentSetting.visibility == View.VISIBLE) {
                        // The visible icon decides this case, not an item field. This branch takes
                        // priority over own-comment deletion.
                        viewModel.showSetting(item.commentArticleSeq)

                        // 본인 댓글 처리 -> 삭제
                    } else if (item.regUserId == JTBCNowApplication.getInstance()!!.userId_2) {
                        // Own comment: a confirm dialog whose action deletes the comment by its
                        // sequence.
                        ViewControlManager.I.addButtonDialogView(
                            "",
                            commentSettingView.context.getString(R.string.dialog_comment_delete),
                            "notice_popup_icon_type_message",
                            object : OnSingleClickListener() {
                                override fun onSingleClick(v: View) {
                                    viewModel.deleteComment(item.commentArticleSeq)
                                }
                            })
                    } else {
                        // 신고된 이후 상태 -> 신고내용 전환 및 추천 비활성 처리
                        if (item.isClaim) {
                            // 선택된 탭 정보가 없거나 신고내용을 다시 가리는 경우 추천 영역 숨김
                            llCommentBottom.visibility =
                                if (viewModel.commentType.isNullOrEmpty() || commentSettingView.isSelected) {
                                    View.GONE
                                } else {
                                    View.VISIBLE
                                }
                            if (commentSettingView.isSelected) {
                                tvComment.setText(R.string.detail_list_comment_already_report)
                                tvCommentSetting.setText(R.string.detail_list_comment_show)
                                commentSettingView.isSelected = false
                            } else {
                                tvComment.text = item.content
                                tvCommentSetting.setText(R.string.detail_list_comment_close)
                                commentSettingView.isSelected = true
                            }
                            // Copied so that the next recommend click sends the current reveal
                            // state.
                            isSelectedClaim = commentSettingView.isSelected

                            // 차단한 사용자 댓글 -> 차단 해제 확인
                        } else if (item.isBlockWriter) {
                            // Blocked writer: the user name is put in front of the unblock
                            // message. Confirming releases the block using this comment's
                            // sequence. A comment that is neither reported nor blocked gets no
                            // action here.
                            ViewControlManager.I.addButtonDialogView(commentSettingView.context.getString(R.string.dialog_user_block_cancel),
                                item.regUserName + commentSettingView.context.getString(R.string.dialog_user_block_cancel_info),
                                commentSettingView.context.getString(R.string.common_popup_cancel),
                                commentSettingView.context.getString(R.string.detail_list_user_block),
                                object : OnSingleClickListener() {
                                    override fun onSingleClick(v: View) {
                                        viewModel.releaseBlockUser(item.commentArticleSeq)
                                    }
                                })
                        }
                    }
                }

            }

            // 추천 영역
            llCommentBottom.apply {
                // Recomputed on every bind, so a rebind resets any visibility left over from the
                // reveal toggle.
                visibility = if (viewModel.commentType.isNullOrEmpty() || item.isHideRecommended()) {
                    // 선택된 탭 정보가 없거나 추천 숨김인 경우 추천 영역 숨김
                    View.GONE
                } else {
                    View.VISIBLE
                }
                setOnClickListener {
                    // Sends the adapter-wide reveal flag, not a value stored on this item.
                    viewModel.recommendComment(item.commentArticleSeq, isSelectedClaim)
                }
            }

            // 리스트 스타일 처리
            if (!useFooter()) {
                // Without a footer only the last row shows the bottom margin. For example, with 10
                // items only position 9 shows it.
                bottomMargin.visibility =
                    if (position < itemList.size - 1) {
                        View.GONE
                    } else {
                        View.VISIBLE
                    }
            } else {
                // With a footer below, no row needs the extra margin.
                bottomMargin.visibility = View.GONE
            }
        }
    }
}
