/*
 * Adapts a plain Kotlin function into an androidx.lifecycle Observer, and exposes that function as
 * its delegate.
 */
package com.ixtevo.playlet.ui

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

// Observer that delegates to a function; equality follows the wrapped function.
class FunctionObserver<T>(private val function: (T) -> Unit) : Observer<T>, FunctionAdapter {

    override fun onChanged(value: T) {
        function(value)
    }

    override fun getFunctionDelegate(): Function<*> = function

    override fun equals(other: Any?): Boolean {
        // Only another Observer that is also a FunctionAdapter can be equal, so an ordinary
        // Observer is never equal, even one wrapping the same function.
        if (other !is Observer<*> || other !is FunctionAdapter) {
            return false
        }
        return getFunctionDelegate() == other.functionDelegate
    }

    /**
     * Hashes the delegate so that equal wrappers also hash alike.
     */
    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }
}
