/*
 * Pairs an optional list of GoogsInfo items with a required time value.
 */
package com.ixtevo.playlet.entity

data class MealForPoolEntity(
    val goods_list:List<GoogsInfo>? = null ,
   var time:Long
)
