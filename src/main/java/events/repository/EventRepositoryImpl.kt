/*
 * Searches remote event sources from today onward. Each call formats today's date, runs the API
 * call through RemoteRequestHandler under the tag "search_events", and turns its ApiResult into a
 * Kotlin Result that carries the response's data list or the error.
 */
package events.repository

import events.model.Event

import app.api.eventsources.EventSourceApi
import com.soldevex.networkutil.ApiResult
import com.soldevex.networkutil.RemoteRequestHandler
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class EventRepositoryImpl(
    private val eventsApi: EventSourceApi,
    private val remoteRequestHandler: RemoteRequestHandler
) : EventRepository {

    override suspend fun searchEvents(query: String, pageLimit: Int, pageOffset: Int): Result<List<Event>> {
        // US locale keeps the digits ASCII. The date uses the device's default time zone, so
        // "today" follows local time.
        val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.US)
        val currentDate = dateFormat.format(Date())
        // The source is fixed, and pageOffset is passed as the page number without any conversion.
        val result = remoteRequestHandler.doJpApiCall("search_events") {
            eventsApi.searchEventSources(
                source = "predict_hq",
                from = currentDate,
                query = query,
                page = pageOffset,
                perPage = pageLimit
            )
        }
        // Converts the handler's ApiResult into Result. A success unwraps the response's data
        // field.
        return when (result) {
            is ApiResult.SuccessResult -> Result.success(result.value.data)
            is ApiResult.ErrorResult -> Result.failure(result.error)
        }
    }
}
