// Stand-in for the Kotlin standard library's internal enum kotlin.internal.RequireKotlinVersionKind,
// which the first commit's copy platform/DeprecatedSinceKotlin.kt names in its own package.
package platform

enum class RequireKotlinVersionKind {
    LANGUAGE_VERSION
}
