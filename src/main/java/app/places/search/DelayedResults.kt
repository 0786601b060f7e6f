package app.places.search

import com.soldevex.networkutil.ApiResult.SuccessResult
import kotlinx.coroutines.delay
import org.joda.time.DateTime
import parking.search.model.SearchData

internal suspend fun SearchParkingViewModel.delayedResults(searchResult: SuccessResult<SearchData>) {
    // Waits out the rest of the three second minimum; anything outside 1..3000 ms shows results at once
    var delayMillis =
        lastSearchTime?.let { searchTimeStamp -> searchTimeStamp.millis - DateTime().millis }
            ?: 3000L
    // With no lastSearchTime the full 3000 ms is waited; a timestamp 1200 ms ahead waits 1200 ms.
    if (!(1L..3000L).contains(delayMillis)) {
        delayMillis = 0
    }
    delay(delayMillis)
    handleSearchData(searchResult.value)
}
