/*
 * Holds one helper that uses reflection to write a fixed ad skin page uri into a declared field of
 * an IMA SDK class, bypassing the field's access check before each write.
 */
package com.garredex.jtbcplayer.util

import android.net.Uri
import com.google.ads.interactivemedia.v3.internal.ajk
import com.garredex.commonlib.util.LoggingUtil

object PlayerUtil {

    private const val SKIN_AD_URL = "https://fs.broadcaster.example/app/new_player5.html"

    /**
     * Throws NoSuchFieldException when the class has no declared field named a, and
     * IllegalAccessException when the write is refused.
     */
    @Throws(IllegalAccessException::class, NoSuchFieldException::class)
    fun changeAdSkinUri() {
        LoggingUtil.debug()
        val uri = Uri.parse(SKIN_AD_URL)

        // Overwrites the ad skin uri held in the IMA SDK's internal static field
        val firstField = ajk::class.java.getDeclaredField("a")
        firstField.isAccessible = true

        firstField.set("a", uri)
        val secondField = ajk::class.java.getDeclaredField("a")
        secondField.isAccessible = true
        secondField.set("b", uri)
    }


}
