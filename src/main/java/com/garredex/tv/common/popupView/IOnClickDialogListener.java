/*
 * Declares two callbacks, one for a confirm choice and one for a cancel choice.
 */
package com.garredex.tv.common.popupView;

public interface IOnClickDialogListener {
    void confirm();

    void cancel();
}
