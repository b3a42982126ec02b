/*
 * Drives a Google Play purchase from connecting to the store through to a server-issued voucher,
 * with all of its state held in static fields shared across calls. initBillingClient stores the
 * listener and price, then builds and connects a single client. After that, initProduct queries
 * the product and purchaseInAppProduct opens the purchase screen. Play delivers the outcome to
 * purchasesUpdatedListener, which consumes one-time items or acknowledges auto-renewing ones.
 * setRequestParam then builds the receipt map, and requestVoucherAfterPay posts it while keeping a
 * copy in preferences for replay. Every failure path goes through failPaySystem, which resets the
 * flow and notifies the listener.
 */
package com.garredex.tv.billing;

import android.app.Activity;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.PendingPurchasesParams;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.google.common.collect.ImmutableList;
import com.google.gson.JsonObject;
import com.garredex.commonlib.util.LoggingUtil;
import com.garredex.tv.JTBCNowApplication;
import com.garredex.tv.common.define.ApiConstants;
import com.garredex.tv.common.util.SharedPreferencesManager;
import com.garredex.tv.manager.ViewControlManager;
import com.garredex.tv.network.retrofit.BillingApiRetrofitClient;

import java.net.SocketTimeoutException;
import java.util.HashMap;
import java.util.Map;

public class BillingClientUtil {
    /**
     * The one shared client. finishBillingClient sets it back to null, so the next
     * initBillingClient builds and connects a new one.
     */
    private static BillingClient billingClient;
    /**
     * Details from the last product query. purchaseInAppProduct launches with them, and
     * setRequestParam compares their id to decide whether a second query is needed.
     */
    private static ProductDetails curProduct;
    /**
     * Price supplied by the caller, sent unchanged as "price" in the voucher request.
     */
    private static String curGdPrice = "";
    /**
     * Caller's order id, stored when a flow starts and reset to empty by failPaySystem and
     * finishBillingClient.
     */
    private static String curOrderId = "";
    /**
     * Guard against starting two flows at once. It is set in initProduct and cleared by
     * purchasesUpdatedListener, failPaySystem and a service disconnect.
     */
    private static boolean isStartBillingFlow;
    /**
     * Replaced on every initBillingClient call, so callbacks reach whoever started the latest
     * purchase.
     */
    private static IBillingResultListener billingResultListener;
    private static SharedPreferencesManager spm;

