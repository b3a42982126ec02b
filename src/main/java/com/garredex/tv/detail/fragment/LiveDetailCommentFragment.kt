/*
 * Shows the comment list for a live channel inside a nested scroll view and keeps it in step with
 * the shared comment view model. onCreateView inflates the binding and wires the observers, then
 * onViewCreated reads the channel index from the arguments and requests the first comments.
 * Scrolling to the bottom asks the view model for more. List, empty-state, single-item and
 * keyboard updates arrive through LiveData observers tied to the view lifecycle. Keyboard show and
 * hide requests go to whatever listener the host registered.
 */
package com.garredex.tv.detail.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.widget.NestedScrollView
import androidx.databinding.DataBindingUtil

import com.garredex.commonlib.util.LoggingUtil
import com.garredex.tv.R
import com.garredex.tv.comment.CommentBaseFragment
import com.garredex.tv.common.util.Util
import com.garredex.tv.databinding.FragmentLiveDetailCommentBinding

class LiveDetailCommentFragment : CommentBaseFragment() {
    private lateinit var binding: FragmentLiveDetailCommentBinding
    private var mContentId: String? = null
    /**
     * Stays null until the host calls setKeyBoardClickListener, so keyboard events before that are
     * dropped.
     */
    private var keyBoardClickListener: OnKeyBoardClickListener? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The view returned by the base class is ignored; this fragment shows its own binding root
        // instead.
        super.onCreateView(inflater, container, savedInstanceState)

        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_live_detail_comment,
            container,
            false
        )
        // Must run after the binding is inflated, because the scroll listener and the observers
        // use binding views.
        initViewModel()
        return binding.root
    }

    override fun initViewModel() {
        super.initViewModel()

        // 댓글 스크롤 리스너
        binding.nsvLiveComment.setOnScrollChangeListener { v: NestedScrollView, _: Int, scrollY: Int, _: Int, _: Int ->
            if (scrollY == v.getChildAt(0).measuredHeight - v.measuredHeight) {
                commentViewModel.addCommentList()
            }
        }

        commentViewModel.isEmptyList.observe(viewLifecycleOwner, {
            if (it) {
                // The empty adapter is built once; later empty signals only refresh it.
                if (emptyAdapter == null) {
                    setCommentEmptyList(binding.listViewComment)
                }
                emptyAdapter?.notifyDataSetChanged()
            }
        })

        commentViewModel.showKeyboard.observe(viewLifecycleOwner, {
            if (it) {
                keyBoardClickListener?.onShowKeyBoard()
            } else {
                keyBoardClickListener?.onHideKeyBoard()
            }
        })

        commentViewModel.updateSeq.observe(viewLifecycleOwner, {
            // Single-item updates that arrive before the list adapter exists are discarded.
            if (commentListAdapter == null) {
                return@observe
            }

            commentListAdapter!!.updateItem(it!!)
        })

        commentViewModel.commentList.observe(viewLifecycleOwner, {
            // The loading popup is stopped on every emission, including a null list.
            Util.stopLoadingPopup(activity)

            it?.let {
                if (commentListAdapter == null) {
                    setCommentList(binding.listViewComment)
                }

                // Set before updateList, so the refreshed list uses the current footer setting.
                commentListAdapter?.isUseFooter = commentViewModel.existNext
                commentListAdapter?.updateList(it)

                keyBoardClickListener?.onHideKeyBoard()
            }
        })
    }

    override fun onResume() {
        super.onResume()
        LoggingUtil.error()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Arguments must be read first, because the request below depends on mContentId.
        getBundleData()
        requestOnairComment()
    }

    fun getBundleData() {
        if (arguments != null) {
            mContentId = arguments!!.getString("bundle_key_channel_index")
        }
    }

    private fun requestOnairComment() {
        mContentId?.let {
            // Does nothing when no channel index was passed in the arguments.
            commentViewModel.fetchCommentList(it, null, 10)
        }
    }

    fun setKeyBoardClickListener(onClickListener: OnKeyBoardClickListener) {
        keyBoardClickListener = onClickListener
    }

    interface OnKeyBoardClickListener {
        fun onShowKeyBoard()
        fun onHideKeyBoard()
    }

    /**
     * Removes the root from its parent container when the view is destroyed, if the fragment
     * manager has not already taken it out.
     */
    override fun onDestroyView() {
        super.onDestroyView()

        if (binding.root != null) {
            val parent = binding.root.parent
            (parent as ViewGroup?)?.removeView(binding.root)
        }
    }
}
