/*
 * Source-only, repeatable annotation that records the Kotlin version a deprecation applies from
 * and its level, which defaults to ERROR. It fits classes, functions, properties, constructors and
 * type aliases.
 */
package platform

@Target(
    AnnotationTarget.CLASS,
    AnnotationTarget.FUNCTION,
    AnnotationTarget.PROPERTY,
    AnnotationTarget.CONSTRUCTOR,
    AnnotationTarget.TYPEALIAS
)
@Repeatable
@kotlin.annotation.Retention(AnnotationRetention.SOURCE)
@SinceKotlin("1.2")
public annotation class DeprecatedSinceKotlin(
    val version: String,
    val message: String = "",
    val level: DeprecationLevel = DeprecationLevel.ERROR,
    val versionKind: RequireKotlinVersionKind = RequireKotlinVersionKind.LANGUAGE_VERSION,
    val errorCode: Int = -1
)
