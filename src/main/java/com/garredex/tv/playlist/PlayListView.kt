/*
 * Shows a horizontal playlist panel over the player, driven by a PlayListViewModel passed at
 * construction. initView inflates the layout and wires the close button and the auto-play toggle.
 * When the model already holds a list, initView also creates a PlayListAdapter whose click handler
 * turns the tapped position into an itemChanged callback on listener. For the on-air player type
 * the list loads more episodes as it scrolls; for other types it jumps to the playing index
 * instead. updateList pushes a new list, together with the model's current id, into the same
 * adapter.
 */
package com.garredex.tv.playlist

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.garredex.tv.R
import com.garredex.tv.common.define.Constants
import com.garredex.tv.common.util.Util
import com.garredex.tv.databinding.ViewPlayerPlaylistBinding
import com.garredex.tv.network.apidata.VodData
import com.garredex.tv.player.PlayerManager

@SuppressLint("ViewConstructor")
/**    PlayListView(재생목록)
     - playerType 0 : llPlaylistContinue View GONE 설정, 목록 끝까지 스크롤 시 다음 에피소드 조회
     - 그 외 playerType : 자동 재생 토글 표시, 재생 중인 위치로 스크롤
     - model : VOD playList

     RecyclerViewAdapter에서  클릭처리
     - RecyclerViewAdapter 클릭 인터페이스 사용
     - playListItem 클릭 시 IListClickListener로 전달
 */
class PlayListView : FrameLayout {
    private lateinit var listAdapter : PlayListAdapter
    var listener : IListClickListener? = null
    private var binding : ViewPlayerPlaylistBinding? = null
    private val model : PlayListViewModel

    constructor(model: PlayListViewModel, context: Context): super(context){
        this.model = model
        initView()
    }

    private fun initView(){

        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.view_player_playlist,this,false)
        binding?.let {
            addView(it.root)
            it.btnPlaylistClose.setOnClickListener {
                listener?.close()
            }

            if(PlayerManager.I.playerType == Constants.PLAY_TYPE_ONAIR){
                it.llPlaylistContinue.visibility = View.GONE
            }else{
                it.ivPlaylistContinue.apply {
                    // The toggle's selected state is seeded from model.autoPlay, or false when
                    // unset, and is then flipped locally on each click alongside switchAutoPlay
                    // rather than observed from the model.
                    isSelected = model.autoPlay.value ?: false

                    setOnClickListener {
                        isSelected = !isSelected
                        model.switchAutoPlay()
                    }
                }
            }
            if(PlayerManager.I.playerType == Constants.PLAY_TYPE_CLIP){
                it.tvPlaylistTitle.text = "클립 영상"
            }
            model.playList.value?.let { list ->
                listAdapter = PlayListAdapter(list, model.currentId, View.OnClickListener {
                    // The position comes from the tag that the adapter stored under key -1000.
                    val currentPosition = Integer.parseInt(it.getTag(-1000).toString())
                    // Outside on-air mode, tapping the item whose episodeId equals the current id
                    // does nothing; in on-air mode every tap is forwarded.
                    if(PlayerManager.I.playerType != Constants.PLAY_TYPE_ONAIR && model.currentId == model.playList.value?.get(currentPosition)?.episodeId.orEmpty()  ){
                        null
                    }else{
                        listener?.itemChanged(currentPosition)
                    }
                })

                val  scrollListener : RecyclerView.OnScrollListener = object : RecyclerView.OnScrollListener() {
                    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                        super.onScrolled(recyclerView, dx, dy)
                        // This runs on every onScrolled call while the last item stays fully
                        // visible; the model sends no request while one is pending.
                        val lastVisibleItemPosition = (recyclerView.layoutManager as LinearLayoutManager).findLastCompletelyVisibleItemPosition()
                        // Example: with 10 items, once index 9 is fully visible, the next request
                        // goes out through fetchOnairOtherEpisode(true).
                        if (lastVisibleItemPosition == listAdapter.itemCount - 1){
                            model.fetchOnairOtherEpisode(true)
                        }
                    }
                }
                val spaceDecoration = SpaceDecoration(PlayerManager.I.playerType == Constants.PLAY_TYPE_ONAIR, Util.convertDpToPx(context,22f).toInt())
                it.rvPlaylist.apply {
                    setHasFixedSize(false)
                    layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL,false)
                    addItemDecoration(spaceDecoration)
                    adapter = listAdapter
                    listAdapter.notifyDataSetChanged()
                    if(PlayerManager.I.playerType == Constants.PLAY_TYPE_ONAIR){
                        addOnScrollListener(scrollListener)
                    }else{
                        // Lists that are not on-air open scrolled to model.playingIndex, or to the
                        // first item when it is unset.
                        scrollToPosition(model.playingIndex.value ?: 0)
                    }
                }
            }
        }

    }
    /**
     * listAdapter is lateinit and is assigned only when model.playList had a value during
     * initView; otherwise this call throws.
     */
    fun updateList(list: List<VodData>) {
        listAdapter.setList(list, model.currentId)

        listAdapter.notifyDataSetChanged()

    }
    interface IListClickListener{
        fun close()
        fun itemChanged(pos : Int)
    }


    /**
     * Adds a right gap of size after every item except one. In live mode the first item gets no
     * gap; otherwise the last item gets none. Example with 4 items: non-live gives gaps on items 0
     * to 2 and none on item 3, while live gives none on item 0 and gaps on items 1 to 3.
     */
    class  SpaceDecoration(private val isLive : Boolean ,private val size: Int) : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            super.getItemOffsets(outRect, view, parent, state)
            outRect.right = size

            if(parent.getChildAdapterPosition(view) != 0 || !isLive) {
                // With no adapter attached, the gap set above is kept.
                val itemCount = parent.adapter?.itemCount ?: return
                if(parent.getChildAdapterPosition(view) != itemCount - 1 || isLive) { return }
            }

            outRect.right = 0

        }
    }
}
