/*
 * Base fragment for comment screens that turns CommentViewModel events into dialogs, a login view,
 * a settings sheet and adapter changes. onCreateView creates the view model, and initViewModel
 * must run after that and after the view exists, because it reads the lateinit field and binds
 * observers to viewLifecycleOwner. API results become a message dialog, a login prompt or a notice
 * popup. Settings requests open CommentSettingFragment with this fragment as its listener, so
 * claim and block choices return through onClaimSelected and onBlockSelected. setCommentList and
 * setCommentEmptyList switch one RecyclerView between two adapters, and each clears the other's
 * field so only one is recorded at a time.
 */
package com.garredex.tv.comment

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.children
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.garredex.tv.R
import com.garredex.tv.comment.adapter.CommentEmptyAdapter
import com.garredex.tv.comment.adapter.CommentListAdapter
import com.garredex.tv.comment.data.CommentClaimData
import com.garredex.tv.comment.viewmodel.CommentViewModel
import com.garredex.tv.common.baseFragment.BaseFragment
import com.garredex.tv.common.popupView.NoticePopup
import com.garredex.tv.common.util.OnSingleClickListener
import com.garredex.tv.common.util.Util
import com.garredex.tv.main.MainActivity
import com.garredex.tv.manager.ViewControlManager
import com.garredex.tv.player.PlayerManager
import com.garredex.tv.player.view.PlayerThumbnailView
import com.garredex.tv.player.view.PlayerView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

open class CommentBaseFragment : BaseFragment(), CommentSettingFragment.OnDataSelectedListener {

    lateinit var commentViewModel: CommentViewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The provider is scoped to this fragment, so the view model lasts for the fragment's life
        // and is not tied to a single view.
        commentViewModel = ViewModelProvider(this)[CommentViewModel::class.java]
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    open fun initViewModel() {
        commentViewModel.apiResponse.observe(viewLifecycleOwner) {
            Util.stopLoadingPopup(activity)

            when (it) {
                is CommentViewModel.ApiResult.Success -> {
                    // The Success payload is cast unchecked to a pair of strings. status fills the
                    // same argument that the error path fills with a title, and an empty msg shows
                    // no dialog at all.
                    val (status, msg) = it.data as Pair<String, String>
                    if (!TextUtils.isEmpty(msg)) {
                        ViewControlManager.I.addButtonDialogView(status, msg, "", null)
                    }
                }

                else -> {
                    // Every result that is not Success is treated as Error, and its payload is
                    // cast to Pair<Boolean, String>. A payload of another shape throws a
                    // ClassCastException here.
                    val (isLogin, msg) = (it as CommentViewModel.ApiResult.Error<Any>).data as Pair<Boolean, String>
                    showCommentError(isLogin, msg)
                }
            }
        }

        commentViewModel.showLogin.observe(viewLifecycleOwner) {
            if (it) {
                // When the login view completes, the current view is reset and the list is
                // refreshed at once, while playback resumes only after the delayed coroutine
                // below.
                ViewControlManager.I.addLoginView((activity as MainActivity).mainPlayerFrame.isVisible) {
                    ViewControlManager.I.resetCurView(false)
                    // give the login view time to close before resuming playback
                    viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
                        delay(1000)
                        this@CommentBaseFragment.playAfterLogin()
                    }
                    commentViewModel.refreshCommentList()
                }
            }
        }

