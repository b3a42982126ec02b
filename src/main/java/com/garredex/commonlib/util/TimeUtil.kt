/*
 * Turns millisecond counts into clock-style strings and converts between epoch milliseconds, Date
 * and pattern strings with SimpleDateFormat. getLongToStringTime reuses one lazily created
 * StringBuilder and Formatter across calls.
 */
package com.garredex.commonlib.util

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Formatter
import java.util.Locale

object TimeUtil {

    private val TIME_UNSET: Long = -9223372036854775807L

    private val stringBuilder by lazy {
        StringBuilder()
    }

    private val formatter by lazy {
        Formatter(stringBuilder, Locale.getDefault())
    }

    fun getLongToStringTime(lTimeMs: Long): String {
        // 긴 양의 정수 값을 00:00:00 형태 문자열로 만들어 돌려준다.
        val totalSeconds = (lTimeMs + 500) / 1000;
        val seconds = totalSeconds % 60
        val minutes = totalSeconds / 60 % 60
        val hours = totalSeconds / 3600
        // The formatter appends to this shared builder, so clearing it keeps earlier results out
        // of this string.
        stringBuilder.setLength(0)

        val extraTimeFormat = "%d:%02d:%02d"
        val baseTimeFormat = "%02d:%02d"

        // 3,725,400 ms gives 3725 s, so hours 1, minutes 2, seconds 5, giving "1:02:05".
        return if(hours > 0) formatter.format(extraTimeFormat, hours, minutes, seconds).toString()
        else formatter.format(baseTimeFormat, minutes, seconds).toString()
    }

    fun dateToStr(milliseconds: Long, format: String): String {
        val date = Date(milliseconds)
        val sdf = SimpleDateFormat(format)
        return sdf.format(date)
    }

    @Throws(ParseException::class)
    fun strToDate(time: String, format: String): Date {
        val sdf = SimpleDateFormat(format)
        // Throws ParseException when the start of the text does not match the pattern.
        return sdf.parse(time)
    }

    fun getToday(pattern: String?): String {
        val sdf = SimpleDateFormat(pattern)
        val cal = Calendar.getInstance()
        return sdf.format(cal.time)
    }

    fun getTomorrow(pattern: String?): String {
        // 내일 일자
        val sdf = SimpleDateFormat(pattern)
        val cal = Calendar.getInstance()
        // Adding to DATE rolls the month and year over, so December 31 becomes January 1.
        cal.add(Calendar.DATE, 1)
        return sdf.format(cal.time)
    }
}
