/*
 * Wraps a Media3 player view with a custom on-screen controller that has default, fullscreen
 * (landscape) and mini layouts, plus extra buttons for on-demand playback. Every constructor binds
 * the shared controls, and setVodPlayer later binds the on-demand controls. Until then those
 * nullable fields stay null, and the property setters skip them. Property setters (fullscreen,
 * playing, replay, playlist, first/last index) swap icons, visibility and keep-screen-on right
 * away. Button clicks log an analytics event and hand navigation to controllerCallback or
 * vodCallback. Layout changes for orientation run as coroutines on the main dispatcher through the
 * nested scope.
 */
package com.garredex.customplayer

import android.content.Context
import android.graphics.Color
import android.os.Build
import android.util.AttributeSet
import android.view.SurfaceView
import android.view.View
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.updateLayoutParams
import androidx.media3.ui.PlayerView
import androidx.media3.ui.TimeBar

import com.garredex.commonlib.util.FirebaseAnalyticsUtil
import com.garredex.commonlib.util.LoggingUtil
import com.garredex.customplayer.controller.ICommonControllerListener
import com.garredex.customplayer.controller.IVodControllerListener
import com.garredex.customplayer.view.CustomTimeBar
import com.orhanobut.logger.Logger

import java.text.SimpleDateFormat
import java.time.Instant
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import java.util.Date
import java.util.Locale
import java.util.TimeZone

