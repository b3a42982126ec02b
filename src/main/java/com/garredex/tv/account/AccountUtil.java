/*
 * Turns the session cookies or a JWT into the application's account state. saveAccountInfo reads
 * the cookie string for a URL and saves it in preferences as a one-element set. It then looks for
 * the j_token cookie and decodes it through decodeAccountInfo. If there is no such cookie, a user
 * who is logged in is logged out. decodeAccountInfo base64url-decodes the token's second
 * dot-separated part, parses it as JSON into AccountInfo, and sets the result on the application.
 */
package com.garredex.tv.account;

import android.util.Base64;

import com.google.gson.Gson;
import com.garredex.commonlib.network.CookieUtil;
import com.garredex.tv.JTBCNowApplication;
import com.garredex.tv.common.util.SharedPreferencesManager;

import java.nio.charset.StandardCharsets;
import java.util.HashSet;

public class AccountUtil {
    public static final String COOKIE_KEY_J_TOKEN = "j_token";

    public static void saveAccountInfo(String url) {
        String cookieList = CookieUtil.INSTANCE.getCookie(url);

        HashSet<String> cookies = new HashSet<>();
        // A null cookie string is still added, so the saved set then holds a single null.
        cookies.add(cookieList);
        new SharedPreferencesManager(JTBCNowApplication.getContext()).setCookies(cookies);

        if (cookieList != null) {
            String[] cookie = cookieList.split(";");
            for (String data : cookie) {
                if (data.trim().indexOf(COOKIE_KEY_J_TOKEN) == 0) {
                    // Skips the name and the '=' sign: for "j_token=a.b.c" it cuts 7 + 1
                    // characters and keeps "a.b.c".
                    String j_token = data.trim().substring(COOKIE_KEY_J_TOKEN.length() + 1);
                    decodeAccountInfo(j_token);
                    return;
                }
            }
        }

        // This is reached only when no j_token cookie was found.
        if (JTBCNowApplication.getInstance().isLogin())
            JTBCNowApplication.getInstance().setLogout();

    }

    public static void decodeAccountInfo(String encodedToken) {
        // JWT payload (second part) is base64url encoded
        String[] split = encodedToken.split("\\.");
        byte[] byteToken = Base64.decode(split[1], Base64.URL_SAFE);

        String decodedData = new String(byteToken, StandardCharsets.UTF_8);
        AccountInfo accountInfo = new Gson().fromJson(decodedData, AccountInfo.class);

        JTBCNowApplication.getInstance().setAccountInfo(accountInfo);
    }
}
