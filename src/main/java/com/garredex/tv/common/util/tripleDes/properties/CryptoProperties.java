/*
 * Maps a type name to either a JCA cipher transformation string or an initial-vector string. Every
 * transformation here uses NoPadding, so input to those ciphers must already be a whole number of
 * blocks.
 */
package com.garredex.tv.common.util.tripleDes.properties;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class CryptoProperties {
    String valueProperty = null;

    public CryptoProperties() {

    }

    /**
     * The map is rebuilt on each call, and an unknown type returns null.
     */
    public String getCryptoProperty(String type) throws IOException {
        Map<String, String> data = new HashMap<>();
        data.put("TripleDES_ECB", "DESede/ECB/NoPadding");
        data.put("DES_CBC", "DES/CBC/NoPadding");
        data.put("AES_CBC", "AES/CBC/NoPadding");
        data.put("TripleDES_CBC", "DESede/CBC/NoPadding");
        data.put("DES_ECB", "DES/ECB/NoPadding");
        data.put("AES_ECB", "AES/ECB/NoPadding");
        data.put("AES_InitialVector", "00000000000000000000000000000000");
        data.put("DES_InitialVector", "0000000000000000");
        data.put("TripleDES_InitialVector", "0000000000000000");

        return data.get(type);
    }
}
