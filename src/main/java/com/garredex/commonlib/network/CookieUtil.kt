/*
 * Connects java.net cookie handling to Android's WebView CookieManager, so HTTP responses and
 * WebViews read and write one cookie store. The cookieHandler's put passes each Set-Cookie or
 * Set-Cookie2 value to setCookie, and its get returns the stored string for the URI through
 * getCookie. setCookie always writes the fixed default cookie before the given one. flushCookie
 * wipes the store, flushes it and clears the held manager reference.
 */
package com.garredex.commonlib.network

import android.webkit.CookieManager
import java.net.CookieHandler
import java.net.URI

object CookieUtil
{
    private const val DEFAULT_COOKIE_APP_NOW = "app=now;domain=.broadcaster.example;path=/"
    private var cookieManager: CookieManager? = null

    // Install via CookieHandler.setDefault; both overrides go through getCookieManager rather than
    // holding their own store.
    var cookieHandler: CookieHandler = object : CookieHandler()
    {
        override fun get(uri: URI?, requestHeaders: Map<String, List<String>>?): Map<String, List<String>> {
            // Unlike put, which silently ignores null input, get rejects a null URI or header map
            // with IllegalArgumentException.
            return if (uri == null || requestHeaders == null)
                throw IllegalArgumentException("Argument is null")
            else
            {
                val url = uri.toString()

                val mapCookie = HashMap<String, List<String>>()
                // Returns exactly one Cookie header; when the store has nothing for the URL the
                // value is an empty string, not a missing entry.
                mapCookie["Cookie"] = listOf(getCookie(url))

                mapCookie
            }
        }

        override fun put(uri: URI?, responseHeaders: Map<String, List<String>>?)
        {
            if (uri != null && responseHeaders != null)
            {
                val url = uri.toString()
                responseHeaders.keys.forEach {
                    // Header names are matched case-insensitively, so "set-cookie" and
                    // "SET-COOKIE" are both stored.
                    if (it.equals("Set-Cookie2", true) || it.equals("Set-Cookie", true))
                    {
                        responseHeaders[it]!!.forEach { strCookie ->
                            setCookie(url, strCookie)
                        }
                    }
                }
            }
        }
    }

    // Falls back to the shared WebView cookie store when no manager is held
    private fun getCookieManager(): CookieManager?
    {
        var manager = cookieManager
        if (manager == null)
        {
            // Each fallback call re-fetches the process-wide instance and re-enables cookie
            // acceptance.
            manager = CookieManager.getInstance()
            manager.setAcceptCookie(true)
        }

        return manager
    }

    fun getCookie(url: String): String = getCookieManager()?.getCookie(url) ?: ""

    fun setDefaultCookie(url: String?)
    {
        getCookieManager()?.setCookie(url, DEFAULT_COOKIE_APP_NOW)
    }

    fun setCookie(url: String?, cookie: String)
    {
        // The default cookie is written again for every stored cookie, and even when the cookie
        // string is empty.
        CookieUtil.setDefaultCookie(url)

        if (cookie.isNotEmpty())
            getCookieManager()?.setCookie(url, cookie)
    }

    fun syncCookie() = getCookieManager()?.flush()

    fun flushCookie()
    {
        getCookieManager()?.apply {
            // Session cookies are removed before all cookies, and flush then persists the emptied
            // store.
            removeSessionCookies(null)
            removeAllCookies(null)
            flush()
        }

        // Clearing the reference makes the next call fetch the instance again through
        // getCookieManager.
        cookieManager = null
    }
}
