package com.ixtevo.playlet.entity

/**
 * A refund reason (App.Refund.Categorization); the app reads no field of it.
 */
class RefundType
