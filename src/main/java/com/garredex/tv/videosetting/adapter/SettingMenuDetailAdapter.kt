/*
 * Shows the choices for one setting and marks the choice equal to its current value with a check
 * and white text. `setSelectedItem` must supply the setting and its choices before the list is
 * shown. A tap writes the chosen string into that same `VideoSettingData` and passes it to the
 * listener. The caller therefore sees the change in the object it handed over.
 */
package com.garredex.tv.videosetting.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.garredex.tv.databinding.ItemSettingMenuBinding
import com.garredex.tv.videosetting.data.VideoSettingData

import java.util.ArrayList

class SettingMenuDetailAdapter(listener: ISettingClickListener) : RecyclerView.Adapter<SettingMenuDetailAdapter.ViewHolder>() {

    private lateinit var list: ArrayList<String>
    private lateinit var menu: VideoSettingData
    private var itemClickListener: ISettingClickListener = listener

    class ViewHolder(private val binding: ItemSettingMenuBinding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Captured once from the freshly inflated layout. Unselected rows can then return to the
         * layout's own check visibility and text colors after a recycled view was shown as
         * selected.
         */
        private val defaultCheckedVisibility = binding.ivSettingChecked.visibility
        private val defaultTextColors = binding.tvSettingMenu.textColors
        fun bind(item: VideoSettingData, selected: String) {
            binding.ivSettingIcon.visibility = View.GONE
            binding.tvSettingValue.visibility = View.GONE

            binding.tvSettingMenu.text = selected

            // Plain string equality decides the mark. With value "B" and choices ["A","B"], only
            // the second row gets the check and white text.
            if (item.value == selected) {
                binding.ivSettingChecked.visibility = View.VISIBLE
                binding.tvSettingMenu.setTextColor(Color.WHITE)
            } else {
                binding.ivSettingChecked.visibility = defaultCheckedVisibility
                binding.tvSettingMenu.setTextColor(defaultTextColors)
            }
        }
    }

    /**
     * Only stores the references and triggers no refresh. Call `notifyDataSetChanged` afterwards
     * if the list is already displayed.
     */
    fun setSelectedItem(m: VideoSettingData, l: ArrayList<String>) {
        menu = m
        list = l
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemSettingMenuBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(menu, list[position])
        holder.itemView.setOnClickListener {
            // Mutates the shared setting before notifying, so the listener receives the updated
            // value.
            menu.value = list[position]
            itemClickListener.onItemClick(menu)
        }
    }

    override fun getItemCount(): Int {
        return list.size
    }
}
