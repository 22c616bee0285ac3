/*
 * Wraps a lambda as a LiveData observer whose equality and hash come from the wrapped function, so
 * two wrappers of one lambda match, for example when removing an observer.
 */
package com.ixtevo.playlet.util.dialogfragment

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class FunctionObserver(
    private val function: (Any?) -> Unit
) : Observer<Any?>, FunctionAdapter {

    override fun getFunctionDelegate(): Function<*> = function

    override fun equals(other: Any?): Boolean =
        other is Observer<*> &&
                other is FunctionAdapter &&
                functionDelegate == other.functionDelegate

    override fun hashCode(): Int =
        functionDelegate.hashCode()

    override fun onChanged(value: Any?) =
        function(value)
}
