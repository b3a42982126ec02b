/*
 * Callbacks through which billing reports progress, retry prompts and results.
 */
package com.garredex.tv.billing;

public interface IBillingResultListener {
    void startLoadingProgress();

    void stopLoadingProgress();

    void showRetryDialog();

    void success();

    void fail(boolean isGoogle, String code);
}
