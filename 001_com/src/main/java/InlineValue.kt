/*
 * Declares a documented annotation for classes that stays readable through reflection at runtime.
 */
import kotlin.SinceKotlin
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget
import kotlin.annotation.Retention
import kotlin.annotation.Target

@Target(AnnotationTarget.CLASS)
@MustBeDocumented
@SinceKotlin("1.5")
@Retention(AnnotationRetention.RUNTIME)
public annotation class InlineValue
