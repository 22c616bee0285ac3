package com.ixtevo.playlet.entity

/**
 * A refund's details (App.Refund.Details); the app reads no field of it.
 */
class RefundDetail
