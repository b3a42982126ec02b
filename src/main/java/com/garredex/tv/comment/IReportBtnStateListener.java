/*
 * Callback the report dialog invokes to re-check its confirm button.
 */
package com.garredex.tv.comment;

public interface IReportBtnStateListener {
    void change();
}
