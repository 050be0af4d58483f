/*
 * Declares an internal covariant interface extending cw2 with the same type.
 */
package unnamed

internal interface TypedContinuation<out T> : cw2<T>
