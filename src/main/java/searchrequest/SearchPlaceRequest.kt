package searchrequest

import app.click.SearchRequestParams
import com.soldevex.feature.searchparking.data.model.SearchQuery
import com.soldevex.feature.searchparking.data.model.SearchTimes
import com.soldevex.feature.searchparking.data.model.endDateTime
import com.soldevex.feature.searchparking.data.model.startDateTime

/**
 * The place-and-time picker's input for editing [query]: its destination and times (a monthly
 * search opens the picker in monthly mode). Without a query the picker starts empty.
 */
fun SearchPlaceRequest(query: SearchQuery?): SearchRequestParams {
    if (query == null) return SearchRequestParams()
    return SearchRequestParams(
        startTime = query.searchTimes.startDateTime,
        endTime = query.searchTimes.endDateTime,
        placeItem = query.destination,
        isMonthlySearch = query.searchTimes is SearchTimes.Monthly,
    )
}
