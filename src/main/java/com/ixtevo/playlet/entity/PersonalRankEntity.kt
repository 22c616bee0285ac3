/*
 * Describes one entry with user and record ids, user name, avatar and a number.
 */
package com.ixtevo.playlet.entity

data class PersonalRankEntity(
    val user_id: Int,
    val number: Int,
    val avatar:String,
    val id:Int,
    val user_name:String,
)
