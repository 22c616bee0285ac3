/*
 * Defines the sealed base exception for SDK errors, pairing an error reason with a message. A
 * LogEntry can be attached with setLogEntry, then logError or logErrorNoReturnValue pass reason,
 * message and entry to ErrorLogger.
 */
package com.vungle.ads

import com.vungle.ads.internal.protos.Sdk.SDKError.ErrorReason
import com.vungle.ads.internal.util.LogEntry

/**
 * Vungle SDK error info
 */
public sealed class VungleError(
    private val loggableReason: ErrorReason,
    public val errorMessage: String
) : Exception(errorMessage) {
    private var logEntry: LogEntry? = null

    /**
     * Public numeric code, fixed at construction from the reason's enum number.
     */
    public val code: Int = loggableReason.number

    override fun getLocalizedMessage(): String? {
        return this.errorMessage
    }

    /**
     * Equal only with the same concrete class, reason, message and attached log entry.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as VungleError

        if (loggableReason != other.loggableReason) return false
        if (errorMessage != other.errorMessage) return false
        if (logEntry != other.logEntry) return false

        return true
    }

    override fun hashCode(): Int {
        var result = loggableReason.hashCode()
        result = 31 * result + errorMessage.hashCode()
        result = 31 * result + (logEntry?.hashCode() ?: 0)
        return result
    }

    /**
     * Logs, then returns this same error so a caller can log and throw it in one expression.
     */
    internal fun logError(): VungleError {
        logErrorNoReturnValue()
        return this
    }

    internal fun logErrorNoReturnValue() {
        ErrorLogger.logError(loggableReason, errorMessage, logEntry)
    }

    internal fun setLogEntry(logEntry: LogEntry?): VungleError {
        this.logEntry = logEntry
        return this
    }
}
