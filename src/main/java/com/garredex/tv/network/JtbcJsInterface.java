/*
 * Exposes methods that JavaScript in a WebView can call, and turns their JSON string messages into
 * native actions. HYBRIDAPP dispatches on the message type to the request action, or pops the back
 * stack on close when no request action is set. callNativeLogin and callNativeAppPay read their
 * fields and hand them to the billing action, while the other two methods open the store
 * subscriptions page and forward analytics events. Which listeners exist depends on the
 * constructor used, and each wider constructor sets one more field than the one before.
 */
package com.garredex.tv.network;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.webkit.JavascriptInterface;

import com.garredex.commonlib.util.FirebaseAnalyticsUtil;
import com.garredex.commonlib.util.LoggingUtil;
import com.garredex.tv.manager.ViewControlManager;
import com.garredex.tv.voucher.PayAllFragment;
import com.orhanobut.logger.Logger;

import org.json.JSONException;
import org.json.JSONObject;

public class JtbcJsInterface {

    private final String JSI_STR_TYPE   = "type";
    private final String JSI_STR_VALUE  = "value";
    private final String JSI_STR_TARGET_URL = "targetUrl";

    /**
     * Values of the type key that HYBRIDAPP handles; a message with any other type does nothing.
     */
    private final String JSI_TYPE_LOGIN   = "login";
    private final String JSI_TYPE_LOGOUT  = "logout";
    private final String JSI_TYPE_CLOSE = "close";

    Activity activity;
    IJsRequestAction iJsRequestAction;
    PayAllFragment.IJsBillingAction iJsBillingAction;


    /**
     * Leaves activity and both actions null; close then falls back to popping the back stack, and
     * callNativeAppStore starts nothing.
     */
    public JtbcJsInterface() { }

    public JtbcJsInterface(Activity activity) { this.activity = activity; }


    public JtbcJsInterface(Activity activity, IJsRequestAction iJsRequestAction){
        this.activity = activity;
        this.iJsRequestAction = iJsRequestAction;
    }

    public JtbcJsInterface(Activity activity, IJsRequestAction iJsRequestAction, PayAllFragment.IJsBillingAction iJsBillingAction){
        this.activity = activity;
        this.iJsRequestAction = iJsRequestAction;
        this.iJsBillingAction = iJsBillingAction;
    }

    /**
     * Malformed JSON or a missing type key throws JSONException back to the caller before anything
     * is logged or dispatched.
     */
    @JavascriptInterface
    public void HYBRIDAPP(String jsonStrData) throws JSONException {
        JSONObject jsonObject = new JSONObject(jsonStrData);
        String type = jsonObject.getString(JSI_STR_TYPE);

        Logger.t("JavascriptInterface").json(jsonStrData);

        switch (type) {
            case JSI_TYPE_LOGIN: {
                // value is required and targetUrl defaults to empty; login and logout call the
                // request action directly, so it must have been supplied.
                String str = jsonObject.getString(JSI_STR_VALUE);
                String strTargetUrl = jsonObject.optString(JSI_STR_TARGET_URL, "");
                iJsRequestAction.onLogin(str, strTargetUrl);
                break;
            }
            case JSI_TYPE_LOGOUT: {
                iJsRequestAction.onLogout();
                break;
            }
            case JSI_TYPE_CLOSE: {
                // Without a request action, close pops the back stack instead, on the main thread.
                if(iJsRequestAction == null){
                    new Handler(Looper.getMainLooper()).post(ViewControlManager.I::popBackStack);
                }else {
                    iJsRequestAction.onClose();
                }
                break;
            }
        }
    }

    /**
     * With no activity nothing starts, and a failure such as having no app to handle the view is
     * only printed.
     */
    @JavascriptInterface
    public void callNativeAppStore(){

        LoggingUtil.INSTANCE.debug();

        try{
            Uri intentUri = Uri.parse("https://play.google.com/store/account/subscriptions");
            Intent intent = new Intent(Intent.ACTION_VIEW, intentUri);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            if(activity != null) activity.startActivity(intent);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Passes the raw JSON string unchanged to the analytics helper; any exception from it is
     * printed and swallowed.
     */
    @JavascriptInterface
    public void callFAEvent(String strJsonData){

        LoggingUtil.INSTANCE.info(">> strJsonData = " + strJsonData);

        try{
            FirebaseAnalyticsUtil.INSTANCE.logEvent(strJsonData);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Needs the billing action, which only the three-argument constructor sets; a missing
     * RedirctUrl key prints the JSONException and skips the login request.
     */
    @JavascriptInterface
    public void callNativeLogin(String param) {
        LoggingUtil.INSTANCE.info(param);
        try {
            JSONObject jsonobj = new JSONObject(param);
            String redirect_url = jsonobj.getString("RedirctUrl");
            LoggingUtil.INSTANCE.info(redirect_url);
            iJsBillingAction.onNeedLogin(redirect_url);

        } catch (JSONException jsonException) {
            jsonException.printStackTrace();
        }
    }

    /**
     * All four keys are required and GDAUTO must read as a boolean, otherwise the JSONException is
     * printed and billing does not start.
     */
    @JavascriptInterface
    public void callNativeAppPay(String param) {
        LoggingUtil.INSTANCE.info(param);
        try {
            JSONObject jsonobj = new JSONObject(param);
            String gdcode = jsonobj.getString("GDCODE");
            String gdprice = jsonobj.getString("GDPRICE");
            boolean gdautopay = jsonobj.getBoolean("GDAUTO");
            String orderId = jsonobj.getString("ORDERID");
            // Exactly one product code gets an underscore appended and every other code passes
            // through unchanged; the arguments then go out as code, auto flag, order id and price.
            String gdcodeMsg = (gdcode.equals("gd10000452")) ? gdcode + "_" : gdcode;
            iJsBillingAction.onBillingStart(gdcodeMsg, gdautopay, orderId, gdprice);
        } catch (JSONException jsonException) {
            jsonException.printStackTrace();
        }
    }
}
