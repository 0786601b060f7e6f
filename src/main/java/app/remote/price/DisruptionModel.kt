/*
 * Serializable disruption record with an id, a type and an optional description.
 */
package app.remote.price

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The fixed serial name stays the same whatever this Kotlin package is.
 */
@Serializable
@SerialName("com.soldevex.data.model.remote.soldevex.DisruptionModel")
data class DisruptionModel (
    val id: Int,
    val type: String,
    val description: String?
)
