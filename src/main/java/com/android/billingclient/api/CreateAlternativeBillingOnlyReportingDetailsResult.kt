/*
 * Pairs a BillingResult with alternative-billing-only reporting details, which may be null.
 */
package com.android.billingclient.api

data class CreateAlternativeBillingOnlyReportingDetailsResult(
	val billingResult: BillingResult,
	val alternativeBillingOnlyReportingDetails: AlternativeBillingOnlyReportingDetails?
)
