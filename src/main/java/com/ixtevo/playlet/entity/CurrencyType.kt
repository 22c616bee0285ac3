package com.ixtevo.playlet.entity

/**
 * A currency offered for a bank transfer (OrderInfo.currency); the app reads no field of it.
 */
class CurrencyType
