// Stand-ins for the Google Play Billing types that the first commit's *Result copies (billing-ktx)
// name and nothing else uses: types only.
package com.android.billingclient.api

class SkuDetails

class PurchaseHistoryRecord

class AlternativeBillingOnlyReportingDetails

class ExternalOfferReportingDetails
