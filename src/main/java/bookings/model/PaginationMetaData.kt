/*
 * Holds paging figures for a bookings list, with snake_case keys mapped to camelCase properties.
 */
package bookings.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The class-level serial name is fixed, so it does not depend on this package.
 */
@Serializable
@SerialName("com.soldevex.feature.bookings.data.model.domain.soldevex.PaginationMetaData")
data class PaginationMetaData(
  val total: Int,
  @SerialName("per_page") val perPage: Int,
  @SerialName("current_page") val currentPage: Int,
  @SerialName("total_pages") val totalPages: Int,
)
