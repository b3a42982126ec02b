/*
 * Lists video quality options in a RecyclerView and marks the one whose label equals the quality
 * string saved in SharedPreferencesManager. fileType must be assigned before the list is shown.
 * Each bind reads the saved quality afresh and hands the row's label match to the ViewHolder. A
 * row tap passes that row's FileType to the listener.
 */
package com.garredex.tv.videosetting.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.garredex.tv.common.util.SharedPreferencesManager
import com.garredex.tv.databinding.ItemSettingMenuBinding
import com.garredex.tv.network.apidata.VodInfo

class SettingMenuQualityAdapter(listener: OnClickListener) :
    RecyclerView.Adapter<SettingMenuQualityAdapter.ViewHolder>() {

    var itemClickListener: OnClickListener = listener
    /**
     * lateinit, so getItemCount throws if this is read before it is set.
     */
    lateinit var fileType: ArrayList<VodInfo.FileType>

    interface OnClickListener {
        fun onItemClick(type: VodInfo.FileType)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = ItemSettingMenuBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // 각 라벨 비교를 위한 변수
        val videoQuality = SharedPreferencesManager(holder.itemView.context).videoQuality
        val item = fileType[position]

        // 체크 이미지뷰, 텍스트 가시성 적용을 위해서 item의 label과 현재 저장된 화질 라벨 비교 처리를 bind 함수로 넘김
        holder.bind(item, videoQuality)

        // 화질 항목 클릭 이벤트 정의
        holder.itemView.setOnClickListener {
            itemClickListener.onItemClick(fileType[position])
        }
    }

    override fun getItemCount(): Int = fileType.size

    class ViewHolder(
        private val binding: ItemSettingMenuBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Captured at construction, before any bind changes them, so recycled rows can return to
         * the unselected look.
         */
        private val defaultCheckedVisibility = binding.ivSettingChecked.visibility
        private val defaultTextColors = binding.tvSettingMenu.textColors

        fun bind(type: VodInfo.FileType, quality: String) {
            // Quality rows show only the label text.
            binding.ivSettingIcon.visibility = View.GONE
            binding.tvSettingValue.visibility = View.GONE
            binding.tvSettingMenu.text = type.label

            // 현재 저장된 화질 라벨과 아이템 라벨이 일치하면 체크 표시를 보이게 한다.
            if (quality == type.label) {
                binding.ivSettingChecked.visibility = View.VISIBLE
                binding.tvSettingMenu.setTextColor(Color.WHITE)
            } else {
                // Restores a recycled row that was last bound as the selected quality.
                binding.ivSettingChecked.visibility = defaultCheckedVisibility
                binding.tvSettingMenu.setTextColor(defaultTextColors)
            }
        }
    }
}
