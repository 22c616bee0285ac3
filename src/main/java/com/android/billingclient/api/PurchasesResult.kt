/*
 * Pairs a BillingResult with a purchase list; unlike the other result types, this list is
 * non-null.
 */
package com.android.billingclient.api

data class PurchasesResult(val billingResult: BillingResult, val purchasesList: List<Purchase>)
