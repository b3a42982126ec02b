/*
 * Maps a VAST XML response for the Simple XML converter, following each Ad through InLine,
 * Extensions and Extension to read its type attribute and MediaLog text.
 */
package com.garredex.jtbcplayer2.retrofitxml;

import java.util.List;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root(name = "VAST") //루트 노드명
public class SmrData {


    /**
     * Inline means the Ad elements sit directly under VAST, with no wrapping list element.
     */
    @ElementList(inline = true, entry = "Ad", name = "Ad")
    public List<Ad> ad;

    public static class Ad{

        @Element(name = "InLine")
        public InLine InLine;

        public InLine getInLine(){
            return InLine;
        }
    }

    public static class InLine {
        @Element(name = "Extensions")
        public Extensions Extensions;
    }

    public static class Extensions {
        /**
         * Declared as a single element, not a list.
         */
        @Element(name = "Extension")
        public Extension Extension;
    }

    public static class Extension {
        @Attribute(name = "type")
        private String type;

        @Element(name = "MediaLog")
        private String MediaLog;


        public String getType(){
            return type;
        }

        public String getMediaLog(){
            return MediaLog;
        }
    }
}