import kotlin.coroutines.CoroutineContext
import kotlin.math.roundToLong

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class CommonPlayerView : PlayerView {
    /**
     * Used as the logger tag for the landscape and portrait layout messages.
     */
    private val TAG = "ScreenLifecycle"

    /**
     * The class's simple name plus a fixed suffix, put in front of each layout log line.
     */
    private val className = this.javaClass.simpleName + " \uD83D\uDCFA\uD83D\uDCFA\uD83D\uDCFA"

    /**
     * Each constructor calls initView after super, so the controller views inflated by PlayerView
     * exist and every lateinit control is bound before any setter or public method runs.
     */
    constructor(context: Context) : super(context) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initView()
    }

    /**
     * Gets navigation requests such as orientation, mini mode, settings, episode list and close.
     * While it is null, those clicks only log analytics.
     */
    var controllerCallback: ICommonControllerListener? = null

    /** VOD인 경우 controller 에 콜백하기 위함 */
    var vodCallback: IVodControllerListener? = null

    /** Full-Screen */
    var isFullscreen = false
        set(value) {
            // Switches the layout, then re-reads playWhenReady into isPlaying so the play/pause
            // icon and keep-screen-on match the player. With no player this counts as not playing.
            if (value) setLandscapeController() else setPortraitController()

            isPlaying = player?.playWhenReady ?: false
            FirebaseAnalyticsUtil.isPlayerFullscreen = value
            field = value
        }
        get() {
            // Every read logs the current value, including the reads made by click handlers and
            // layout code.
            LoggingUtil.debug(">> field = $field")
            return field
        }

    /** Picture in Picture */
    var isPip = false
        set(value) {
            LoggingUtil.debug(">> value = $value")
            if (value) {
                // Needs the video surface to be a SurfaceView: the cast throws if it is another
                // type or null. Setting false only stores the flag and leaves the surface size as
                // it is.
                val surfaceView = videoSurfaceView as SurfaceView

                // surface 를 최소 크기로 축소
                surfaceView.holder.setFixedSize(1, 1)
            }

            field = value
        }

    /**
     * Only stored here; nothing in this class reads it.
     */
    var isMiniPlayer = false

    /** Player 의 재생상태 */
    var isPlaying = false
        set(value) {
            // Sets the play or pause icon first, then turns keep-screen-on on or off with the
            // playing state.
            if (value) {
                btnPlayPause.setImageResource(R.drawable.ic_pause)
            } else {
                btnPlayPause.setImageResource(R.drawable.ic_play)
            }

            keepScreenOn = value
            // Runs the isReplay setter again with its current value, so in the replay state the
            // replay icon replaces the play/pause icon set above, and the side buttons are
            // refreshed.
            isReplay = isReplay
            field = value
        }

    /** 재생 완료 후 다시보기 상태 */
    var isReplay = false
        set(value) {
            // Only the true case changes the centre icon. Clearing replay leaves the icon as it is
            // until isPlaying is set again, which is why onScrubStop sets isPlaying after it
            // clears isReplay.
            if(value) {
                btnPlayPause.setImageResource(R.drawable.ic_replay)
                keepScreenOn = false
            }

            // Side buttons become prev/next in the replay state and seek buttons otherwise. They
            // read isFirstIndex and isLastIndex, so set those flags before the replay state.
            setSideBtnImage(value)
            field = value
        }

    /** VOD 재생목록 존재 여부 */
    var hasPlaylist = false
        set(value) {
            //상단_ 목록 보기
            btnEpisode?.let {
                // The top episode button shows only with a playlist in fullscreen. It does nothing
                // before initView binds it.
                it.visibility = if (value && isFullscreen) View.VISIBLE else View.GONE
            }

            //하단_ 목록 보기
            btnPlayList?.let {
                if (value) {
                    // Type 2 gets the list icons and any other type gets the clip icons. With no
                    // playlist, the disabled versions are shown and the click listener is removed.
                    val id = if (playerType == 2) R.drawable.ic_list_land
                    else R.drawable.ic_clip_land
                    it.setImageResource(id)

                    it.setOnClickListener {
                        controllerCallback?.showEpisodeLayout()
                        FirebaseAnalyticsUtil.logEventPlayerBtnAction(playerType, "episode")

                    }
                } else {
                    val id = if (playerType == 2) R.drawable.ic_list_land_disable
                    else R.drawable.ic_clip_land_disable
                    it.setImageResource(id)
                    it.setOnClickListener(null)
                }

                // Once setVodPlayer has bound btnPlayList, the top episode button is hidden
                // whatever value or fullscreen state is set.
                btnEpisode?.visibility = View.GONE
            }

            field = value
        }

    /** VOD 인 경우 재생목록 중 첫 번째 index 인 경우 */
    var isFirstIndex = false
        set(value) {
            // Only the landscape previous icon changes here. The click handler on btnPrevLand
            // checks this flag to ignore taps.
            val id = if (value) R.drawable.ic_prev_land_disable
            else R.drawable.ic_prev_land

            btnPrevLand?.setImageResource(id)
            field = value
        }

    /** VOD 인 경우 재생목록 중 마지막 index 인 경우 */
    var isLastIndex = false
        set(value) {
            // Mirrors isFirstIndex for the landscape next button.
            val id = if (value) R.drawable.ic_next_land_disable
            else R.drawable.ic_next_land

            btnNextLand?.setImageResource(id)
            field = value
        }

    /** 플레이어 타입 */
    var playerType = 0

    /** top area */
    private lateinit var clDefaultArea: ConstraintLayout
    private lateinit var btnBack: ImageButton
    private lateinit var btnSetting: ImageButton

    /** onair area, pip, episode */
    private lateinit var llBottomOnair: LinearLayout
    private lateinit var btnPip: ImageButton
    /**
     * Nullable, unlike the other top controls, because setters reach it through safe calls and the
     * layout may not contain it.
     */
    private var btnEpisode: ImageButton? = null

    /** middle area */
    private lateinit var btnPlayPause: ImageButton
    /**
     * Bound only by setVodPlayer. Until then the side-button logic and layout code skip these.
     */
    private var btnLeftToPlay: ImageButton? = null
    private var btnRightToPlay: ImageButton? = null

    /** bottom area */
    private lateinit var clBottomArea: ConstraintLayout
    private lateinit var btnFullscreen: ImageButton
    /**
     * These bottom controls are also bound only in setVodPlayer, so live-only use leaves them
     * null.
     */
    private var llBottomTime: LinearLayout? = null
    private var tbProgress: CustomTimeBar? = null
    /**
     * Public so callers can read or set the remaining-time text that getDurationDiff fills.
     */
    var tvRemain: TextView? = null
    private var llBottomPlayList: LinearLayout? = null
    private var btnPrevLand: ImageButton? = null
    private var btnNextLand: ImageButton? = null
    private var btnPlayList: ImageButton? = null

    /** mini player controller */
    private lateinit var btnMiniReturn: ImageButton
    private lateinit var btnMiniResize: ImageButton
    private lateinit var btnMiniClose: ImageButton

    private lateinit var clMiniArea: ConstraintLayout
    /**
     * Works only after initView has bound btnMiniResize, which every constructor does.
     */
    fun setMiniTouchListener(listener: View.OnTouchListener) {
        btnMiniResize.setOnTouchListener(listener)
    }

    /** scope */
    val scope = UiCoroutineScope()

    /**
     * initViews
     */
    private fun initView() {

        //======================================================================================
        // top default player controller
        //----------------------------------------------------------------------------
        clDefaultArea = findViewById(R.id.cl_default_area)

        clMiniArea = findViewById(R.id.cl_mini_area)
        //----------------------------------------------------------------------------
        // 재생/일시중지
        btnPlayPause = findViewById<ImageButton>(R.id.btn_player_state).also {
            it.setOnClickListener {
                LoggingUtil.debug(">> player?.playWhenReady = ${player?.playWhenReady}")

                // With no player attached the tap does nothing.
                player?.also {
                    //VOD > 재생완료 > replay > 재생시작
                    if (isReplay) {
                        isReplay = false

                        // 처음부터 재생
                        it.seekTo(0L)

                        //파이어베이스 테깅
                        FirebaseAnalyticsUtil.logEventPlayerBtnAction(playerType, "replay")
                        return@setOnClickListener
                    }

                    // The analytics label names the action the tap performs: a playing player logs
                    // "pause", a paused one logs "play".
                    val state = if (it.playWhenReady) "pause" else "play"
                    FirebaseAnalyticsUtil.logEventPlayerBtnAction(playerType, state)
                    // Only flips the player flag. The icon follows when isPlaying is set again,
                    // which is not done in this handler.
                    it.playWhenReady = !it.playWhenReady
                }
            }
        }

        // 세팅
        btnSetting = findViewById<ImageButton>(R.id.btn_player_setting).also {
            it.setOnClickListener {
                FirebaseAnalyticsUtil.logEventPlayerBtnAction(playerType, "setting")
                controllerCallback?.showSettingLayout()
            }
        }

        // 뒤로가기
        btnBack = findViewById<ImageButton>(R.id.btn_player_back).also {
            // In fullscreen, back leaves fullscreen through the orientation callback (passing
            // true), otherwise it asks to close the player.
            it.setOnClickListener {
                FirebaseAnalyticsUtil.logEventPlayerBtnAction(playerType, "back")

                //fullscreen 상태인 경우 종료 > 아닌 경우 화면 닫기
                if(isFullscreen) controllerCallback?.changeOrientation(isFullscreen)
                else controllerCallback?.closePlayerView()
            }
        }

        //======================================================================================
        // bottom default player controller
        //----------------------------------------------------------------------------
        // fullscreen
        btnFullscreen = findViewById<ImageButton>(R.id.btn_player_fullscreen).also {
            it.setOnClickListener {
                if(isFullscreen) FirebaseAnalyticsUtil.logEventPlayerBtnGesture(playerType, "fullscreen_cancel", "original_player")
                else FirebaseAnalyticsUtil.logEventPlayerBtnGesture(playerType, "fullscreen", "full_player")

                // Passes the current state, so the callback decides the target orientation; this
                // view's isFullscreen is updated when the caller sets it.
                controllerCallback?.changeOrientation(isFullscreen)
            }
        }

        // picture-in-picture
        btnPip = findViewById<ImageButton>(R.id.btn_player_pip).also {
            it.setOnClickListener {
                FirebaseAnalyticsUtil.logEventPlayerBtnAction(playerType, "miniplayer")
                // Passes whether it is fullscreen so the callback can leave fullscreen before
                // entering mini mode.
                controllerCallback?.changeMiniMode(isFullscreen)
            }
        }

        // bottom onair 영역
        llBottomOnair = findViewById<LinearLayout>(R.id.ll_control_bottom_onair).also {
            it.visibility = View.VISIBLE
        }

        // episode 재생목록
        btnEpisode = findViewById<ImageButton>(R.id.btn_player_episode).also {
            // Starts visible; setVodPlayer, the portrait layout and the hasPlaylist setter may
            // hide it later.
            it?.visibility = View.VISIBLE
            it?.setOnClickListener {
                controllerCallback?.showEpisodeLayout()
                FirebaseAnalyticsUtil.logEventPlayerBtnAction(playerType, "episode")
            }
        }

        clBottomArea = findViewById(R.id.cl_control_bottom_area)


        //======================================================================================
        // mini player controller
        //----------------------------------------------------------------------------
        btnMiniClose = findViewById<ImageButton>(R.id.btn_mini_close).also {
            it.setOnClickListener {
                FirebaseAnalyticsUtil.logEventPlayerBtnAction(playerType, "miniplayer_close")
                controllerCallback?.closePlayerView()
            }
        }

        btnMiniResize = findViewById(R.id.btn_mini_resize)

        btnMiniReturn = findViewById<ImageButton>(R.id.btn_mini_return).also {
            it.setOnClickListener {
                FirebaseAnalyticsUtil.logEventPlayerBtnGesture(playerType, "miniplayer_original", "original_player")
                controllerCallback?.changeMiniToDefault()
            }
        }

        //======================================================================================
        // subtitle
        subtitleView?.setPadding(0, 0, 0, resources.getDimension(R.dimen.player_side_fixed_area).toInt())

        //======================================================================================
        // ui controller setting
        useController = true
        // Controls start visible as soon as the view is built.
        showController()
    }

    /**
     * isMini hides the default controls and shows the mini ones. ll_mini_area is only ever made
     * visible here and never hidden again, so a later non-on-air mini call keeps it if it was
     * shown earlier.
     */
    fun setMiniPlayerController(isMini: Boolean, isOnair: Boolean = true) {
        if(isMini == true) {
            clDefaultArea.visibility = View.GONE
            clMiniArea.visibility = View.VISIBLE

            if(isOnair == true) {
                findViewById<LinearLayout>(R.id.ll_mini_area).visibility = View.VISIBLE
            }
            return
        }

        clDefaultArea.visibility = View.VISIBLE
        clMiniArea.visibility = View.GONE
    }

    /**
     * VOD 플레이어용 controller 설정 (type: 플레이어 타입, color: seekbar 색상)
     */
    fun setVodPlayer(type: Int, color: String) {
        // Stored first because the listeners bound below and the later layout code choose icons
        // and padding by playerType.
        playerType = type

        llBottomOnair.visibility = View.GONE
        // On-demand playback hides the on-air row and the top episode button, and shows the time
        // row below.
        btnEpisode?.visibility = View.GONE


        //======================================================================================
        // bottom area
        //----------------------------------------------------------------------------
        llBottomTime = findViewById<LinearLayout>(R.id.ll_control_bottom_time).also {
            it.visibility = View.VISIBLE
        }

        // Only shown in the landscape layout, and hidden again in portrait.
        llBottomPlayList = findViewById<LinearLayout>(R.id.ll_bottom_playlist)

        // 10sec. back
        btnLeftToPlay = findViewById<ImageButton>(R.id.btn_player_back_10).also {
            it.visibility = View.VISIBLE
            it.setOnClickListener {
                // In the replay state the left button means previous item, matching the icon
                // chosen by setSideBtnImage. Otherwise it seeks back by the player's configured
                // increment.
                if(isReplay) {
                    vodCallback?.playPrev()

                    FirebaseAnalyticsUtil.logEventPlayerBtnAction(playerType, "prev")
                    return@setOnClickListener
                }

                player?.seekBack()
                FirebaseAnalyticsUtil.logEventPlayerBtnAction(playerType, "rewind")
            }
        }

        // 10sec. forward
        btnRightToPlay = findViewById<ImageButton>(R.id.btn_player_forward_10).also {
            it.visibility = View.VISIBLE
            it.setOnClickListener {
                if(isReplay) {
                    vodCallback?.playNext()

                    FirebaseAnalyticsUtil.logEventPlayerBtnAction(playerType, "next")
                    return@setOnClickListener
                }

                player?.seekForward()
                FirebaseAnalyticsUtil.logEventPlayerBtnAction(playerType, "fastforward")
            }
        }

        // time & seekbar
        tvRemain = findViewById<TextView>(R.id.tv_progress_remain)
        // The time bar must be a CustomTimeBar with the Media3 progress id. Its position callback
        // and scrub moves both refresh the remaining-time text through getDurationDiff.
        tbProgress = findViewById<CustomTimeBar>(androidx.media3.ui.R.id.exo_progress).also {
            it.positionChangeListener = object: CustomTimeBar.OnPositionChangeListener {
                override fun onPositionChanged(pos: Long) {
                    tvRemain?.text = this@CommonPlayerView.getDurationDiff(pos)
                }
            }

            it.addListener(object: TimeBar.OnScrubListener {
                override fun onScrubStart(timeBar: TimeBar, position: Long) {
                    // Marks the bar as being dragged so CustomTimeBar can tell user scrubbing
                    // apart from playback updates.
                    it.isMovingScrub = true
                }

                override fun onScrubMove(timeBar: TimeBar, position: Long) {
                    tvRemain?.text = this@CommonPlayerView.getDurationDiff(position)
                }

                override fun onScrubStop(timeBar: TimeBar, position: Long, canceled: Boolean) {
                    it.isMovingScrub = false
                    // Seeking after the end leaves the replay state. Setting isPlaying to itself
                    // then puts back the play/pause icon, which clearing isReplay alone would not
                    // do.
                    this@CommonPlayerView.isReplay = false
                    this@CommonPlayerView.isPlaying = this@CommonPlayerView.isPlaying
                }
            })
        }

        // 이전 영상 재생
        btnPrevLand = findViewById<ImageButton>(R.id.btn_player_prev).also {
            it.setOnClickListener {
                // Taps at the ends of the playlist are ignored, matching the disabled icons set by
                // isFirstIndex and isLastIndex.
                if(isFirstIndex) return@setOnClickListener
                vodCallback?.playPrev()

                FirebaseAnalyticsUtil.logEventPlayerBtnAction(playerType, "prev")
            }
        }

        // 다음 영상 재생
        btnNextLand = findViewById<ImageButton>(R.id.btn_player_next).also {
            it.setOnClickListener {
                if(isLastIndex) return@setOnClickListener
                vodCallback?.playNext()

                FirebaseAnalyticsUtil.logEventPlayerBtnAction(playerType, "next")
            }
        }

        // 목록
        btnPlayList = findViewById<ImageButton>(R.id.btn_player_list).also {
            it.setOnClickListener {
                // Without a playlist the tap is a no-op, matching the disabled icon set by
                // hasPlaylist.
                if(hasPlaylist) {
                    controllerCallback?.showEpisodeLayout()
                    FirebaseAnalyticsUtil.logEventPlayerBtnAction(playerType, "episode")
                }
            }
        }

        //seekbar color
        val customColor = if(color.startsWith("#")) {
            // The leading # is optional, so "FF0000" and "#FF0000" give the same color. An unknown
            // value makes Color.parseColor throw.
            Color.parseColor(color)
        } else {
            Color.parseColor("#$color")
        }

        tbProgress?.setPlayedColor(customColor)
        tbProgress?.setScrubberColor(customColor)
    }

    /**
     * utils.. 밀리초를 시분초 문자열로 변환
     */
    private fun getLongToTime(position: Long): String {
        // Both branches format the milliseconds as a UTC time of day, so the device time zone
        // cannot shift the result. The hours wrap past 24, so 90000000 ms gives "01:00:00".
        val ms = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val instance = Instant.ofEpochMilli(position)
            instance.atOffset(ZoneOffset.UTC).format(DateTimeFormatter.ofPattern("HH:mm:ss"))
        } else {
            val formatter = SimpleDateFormat("HH:mm:ss", Locale.getDefault())
            formatter.timeZone = TimeZone.getTimeZone("UTC")
            formatter.format(Date(position))
        }

        // A zero hour is dropped: 65000 ms gives "00:01:05", which becomes "01:05", while 3725000
        // ms stays "01:02:05".
        return if (ms.startsWith("00:")) ms.substring(3) else ms
    }

    /**
     * 재생 위치 기준 잔여 시간 문자열
     */
    fun getDurationDiff(pos: Long):String {
        // 초 단위로 반올림
        val pInt = (pos.toDouble().div(1000)).roundToLong()*1000
        // pos is rounded to the nearest second first (1499 becomes 1000, 1500 becomes 2000). For
        // duration 125400 and pos 3600, this gives 125400 - 4000 = 121400, shown as "02:01".
        val target = player?.let {
            // A rounded position past the duration, or a negative duration, gives 0. A missing
            // player also gives "00:00".
            if(it.duration >= pInt) it.duration - pInt else 0L
        }

        return getLongToTime(target?:0L)
    }


    /**
     * scope
     */
    class UiCoroutineScope(private val c: CoroutineContext = Dispatchers.Main) : CoroutineScope {
        /**
         * Each launch becomes a child of job when one is set, so cancelling it stops the pending
         * layout coroutines. With no job, launches have no parent and releaseCoroutine cannot
         * reach them.
         */
        var job: Job? = null
        override val coroutineContext: CoroutineContext
            get() = job?.let { c + it } ?: c

        /**
         * Returns null and does nothing when no job has been set yet.
         */
        fun releaseCoroutine() = job?.cancel()
    }

    /**
     * 다시보기 상태에 따라 좌/우 버튼 이미지 설정
     */
    private fun setSideBtnImage(replay: Boolean) {
        // Clickability is reset first, so a button disabled in an earlier replay state at a
        // playlist end becomes usable again.
        btnLeftToPlay?.isClickable = true
        btnRightToPlay?.isClickable = true

        if(replay == true) {
            //이전 버튼
            btnLeftToPlay?.also {
                when {
                    // At the first item, prev shows disabled and is made non-clickable. Otherwise
                    // it shows the normal prev icon and stays clickable.
                    isFirstIndex == true -> {
                        it.setImageResource(R.drawable.ic_prev_disable)
                        it.setClickable(false)
                    }

                    else -> {
                        it.setImageResource(R.drawable.ic_prev)
                    }
                }
            }

            //이후 버튼
            btnRightToPlay?.also {
                when {
                    isLastIndex == true -> {
                        it.setImageResource(R.drawable.ic_next_disable)
                        it.setClickable(false)
                    }

                    else -> {
                        it.setImageResource(R.drawable.ic_next)
                    }
                }
            }
        } else {
            //10sec 처리
            btnLeftToPlay?.setImageResource(R.drawable.btn_10_back_selector)
            // Outside replay, both side buttons show the seek icons and stay clickable.
            btnRightToPlay?.setImageResource(R.drawable.btn_10_forward_selector)
        }
    }

    /**
     * <Fullscreen> 가로 화면용 controller 레이아웃 설정
     */
    private fun setLandscapeController() {
        Logger.t(TAG).d("$className setLandscapeController")
        // Cancels pending layout coroutines from the previous job before a new job is installed,
        // so an older landscape pass cannot run after this one.
        scope.releaseCoroutine()
        scope.job = Job()

        // The layout changes run on the main dispatcher as a posted coroutine, not inline inside
        // the isFullscreen setter.
        scope.launch {
            val hSidePadding = resources.getDimension(R.dimen.player_side_fixed_area_land).toInt()
            val bottomPadding = resources.getDimension(R.dimen.player_bottom_area_time_height).toInt()

            //상단
            btnBack.setPadding(hSidePadding, hSidePadding, 0, 0)
            btnSetting.setPadding(0, hSidePadding, hSidePadding, 0)

            //중앙 버튼
            val centerBtnWidth = resources.getDimension(R.dimen.player_center_btn_size_land).toInt()
            val centerBtnHeight = resources.getDimension(R.dimen.player_center_btn_size_land).toInt()
            btnPlayPause.also {
                it.updateLayoutParams {
                    width = centerBtnWidth
                    height = centerBtnHeight
                }
            }

            //10초 이동 버튼
            btnLeftToPlay?.also {
                it.updateLayoutParams {
                    width = centerBtnWidth
                    height = centerBtnHeight
                }

                val params = it.layoutParams as LinearLayout.LayoutParams
                params.setMargins(0, 0, resources.getDimension(R.dimen.player_center_btn_distance_land).toInt(), 0)
                it.layoutParams = params
            }
            btnRightToPlay?.also {
                it.updateLayoutParams {
                    width = centerBtnWidth
                    height = centerBtnHeight
                }

                val params = it.layoutParams as LinearLayout.LayoutParams
                params.setMargins(resources.getDimension(R.dimen.player_center_btn_distance_land).toInt(), 0, 0, 0)
                it.layoutParams = params
            }

            //bottom controller
            clBottomArea.also {
                it.setBackgroundColor(Color.TRANSPARENT)
                it.updateLayoutParams {
                    height = resources.getDimension(R.dimen.player_bottom_area_height_land).toInt()
                }

                // The top padding on the bottom area is applied only when playerType is 0.
                if(playerType == 0) {
                    it.setPadding(hSidePadding, bottomPadding, 0, 0)
                }

                //bottom line controller > VOD인 경우에만 보여짐
                llBottomPlayList?.also {
                    it.visibility = View.VISIBLE
                    // Only the top padding changes, to half the bottom-time height. The other
                    // sides keep their current values.
                    it.setPadding(it.paddingLeft, bottomPadding/2, it.paddingRight, it.paddingBottom)
                }

                llBottomTime?.also {
                    // The time row is pinned to the parent's top-start, and -1 clears its bottom
                    // and end-to-start constraints, so it spans above the playlist row instead of
                    // sitting beside the pip button.
                    val params = it.layoutParams as ConstraintLayout.LayoutParams
                    params.startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                    params.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                    params.bottomToBottom = -1
                    params.endToStart = -1
                    it.layoutParams = params

                    it.setPadding(hSidePadding, it.paddingTop, hSidePadding, it.paddingBottom)
                }

                //(잔여시간)
                tvRemain?.also {
                    val innerDistance = resources.getDimension(R.dimen.player_timebar_txt_distance_land).toInt()
                    it.setPadding(innerDistance, it.paddingTop, it.paddingRight, it.paddingBottom)
                }
            }

            //fullscreen
            btnFullscreen.also {
                it.setImageResource(R.drawable.ic_fullscreen_off)
                it.setPadding(0, 0, hSidePadding, hSidePadding)
            }

            when {
                // Type 0 shows the episode button only when hasPlaylist is true. Other types hide
                // it and refresh the prev/next icons from the index flags.
                playerType == 0 -> {
                    btnEpisode?.also {
                        val visible = if(hasPlaylist) View.VISIBLE else View.GONE

                        btnPip.setPadding(0, 0, resources.getDimension(R.dimen.player_btn_distance_land).toInt(), hSidePadding)
                        it.setPadding(0, 0, resources.getDimension(R.dimen.player_btn_distance_land).toInt(), hSidePadding)
                        it.visibility = visible
                    }
                }

                else -> {
                    btnPip.setPadding(resources.getDimension(R.dimen.player_timebar_distance_land).toInt(), 0,
                        resources.getDimension(R.dimen.player_btn_distance_land).toInt(), hSidePadding)
                    btnEpisode?.visibility = View.GONE

                    //이전/다음 처리
                    val prevId = if(isFirstIndex) R.drawable.ic_prev_land_disable else R.drawable.ic_prev_land
                    // Refreshed here because the index setters may have run while these buttons
                    // showed other icons.
                    val nextId = if(isLastIndex) R.drawable.ic_next_land_disable else R.drawable.ic_next_land
                    btnPrevLand?.setImageResource(prevId)
                    btnNextLand?.setImageResource(nextId)
                }
            }

            subtitleView?.setPadding(0, 0, 0, hSidePadding)
        }
    }

    /**
     * <Portrait> 세로 화면용 controller 레이아웃 설정
     */
    private fun setPortraitController() {
        Logger.t(TAG).d("$className setPortraitController")
        // Portrait keeps the current scope job rather than installing a new one, so a later
        // landscape switch cancels this pass too.
        scope.launch {
            val hSidePadding = resources.getDimension(R.dimen.player_side_fixed_area).toInt()

            //상단
            btnBack.setPadding(hSidePadding, hSidePadding, 0, 0)
            btnSetting.setPadding(0, hSidePadding, hSidePadding, 0)

            //중앙 버튼
            val centerBtnWidth = resources.getDimension(R.dimen.player_center_btn_size).toInt()
            val centerBtnHeight = resources.getDimension(R.dimen.player_center_btn_size).toInt()

            btnPlayPause.also {
                it.updateLayoutParams {
                    width = centerBtnWidth
                    height = centerBtnHeight
                }
            }
            //10초 이동 버튼
            btnLeftToPlay?.also {
                it.updateLayoutParams {
                    width = centerBtnWidth
                    height = centerBtnHeight
                }

                val params = it.layoutParams as LinearLayout.LayoutParams
                params.setMargins(0, 0, resources.getDimension(R.dimen.player_center_btn_distance).toInt(), 0)
                it.layoutParams = params
            }
            btnRightToPlay?.also {
                it.updateLayoutParams {
                    width = centerBtnWidth
                    height = centerBtnHeight
                }

                val params = it.layoutParams as LinearLayout.LayoutParams
                params.setMargins(resources.getDimension(R.dimen.player_center_btn_distance).toInt(), 0, 0, 0)
                it.layoutParams = params
            }


            //bottom controller
            clBottomArea.also {
                // Portrait brings back the gradient background and the shorter bottom height that
                // landscape replaced.
                it.setBackgroundResource(R.drawable.view_controller_gradient)
                it.updateLayoutParams {
                    height = resources.getDimension(R.dimen.player_bottom_area_height).toInt()
                }

                if(playerType == 0) {
                    it.setPadding(hSidePadding, 0, 0, 0)
                }

                //bottom line controller > VOD인 경우에만 보여짐
                llBottomPlayList?.visibility = View.GONE

                // Restores the landscape constraints: the time row is centred vertically in the
                // parent and ends at the pip button's start.
                llBottomTime?.also {
                    val params = it.layoutParams as ConstraintLayout.LayoutParams
                    params.startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                    params.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                    params.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
                    params.endToStart = btnPip.id
                    it.layoutParams = params

                    it.setPadding(hSidePadding, it.paddingTop, 0, it.paddingBottom)
                }

                //(잔여시간)
                tvRemain?.also {
                    val innerDistance = resources.getDimension(R.dimen.player_timebar_txt_distance).toInt()
                    it.setPadding(innerDistance, it.paddingTop, it.paddingRight, it.paddingBottom)
                }
            }

            //fullscreen
            btnFullscreen.also {
                it.setImageResource(R.drawable.ic_fullscreen_on)
                it.setPadding(0, 0, hSidePadding, hSidePadding)
            }
            btnPip.setPadding(resources.getDimension(R.dimen.player_timebar_distance).toInt(), 0, resources.getDimension(R.dimen.player_btn_distance).toInt(), hSidePadding)
            btnEpisode?.visibility = View.GONE

            subtitleView?.setPadding(0, 0, 0, hSidePadding)
        }
    }

    fun setPlayerEnded() {
        // Puts the view into the replay state: replay icon, keep-screen-on off, and side buttons
        // turned into prev/next according to the index flags.
        this.isReplay = true
    }
}
