/*
 * Holds one past search for display, with coordinates, an optional place ID, a preformatted date
 * label and the searched times.
 */
package app.home.model

import com.soldevex.feature.searchparking.data.model.SearchTimes

data class SearchHistoryUiModel(
  val locationName: String,
  val latitude: Double,
  val longitude: Double,
  val placeId: String?,
  val dateTimeLabel: String,
  val searchTimes: SearchTimes,
)
