/*
 * Maps a VMAP XML response, collecting the AdTagURI text of each AdBreak's AdSource.
 */
package com.garredex.jtbcplayer2.retrofitxml;

import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root(name = "vmap:VMAP") //루트 노드명
public class VmapData {

    @ElementList(inline = true, entry = "AdBreak", name = "AdBreak")
    public List<AdBreak> adBreak;

    public static class AdBreak {

        @Element(name = "AdSource")
        public AdSource adSource;
    }

    public static class AdSource {
        @Element(name = "AdTagURI")
        public String adTagURI = "";
    }
}
