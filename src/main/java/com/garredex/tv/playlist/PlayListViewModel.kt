/*
 * Holds one episode play list as LiveData: the items, the playing position, the current item, a
 * page counter and the auto-play flag. Lists come from callers through setPlayList or from
 * fetchOnairOtherEpisode, which pages through the on-air episode endpoint and either replaces or
 * extends the list. The play methods move playingIndex and copy the matching item into curVodData,
 * which then feeds the currentId and programId fallbacks sent with the next request. All writes go
 * through LiveData value, so callers must stay on the main thread.
 */
package com.garredex.tv.playlist

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.garredex.customplayer.util.PlayerConstants
import com.garredex.tv.common.define.Constants
import com.garredex.tv.network.apidata.VodData
import com.garredex.tv.network.retrofit.CommonApiRetrofitClient
import com.garredex.tv.player.PlayerManager

class PlayListViewModel : ViewModel() {

    private val _page = MutableLiveData(1)
    private val page: LiveData<Int> get() = _page

    private val _playingIndex = MutableLiveData<Int>()
    val playingIndex: LiveData<Int> get() = _playingIndex

    private val _autoPlay = MutableLiveData<Boolean>()
    val autoPlay: LiveData<Boolean> get() = _autoPlay

    private val _playList = MutableLiveData<List<VodData>>()
    val playList: LiveData<List<VodData>> get() = _playList

    private val _curVodData = MutableLiveData<VodData>()
    val curVodData: LiveData<VodData> get() = _curVodData

    // Enabling the next page advances the page counter
    var isNext: Boolean = true
        set(value) {
            // Each assignment of true adds one, even when isNext was already true, so the page
            // moves once per response that reports more data.
            if (value) {
                _page.value = _page.value?.plus(1)
            }
            field = value
        }

    /**
     * Falls back to the current item only when no id was set: vodFileId for clip playback,
     * episodeId otherwise.
     */
    var currentId: String = ""
        get() = if (field.isEmpty() && _curVodData.value != null) if (PlayerManager.I.getPlayerType() == Constants.PLAY_TYPE_CLIP) _curVodData.value?.vodFileId.orEmpty() else _curVodData.value?.episodeId.orEmpty() else field
    var programId: String = ""
        get() = if (field.isEmpty() && _curVodData.value != null) _curVodData.value?.programId.orEmpty() else field

    // True while a request for more episodes is pending, so repeated scroll events ask once.
    private var isLoading = false

    /**
     * Requests the page held in _page; isAdd true appends the result, false replaces the list.
     */
    fun fetchOnairOtherEpisode(isAdd: Boolean = false) {
        // Skips when the server reported no further page, and skips an append while one is in
        // flight; a non-append request still goes out during loading.
        if (isNext && !(isAdd && isLoading)) {
            isLoading = true
            CommonApiRetrofitClient.requestOnairEpisode(page.value ?: 1, programId, currentId, object : CommonApiRetrofitClient.ResponseJsonElement {
                override fun success(element: JsonElement?) {
                    isLoading = false
                    if (element?.isJsonNull == true) {
                        if (!isAdd) _playList.value = ArrayList()
                        return
                    }
                    val response: CommonApiRetrofitClient.ResponseEpisode = Gson().fromJson(element, CommonApiRetrofitClient.ResponseEpisode::class.java)
                    // Setting isNext from the response also advances the page when more data
                    // exists, so the next call asks for the following page.
                    isNext = response.isNext
                    totalCount = response.totalCount

                    val list = response.replayEpisodeList
                    // Until a page has held the current episode, this is the position within this
                    // response's page, or -1 when no item is marked current.
                    if (!isExistCurrentEpisode) _playingIndex.value = list.indexOfFirst { it.currentEpisode }
                    // Once a page has held the current episode, each later page is appended
                    // whatever isAdd says. Example: page 1 marks index 3 current, so playingIndex
                    // becomes 3 and the flag turns true; page 2 then goes after those items.
                    if (isExistCurrentEpisode) {
                        val resultList = _playList.value.orEmpty() + list
                        _playList.value = resultList
                    } else {
                        isExistCurrentEpisode = _playingIndex.value != -1
                        _playList.value = if (!isAdd) list else _playList.value.orEmpty() + list
                    }
                }

                override fun fail(error: PlayerConstants.PlayerError) {
                    isLoading = false
                    // A failure empties the list on a first load but leaves it as it is when appending.
                    if (!isAdd) _playList.value = ArrayList()
                }
            })
        }
    }

    /**
     * Used when only ids are known: nothing is marked playing and the ids are stored directly.
     */
    fun setPlayList(list: ArrayList<VodData>, episodeId: String, programId: String) {
        _playList.value = list
        _playingIndex.value = -1
        currentId = episodeId
        this.programId = programId
    }

    /**
     * Ids come from the item at index: episodeId for VOD playback, vodFileId for any other type.
     */
    fun setPlayList(list: ArrayList<VodData>, index: Int, playType: Int) {
        _playList.value = list
        _playingIndex.value = index

        val currentData = _playList.value?.get(index)
        currentData?.let {
            val episodeId = if (playType == Constants.PLAY_TYPE_VOD) it.episodeId else it.vodFileId
            currentId = episodeId!!
            this.programId = it.programId!!
        }
    }

    fun switchAutoPlay() {
        val isAuto = _autoPlay.value ?: false
        _autoPlay.value = !isAuto
    }

    fun setAutoPlay(isAuto: Boolean = true) {
        _autoPlay.value = isAuto
    }

    fun playPrev() {
        val index = _playingIndex.value.let { it?.minus(1) }
        _playingIndex.value = index
        index?.let {
            val currentData = _playList.value?.get(index)
            _curVodData.value = currentData
        }
    }

    fun playNext() {
        // Past the end the index still advances but curVodData keeps its previous item, because
        // getOrNull returns null.
        val index = _playingIndex.value.let { it?.plus(1) }
        _playingIndex.value = index
        index?.let {
            val currentData = _playList.value?.getOrNull(index)
            currentData?.let{
                _curVodData.value = currentData
            }
        }
    }

    fun playOtherEpisode(pos: Int) {
        _playingIndex.value = pos
        _playingIndex.value?.let {
            val currentData = _playList.value?.get(pos)
            _curVodData.value = currentData
        }
    }

    /**
     * Also true when both the index and the list are unset, since null equals null.
     */
    fun isLastIndex(): Boolean {
        return _playingIndex.value == _playList.value?.lastIndex
    }

    fun isFirstIndex(): Boolean {
        if (_playList.value.isNullOrEmpty() || _playingIndex.value == 0) {
            return true
        }
        return false
    }

    var totalCount: Int = 0
    var isExistCurrentEpisode: Boolean = false

    /**
     * Resets the paging state; assigning isNext = true here runs its setter, taking the page from
     * 0 to 1.
     */
    init {
        _page.value = 0
        isNext = true
        totalCount = 0
        isExistCurrentEpisode = false
    }
}
