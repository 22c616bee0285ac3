/*
 * Carries one order's identifiers, goods, bank remittance details and currency list; every field
 * except pay_url, which defaults to empty, must be supplied.
 */
package com.ixtevo.playlet.entity

data class OrderInfo(
    val id: Int,
    val user_id: String,
    val goods_id: String,
    val goods_name: String,
    val order_no: String,
    val pay_url: String="",
    val bank_no: String,
    val account_name: String,
    val bank_name: String,
    val bank_address: String,
    val swift: String,
    val remark: String,
    val currency: List<CurrencyType>,
    val remit_id: String,
)
