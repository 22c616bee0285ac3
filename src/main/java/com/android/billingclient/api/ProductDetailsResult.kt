/*
 * Pairs a BillingResult with a list of ProductDetails, which may be null.
 */
package com.android.billingclient.api

data class ProductDetailsResult(val billingResult: BillingResult, val productDetailsList: List<ProductDetails>?)
