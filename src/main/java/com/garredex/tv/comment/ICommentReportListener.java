/*
 * Callback pair for a result: success carrying content text, or failure.
 */
package com.garredex.tv.comment;

public interface ICommentReportListener {
    void success(String content);
    void fail();
}
