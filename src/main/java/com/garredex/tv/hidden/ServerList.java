/*
 * Holds the base address of each backend service in public mutable fields, with one preset method
 * per environment. The constructor applies the live preset, so a new instance is live, and Gson,
 * which uses this no-argument constructor, leaves fields missing from the JSON at their live
 * values. A caller first picks a preset or loads the object from JSON, then calls setBaseDomain to
 * copy the fields into the static ApiConstants values. isTestMode reports beta or dev from the api
 * field only.
 */
package com.garredex.tv.hidden;

import com.garredex.tv.common.define.ApiConstants;

public class ServerList {

    public String now = "https://now-api.tvapp.example/";
    public String api = "https://api.tvapp.example/";
    public String billing = "https://billing.tvapp.example/";
    public String web = "https://m.tvapp.example/";
    public String tvclips = "https://mtvclips.tvapp.example/";
    public String join = "https://join.tvapp.example/";
    public String join_api = "https://join-api.tvapp.example/";
    public String bbs_api = "https://bbs-api.tvapp.example/";
    public String sports_api = "https://sports.tvapp.example/";

    public ServerList() {
        setRealServer();
    }

    /**
     * Assigns all nine fields, so an object with mixed values becomes fully live again.
     */
    public void setRealServer() {
        now = "https://now-api.tvapp.example/";
        api = "https://api.tvapp.example/";
        billing = "https://billing.tvapp.example/";
        tvclips = "https://mtvclips.tvapp.example/";
        web = "https://m.tvapp.example/";
        join = "https://join.tvapp.example/";
        join_api = "https://join-api.tvapp.example/";
        bbs_api = "https://bbs-api.tvapp.example/";
        sports_api = "https://sports.tvapp.example/";
    }

    /**
     * Only the first five fields differ from the dev preset; join, join_api, bbs_api and
     * sports_api are the same in beta and dev.
     */
    public void setBetaServer() {
        now = "https://now-apibeta.tvapp.example/";
        api = "https://apibeta.tvapp.example/";
        billing = "https://billingbeta.tvapp.example/";
        tvclips = "https://mtvclipsbeta.tvapp.example/";
        web = "https://mbeta.tvapp.example/";
        join = "https://my-dev.tvapp.example/";
        join_api = "https://join-apidev.tvapp.example/";
        bbs_api = "https://dev-bbs-api.tvapp.example/";
        sports_api = "https://dev-sports.tvapp.example/";
    }

    public void setDevServer() {
        now = "https://now-apidev.tvapp.example/";
        api = "https://apidev.tvapp.example/";
        billing = "https://billingdev.tvapp.example/";
        tvclips = "https://mtvclipsdev.tvapp.example/";
        web = "https://mdev.tvapp.example/";
        join = "https://my-dev.tvapp.example/";
        join_api = "https://join-apidev.tvapp.example/";
        bbs_api = "https://dev-bbs-api.tvapp.example/";
        sports_api = "https://dev-sports.tvapp.example/";
    }

    /**
     * Each field gets its staging address, and none is shared with another preset.
     */
    public void setStgServer() {
        now = "https://stg-now-api.tvapp.example/";
        api = "https://stg-api.tvapp.example/";
        billing = "https://stg-billing.tvapp.example/";
        tvclips = "https://stg-mtvclips.tvapp.example/";
        web = "https://mstg.tvapp.example/";
        join = "https://stg-join.tvapp.example/";
        join_api = "https://stg-join-api.tvapp.example/";
        bbs_api = "https://stg-bbs-api.tvapp.example/";
        sports_api = "https://stg-sports.tvapp.example/";
    }

    /**
     * Writes static globals, so only code that reads ApiConstants after this call sees the new
     * addresses; sports_api maps to BASE_SPORT_BIG_EVENT_API.
     */
    public void setBaseDomain() {
        ApiConstants.BASE_NOW_API = now;
        ApiConstants.BASE_API = api;
        ApiConstants.BASE_WEB = web;
        ApiConstants.BASE_BILLING = billing;
        ApiConstants.BASE_TVCLIPS = tvclips;
        ApiConstants.BASE_JOIN = join;
        ApiConstants.BASE_JOIN_API = join_api;
        ApiConstants.BASE_BBS_API = bbs_api;
        ApiConstants.BASE_SPORT_BIG_EVENT_API = sports_api;
    }

    /**
     * Returns true only when api equals the dev or the beta api address; the live and staging
     * presets give false. A list whose now is beta but whose api is live also gives false.
     */
    public boolean isTestMode() {
        boolean isDevMode = false;
        if (api.equals("https://apidev.tvapp.example/") || api.equals("https://apibeta.tvapp.example/")) {
            isDevMode = true;
        }
        return isDevMode;
    }
}
