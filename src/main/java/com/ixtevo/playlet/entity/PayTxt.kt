/*
 * Wraps one read-only text value in the paytxt field.
 */
package com.ixtevo.playlet.entity

data class PayTxt(
    val paytxt :String ,
)
