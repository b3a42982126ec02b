/*
 * Lists each setting as a row with its title and current value. The share entry shows a share icon
 * and no value. `menu` must be assigned before the RecyclerView queries the adapter. A tap hands
 * the row's item to `itemClickListener` through `OnSingleClickListener`'s `onSingleClick`.
 */
package com.garredex.tv.videosetting.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.garredex.tv.R
import com.garredex.tv.common.util.OnSingleClickListener
import com.garredex.tv.databinding.ItemSettingMenuBinding
import com.garredex.tv.videosetting.data.VideoSettingData

import java.util.ArrayList

class SettingMenuAdapter(listener: ISettingClickListener) : RecyclerView.Adapter<SettingMenuAdapter.ViewHolder>() {

    /**
     * Reading this before it is assigned throws `UninitializedPropertyAccessException`, and
     * `getItemCount` reads it first. The adapter never calls a notify method itself, so the caller
     * must refresh after replacing the list.
     */
    lateinit var menu: ArrayList<VideoSettingData>
    /**
     * Public and mutable, so the receiver of taps can be swapped after construction.
     */
    var itemClickListener: ISettingClickListener = listener

    class ViewHolder(private val binding: ItemSettingMenuBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: VideoSettingData) {

            // Views are recycled, so icon and check visibility are reset on every bind instead of
            // keeping whatever the previous item left.
            binding.ivSettingIcon.visibility = View.VISIBLE
            binding.ivSettingChecked.visibility = View.GONE
            binding.tvSettingMenu.text = item.title

            // The share entry shows its own icon and no current value
            if (item.title == "공유하기") {
                binding.tvSettingValue.visibility = View.GONE
                binding.ivSettingIcon.setImageResource(R.drawable.ic_share)
            } else {
                binding.tvSettingValue.text = item.value
                binding.tvSettingValue.visibility = View.VISIBLE
                binding.ivSettingIcon.setImageResource(R.drawable.ic_setting_selected)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemSettingMenuBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = menu[position]
        holder.bind(item)
        // A new listener is set on each bind. It looks up `menu` at the position captured here
        // when tapped, not when bound.
        holder.itemView.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View) {
                itemClickListener.onItemClick(menu[position])
            }
        })
    }

    override fun getItemCount(): Int {
        return menu.size
    }
}
