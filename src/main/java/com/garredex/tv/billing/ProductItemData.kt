/*
 * Holds one product's id and whether it is a subscription. Both fields are nullable.
 */
package com.garredex.tv.billing

data class ProductItemData(
    val isSubscription: Boolean?,
    val productId: String?
)
