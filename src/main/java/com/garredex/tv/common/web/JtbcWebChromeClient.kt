/*
 * Replaces the WebView's built-in JavaScript alert and confirm dialogs with app popups shown
 * through ViewControlManager. Each handler first stops the loading popup when the host activity is
 * a MainActivity. It then queues a dialog whose listener completes the pending JsResult and pops
 * the popup stack. Returning true tells the WebView that the dialog is handled here, so the page
 * script waits until the result is confirmed or cancelled.
 */
package com.garredex.tv.common.web

import android.app.Activity
import android.webkit.JsResult
import android.webkit.WebChromeClient
import android.webkit.WebView

import com.garredex.tv.common.popupView.IOnClickDialogListener
import com.garredex.tv.main.MainActivity
import com.garredex.tv.manager.ViewControlManager

open class JtbcWebChromeClient(_activity: Activity? = null) : WebChromeClient() {

    val activity : Activity? = _activity

    override fun onJsAlert(
        view: WebView,
        url: String,
        message: String,
        result: JsResult
    ): Boolean {
        activity?.let {
            if (activity is MainActivity) {
                (activity as MainActivity).stopLoadingPopup()
            }
        }

        // The first argument is true for alerts; the alert's cancel does nothing, so only confirm
        // completes this result.
        ViewControlManager.I.addJsDialogView(true, "", message, "notice_popup_icon_type_notice", object : IOnClickDialogListener {
                override fun confirm() {
                    try{
                        result.confirm()
                        ViewControlManager.I.popPopupStack()
                    }
                    catch (e : Exception){}
                }

                override fun cancel() {
                }
            })

        return true
    }

    override fun onJsConfirm(
        view: WebView,
        url: String,
        message: String,
        result: JsResult
    ): Boolean {
        activity?.let {
            if (activity is MainActivity) {
                (activity as MainActivity).stopLoadingPopup()
            }
        }

        ViewControlManager.I.addJsDialogView(false, "", message, "notice_popup_icon_type_notice", object : IOnClickDialogListener {
            override fun confirm() {
                try {
                result.confirm()
                ViewControlManager.I.popPopupStack()
                }catch (e : Exception){}
            }

            override fun cancel() {
                // Cancelling makes the page's confirm() call return false.
                result.cancel()
                ViewControlManager.I.popPopupStack()
            }
        })

        return true
    }
}
