package com.garredex.tv.detail.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.garredex.tv.AppHost;
import com.garredex.tv.common.util.SharedPreferencesManager;
import com.garredex.tv.main.MainActivity;
import com.garredex.tv.manager.ViewControlManager;
import com.garredex.tv.network.apidata.VodData;
import com.garredex.tv.videosetting.VideoSettingUtil;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * The detail screen on top of the app's view stack, as the detail tests see it: its views and
 * texts (without the zero-width spaces the titles are broken with), taps on its list items, and
 * the requests the stub server received since a mark.
 */
final class DetailScreen {
    private final AppHost host;
    private int mark;

    DetailScreen(AppHost host) {
        this.host = host;
        // a new process: no settings views left from an earlier test's screens
        VideoSettingUtil.INSTANCE.initSettingView();
    }

    /** A list item as the lists hand it to ViewControlManager: its ids. */
    static VodData vod(String vodFileId, String episodeId, String programId) {
        VodData vod = new VodData();
        vod.vodFileId = vodFileId;
        vod.episodeId = episodeId;
        vod.programId = programId;
        return vod;
    }

    static Fragment current() {
        return ViewControlManager.I.getCurFragment();
    }

    static <T extends View> T view(int id) {
        return current().getView().findViewById(id);
    }

    static String text(int id) {
        return ((TextView) view(id)).getText().toString().replace("\u200B", "");
    }

    static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        for (String text : AppHost.texts(root)) {
            out.add(text.replace("\u200B", "").trim());
        }
        return out;
    }

    static List<String> texts() {
        return texts(current().getView());
    }

    /** Taps item position of list: the item's view with viewId (0: the item itself). */
    void tapItem(RecyclerView list, int position, int viewId) {
        View item = item(list, position);
        (viewId == 0 ? item : item.findViewById(viewId)).performClick();
    }

    /** The view of item position of list, scrolled into sight. */
    View item(RecyclerView list, int position) {
        list.scrollToPosition(position);
        host.run(200);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** What the stub server answers to GET path (as the app would ask it). */
    JsonObject answer(String path) throws IOException {
        try (InputStream in = new URL(host.server.baseUrl() + path).openStream()) {
            return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }

    /** Starts counting the server's requests from now. */
    /** A later start, the day's promotion popup put off ("not today") on an earlier start; requests counted from here. */
    MainActivity start() {
        new SharedPreferencesManager(host.app).setShowPromotionDay();
        MainActivity main = host.startMain();
        mark();
        return main;
    }

    void mark() {
        mark = host.server.requests().size();
    }

    /** The requests since the mark, as "METHOD /path?query". */
    List<String> requests() {
        List<String> all = host.server.requests();
        return all.subList(mark, all.size());
    }

    /** Runs the app until the server has received request (since the mark), or fails. */
    void awaitRequest(String request) {
        await(() -> requests().contains(request), "no " + request + " in " + requests());
    }

    void await(BooleanSupplier done, String failure) {
        long end = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError(failure);
            }
            host.run(50);
        }
    }
}
