/*
 * Serializable pairing of a title string resource id with a value.
 */
package belritec.styles

import java.io.Serializable

interface TitledStyle<out T> : Serializable {
    val titleRes: Int
    val value: T
}
