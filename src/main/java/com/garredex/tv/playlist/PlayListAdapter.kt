/*
 * Binds a list of VodData to playlist cards showing a thumbnail, a title and a play time, and
 * highlights the entry that matches currentId. Each card background stores its adapter position
 * under tag key -1000 and shares one click listener, so the click handler reads the position back
 * from that tag. setList swaps the data and the id without notifying, so callers must refresh the
 * adapter themselves.
 */
package com.garredex.tv.playlist

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.garredex.tv.common.util.Util
import com.garredex.tv.databinding.ItemPlaylistBinding
import com.garredex.tv.network.apidata.VodData

/**
 * PlayListAdapter(재생목록 어댑터)
 * - playlist : VOD playList
 * - currentId : 리스트 아이템 선택변경 시, 사용될 리스트아이디 변경
 * - listener : 아이템 클릭 처리
 */
class PlayListAdapter(playlist : List<VodData>, currentId: String, listener : View.OnClickListener) : RecyclerView.Adapter<PlayListAdapter.PlayListViewHolder>() {
    private var playlist : List<VodData> = playlist
    private var itemClickListener = listener
    var currentId = currentId

    override fun getItemCount(): Int = playlist.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PlayListViewHolder {
        val binding = ItemPlaylistBinding.inflate(LayoutInflater.from(parent.context), parent,false)
        return PlayListViewHolder(binding)
    }

    /**
     * 재생목록 구현
     */
    override fun onBindViewHolder(holder: PlayListViewHolder, position: Int) {
        val data = playlist[position]
        // The thumbnail source is chosen in order: imgFileUrl if non-empty, else imageURI
        // unchanged when it starts with http, else imageURI appended to a fixed host prefix.
        val url = data.imgFileUrl.ifEmpty {
            if(data.imageURI.startsWith("http")){
                data.imageURI
            } else{
                "https://fs.media-cdn.example${data.imageURI}"
            }
        }

        Util.loadGlideImageList(holder.itemView.context, Glide.with(holder.itemView.context),holder.bindingListItem.ivPlaylistThumbnail,url)

        holder.bindingListItem.ivPlaylistTitle.text = data.vodTitleView.ifEmpty { data.vodTitle }
        holder.bindingListItem.ivPlaylistDuration.text = data.playTime

        holder.bindingListItem.llPlaylistBg.setTag(-1000,position)
        // An episodeId match wins. Otherwise the item is highlighted when currentId equals
        // vodFileId, so entries without an episode id can still mark the playing file.
        if(currentId.isNotEmpty() && data.episodeId.isNotEmpty() && currentId == data.episodeId ){
            holder.bindingListItem.ivPlay.visibility = View.VISIBLE
            holder.bindingListItem.imgSelected.visibility = View.VISIBLE
            holder.bindingListItem.llPlaylistBg.setOnClickListener(itemClickListener)
        }
        else {
            if(currentId == data.vodFileId){
                holder.bindingListItem.ivPlay.visibility = View.VISIBLE
                holder.bindingListItem.imgSelected.visibility = View.VISIBLE
            }
            else {
                holder.bindingListItem.ivPlay.visibility = View.GONE
                holder.bindingListItem.imgSelected.visibility = View.GONE
            }
            holder.bindingListItem.llPlaylistBg.setOnClickListener(itemClickListener)
        }
    }

    /**
     * Replaces the list and the selected id together; notifyDataSetChanged must follow, as
     * PlayListView.updateList does.
     */
    fun setList(data : List<VodData>, id: String){
        playlist = data
        currentId = id
    }

    inner class PlayListViewHolder(val bindingListItem: ItemPlaylistBinding): RecyclerView.ViewHolder(bindingListItem.root) {

    }
}
