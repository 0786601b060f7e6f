/*
 * Wraps ReviewMeta under a required pagination key when decoded.
 */
package data.model.response

import kotlinx.serialization.Serializable

@Serializable
data class ReviewPagingMeta(
    val pagination: ReviewMeta,
)