        commentViewModel.showSetting.observe(viewLifecycleOwner) {
            val fm = (context as FragmentActivity).supportFragmentManager
            val settingTag = CommentSettingFragment::class.java.name
            // The tag check stops a second settings sheet from being stacked if showSetting emits
            // again while one is already shown.
            if (fm.findFragmentByTag(settingTag) == null) {
                val settingFragment = CommentSettingFragment()
                val args = Bundle()
                args.putString("COMMENT_ARTICLE_SEQ", it)
                settingFragment.arguments = args
                settingFragment.setOnDataSelectedListener(this)
                settingFragment.show(fm, settingTag)
            }
        }
    }

    private fun showCommentError(isLogin: Boolean, msg: String) {
        Util.stopLoadingPopup(activity)

        // When isLogin is true, a login prompt appears whose button opens the login view and
        // refreshes comments afterwards. Otherwise a notice popup shows msg, or a network error
        // text when msg is empty.
        if (isLogin) {
            ViewControlManager.I.addButtonDialogView(
                getString(R.string.common_login_title),
                getString(R.string.common_popup_login_needs_service),
                "",
                object : OnSingleClickListener() {
                    override fun onSingleClick(v: View) {
                        ViewControlManager.I.addLoginView((activity as MainActivity?)?.mainPlayerFrame?.isVisible ?: false) {
                            commentViewModel.refreshCommentList()
                        }
                    }
                }
            )
        } else {
            if (msg == "") {
                NoticePopup.startActivityForResult(
                    activity,
                    getString(R.string.common_api_network_error),
                    "notice_popup_icon_type_message"
                )
            } else {
                NoticePopup.startActivityForResult(
                    activity,
                    msg,
                    "notice_popup_icon_type_message"
                )
            }
        }
    }

    fun playAfterLogin() {
        // runCatching swallows any exception, for example the cast failing. It acts only when
        // nothing is playing and the current view is a PlayerView, and then force-clicks the first
        // PlayerThumbnailView in its thumbnail frame.
        runCatching {
            if (!PlayerManager.I.isPlaying()) {
                ViewControlManager.I.curViewInfo?.let {
                    if (it.view is PlayerView) {
                        (it.view as PlayerView).playerThumbnailFrame.children
                            .filterIsInstance<PlayerThumbnailView>()
                            .firstOrNull()?.playForceClick()
                    }
                }
            }
        }
    }

    var commentListAdapter: CommentListAdapter? = null
    /**
     * swapAdapter with true removes and recycles the views of the empty adapter. Nulling
     * emptyAdapter records that the list adapter is now the one installed.
     */
    fun setCommentList(view: RecyclerView) {
        commentListAdapter = CommentListAdapter(commentViewModel)

        view.isNestedScrollingEnabled = false
        view.setHasFixedSize(false)
        view.itemAnimator = null
        view.layoutManager = LinearLayoutManager(view.context)

        if (emptyAdapter != null) {
            view.swapAdapter(commentListAdapter, true)
            emptyAdapter = null
        } else {
            view.adapter = commentListAdapter
        }
    }

    // 리스트 없음
    var emptyAdapter: CommentEmptyAdapter? = null
    /**
     * This mirrors setCommentList, but the item animator is left as it was.
     */
    fun setCommentEmptyList(view: RecyclerView) {
        emptyAdapter = CommentEmptyAdapter(commentViewModel)

        view.isNestedScrollingEnabled = false
        view.setHasFixedSize(false)
        view.layoutManager = LinearLayoutManager(view.context)

        if (commentListAdapter != null) {
            view.swapAdapter(emptyAdapter, true)
            commentListAdapter = null
        } else {
            view.adapter = emptyAdapter
        }
    }

    /**
     * The loading popup covers the fetch of claim types. The callback closes it, then shows the
     * claim dialog, and submitting that dialog sends seq with the chosen claim data and detail
     * text.
     */
    override fun onClaimSelected(seq: String) {
        Util.startLoadingPopup(activity)

        commentViewModel.claimType {
            Util.stopLoadingPopup(activity)
            ViewControlManager.I.addClaimDialogView(it, object : CommentClaimDialog.IClaimListener {
                override fun onClaim(data: CommentClaimData, detail: String) {
                    commentViewModel.claimComment(seq, data, detail)
                }
            })
        }
    }

    override fun onBlockSelected(seq: String) {
        // With no attached context nothing is shown. Otherwise a confirm dialog opens whose
        // listener calls blockUser for this seq.
        context?.let { cx ->
            ViewControlManager.I.addButtonDialogView(
                cx.getString(R.string.detail_list_comment_block),
                cx.getString(R.string.dialog_comment_block_info),
                cx.getString(R.string.common_popup_cancel),
                cx.getString(R.string.detail_list_comment_block),
                object : OnSingleClickListener() {
                    override fun onSingleClick(v: View) {
                        commentViewModel.blockUser(seq)
                    }
                }
            )
        }
    }
}
