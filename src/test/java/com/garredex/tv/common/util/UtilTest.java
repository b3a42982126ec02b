/*
 * Runs Util's string formatters on plain inputs: play times, server dates, on-air channel names
 * and program titles. It also checks how each handles null or unparseable input.
 */
package com.garredex.tv.common.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.util.Locale;

public class UtilTest {

    @Test
    public void parseTimeFormat_dropsZeroHours() {
        // A zero hour field is dropped, other hours are kept, an already short time passes through
        // unchanged, and null gives "".
        assertEquals("03:25", Util.parseTimeFormat("00:03:25"));
        assertEquals("01:02:03", Util.parseTimeFormat("01:02:03"));
        assertEquals("03:25", Util.parseTimeFormat("03:25"));
        assertEquals("", Util.parseTimeFormat(null));
    }

    @Test
    public void parseDayDate_reformats() throws Exception {
        // The "a" pattern letter prints the default locale's AM/PM marker, so the locale is fixed
        // to Korea for the check and restored in finally so later tests keep theirs.
        Locale locale = Locale.getDefault();
        Locale.setDefault(Locale.KOREA);
        try {
            assertEquals("오후 09:05", Util.parseDayDate("21:05", "HH:mm", "a hh:mm"));
        } finally {
            Locale.setDefault(locale);
        }
    }

    @Test
    public void getDateString_readsServerDateWithOrWithoutMillis() {
        // The milliseconds part is optional. Input that is not a date comes back unchanged.
        assertEquals("2023-11-28 16:27:57", Util.getDateString("2023-11-28T16:27:57.684"));
        assertEquals("2023-11-28 16:27:57", Util.getDateString("2023-11-28T16:27:57"));
        assertEquals("어제", Util.getDateString("어제"));
    }

    @Test
    public void isOnAir_onlyLiveChannels() {
        // LIVE, numbered LIVE channels and SOCIAL count as on air. ARCHIVE1 and null do not.
        assertTrue(Util.isOnAir("LIVE"));
        assertTrue(Util.isOnAir("LIVE2"));
        assertTrue(Util.isOnAir("LIVE4"));
        assertTrue(Util.isOnAir("SOCIAL"));
        assertFalse(Util.isOnAir("ARCHIVE1"));
        assertFalse(Util.isOnAir(null));
    }

    @Test
    public void parseProgramTitle_addsEpisodeAndRepeat() {
        // MAIN appends only the episode count, REPEAT also appends (재), and an empty episode drops
        // both suffixes.
        assertEquals("뉴스룸 12회", Util.parseProgramTitle("뉴스룸", "LIVE", "12", "MAIN", null));
        assertEquals("뉴스룸 12회(재)", Util.parseProgramTitle("뉴스룸", "LIVE", "12", "REPEAT", null));
        assertEquals("뉴스룸", Util.parseProgramTitle("뉴스룸", "LIVE", "", "REPEAT", null));
    }
}
