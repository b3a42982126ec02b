/*
 * Shows notices as an accordion list in which at most one row is open and renders its HTML content
 * in a WebView. The adapter keeps the open row as selectedPosition. A row click changes that index
 * and rebinds the old and new rows. onBindViewHolder passes the open row's articleId to
 * ViewHolder.bind, and a row opens only when its own articleId matches.
 */
package com.garredex.tv.notice

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebSettings
import androidx.recyclerview.widget.RecyclerView
import com.garredex.tv.R
import com.garredex.tv.common.util.OnSingleClickListener
import com.garredex.tv.databinding.AdapterNoticeListBinding
import com.garredex.tv.network.apidata.NoticeListData

class NoticeAdapter(list: ArrayList<NoticeListData>) : RecyclerView.Adapter<NoticeAdapter.ViewHolder>() {

    /**
     * Replaced as a whole by updateItemList; the adapter only reads this list and never edits it.
     */
    private var noticeList = list

    /**
     * Takes a new list, resets the open row to the first one and redraws every row, since any
     * position and its contents may have changed.
     */
    fun updateItemList(list: ArrayList<NoticeListData>){
        noticeList = list
        selectedPosition = 0
        notifyDataSetChanged()
    }

    /**
     * Index of the open row, or -1 when all rows are closed; starting at 0 means the first notice
     * is open when the list first appears.
     */
    private var selectedPosition = 0

    class ViewHolder(private val binding: AdapterNoticeListBinding) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Opens the row by loading its content and showing the close icon when articleId equals
         * selectedId, and otherwise hides the WebView and shows the open icon. Both branches set
         * both views, because a recycled holder still carries the previous row's state.
         */
        fun bind(item: NoticeListData, selectedId: String = "") {
            binding.notice = item
            if(item.articleId == selectedId) {
                binding.webViewText.visibility = View.VISIBLE

                binding.webViewText.apply {
                    settings.layoutAlgorithm = WebSettings.LayoutAlgorithm.SINGLE_COLUMN
                    settings.loadWithOverviewMode = true
                    loadDataWithBaseURL(null, parserContents(item.content), "text/html; charset=utf-8", "UTF-8", null)
                }

                binding.imgMore.setImageResource(R.drawable.hmenu_notice_btn_list_close)

            }else{
                binding.webViewText.visibility = View.GONE
                binding.imgMore.setImageResource(R.drawable.hmenu_notice_btn_list_open)
            }
        }

        /**
         * Wraps the notice's HTML fragment in a full page with a fixed-width viewport and reset
         * styles, so images shrink to the row width and tables get cell borders.
         */
        private fun parserContents(contents: String): String {
            val css = "<!DOCTYPE html><html lang=\"ko\"><title>JTBC</title><meta charset=\"utf-8\" /><meta name=\"viewport\" content=\"width=275, initial-scale=1.0, maximum-scale=1.0, minimum-scale=1.0, user-scalable=no\" /><style>html, body, div, h1, h2, h3, h4, h5, h6, p { margin:0;padding:0;border:0;outline:0;font-size:100%;font:inherit;vertical-align:baseline; } body{ -webkit-text-size-adjust: none; background-color:#ffffff }div#body { padding: 7px 7px 1px; color:#000; }div#body img{ max-width:100%; }table td, table th { border: 1px solid #ddd }table{ border-spacing:0;border-collapse:collapse }</style><body><div id=\"body\">"
            return css + contents + "</div></body></html>"
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = AdapterNoticeListBinding.inflate(inflater,parent,false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        // selectedPosition이 -1이면 펼쳐진 항목이 없음
        if(selectedPosition == -1) {
            holder.bind(noticeList[position])
        }else{
            // Matches by the open row's articleId, which updateItemList keeps in range for a
            // non-empty list by resetting selectedPosition to 0.
            holder.bind(noticeList[position], noticeList[selectedPosition].articleId)
        }

        holder.itemView.apply {
            // Stores the bound position on the view, so the click code reads this row's position
            // when the click happens instead of a value captured earlier.
            setTag(-1000, position)

            setOnClickListener(object : OnSingleClickListener() {
                override fun onSingleClick(v: View) {
                    // Rebinds the previously open row first so it closes. For example, with row 2
                    // open, tapping row 5 rebinds 2, sets selectedPosition to 5 and rebinds 5;
                    // tapping 5 again sets it to -1 and leaves every row closed.
                    notifyItemChanged(selectedPosition)
                    val position = v.getTag(-1000) as Int
                    selectedPosition = if (selectedPosition == position) -1 else position
                    notifyItemChanged(selectedPosition)
                }
            })
        }
    }

    override fun getItemCount() = noticeList.size
}
