/*
 * Reads and saves a VOD's playback position over HTTP, and saves a media3 Player's position at
 * intervals while it plays. The object's init builds one shared OkHttp client and a Gson instance
 * before any request runs. Each request builds a Retrofit service on that client. Reads report the
 * position through a callback, and saves don't wait for a result. startRecordTimer keeps one
 * CountDownTimer in timeRecordTimer that posts the position every minute and starts a new timer
 * until less than a minute remains. stopRecordTimer or resetPlayingTime ends it.
 */
package com.garredex.customplayer.playingtime

import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import androidx.media3.common.Player
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.garredex.commonlib.network.CookieUtil
import com.garredex.commonlib.util.LoggingUtil
import okhttp3.Interceptor
import okhttp3.JavaNetCookieJar
import okhttp3.OkHttpClient
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.HashMap
import java.util.concurrent.TimeUnit

object PlayingTimeUtil {
    /**
     * Holds the one active save timer, or null. startRecordTimer replaces it and stopRecordTimer
     * clears it.
     */
    var timeRecordTimer: CountDownTimer? = null
    private var okHttpClient: OkHttpClient? = null

    /**
     * Serves both as the tick period and as the least remaining playback for onFinish to start
     * another timer.
     */
    private const val INTERVAL_RECORD_TIME = 60 * 1000L     /* 1분 */

    const val CONTINUOUS_PLAYING_AVAILABLE_TIME = 8 * 60 * 1000L     /* 8분 */

    internal var gson: Gson? = null

    /**
     * Runs once, on first access of the object, so the client and Gson exist before any request
     * method builds a service.
     */
    init {
        CookieUtil.syncCookie()

        /* OKHTTP CLIENT */
        if (okHttpClient == null) {
            okHttpClient = OkHttpClient.Builder()
                .cookieJar(JavaNetCookieJar(CookieUtil.cookieHandler))
                .addInterceptor(HeaderInterceptor())
                .connectTimeout(20, TimeUnit.SECONDS)
                .build()
        }

        if (gson == null) {
            gson = Gson()
        }
    }

    private fun createPlayingTimeApi(strServerUrl: String) : PlayingTimeApi {
        // A new Retrofit instance is built for each request, but all of them share okHttpClient.
        // Retrofit requires baseUrl to end in '/', or build throws.
        return Retrofit.Builder()
            .client(okHttpClient!!)
            .baseUrl(strServerUrl)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(PlayingTimeApi::class.java)
    }

    /**
     * HTTP 헤더 인터셉터
     */
    class HeaderInterceptor : Interceptor {
        /**
         * addHeader appends rather than replaces, so a request that already has one of these names
         * keeps both values.
         */
        override fun intercept(chain: Interceptor.Chain): okhttp3.Response {
            val builderOriginal = chain.request().newBuilder()
            builderOriginal.addHeader("request-with-os", "android")
            builderOriginal.addHeader("request-with-app", "now")
            builderOriginal.addHeader("Connection", "close")
            val request = builderOriginal.build()
            return chain.proceed(request)
        }
    }


