/*
 * On creation it loads product items from a Retrofit client, connects a Play Billing client,
 * queries the prices and publishes productId and formatted price pairs to priceLiveData. All steps
 * run in order inside one viewModelScope coroutine: fetch the list, build the client, wait for
 * connection setup, then query. The connection step resumes on every outcome, so the query runs
 * even if setup failed. A non-OK query result only means that group adds no pairs.
 */
package com.garredex.tv.billing

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.PendingPurchasesParams
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.queryProductDetails
import com.garredex.tv.JTBCNowApplication
import com.garredex.tv.network.retrofit.ProductItemApiRetrofitClient

import java.util.concurrent.atomic.AtomicBoolean

import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class BillingItemListViewModel : ViewModel() {
    /**
     * Pairs of productId to formatted price, exposed read-only through priceLiveData.
     */
    private val _priceLiveData = MutableLiveData<List<Pair<String, String>>>()
    val priceLiveData: LiveData<List<Pair<String, String>>> get() = _priceLiveData

    /**
     * The fetch starts at construction, so observers need not trigger it.
     */
    init {
        fetchProductPriceItems()
    }

    private fun fetchProductPriceItems() {
        viewModelScope.launch {
            val productPriceItems = ProductItemApiRetrofitClient.fetchProductItems()
            val billingClient = createBillingClient()
            startBillingConnection(billingClient)

            val itemPriceInfoList = getItemInfoList(billingClient, productPriceItems)
            // Plain value assignment works here because viewModelScope runs on the main dispatcher
            // by default.
            _priceLiveData.value = itemPriceInfoList
        }
    }

    private fun createBillingClient(): BillingClient {
        // The purchase-update listener does nothing, so this client is used only to read prices.
        return BillingClient.newBuilder(JTBCNowApplication.getInstance())
            .setListener { _, _ -> }
            .enablePendingPurchases(PendingPurchasesParams.newBuilder().enableOneTimeProducts().build())
            .build()
    }

    private suspend fun getItemInfoList(billingClient: BillingClient, itemList: List<ProductItemData>): List<Pair<String, String>> {
        val productPriceList = mutableListOf<Pair<String, String>>()

        // Splits the items into subscription and one-time groups, each sent as one query. For
        // example, (true,a), (false,b) and (true,c) give a SUBS query for a and c and an INAPP
        // query for b. A null isSubscription or productId throws and ends the coroutine.
        val groupedProductDetails = itemList.groupBy { productItem -> productItem.isSubscription!! }
        groupedProductDetails.forEach { (isSubscription, productDataItems) ->
            val productItems = mutableListOf<QueryProductDetailsParams.Product>()
            productDataItems.forEach { productDataItem ->
                val productItem = QueryProductDetailsParams.Product.newBuilder()
                    .setProductId(productDataItem.productId!!)
                    .setProductType(if (isSubscription) BillingClient.ProductType.SUBS else BillingClient.ProductType.INAPP)
                    .build()

                productItems.add(productItem)
            }

            val queryProductDetailsParams = QueryProductDetailsParams.newBuilder()
                .setProductList(productItems)
                .build()

            // queryProductDetails is the suspending billing-ktx extension. It is run on the IO
            // dispatcher.
            val productDetailsResult = withContext(Dispatchers.IO) {
                billingClient.queryProductDetails(queryProductDetailsParams)
            }

            // On a non-OK response the whole group is skipped without error.
            if (productDetailsResult.billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                productDetailsResult.productDetailsList?.forEach { productDetails ->
                    val priceInfo = if (productDetails.subscriptionOfferDetails?.isNotEmpty() == true) {
                        productDetails.subscriptionOfferDetails
                            ?.flatMap { offerDetails -> offerDetails.pricingPhases.pricingPhaseList }
                            ?.firstOrNull()?.let { pricingPhase ->
                                Pair(
                                    productDetails.productId,
                                    pricingPhase.formattedPrice
                                )
                            }
                    } else {
                        // One-time products take their single offer's price. A missing offer
                        // yields null.
                        productDetails.oneTimePurchaseOfferDetails?.let {
                            Pair(
                                productDetails.productId,
                                it.formattedPrice
                            )
                        }
                    }

                    // Products without a price are dropped, so the result can be shorter than the
                    // input.
                    priceInfo?.let { productPriceList.add(it) }
                }
            }
        }

        // Pairs come group by group, in the order each response lists them.
        return productPriceList
    }

    /**
     * Turns the callback-based connection into a suspend call that returns once setup finishes or
     * the service disconnects.
     */
    private suspend fun startBillingConnection(billingClient: BillingClient) {
        suspendCoroutine { cont ->
            val isBillingClientReady = AtomicBoolean(false)
            billingClient.startConnection(object : BillingClientStateListener {
                override fun onBillingSetupFinished(billingResult: BillingResult) {
                    // The flag lets the continuation resume only once, because a later disconnect
                    // would otherwise resume it again and throw.
                    if (isBillingClientReady.get()) return
                    isBillingClientReady.set(true)
                    // Both outcomes resume the same way, so the caller cannot tell success from
                    // failure.
                    if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                        cont.resume(Unit)
                    } else {
                        cont.resume(Unit)
                    }
                }

                // A disconnect before setup finishes also resumes, so the coroutine never waits
                // forever.
                override fun onBillingServiceDisconnected() {
                    if (isBillingClientReady.get()) return
                    isBillingClientReady.set(true)
                    cont.resume(Unit)
                }
            })
        }
    }
}
