/*
 * Wraps a service-info response as a status part and a data part, both read only through getters.
 * Nested types are static, so they can be created without an outer instance.
 */
package com.garredex.tv.network.apidata;

/**
 * 올림픽 서비스정보 리스폰스데이터
 */
public class OlympicsServiceInfoResponseData {

    /**
     * Neither part has an initializer, so getStatus and getData return null unless they are filled
     * in.
     */
    private Status status;
    private Data data;

    public Status getStatus() {
        return status;
    }

    public Data getData() {
        return data;
    }

    public static class Status {
        private String code = "";
        private String message = "";

        public String getCode() {
            return code;
        }

        public String getMessage() {
            return message;
        }
    }

    public static class Data {
        private String menuTitle = "";
        private String menuUrl = "";
        private String serviceYn = "";

        public String getMenuTitle() {
            return menuTitle;
        }

        public String getMenuUrl() {
            return menuUrl;
        }

        public String getServiceYn() {
            return serviceYn;
        }
    }
}
