/*
 * Provides overridable helpers for regex named groups, suppressed exceptions and stack trace
 * collection. ReflectThrowable looks up Throwable's suppressed-exception methods once by
 * reflection. When a method is missing, addSuppressed does nothing and getSuppressedExceptions
 * returns an empty list. getNamedGroup always throws here.
 */
package platform

import java.lang.reflect.Method
import java.util.regex.MatchResult
import kotlin.text.MatchGroup

internal open class PlatformImplementations {
    public open fun getNamedGroup(matchResult: MatchResult, name: String): MatchGroup? =
        throw UnsupportedOperationException("Retrieving groups by name is not supported on this platform.")

    public open fun addSuppressed(cause: Throwable, exception: Throwable) {
        ReflectThrowable.addSuppressedMethod?.invoke(cause, exception)
    }

    public open fun getSuppressedExceptions(exception: Throwable): List<Throwable> {
        val suppressed = ReflectThrowable.getSuppressedMethod?.invoke(exception) ?: return emptyList()
        @Suppress("UNCHECKED_CAST")
        return (suppressed as Array<Throwable>).asList()
    }

    public open fun createStackTraceCollector(): wg.f_2 = wg.b_2()

    object ReflectThrowable {
        @JvmField
        val addSuppressedMethod: Method?

        @JvmField
        val getSuppressedMethod: Method?

        init {
            val throwableMethods = Throwable::class.java.methods
            addSuppressedMethod = throwableMethods.find {
                // The parameter must be exactly one Throwable, so overloads with any other
                // signature are not picked.
                it.name == "addSuppressed" && it.parameterTypes.singleOrNull() == Throwable::class.java
            }
            getSuppressedMethod = throwableMethods.find { it.name == "getSuppressed" }
        }
    }
}
