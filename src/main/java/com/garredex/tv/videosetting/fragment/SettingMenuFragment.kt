/*
 * Shows a two-level player settings panel inside one RecyclerView: a main list of entries built by
 * setMainAdapter, and a list of options for the chosen entry built by setMenuDetailAdapter.
 * Tapping a main entry swaps in the detail adapter and shows the back button, and back rebuilds
 * the main list. Picking an option stores it through SharedPreferencesManager, applies it through
 * PlayerManager or settingCallback, logs a Firebase event and then closes the panel through
 * onClose. VOD quality swaps the link URL and refreshes the player. On-air quality first passes
 * login and voucher checks, and may fetch fresh on-air info before the quality is changed.
 */
package com.garredex.tv.videosetting.fragment

import android.content.pm.ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.garredex.commonlib.util.FirebaseAnalyticsUtil
import com.garredex.commonlib.util.LoggingUtil
import com.garredex.customplayer.util.PlayerConstants
import com.garredex.tv.JTBCNowApplication
import com.garredex.tv.R
import com.garredex.tv.common.define.Constants
import com.garredex.tv.common.util.OnSingleClickListener
import com.garredex.tv.common.util.SharedPreferencesManager
import com.garredex.tv.databinding.FragmentSettingMenuBinding
import com.garredex.tv.main.MainActivity
import com.garredex.tv.manager.ViewControlManager
import com.garredex.tv.network.apidata.VodInfo
import com.garredex.tv.network.retrofit.CommonApiRetrofitClient
import com.garredex.tv.player.PlayerManager
import com.garredex.tv.videosetting.IVideoSettingCallback
import com.garredex.tv.videosetting.adapter.ISettingClickListener
import com.garredex.tv.videosetting.adapter.SettingMenuAdapter
import com.garredex.tv.videosetting.adapter.SettingMenuDetailAdapter
import com.garredex.tv.videosetting.data.VideoSettingData
import java.util.Locale

class SettingMenuFragment : Fragment() {
    /**
     * Horizontal padding in pixels for the title row, chosen in onViewCreated from the fullscreen
     * state.
     */
    private var marginHorizontal = 0
    /**
     * Compared with Constants.PLAY_TYPE_ONAIR. On-air hides the speed entry, reads the
     * videoQuality preference instead of vodVideoQuality, and sends quality picks to
     * setOnairQuality.
     */
    private var playType = 0

    private lateinit var binding : FragmentSettingMenuBinding
    var settingCallback : IVideoSettingCallback? = null

    /**
     * Passed to getOnairInfo to pick the HLS sources. Any other value, including the empty
     * default, takes the H264 path.
     */
    private val SOURCES_HLS = "SOURCES_HLS"
    /**
     * Defaults to true, the same as the bundle default. False removes the quality entry from the
     * main list.
     */
    private var isUseQuality = true
    private var isCaption = false

    /**
     * Both values are read once in onViewCreated and shown as main-list subtitles. Detail picks do
     * not update them.
     */
    private var quality = ""
    private var speed = ""
    /**
     * Read lazily on first use, normally from setMainAdapter when captions are enabled, and falls
     * back to "OFF" when nothing is stored. Later setVideoCaption writes do not change it in this
     * instance.
     */
    private val caption : String by lazy { SharedPreferencesManager(context).videoCaption ?: "OFF" }

