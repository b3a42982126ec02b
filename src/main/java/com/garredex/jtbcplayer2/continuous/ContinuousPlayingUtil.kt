/*
 * Fetches the saved resume position for a VOD, hands it to a callback, and then, during playback,
 * uploads the player's current position to the server about once a minute. All state is shared in
 * this object: one timer, and a generation counter that clearContinuousPlayingTime bumps. Because
 * of that counter, a response to an older request can no longer start a timer. The timer runs for
 * the video's duration. When it finishes, it restarts for whatever time the player still has left,
 * provided that is more than a minute, and otherwise clears itself.
 */
package com.garredex.jtbcplayer2.continuous

import android.os.CountDownTimer
import android.os.Handler
import android.text.TextUtils
import androidx.media3.common.Player
import com.garredex.commonlib.util.LoggingUtil

object ContinuousPlayingUtil {
    /**
     * One minute in ms. It is the tick interval between position uploads and also the
     * remaining-time threshold for restarting the timer in onFinish.
     */
    private val INTERVAL_RECORD_TIME = 1 * 60 * 1000L
    /**
     * Measured in seconds. For example, with a 600 s video and a saved position of 560 s, only 40
     * s remain, so the callback gets 0 instead of 560.
     */
    private val SECONDS_REMAIN_TIME_FOR_VOD = 60                                   // 남은 시간이 이 시간 이상이면..

    /**
     * 8 minutes is 480,000 ms. Shorter videos get 0 and no request is sent.
     */
    private val CONTINUOUS_PLAYING_AVAILABLE_TIME = 8 * 60 * 1000L                  // 가능한 최소 duration

    /**
     * Non-null from startRecordTimer until stopRecordTimer, including the 1.5 s delay before it
     * starts. While it is set, new checks are refused.
     */
    private var timeRecordTimer : CountDownTimer? = null
    /**
     * A response compares the value captured at request time with this counter, so any clear in
     * between stops it from starting the timer.
     */
    private var nRequestGeneration = 0

    /**
     * The callback receives the resume offset in seconds, and 0 means start from the beginning. It
     * is given 0 for an empty id, a short video or an existing timer.
     */
    fun checkContinuousPlayingTime(bTestMode : Boolean, nPlayerType : Int, strVodId : String, lDuration : Long, player : Player?, onFoundTime: ((Int) -> Unit)) {
        if (TextUtils.isEmpty(strVodId)) {
            LoggingUtil.error("-- login data empty.")
            onFoundTime.invoke(0)
            return
        }
        else if(lDuration < CONTINUOUS_PLAYING_AVAILABLE_TIME) {
            LoggingUtil.error("-- duration is less than 8min.")
            onFoundTime.invoke(0)
            return
        }
        LoggingUtil.info(">> timeRecordTimer = $timeRecordTimer")
        if(null != timeRecordTimer) {
            LoggingUtil.error("-- timeRecordTimer is running.")
            onFoundTime.invoke(0)
            return
        }
        // Clearing before capturing the generation makes any still-pending earlier response stale.
        clearContinuousPlayingTime()
        val nGeneration = nRequestGeneration
        ApiRequestUtil.requestGetPlayingTime(bTestMode, strVodId) { nTime : Int ->
            LoggingUtil.info(">> nTime = $nTime")
            // The timer starts when a response arrives for a request not cleared since, even if
            // the resume position below is dropped to 0.
            if(nGeneration == nRequestGeneration) {
                startRecordTimer(bTestMode, strVodId, lDuration, player)
            }
            // lDuration is in ms and nTime is in seconds, so convert before subtracting.
            val nDuration = (lDuration / 1000).toInt()
            LoggingUtil.info(">> nDuration = $nDuration, nTime = $nTime")
            if((nDuration - nTime) < SECONDS_REMAIN_TIME_FOR_VOD) {
                onFoundTime.invoke(0)
            }
            else {
                onFoundTime.invoke(nTime)
            }
        }
    }

    fun clearContinuousPlayingTime() {
        LoggingUtil.debug()
        nRequestGeneration++
        stopRecordTimer()
    }

    private fun startRecordTimer(bTestMode : Boolean, strVodId : String, lDuration: Long, player : Player?) {
        LoggingUtil.debug(">> bTestMode = $bTestMode, strVodId = $strVodId, lDuration = $lDuration")
        // Counts down lDuration ms, calling onTick roughly every INTERVAL_RECORD_TIME.
        timeRecordTimer = object : CountDownTimer(lDuration, INTERVAL_RECORD_TIME) {
            override fun onTick(millisUntilFinished: Long) {
                LoggingUtil.info(">> player?.currentPosition = ${player?.currentPosition}, millisUntilFinished = $millisUntilFinished, remain time = ${millisUntilFinished / 1000 / 60}")
                val lCurrentPosition = player?.currentPosition ?: 0
                // Whole seconds of the current position. A null player gives 0.
                val nTimeOffset = (player?.currentPosition?.div(1000))?.toInt() ?: 0
                LoggingUtil.info(">> lCurrentPosition = $lCurrentPosition, lDuration = $lDuration, player?.duration = ${player?.duration}")

                // A position under one second, or a missing player, is not uploaded.
                if(nTimeOffset > 0) {
                    requestPostPlayingTime(bTestMode, strVodId, nTimeOffset)
                }
            }

            // Wall-clock countdown can end before playback does, for example after pauses. If the
            // player's duration is 3,000,000 and its position is 2,700,000, the 300,000 ms left
            // exceed one minute, so a new timer runs for 300,000 ms. A null player yields 0 and
            // clears.
            override fun onFinish() {
                val lCurrentPosition = player?.currentPosition ?: 0
                // Shadows the lDuration parameter and uses the player's own duration.
                val lDuration = player?.duration ?: 0
                val lRemainTime = lDuration - lCurrentPosition

                LoggingUtil.info(">> lDuration = $lDuration, lCurrentPosition = $lCurrentPosition, lRemainTime = $lRemainTime")

                if(lRemainTime > INTERVAL_RECORD_TIME) {                        // 1분 이상 남았으면 타이머 재시작
                    startRecordTimer(bTestMode, strVodId, lRemainTime, player)
                }
                else {
                    clearContinuousPlayingTime()
                }
            }
        }

        // Runs on the calling thread's Looper. The field is read when the delay ends, so a stop
        // during the delay leaves nothing to start.
        Handler().postDelayed({ timeRecordTimer?.start() }, 1500)
    }

    private fun stopRecordTimer() {
        LoggingUtil.debug()

        timeRecordTimer?.cancel()
        // Nulling lets the next checkContinuousPlayingTime get past the running-timer check.
        timeRecordTimer = null
    }

    fun requestPostPlayingTime(bTestMode : Boolean, strVodFieldId : String, nTimeOffset : Int) {
        LoggingUtil.debug(">> nTimeOffset = $nTimeOffset")
        // The result is only logged, and a failed upload is not retried.
        ApiRequestUtil.requestPostPlayingTime(bTestMode, strVodFieldId, nTimeOffset) { bResult: Boolean ->
            LoggingUtil.info(">> bResult = $bResult")
        }
    }
}
