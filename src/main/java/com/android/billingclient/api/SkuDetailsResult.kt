/*
 * Pairs a BillingResult with a list of SkuDetails, which may be null.
 */
package com.android.billingclient.api

data class SkuDetailsResult(val billingResult: BillingResult, val skuDetailsList: List<SkuDetails>?)
