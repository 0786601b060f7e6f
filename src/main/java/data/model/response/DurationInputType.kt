/*
 * Serializable enum of two duration input modes, encoded by constant name: SIMPLE or DETAILED.
 */
package data.model.response

import kotlinx.serialization.Serializable

@Serializable
enum class DurationInputType {
    SIMPLE,
    DETAILED,
}
