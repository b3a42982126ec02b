/*
 * Shows a bottom sheet with two actions for one comment, report and block, and hands the comment's
 * sequence value to a listener when the user taps one. onCreateView inflates the layout and reads
 * the sequence from the fragment arguments. onViewCreated then wires the close button, sets the
 * title and builds the list. Each tap calls either onClaimSelected or onBlockSelected with that
 * sequence and then closes the sheet. The caller should register a listener through
 * setOnDataSelectedListener before the user taps, or the tap only closes the sheet.
 */
package com.garredex.tv.comment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.garredex.commonlib.util.LoggingUtil
import com.garredex.tv.R
import com.garredex.tv.databinding.FragmentSettingMenuBinding
import com.garredex.tv.databinding.ItemCommentSettingBinding

class CommentSettingFragment: BottomSheetDialogFragment() {
    /**
     * Stays null until setOnDataSelectedListener is called, and the safe calls below then skip the
     * callback.
     */
    private var onDataSelectedListener: OnDataSelectedListener? = null
    fun setOnDataSelectedListener(listener: OnDataSelectedListener) {
        this.onDataSelectedListener = listener
    }

    lateinit var binding: FragmentSettingMenuBinding

    /**
     * Filled from the "COMMENT_ARTICLE_SEQ" argument. It stays empty when there are no arguments
     * or the key is absent, and it is passed as-is to both callbacks.
     */
    private var seq = ""

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_setting_menu, container, false)

        arguments?.let {
            seq = it.getString("COMMENT_ARTICLE_SEQ") ?: ""
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.btnSettingClose.setOnClickListener { dismiss() }

        val marginHorizontal = resources.getDimension(R.dimen.player_setting_margin_horizontal).toInt()
        binding.llSettingTitle.setPadding(marginHorizontal, 0, marginHorizontal, 0)
        binding.tvSettingTitle.text = view.context.getString(R.string.dialog_comment_setting)

        setAdapter()
    }

    private fun setAdapter() {
        // The order matters: the click handler treats index 0 as report and any other entry as
        // block.
        val settingList = mutableListOf<String>()
        settingList.add(getString(R.string.detail_list_comment_report))
        settingList.add(getString(R.string.detail_list_comment_block))

        val settingAdapter = CommentSettingAdapter(ArrayList(settingList)) { settingTitle ->
            LoggingUtil.debug(">> tag = "+settingTitle)
            when {
                // The action is chosen by comparing the tapped text with the first entry, so any
                // other label goes to onBlockSelected. If both strings resolved to the same text,
                // every tap would report.
                settingTitle == settingList[0] -> onDataSelectedListener?.onClaimSelected(seq)
                else -> onDataSelectedListener?.onBlockSelected(seq)
            }
            // The sheet closes after every tap, whether or not a listener is set.
            dismiss()
        }
        binding.rvSettingMenu.apply {
            layoutManager = LinearLayoutManager(this@CommentSettingFragment.context)
            adapter = settingAdapter
        }
        settingAdapter.notifyDataSetChanged()
    }

    class CommentSettingAdapter(
        private val itemList: ArrayList<String>,
        private val onItemClick: (String) -> Unit
    ) : RecyclerView.Adapter<CommentSettingAdapter.ViewHolder>() {
        /**
         * Declared inner but reaches nothing from the outer adapter; all its state comes from the
         * item binding.
         */
        inner class ViewHolder(val bindingItem: ItemCommentSettingBinding): RecyclerView.ViewHolder(bindingItem.root)
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val view = ItemCommentSettingBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return ViewHolder(view)
        }
        override fun getItemCount(): Int { return itemList.size }
        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            holder.bindingItem.tvSettingMenu.text = itemList[position]
            // The label is also stored as the view's tag, and the click handler reads that tag
            // when the tap happens. A recycled holder therefore reports the text of the row it is
            // currently bound to, not the row it was created for.
            holder.bindingItem.tvSettingMenu.tag = itemList[position]
            holder.itemView.setOnClickListener {
                val tag = holder.bindingItem.tvSettingMenu.tag as String
                onItemClick(tag)

            }
        }

    }
    /**
     * Both methods receive the same sequence value that was read from the fragment arguments.
     */
    interface OnDataSelectedListener {
        fun onClaimSelected(seq: String)
        fun onBlockSelected(seq: String)
    }

}
