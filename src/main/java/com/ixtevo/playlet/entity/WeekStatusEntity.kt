/*
 * Wraps a single is_activity flag as an immutable data value.
 */
package com.ixtevo.playlet.entity

data class WeekStatusEntity(
    val is_activity: Boolean
)
