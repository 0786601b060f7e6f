/*
 * Serializable holder exposing a single value of a covariant type.
 */
package belritec.styles

import java.io.Serializable

interface Provider<out T> : Serializable {
    val value: T
}
