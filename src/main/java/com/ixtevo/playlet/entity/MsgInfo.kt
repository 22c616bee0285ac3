/*
 * Holds a single mutable count that defaults to zero.
 */
package com.ixtevo.playlet.entity

data class MsgInfo(
    var num: Int = 0
)
