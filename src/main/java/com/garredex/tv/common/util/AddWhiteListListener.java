/*
 * Callback with one method for success and one for failure of an operation.
 */
package com.garredex.tv.common.util;

public interface AddWhiteListListener {
    void onSuccess();
    void onFail();
}
