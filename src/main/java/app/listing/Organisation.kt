/*
 * Serializable organisation id and name; extra JSON keys are ignored, while both fields must be
 * present.
 */
package app.listing

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonIgnoreUnknownKeys

@Serializable
@SerialName("com.soldevex.feature.listing.data.model.domain.soldevex.space.listingV5.Organisation")
@JsonIgnoreUnknownKeys
data class Organisation(val id: Int, val name: String)
