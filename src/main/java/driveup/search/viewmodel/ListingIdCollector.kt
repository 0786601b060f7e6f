package driveup.search.viewmodel

import booking.cache.RecentBookingsCacheEntry
import com.soldevex.data.model.Result
import com.soldevex.data.model.getValue
import kotlinx.coroutines.flow.FlowCollector

/**
 * Passes on one listing id, or null, for each cache result it receives.
 */
internal class ListingIdCollector(
  private val downstream: FlowCollector<String?>,
  private val previousId: String?
) : FlowCollector<Result<RecentBookingsCacheEntry>> {
  override suspend fun emit(value: Result<RecentBookingsCacheEntry>) {
    // The first booking's listing id is only passed on when it equals previousId; otherwise null is emitted.
    val id =
      value
        .getValue()
        ?.data
        ?.bookings
        ?.sortedWith(SearchDriveUpViewModel.StartDateComparator())
        ?.firstOrNull()
        ?.listingId
        ?.toString()
        ?.takeIf { it == previousId }
    // Exactly one emit per upstream result; null also covers a missing value, no bookings or a
    // listing id that differs from previousId.
    downstream.emit(id)
  }
}