    public static void initBillingClient(Activity activity, IBillingResultListener listener,
                                         String productId, boolean isSubs, String inOrderId, String inGdPrice) {
        billingResultListener = listener;
        curGdPrice = inGdPrice;

        // Preferences are created from the application context, so the stored helper does not hold
        // on to the activity.
        if (null == spm) {
            spm = new SharedPreferencesManager(activity.getApplicationContext());
        }

        // The client is built only once, and every launched flow reports its result to
        // purchasesUpdatedListener. Pending one-time purchases are allowed.
        if (null == billingClient) {
            billingClient = BillingClient.newBuilder(activity)
                    .setListener(purchasesUpdatedListener)
                    .enablePendingPurchases(PendingPurchasesParams.newBuilder()
                            .enableOneTimeProducts() // 일반 상품 받겠다는 설정
                            .build())
                    .build();
        }

        LoggingUtil.INSTANCE.info(">> billingClient.isReady() = " + billingClient.isReady());
        // When already connected, go straight to the product query. Otherwise the query runs only
        // after setup reports OK.
        if (!billingClient.isReady()) {
            billingClient.startConnection(new BillingClientStateListener() {
                @Override
                public void onBillingServiceDisconnected() {
                    LoggingUtil.INSTANCE.error();

                    // On disconnect the guard is cleared and the client is torn down, so the next
                    // initBillingClient reconnects from scratch.
                    isStartBillingFlow = false;

                    finishBillingClient();
                }

                @Override
                public void onBillingSetupFinished(@NonNull BillingResult billingResult) {
                    LoggingUtil.INSTANCE.debug(">> billingResult.getResponseCode() = " + billingResult.getResponseCode());

                    if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                        initProduct(activity, productId, isSubs, inOrderId);
                    } else {
                        LoggingUtil.INSTANCE.debug();

                        // Setup errors are reported as Play-side failures, with the response code
                        // sent as text.
                        failPaySystem(true, "" + billingResult.getResponseCode());
                    }
                }
            });
        } else {
            initProduct(activity, productId, isSubs, inOrderId);
        }
    }

    public static void initProduct(@NonNull Activity activity, String productId, boolean isSubs, String orderId) {
        LoggingUtil.INSTANCE.debug(">> isStartBillingFlow = " + isStartBillingFlow);

        // 결제 흐름 중복 시작 방지
        if (!isStartBillingFlow) {
            LoggingUtil.INSTANCE.debug();

            // The order id is stored before the async query so that setRequestParam can read it
            // after the purchase completes.
            curOrderId = orderId;

            QueryProductDetailsParams.Builder queryProductDetailsParams = QueryProductDetailsParams.newBuilder().setProductList(
                    ImmutableList.of(
                            QueryProductDetailsParams.Product.newBuilder()
                                    .setProductId(productId)
                                    .setProductType(isSubs ? BillingClient.ProductType.SUBS : BillingClient.ProductType.INAPP)
                                    .build()
                    )
            );

            // If not connected, re-enter initBillingClient, which calls initProduct again once
            // setup succeeds. Returning here leaves the guard false, so that second call is not
            // blocked.
            if (!isBillingClientReady()) {
                initBillingClient(activity, billingResultListener, productId, isSubs, orderId, curGdPrice);
                return;
            }

            billingClient.queryProductDetailsAsync(queryProductDetailsParams.build(), (billingResult, list) -> {
                LoggingUtil.INSTANCE.debug(">> result.getResponseCode() = " + billingResult.getResponseCode());

                switch (billingResult.getResponseCode()) {
                    case BillingClient.BillingResponseCode.OK:
                        if (null != list && list.size() > 0) {
                            for (ProductDetails details : list) {
                                LoggingUtil.INSTANCE.debug(">> details.getProductId() = " + details.getProductId());

                                // Takes the first entry whose id matches exactly. If none matches,
                                // curProduct keeps its previous value.
                                if (details.getProductId().equals(productId)) {
                                    curProduct = details;
                                    break;
                                }
                            }

                            purchaseInAppProduct(activity);
                        } else {
                            LoggingUtil.INSTANCE.debug();

                            failPaySystem(true, "" + billingResult.getResponseCode());
                        }

                        break;
                    // Cancel and generic error end here without any listener callback.
                    case BillingClient.BillingResponseCode.USER_CANCELED:
                    case BillingClient.BillingResponseCode.ERROR:
                        break;
                    default:
                        LoggingUtil.INSTANCE.debug();

                        failPaySystem(true, "" + billingResult.getResponseCode());

                        break;
                }
            });

            // Set right after the query is queued, not in its callback, so a second call made
            // before the results arrive is ignored.
            isStartBillingFlow = true;
        }
    }

    // 상품 결제 요청
    static void purchaseInAppProduct(@NonNull Activity activity) {
        LoggingUtil.INSTANCE.debug(">> curProduct = " + (null == curProduct ? "null" : curProduct.getProductId()));

        // Builds the launch parameters from curProduct. A subscription must carry an offer token,
        // and the first listed offer's token is used, or an empty string when none is listed.
        BillingFlowParams.ProductDetailsParams productDetailsParams = null;
        if (curProduct.getProductType().equals(BillingClient.ProductType.SUBS)) {
            String offerToken = "";

            if ((null != curProduct.getSubscriptionOfferDetails()) &&
                    (curProduct.getSubscriptionOfferDetails().size() > 0)) {
                offerToken = curProduct.getSubscriptionOfferDetails().get(0).getOfferToken();
                LoggingUtil.INSTANCE.debug(">> offerToken = " + offerToken);
            }

            productDetailsParams = BillingFlowParams.ProductDetailsParams.newBuilder()
                    .setProductDetails(curProduct)
                    .setOfferToken(offerToken)
                    .build();
        } else {
            productDetailsParams = BillingFlowParams.ProductDetailsParams.newBuilder()
                    .setProductDetails(curProduct)
                    .build();
        }

        if (null != curProduct) {
            // Retrieve a value for "productDetails" by calling queryProductDetailsAsync()
            BillingFlowParams billingFlowParams = BillingFlowParams.newBuilder()
                    .setProductDetailsParamsList(ImmutableList.of(
                            productDetailsParams
                    ))
                    .build();

            // Launch the billing flow
            BillingResult billingResult = billingClient.launchBillingFlow(activity, billingFlowParams);
            int responseCode = billingResult.getResponseCode();

            // This code only says whether the purchase screen opened. The purchase itself is
            // reported later to purchasesUpdatedListener.
            if (responseCode != BillingClient.BillingResponseCode.OK) {
                LoggingUtil.INSTANCE.error();

                failPaySystem(true, "" + responseCode);
            }
        }
    }

    private static String getBillingBaseUrl() {
        return ApiConstants.BASE_BILLING;
    }

    /**
     * Fixed headers naming the client OS and app, built as a new map on every call.
     */
    private static Map<String, String> getDefaultHeaders() {
        HashMap<String, String> headers = new HashMap<>();
        headers.put("request-with-os", "android");
        headers.put("request-with-app", "now");
        return headers;
    }

    // 결제 성공 후, voucher 발행 관련
    public static void setRequestParam(Purchase purchase) {
        LoggingUtil.INSTANCE.debug();

        // Builds the receipt map for the voucher server from the purchase, the stored order id and
        // the stored price.
        if (null == curOrderId) {
            return;
        }

        // Only the first product of the purchase is used. Underscores are stripped for the server,
        // so "a_b_1" is sent as "ab1". The original id is kept for matching product details.
        String productId = purchase.getProducts().get(0);
        String filteredProductId = productId.replace("_", "");

        HashMap<String, String> request = new HashMap<>();
        request.put("resultCode", "00");
        request.put("productId", filteredProductId);
        // Sent as the text "true" or "false".
        request.put("isAuto", Boolean.valueOf(purchase.isAutoRenewing()).toString());
        request.put("orderId", curOrderId);
        request.put("message", purchase.getOrderId());
        request.put("purchasesToken", purchase.getPurchaseToken());
        request.put("packageName", purchase.getPackageName());
        request.put("paymentMethod", "android");
        request.put("price", curGdPrice);
        request.put("returnURL", "");

        // If curProduct already matches the purchased id, the request is sent at once. Otherwise
        // the details are queried first, as SUBS when the purchase auto-renews and as INAPP
        // otherwise.
        if ((null != curProduct) && (curProduct.getProductId().equals(productId))) {
            requestVoucherAfterPay(request, false, false);
        } else {
            QueryProductDetailsParams.Builder queryProductDetailsParams = QueryProductDetailsParams.newBuilder().setProductList(
                    ImmutableList.of(
                            QueryProductDetailsParams.Product.newBuilder()
                                    .setProductId(productId)
                                    .setProductType(purchase.isAutoRenewing() ? BillingClient.ProductType.SUBS : BillingClient.ProductType.INAPP)
                                    .build()
                    )
            );

            billingClient.queryProductDetailsAsync(queryProductDetailsParams.build(), (billingResult, list) -> {
                LoggingUtil.INSTANCE.debug(">> result.getResponseCode() = " + billingResult.getResponseCode());

                switch (billingResult.getResponseCode()) {
                    case BillingClient.BillingResponseCode.OK: {
                        if (null != list && list.size() > 0) {
                            for (ProductDetails details : list) {
                                LoggingUtil.INSTANCE.debug(">> curProductId = " + details.getProductId());

                                if (details.getProductId().equals(productId)) {
                                    curProduct = details;
                                    break;
                                }
                            }
                        }

                        // The request is sent whenever curProduct is non-null, even if the list
                        // held no matching id and an earlier product remains.
                        if (null != curProduct) {
                            requestVoucherAfterPay(request, false, false);
                        }
                        break;
                    }
                    case BillingClient.BillingResponseCode.USER_CANCELED:
                    case BillingClient.BillingResponseCode.ERROR:
                        break;
                    default:
                        LoggingUtil.INSTANCE.debug();

                        failPaySystem(true, "" + billingResult.getResponseCode());
                        break;
                }
            });
        }
    }

    // 결제 후, voucher 발행 요청
    public static void requestVoucherAfterPay(@NonNull HashMap<String, String> request, boolean isRetry, boolean isMain) {
        // isRetry marks a second attempt made from the retry dialog. isMain marks a call whose
        // result only clears the saved request.
        LoggingUtil.INSTANCE.debug(">> isRetry = " + isRetry + ", isMain = " + isMain);

        try {
            startLoadingProgress();

            if (null == spm) {
                spm = new SharedPreferencesManager(JTBCNowApplication.getContext());
            }

            // The request is saved before the network call so it can be resent later. It is
            // removed on code "0", on any isMain result, or by failPaySystem.
            spm.setBillingRetryData(request);

            BillingApiRetrofitClient.INSTANCE.requestVoucher(request, new BillingApiRetrofitClient.ResponseJsonObject() {
                @Override
                public void success(JsonObject response) {
                    // Both fields are read as strings. retCd decides the branch below, and retMsg
                    // is read but not used afterwards.
                    String retCd = response.get("retCd").getAsString();
                    String retMsg = response.get("retMsg").getAsString();

                    /*
                     * 성공 0
                     * 빈 값, 1, 5 : 재시도 대상
                     * 그 외 나머지 전부 fail
                     */
                    stopLoadingProgress();
                    // In the isMain mode, any reply just clears the saved request, with no
                    // navigation or listener result.
                    if (isMain) {
                        LoggingUtil.INSTANCE.debug();

                        spm.removeBillingRetryData();
                    } else {
                        // On "0", the saved request is cleared, the store connection is ended and
                        // the current screen is popped.
                        if (retCd.equals("0")) {
                            LoggingUtil.INSTANCE.debug();

                            spm.removeBillingRetryData(); // 재시도 파라미터 삭제

                            finishBillingClient();

                            ViewControlManager.I.popBackStack();
                        } else {
                            // Empty, "1" and "5" first bring up the retry dialog. If they come
                            // back again on the retry, the flow fails with that code. Any other
                            // code fails at once.
                            if (TextUtils.isEmpty(retCd) || retCd.equals("1") || retCd.equals("5")) {
                                if (isRetry) {
                                    LoggingUtil.INSTANCE.debug();

                                    failPaySystem(false, retCd);
                                } else {
                                    LoggingUtil.INSTANCE.debug();

                                    billingResultListener.showRetryDialog();
                                }
                            } else {
                                LoggingUtil.INSTANCE.debug();

                                failPaySystem(false, retCd);
                            }
                        }
                    }
                }

                @Override
                public void fail(Throwable t) {
                    stopLoadingProgress();
                    if (isMain) {
                        LoggingUtil.INSTANCE.debug();

                        spm.removeBillingRetryData();
                    } else {
                        // A null throwable or a non-timeout error fails at once with code "6". A
                        // timeout gets one retry dialog first, and fails with "6" only when it
                        // happens again on the retry.
                        if (t == null) {
                            LoggingUtil.INSTANCE.error();

                            failPaySystem(false, "6");
                        } else {
                            if (t instanceof SocketTimeoutException) {
                                if (isRetry) {
                                    LoggingUtil.INSTANCE.error();

                                    failPaySystem(false, "6");
                                } else {
                                    LoggingUtil.INSTANCE.error();

                                    billingResultListener.showRetryDialog();
                                }
                            } else {
                                LoggingUtil.INSTANCE.error();

                                failPaySystem(false, "6");
                            }
                        }
                    }
                }
            });
        } catch (Exception e) {
            // Exceptions thrown while starting the request are only printed, with no failure
            // callback.
            e.printStackTrace();
        }
    }

    /**
     * Consuming a one-time item lets it be bought again. The receipt is sent only after Play
     * confirms the consume.
     */
    private static void consumeProduct(Purchase purchase) {
        LoggingUtil.INSTANCE.debug();

        ConsumeParams consumeParams =
                ConsumeParams.newBuilder()
                        .setPurchaseToken(purchase.getPurchaseToken())
                        .build();

        ConsumeResponseListener listener = (billingResult, s) -> {
            int responseCode = billingResult.getResponseCode();
            // 결제 성공
            if (responseCode == BillingClient.BillingResponseCode.OK) {
                LoggingUtil.INSTANCE.debug();

                // 결제 완료후 서버에 보내는 영수증 정보
                setRequestParam(purchase);
            } else {
                failPaySystem(true, "" + responseCode);
            }
        };

        billingClient.consumeAsync(consumeParams, listener);
    }

    /**
     * Subscriptions are acknowledged instead of consumed. A purchase that is already acknowledged
     * sends no voucher request.
     */
    private static void nonConsumeProduct(Purchase purchase) {
        LoggingUtil.INSTANCE.debug();

        if (!purchase.isAcknowledged()) {
            LoggingUtil.INSTANCE.debug();

            AcknowledgePurchaseParams acknowledgePurchaseParams =
                    AcknowledgePurchaseParams.newBuilder()
                            .setPurchaseToken(purchase.getPurchaseToken())
                            .build();
            AcknowledgePurchaseResponseListener listener = billingResult -> {
                int responseCode = billingResult.getResponseCode();
                // 결제 성공
                if (responseCode == BillingClient.BillingResponseCode.OK) {
                    LoggingUtil.INSTANCE.debug();

                    // 결제 완료후 서버에 보내는 영수증 정보
                    setRequestParam(purchase);
                } else {
                    failPaySystem(true, "" + responseCode);
                }
            };

            billingClient.acknowledgePurchase(acknowledgePurchaseParams, listener);
        }
    }

    /**
     * Receives the result of every launched flow. Only the first purchase in the list is handled,
     * and only in the PURCHASED state, so pending purchases pass through unprocessed.
     * isAutoRenewing chooses between the subscription and one-time paths.
     */
    private static final PurchasesUpdatedListener purchasesUpdatedListener = (billingResult, purchases) -> {
        LoggingUtil.INSTANCE.debug(">> result.getResponseCode() = " + billingResult.getResponseCode());

        switch (billingResult.getResponseCode()) {
            case BillingClient.BillingResponseCode.OK: {
                Purchase purchase = null;

                if (purchases != null) {
                    purchase = purchases.get(0);

                    if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
                        if (purchase.isAutoRenewing()) { // 정기 결제(subs)
                            nonConsumeProduct(purchase);
                        } else { // 일반 결제(inapp)
                            consumeProduct(purchase);
                        }
                    }
                }
                break;
            }
            case BillingClient.BillingResponseCode.USER_CANCELED: // 사용자 결제 취소
            case BillingClient.BillingResponseCode.ERROR:
                // Cancel and generic error only hide the progress indicator, with no failure
                // callback.
                stopLoadingProgress();
                break;
            default:
                LoggingUtil.INSTANCE.debug();

                stopLoadingProgress();

                failPaySystem(true, "" + billingResult.getResponseCode());
                break;
        }

        // Cleared for every response code, so a new flow can start once Play has answered.
        isStartBillingFlow = false;
    };

    /**
     * isGoogle tells the listener whether the code came from Play or from the voucher server.
     * Clearing the saved request stops a failed purchase from being replayed.
     */
    public static void failPaySystem(boolean isGoogle, String code) {
        LoggingUtil.INSTANCE.error(">> isGoogle = " + isGoogle + ", code = " + code);

        isStartBillingFlow = false;

        curOrderId = "";

        if (null != spm) {
            spm.removeBillingRetryData();
        }

        if (null != billingResultListener) {
            billingResultListener.fail(isGoogle, code);
        }
    }

    /**
     * True only when a client exists and is connected.
     */
    private static boolean isBillingClientReady() {
        if ((null == billingClient) || (!billingClient.isReady())) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * Ends the connection and drops the client so the next init rebuilds it. The preferences
     * helper and the listener are kept.
     */
    public static void finishBillingClient() {
        curOrderId = "";

        if (null != billingClient) {
            billingClient.endConnection();
            billingClient = null;
        }
    }

    /**
     * Both progress helpers check for null because the listener is unset before the first
     * initBillingClient call.
     */
    private static void startLoadingProgress() {
        if (null != billingResultListener) {
            billingResultListener.startLoadingProgress();
        }
    }

    private static void stopLoadingProgress() {
        if (null != billingResultListener) {
            billingResultListener.stopLoadingProgress();
        }
    }
}
