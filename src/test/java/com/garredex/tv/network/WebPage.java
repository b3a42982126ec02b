package com.garredex.tv.network;

import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import com.garredex.commonlib.network.CookieUtil;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * What a WebView would do with the stub server's pages, which Robolectric's WebView does not load:
 * fetch the page the app asked for (with its headers and the shared cookie store), submit a form,
 * run the page's calls of the app's "Android" bridge, on a thread of their own as a WebView's
 * JavaScript bridge does, and go where its scripts send the app's pseudo-URLs (location.href).
 */
public final class WebPage {
    private static final Pattern CALL = Pattern.compile("Android\\.(\\w+)\\((?:'((?:[^'\\\\]|\\\\.)*)')?\\)");
    private static final Pattern GO = Pattern.compile("location\\.href='((?!http)[^']*)'");
    private static final Pattern SCRIPT = Pattern.compile("<script>(.*?)</script>", Pattern.DOTALL);

    public final WebView view;
    public String url;
    public String html;

    private WebPage(WebView view) {
        this.view = view;
    }

    /** The page the web view was last asked to load, as it would show it; its scripts run. */
    public static WebPage load(WebView view) {
        WebPage page = new WebPage(view);
        Map<String, String> headers = shadowOf(view).getLastAdditionalHttpHeaders();
        page.open("GET", shadowOf(view).getLastLoadedUrl(), headers == null ? Map.of() : headers, null);
        return page;
    }

    /** A page as the signed-in web view would get it, outside any screen (its bridge calls are not run). */
    public static WebPage fetch(String address) {
        WebPage page = new WebPage(null);
        page.open("GET", address, Map.of(), null);
        return page;
    }

    /** Submits a form of the page to action (absolute, or the page itself when null); its scripts run. */
    public WebPage submit(String action, String form) {
        open("POST", action == null ? url : action, Map.of(), form);
        return this;
    }

    /** Follows a link of the page; the next page's scripts run. */
    public WebPage go(String address) {
        open("GET", address, Map.of(), null);
        return this;
    }

    /** Taps the page's button with this label: its onclick call of the bridge. */
    public void click(String label) {
        Matcher button = Pattern.compile("<button onclick=\"([^\"]*)\">" + Pattern.quote(label) + "</button>").matcher(html);
        if (!button.find()) {
            throw new AssertionError("no button " + label + " on " + url + ": " + html);
        }
        calls(button.group(1).replace("&quot;", "\"").replace("&amp;", "&"));
    }

    /** The argument of the first bridge call of this method on the page (e.g. a button's). */
    public String argumentOf(String method) {
        Matcher call = CALL.matcher(html.replace("&quot;", "\"").replace("&amp;", "&"));
        while (call.find()) {
            if (call.group(1).equals(method)) {
                return call.group(2) == null ? null : call.group(2).replace("\\'", "'");
            }
        }
        throw new AssertionError("no call of " + method + " on " + url + ": " + html);
    }

    /** Calls the app's bridge method from the bridge thread, as the page's script does. */
    public static void call(WebView view, String method, String argument) {
        Object bridge = shadowOf(view).getJavascriptInterface("Android");
        if (bridge == null) {
            throw new AssertionError("no Android bridge on the web view");
        }
        AtomicReference<Throwable> failure = new AtomicReference<>();
        Thread thread = new Thread(() -> {
            try {
                Method m = argument == null ? bridge.getClass().getMethod(method) : bridge.getClass().getMethod(method, String.class);
                if (argument == null) {
                    m.invoke(bridge);
                } else {
                    m.invoke(bridge, argument);
                }
            } catch (InvocationTargetException e) {
                failure.set(e.getCause());
            } catch (ReflectiveOperationException e) {
                failure.set(e);
            }
        }, "JavaBridge");
        thread.start();
        try {
            thread.join();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        if (failure.get() != null) {
            throw new AssertionError("Android." + method + " failed", failure.get());
        }
    }

    private void calls(String script) {
        Matcher call = CALL.matcher(script);
        while (call.find()) {
            call(view, call.group(1), call.group(2) == null ? null : call.group(2).replace("\\'", "'"));
        }
        Matcher go = GO.matcher(script);
        if (go.find()) {
            // no page answers such a URL: the load fails and finishes on it, which the app's client sees
            shadowOf(view).getWebViewClient().onPageFinished(view, go.group(1));
        }
    }

    private void open(String method, String address, Map<String, String> headers, String form) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(address).openConnection();
            c.setRequestMethod(method);
            headers.forEach(c::setRequestProperty);
            String cookie = CookieUtil.INSTANCE.getCookie(address);
            if (!cookie.isEmpty()) {
                c.setRequestProperty("Cookie", cookie);
            }
            if (form != null) {
                c.setDoOutput(true);
                c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                try (OutputStream out = c.getOutputStream()) {
                    out.write(form.getBytes(StandardCharsets.UTF_8));
                }
            }
            int status = c.getResponseCode();
            c.getHeaderFields().forEach((name, values) -> {
                if ("Set-Cookie".equalsIgnoreCase(name)) {
                    values.forEach(setCookie -> CookieUtil.INSTANCE.setCookie(address, setCookie));
                }
            });
            try (InputStream in = status < 400 ? c.getInputStream() : c.getErrorStream()) {
                html = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
            url = address;
        } catch (IOException e) {
            throw new AssertionError(address, e);
        }
        Matcher script = SCRIPT.matcher(html);
        while (view != null && script.find()) {
            calls(script.group(1));
        }
    }
}
