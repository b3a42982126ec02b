/*
 * Retrofit callback for a media data request that only logs. On HTTP 200 it logs the body's
 * trackpoint, and on a transport failure it logs an error and prints the stack trace.
 */
package com.garredex.jtbcplayer2

import android.util.Log
import com.garredex.commonlib.util.LoggingUtil
import com.garredex.customplayer.data.SmrMediaData
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class JtbcPlayerViewSetMediaData1 internal constructor() : Callback<SmrMediaData> {
    override fun onResponse(call: Call<SmrMediaData>, response: Response<SmrMediaData>) {
        // Any status other than exactly 200, including other 2xx codes, is ignored without
        // logging.
        if (response.code() == 200) {
            val smrMediaData = response.body()!!
            Log.e("getGsonApiService", "setMediaData smrMediaData.trackpoint2 = " + smrMediaData.trackpoint)
        }
    }

    override fun onFailure(call: Call<SmrMediaData>, t: Throwable) {
        LoggingUtil.error()
        t.printStackTrace()
    }
}