    /**
     * 연속재생정보 조회
     */
    fun requestGetPlayingTime(baseUrl: String, vodId: String, onFoundTime: ((lFoundTime: Long) -> (Unit))) {

        /* retrofit API 호출 */
        LoggingUtil.debug(">> [API 호출 !!!!] vodId = $vodId")
        val mediaApi = createPlayingTimeApi(baseUrl)
        val call = mediaApi.getPlayingTime(vodId)

        // enqueue runs asynchronously, and on Android Retrofit delivers the callbacks on the main
        // thread. Every path below calls onFoundTime exactly once, with 0 when nothing usable came
        // back.
        call.enqueue(object : Callback<JsonObject> {
            override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
                LoggingUtil.debug(">> call = ${call.request().url()}")

                if (response.isSuccessful) {

                    /* 응답 본문 없음 */
                    if (null == response.body()) {
                        onFoundTime(0L)
                        return
                    }

                    // Gson maps the JsonObject onto PlayingTimeData. A numeric timeOffset such as
                    // 125 is read into the String field as "125".
                    val findPlayingTimeData = gson?.fromJson(response.body(), PlayingTimeData::class.java)

                    // Seconds, as the timer saves them; a missing field, a non-integer value or null gson gives 0.
                    val nOffsetSec: Long = findPlayingTimeData?.timeOffset?.toString()?.toLongOrNull() ?: 0L

                    onFoundTime(nOffsetSec)
                } else {
                    // An error status counts as no saved position, so playback starts from 0.
                    onFoundTime(0L)
                }
            }

            override fun onFailure(call: Call<JsonObject>, t: Throwable) {
                // Network errors and timeouts land here and count as no saved position.
                t.printStackTrace()

                onFoundTime(0L)
            }
        })
    }

    /**
     * 연속재생정보 저장
     */
    fun requestPostPlayingTime(baseUrl: String, strVodFieldId: String, nTimeOffset: Int) {

        // timeOffset is sent in the query string of the POST, not in a body.
        val mapRequest = HashMap<String, String>()
        mapRequest["timeOffset"] = nTimeOffset.toString()
        /* retrofit API 호출 */
        val mediaApi = createPlayingTimeApi(baseUrl)
        val call = mediaApi.postPlayingTime(strVodFieldId, mapRequest)

        // The response is only logged and failures are ignored, so a lost save is overwritten by
        // the next tick.
        call.enqueue(object : Callback<JsonObject> {
            override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {

                LoggingUtil.debug(">> url = ${call.request().url()}")
            }
            override fun onFailure(call: Call<JsonObject>, t: Throwable) {
                // 실패 시 별도 처리 없음
            }
        })
    }

    /**
     * 재생위치저장 타이머 시작
     */
    fun startRecordTimer(url: String, strVodId: String, lDuration: Long, player: Player?) {
        // Cancelling first keeps at most one timer alive, which onFinish relies on when it starts
        // the next timer.
        if (timeRecordTimer != null )
            stopRecordTimer()

        /**
         * 재생위치 Update Timer
         */
        timeRecordTimer = object : CountDownTimer(lDuration, INTERVAL_RECORD_TIME) {
            override fun onTick(millisUntilFinished: Long) {
                // currentPosition is in milliseconds, and integer division gives whole seconds:
                // 125,400 ms → 125. A null player gives 0, which is not sent.
                val nCurrentPositionVal = (player?.currentPosition?.div(1000) ?: 0).toInt()

                // 재생위치가 0초보다 클 때만 저장
                if (nCurrentPositionVal > 0) {
                    requestPostPlayingTime(url, strVodId, nCurrentPositionVal)
                }
            }

            override fun onFinish() {
                val lCurrentPosition = player?.currentPosition ?: 0
                val lDuration = player?.duration ?: 0

                // Example: a duration of 600,000 and a position of 420,000 leave 180,000 ms. That
                // is over 60,000, so a new 180,000 ms timer keeps saving. With 30,000 ms left,
                // saving stops.
                val lDurationMinus = lDuration.minus(lCurrentPosition)

                if (lDurationMinus > INTERVAL_RECORD_TIME) {
                    startRecordTimer(url, strVodId, lDurationMinus, player)
                } else
                    stopRecordTimer()
            }
        }

        // The timer is assigned now but started a second later on the main looper. If
        // stopRecordTimer runs in between, it nulls the field, so the posted start does nothing.
        Handler(Looper.getMainLooper()).postDelayed({
            timeRecordTimer?.start()
        }, 1000)
    }

    /**
     * 재생위치저장 타이머 중지
     */
    fun stopRecordTimer() {
        if (null != timeRecordTimer) {
            timeRecordTimer?.cancel()
            timeRecordTimer = null
        }
    }

    /**
     * 재생위치정보 0 리셋
     */
    fun resetPlayingTime(url: String, strVodId: String) {
        // The save is sent before the timer stops. Since ticks skip 0, this is the only path that
        // stores position 0.
        requestPostPlayingTime(url, strVodId, 0)
        stopRecordTimer()
    }
}
