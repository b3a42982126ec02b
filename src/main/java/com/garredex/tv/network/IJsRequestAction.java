/*
 * Actions JtbcJsInterface invokes for a page's login, logout and close requests.
 */
package com.garredex.tv.network;

public interface IJsRequestAction {
    void onLogin(String strRedirectUrl, String strTargetUrl);
    void onLogout();
    void onClose();
}
