/*
 * A process-wide cookie store backed by the WebView CookieManager, with a java.net CookieHandler
 * adapter that reads and writes through that same store. Every write first stores
 * DEFAULT_COOKIE_APP_NOW for the URL, and flushCookie empties the store and drops any held
 * manager.
 */
package com.garredex.commonlib.util

import android.webkit.CookieManager
import java.net.CookieHandler
import java.net.URI

object CookieUtil {

    /**
     * 소유하고 있는 CookieManager, 없으면 기본 CookieManager 사용
     */
    var cookieManager: CookieManager? = null
        get() {
            // When no manager is held, the shared instance is fetched and set to accept cookies on
            // each read, but it is not stored, so the field stays null.
            var cm = field
            
            if (cm == null) {
                cm = CookieManager.getInstance()
                cm.setAcceptCookie(true)
            }
            
            return cm
        }
    
    
    /**
     * CookieHandler 참조
     */
    var cookieHandler: CookieHandler = object : CookieHandler() {
        
        override fun get(uri: URI?, requestHeaders: Map<String, MutableList<String>>?): Map<String, List<String>>? {
            if (uri == null || requestHeaders == null) {
                throw IllegalArgumentException("Argument is null")
            }
            
            // The request header map is ignored; only the URL decides which cookies are returned.
            val url: String = uri.toString()
            val cookie: String = getCookie(url)
            
            // A single Cookie header is always returned, holding an empty string when the store
            // has nothing for the URL.
            return HashMap<String, List<String>>().apply {
                put("Cookie", listOf(cookie))
            }
        }
        
        override fun put(uri: URI?, responseHeaders: Map<String, MutableList<String>>?) {
            if (uri == null || responseHeaders == null) {
                return
            }
            
            val url = uri.toString()
            
            // Header names are matched case-insensitively, so both set-cookie and Set-Cookie2 are
            // stored; every value of a matching header is written separately.
            for (headerKey in responseHeaders.keys) {
                if (!headerKey.equals("Set-Cookie2", true) && !headerKey.equals("Set-Cookie", true)) {
                    continue
                }
                for (cookieValue in responseHeaders[headerKey]!!) {
                    setCookie(url, cookieValue)
                }
            }
        }
    }
    
    
    /**
     * Cookie 가져오기
     */
    fun getCookie(url: String): String = cookieManager?.getCookie(url) ?: ""
    
    
    /**
     * 기본 쿠키값 설정하기
     */
    fun setDefaultCookie(url: String?) {
        // The default cookie is scoped to its own domain and path, so the given URL only decides
        // which request the manager attributes it to.
        cookieManager?.setCookie(url, DEFAULT_COOKIE_APP_NOW)
    }
    
    
    /**
     * Cookie 설정하기
     */
    fun setCookie(url: String?, cookie: String) {
        // The default cookie is written even when cookie is empty, so put with an empty Set-Cookie
        // value still leaves app=now stored.
        setDefaultCookie(url)
        if (cookie != "") {
            cookieManager?.setCookie(url, cookie)
        }
    }
    
    /**
     * Cookie 동기화
     */
    fun syncCookie() = cookieManager?.flush()
    
    /**
     * Cookie 초기화, 만료시키기 위해 사용
     */
    fun flushCookie() {
        // Session cookies and then all cookies are removed without callbacks, and flush persists
        // the emptied store.
        cookieManager?.run {
            removeSessionCookies(null)
            removeAllCookies(null)
            flush()
        }
        // Clearing the field makes the getter fall back to the shared instance from then on.
        cookieManager = null
    }
    
    
    /**
     * 기본 Cookie 값
     */
    const val DEFAULT_COOKIE_APP_NOW = "app=now;domain=.newsportal.example;path=/"
}
