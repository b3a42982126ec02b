/*
 * Holds app configuration as public fields grouped into nested version and option objects. VERSION
 * and OPTION start null, so callers must null-check before reading nested values.
 */
package com.garredex.tv.network.apidata;

public class AppInfoData {
    public VersionData VERSION = null;
    public OptionData OPTION = null;

    public class VersionData {
        public AndroidData ANDROID = null;
    }

    public class OptionData {
        /**
         * Option fields start with fixed values that remain in place unless something overwrites
         * them.
         */
        public int PREVIEW_DURATION = 600;
        public int ARCHIVE_DURATION = 180;
        public String serverType = "live";
        public String TOAST = "OFF";
        public String News_TOAST = "OFF";

    }

    public class AndroidData {
        public String NO = "";
        public String UPDATE = "";
        public String MARKETURL = "";
        public String UPDATE_TYPE = "";
        public String VER_NOTICE = "";
    }

}
