/*
 * Holds the shared PlatformImplementations instance, a check against the running Kotlin version,
 * and a cast helper that separates a classloader mismatch from an ordinary failed cast.
 */
package platform

import Tf.b0_2

@JvmField
internal val IMPLEMENTATIONS: PlatformImplementations = jg.d_2()

@b0_2
@SinceKotlin("1.2")
internal fun isAtLeastVersion(major: Int, minor: Int, patch: Int): Boolean =
    KotlinVersion.CURRENT.isAtLeast(major, minor, patch)

@InlineOnly
internal inline fun <reified T : Any> Any?.castToBaseType(): T {
    try {
        return this as T
    } catch (ex: ClassCastException) {
        val instanceClassloader = this!!.javaClass.classLoader
        val baseClassloader = T::class.java.classLoader

        // A differing loader is reported as ClassNotFoundException naming both loaders, with the
        // original exception kept as its cause.
        if (instanceClassloader != baseClassloader) {
            throw ClassNotFoundException("Instance class was loaded from a different classloader: $instanceClassloader, base type classloader: $baseClassloader", ex)
        }
        throw ex // the same classloader -- just rethrow
    }
}
