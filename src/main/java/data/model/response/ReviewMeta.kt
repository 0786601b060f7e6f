/*
 * Review counts; the JSON key total_pages fills totalPages, and missing fields default to 0.
 */
package data.model.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ReviewMeta(
    val total: Int = 0,
    @SerialName("total_pages")
    val totalPages:Int = 0
)
