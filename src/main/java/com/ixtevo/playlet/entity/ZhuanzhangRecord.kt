/*
 * Holds one record's id, goods name, order number, image, remark, status and created value.
 */
package com.ixtevo.playlet.entity

data class ZhuanzhangRecord(
    val id: Int,
    val goods_name:String,
    val order_no:String,
    val img:String,
    val remark:String,
    val status:String,
    val created:Int,

)
