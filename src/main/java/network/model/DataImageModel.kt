/*
 * Serializable image model pairing a required image key with optional predicate-conditioned
 * styles.
 */
package network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The fixed serial name, not the package path, identifies this type.
 */
@Serializable
@SerialName("com.raltetia.network.model.DataImageModel")
data class DataImageModel<Predicates>(
    val styles: LayoutStyle<DataImageElements, ConditionalStyleTransition<DataImageTransitions, Predicates>>? = null,
    val imageKey: String,
)
