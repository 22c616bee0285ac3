package com.ixtevo.playlet.entity

/**
 * Answer of the report calls (look log, deep link, remit, refund); the app reads no field of it.
 */
class StatusInfo
