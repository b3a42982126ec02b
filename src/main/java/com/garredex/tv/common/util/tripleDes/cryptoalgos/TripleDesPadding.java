/*
 * Lengthens a 32-character key string to 48 characters by appending its first 16 characters, but
 * only when the type is "TripleDES". Any other length or type is returned unchanged.
 */
package com.garredex.tv.common.util.tripleDes.cryptoalgos;

public class TripleDesPadding {
    // 트리플 des 패딩
    public static String tDesPadding(String cryptoText, String mMediaEditionType) {
        String padding1 = "";

        // For example, a 32-character string AB, where A and B are 16 characters each, becomes
        // ABA.
        if (cryptoText.length() == 32 && "TripleDES".equals(mMediaEditionType)) {
            // 앞 16바이트 가져옴
            padding1 = cryptoText.substring(0, 16);

            // 16바이트 추가로 붙임
            cryptoText = cryptoText + padding1;
        }

        return cryptoText;
    }
}