    override fun onCreateView(inflater : LayoutInflater, container : ViewGroup?, savedInstanceState : Bundle?) : View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_setting_menu, container, false)
        return binding.root
    }

    override fun onViewCreated(view : View, savedInstanceState : Bundle?) {
        // Without arguments the fields keep their defaults: playType 0, the quality entry shown
        // and captions hidden.
        arguments?.let {
            playType = it.getInt("bundle_key_play_type")
            isUseQuality = it.getBoolean("bundle_key_quality_change_use", true)
            isCaption = it.getBoolean("bundle_key_caption_use")
        }

        binding.btnSettingClose.setOnClickListener {
            settingCallback?.onClose()
        }

        // Back hides itself and rebuilds the main list from the cached speed, quality and caption
        // values.
        binding.btnSettingBack.setOnClickListener {
            binding.btnSettingBack.visibility = GONE
            setMainAdapter()
        }

        // Fullscreen hides the divider line and uses the landscape margin; otherwise the line is
        // shown with the normal margin.
        if(PlayerManager.I.isPlayerFullscreen()) {
            binding.vSettingLine.visibility = GONE
            marginHorizontal = resources.getDimension(R.dimen.player_setting_margin_horizontal_land).toInt()
        } else {
            binding.vSettingLine.visibility = VISIBLE
            marginHorizontal = resources.getDimension(R.dimen.player_setting_margin_horizontal).toInt()
        }

        speed = SharedPreferencesManager(context).videoSpeed
        // A stored speed that is missing from the list is replaced, both in preferences and in the
        // field, by the list element at index 2. This keeps the shown value among the options the
        // detail list offers.
        if(!Constants.VIDEO_SETTING_MENU_SPEED_LIST.contains(speed)) {
            SharedPreferencesManager(context).setVideoSpeed(Constants.VIDEO_SETTING_MENU_SPEED_LIST[2])
            speed = Constants.VIDEO_SETTING_MENU_SPEED_LIST[2]
        }

        // Each play type keeps its own stored quality preference.
        quality = if(playType == Constants.PLAY_TYPE_ONAIR) {
            SharedPreferencesManager(context).videoQuality
        } else {
            SharedPreferencesManager(context).vodVideoQuality
        }

        binding.llSettingTitle.setPadding(marginHorizontal, 0, marginHorizontal, 0)
        binding.tvSettingTitle.text = view.context.getString(R.string.setting_title)

        setMainAdapter()
    }

    /**
     * Created with the fragment, before any view exists. The share title logs a "share" event and
     * calls onShare, and every other title opens its detail list.
     */
    private val menuAdapter = SettingMenuAdapter(object : ISettingClickListener {
        override fun onItemClick(menu : VideoSettingData) {
            LoggingUtil.debug(">> title = ${menu.title}, value = ${menu.value}")

            if(menu.title == "공유하기") {
                FirebaseAnalyticsUtil.logEventPlayerBtnAction(PlayerManager.I.getPlayerType(), "share")
                settingCallback?.onShare(context)
            } else {
                setMenuDetailAdapter(menu)
            }
        }
    })

    /**
     * Entries are added in a fixed order: speed (not on-air), quality (if enabled), caption (if
     * enabled), and share, which is always last. For example, on-air with quality on and captions
     * off gives quality, then share.
     */
    private fun setMainAdapter() {
        val menuList = ArrayList<VideoSettingData>()

        if(playType != Constants.PLAY_TYPE_ONAIR) {
            menuList.add(VideoSettingData("재생 속도", speed))
        }

        if(isUseQuality) {
            menuList.add(VideoSettingData("화질", quality))
        }
        
        if(isCaption) {
            // Shows the display name mapped from the stored caption code, or the literal off label
            // when the code has no mapping.
            val captionName = Constants.VIDEO_SETTING_MENU_CAPTION_MAP[caption] ?: "끄기"
            menuList.add(VideoSettingData("자막", captionName))
        }

        menuList.add(VideoSettingData("공유하기"))

        // Restores the title, which the detail view replaced with the entry title.
        binding.tvSettingTitle.text = context?.getString(R.string.setting_title)

        menuAdapter.menu = menuList
        binding.rvSettingMenu.layoutManager = LinearLayoutManager(context)
        binding.rvSettingMenu.adapter = menuAdapter
        menuAdapter.notifyDataSetChanged()
    }

    /**
     * Every click hides back, acts on the entry title, and always ends with onClose, even for a
     * title no branch handles.
     */
    private val detailAdapter = SettingMenuDetailAdapter(object : ISettingClickListener {
        override fun onItemClick(menu : VideoSettingData) {
            LoggingUtil.debug(">> title = ${menu.title}, value = ${menu.value}")
            binding.btnSettingBack.visibility = GONE

            when(menu.title) {
                "화질" -> {
                    if(playType == Constants.PLAY_TYPE_ONAIR) {
                        setOnairQuality(menu.value)
                    } else {
                        setVodQuality(menu.value)
                    }

                    // The event name uses the lowercased value, so "HD" logs "quality_hd".
                    FirebaseAnalyticsUtil.logEventPlayerBtnAction(playType,  "quality_${menu.value.lowercase(Locale.ROOT)}")
                }

                "재생 속도" -> {
                    SharedPreferencesManager(context).setVideoSpeed(menu.value)
                    PlayerManager.I.setPlayerSpeed(menu.value)

                    // Dots become underscores and the "(기본)" suffix is removed, so a value such as
                    // 1.5 logs "speed_1_5".
                    FirebaseAnalyticsUtil.logEventPlayerBtnAction(playType, "speed_${menu.value.replace('.', '_').replace("(기본)", "")}")
                }

                "자막" -> {
                    // Looks up the caption code from its display name. A name with no match is
                    // stored as "OFF". Any code other than "OFF" logs subtitle_korean.
                    val captionCode = Constants.VIDEO_SETTING_MENU_CAPTION_MAP.entries.firstOrNull { it.value == menu.value }?.key ?: "OFF"
                    SharedPreferencesManager(context).setVideoCaption(captionCode)
                    settingCallback?.onCaption()

                    FirebaseAnalyticsUtil.logEventPlayerBtnAction(playType, if(captionCode == "OFF") "subtitle_closed" else "subtitle_korean")
                }
            }

            settingCallback?.onClose()
        }
    })

    /**
     * Quality options are the labels of the current player sources, and speed options are the
     * constant list. Caption options start with the "OFF" display name, which must exist in the
     * map for the !! to pass, followed by one entry per VOD track whose label is a map key. Tracks
     * with unmapped labels are skipped.
     */
    private fun setMenuDetailAdapter(setting : VideoSettingData) {
        val settingList = ArrayList<String>()

        binding.btnSettingBack.visibility = VISIBLE
        binding.tvSettingTitle.text = setting.title

        when (setting.title) {
            "화질" -> {
                for (item in PlayerManager.I.getSourcesArrayList()) {
                    settingList.add(item.label)
                }
                detailAdapter.setSelectedItem(setting, settingList)
            }

            "재생 속도" -> {
                detailAdapter.setSelectedItem(setting, Constants.VIDEO_SETTING_MENU_SPEED_LIST)
            }

            "자막" -> {
                val info = PlayerManager.I.getVodInfo()

                val captionList = ArrayList<String>()
                captionList.add(Constants.VIDEO_SETTING_MENU_CAPTION_MAP["OFF"]!!)

                for (i in info.tracks) {
                    val caption = Constants.VIDEO_SETTING_MENU_CAPTION_MAP[i.label]
                    caption?.let { captionList.add(it) }
                }
                detailAdapter.setSelectedItem(setting, captionList)
            }
        }

        binding.rvSettingMenu.layoutManager = LinearLayoutManager(context)
        binding.rvSettingMenu.adapter = detailAdapter
        detailAdapter.notifyDataSetChanged()
    }

    /**
     * Uses the first fileTypeList entry whose label matches. With no match the link and preference
     * stay unchanged, but the player view is still refreshed.
     */
    private fun setVodQuality(quality : String) {
        val info = PlayerManager.I.getVodInfo()

        for (item in info.fileTypeList) {
            if(item.label == quality) {
                LoggingUtil.debug(">> [vod] type.label = ${item.label}")
                LoggingUtil.debug(">> [vod] type.file = ${item.file}")
                info._link_url = item.file
                SharedPreferencesManager(context).setVodVideoQuality(quality)
                break
            }
        }

        PlayerManager.I.refreshVodPlayerView(info)
    }

    /**
     * "HD" (any case) does nothing here. Logged out: the screen is forced to portrait, and any
     * quality other than 360p shows the voucher error. Logged in: an empty menu stores the pick
     * and refetches via H264; demo content stores 480p and refetches via HLS; otherwise the first
     * menu code chooses between the voucher-start dialog and the voucher error, with 360p again
     * exempt. The casts require the host to be MainActivity.
     */
    private fun setOnairQuality(quality : String) {
        if(!quality.equals("HD", ignoreCase = true)) {
            if (!JTBCNowApplication.getInstance().isLogin()) {
                (context as MainActivity).requestedOrientation = SCREEN_ORIENTATION_PORTRAIT
                if (!quality.equals("360p", ignoreCase = true)) {
                    requestBuyVoucherView()
                }
            } else {
                val info = PlayerManager.I.getVodInfo()
                // UI 노출 안하고 데이터 없으면 VodInfo 갱신
                if(info.menu == null || info.menu!!.size <= 0) {
                    SharedPreferencesManager(context).setVideoQuality(quality)
                    getOnairInfo()
                } else {
                    if (info.demoYn) {
                        SharedPreferencesManager(context).setVideoQuality("480p")
                        getOnairInfo(SOURCES_HLS)
                    } else {
                        // 바우처 영역
                        (context as MainActivity).requestedOrientation = SCREEN_ORIENTATION_PORTRAIT
                        if (!quality.equals("360p", ignoreCase = true)) {
                            if (info.menu!![0].code == "REQUIRED_OPEN" ||
                                info.menu!![0].code == "OA_REQUIRED_OPEN"
                            ) {
                                ViewControlManager.I.addButtonDialogView(getString(R.string.common_voucher_start_title),
                                    getString(R.string.player_error_open_voucher),
                                    "",
                                    object : OnSingleClickListener() {
                                        override fun onSingleClick(v : View) {
                                            // Opens the voucher-start view for this video with the
                                            // first menu entry's parameters.
                                            ViewControlManager.I.addVoucherStartView(false,
                                                info._vod_id,
                                                info.menu!![0].parameters, {})
                                        }
                                    })
                            } else {
                                requestBuyVoucherView()
                            }
                        }
                    }
                }
            }
        }
    }

    private fun requestBuyVoucherView() {
        // Pauses playback first, then shows the VOUCHER_QUALITY error over the player.
        PlayerManager.I.playerPause()
        PlayerManager.I.addErrorView(null, PlayerConstants.PlayerError.VOUCHER_QUALITY)
    }

    /**
     * The request is asynchronous. On success the stored videoQuality is matched
     * case-insensitively against the source labels, and a later match overwrites an earlier one.
     * With no match, the link from the response is kept. A null info does nothing, and a failure
     * shows the error view.
     */
    private fun getOnairInfo(type : String = "") {
        CommonApiRetrofitClient.requestOnair("onair", object : CommonApiRetrofitClient.ResponseVodInfo() {
            override fun success(info : VodInfo?) {
                if(info != null) {
                    // The let only gives the type argument a name; its value is it.
                    type.let {
                        info._vod_id = "onair"
                        var videoQuality = SharedPreferencesManager(context).videoQuality
                        if(it == SOURCES_HLS) {
                            if(info.sources.HLS != null) {
                                val list = arrayListOf(info.sources.HLS.AUTO, info.sources.HLS.ABR_720P, info.sources.HLS.ABR_480P)
                                val size = list.size
                                for(i in 0 until size) {
                                    if(videoQuality.equals(list[i].label, ignoreCase = true)) {
                                        info._link_url = list[i].file
                                    }
                                }
                            }
                        } else {
                            // An empty or 360p stored quality is raised to 480p and saved before
                            // the H264 sources are matched.
                            if(videoQuality.equals("", ignoreCase = true) || videoQuality.equals("360p", ignoreCase = true)) {
                                videoQuality = "480p"
                                SharedPreferencesManager(context).setVideoQuality(videoQuality)
                            }
                            if(info.sources.H264 != null) {
                                // listOfNotNull drops any H264 variants that are absent, so the
                                // loop only sees existing sources.
                                val list2 = listOfNotNull(info.sources.H264.AUTO, info.sources.H264.ABR_720P, info.sources.H264.ABR_480P)
                                val size = list2.size
                                for(i in 0 until size) {
                                    if(videoQuality.equals(list2[i].label, ignoreCase = true)) {
                                        info._link_url = list2[i].file
                                    }
                                }
                            }
                        }
                        // Hands the updated info to the player with a second argument of 0.
                        PlayerManager.I.changeOnairQuality(info, 0)
                    }
                }
            }
            override fun fail(error : PlayerConstants.PlayerError) {
                PlayerManager.I.addErrorView(null, error)
            }
        })
    }

    override fun onResume() {
        super.onResume()
        // Asks the root for a fresh layout pass each time the fragment resumes.
        binding.root.requestLayout()
    }
}
