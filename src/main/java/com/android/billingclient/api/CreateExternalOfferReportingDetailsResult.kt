/*
 * Pairs a BillingResult with external offer reporting details, which may be null.
 */
package com.android.billingclient.api

data class CreateExternalOfferReportingDetailsResult(
	val billingResult: BillingResult,
	val externalOfferReportingDetails: ExternalOfferReportingDetails?
)
