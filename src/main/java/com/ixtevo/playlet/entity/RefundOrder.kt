package com.ixtevo.playlet.entity

/**
 * An order that may be refunded (App.Refund.OrderList); the app reads no field of it.
 */
class RefundOrder
