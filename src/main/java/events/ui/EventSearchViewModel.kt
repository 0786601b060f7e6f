package events.ui

import androidx.annotation.WorkerThread
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.analytics4.Ampli
import app.analytics4.CurrentBookingEvents
import app.location.LocationProvider
import dagger.hilt.android.lifecycle.HiltViewModel
import events.model.Event
import events.repository.EventRepository
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.joda.time.DateTimeZone

/**
 * ViewModel responsible for searching events and communicating results to the event search screen.
 *
 * This ViewModel uses a [StateFlow] to manage the search query state and a flow to determine the
 * event results to display based on the provided search string. It performs asynchronous
 * queries using coroutines, exposes the results via [uiState] and notifies the UI of
 * navigation events via a SharedFlow.
 *
 * The search function is debounced to allow fast typing by user.
 *
 * @property eventsRepository The repository for looking up events.
 * @property ampli For tracking analytics events.
 *
 */
@HiltViewModel
class EventSearchViewModel @Inject constructor(
    internal val eventsRepository: EventRepository,
    internal val ampli: Ampli,
    internal val locationManager: LocationProvider,
) : ViewModel() {

    /**
     * Idle means no search ran (query blank or under 3 characters), Empty means a search returned
     * nothing, and HasResults holds the matches.
     */
    sealed interface SearchResults {
        object Idle : SearchResults
        object Empty : SearchResults
        /**
         * items[i] and events[i] are treated as the same result when an item is selected.
         */
        data class HasResults(val query: String, val items: List<EventListItem>, val events: List<Event>) : SearchResults
    }

    sealed interface SearchEvent {
        data class NavigateToSrp(val params: EventNavigationParams) : SearchEvent
        data class Error(val throwable: Throwable) : SearchEvent
    }

    data class UiState(
        val searchText: String = "",
        val results: SearchResults = SearchResults.Idle,
    )

    // ------------------------------------------------------------------------------
    // State & Streams
    // ------------------------------------------------------------------------------
    /** A flow that controls the event query to be performed based on the provided search string.  */
    private val queryFlow = MutableStateFlow("")

    /** Holds the latest result to be rendered by the screen.  */
    private val resultsState = MutableStateFlow<SearchResults>(SearchResults.Idle)

    /** Flow of one-off events for the screen.  */
    internal val resultsChannel = MutableSharedFlow<SearchEvent>()

    /** Public read-only flow of search events. */
    val resultsFlow: SharedFlow<SearchEvent> = resultsChannel.asSharedFlow()

    /**
     * Eagerly started, so state is combined from creation. The initial UiState matches the initial
     * "" query and Idle results.
     */
    val uiState: StateFlow<UiState> = combine(
        queryFlow,
        resultsState
    ) { query, results ->
        UiState(
            searchText = query,
            results = results
        )
    }.stateIn(
        scope = viewModelScope,
        started = SharingStarted.Eagerly,
        initialValue = UiState()
    )

    init {
        // Tracked once per ViewModel instance, not per search.
        ampli.track(CurrentBookingEvents(1))
        // Build a flow transformer to run queries off debounced user input.
        queryFlow
            // Debounce input to make it less frequent
            .debounce(300L)
            // Use the last available query when search string changes
            .flatMapLatest { queryText ->
                if (queryText.length >= 3 && queryText.isNotBlank()) {
                    // The length check uses the untrimmed text, so "  ab" (length 4) passes and
                    // searches for "ab". Input typed within 300 ms is collapsed into one query,
                    // and flatMapLatest cancels a running search when a newer query arrives, so
                    // stale results never replace newer ones.
                    // Search events matching the trimmed query
                    flow(ResultsForFlow(this, queryText.trim()))
                } else {
                    // Query too short, so reset to idle
                    flowOf(SearchResults.Idle)
                }
            }
            .onEach {
                // Publish the latest results
                resultsState.value = it
            }
            .launchIn(viewModelScope)
    }

    fun onEventSelected(evt: EventListItem) {
        // Resolve the event backing the selected list item
        val results = resultsState.value as? SearchResults.HasResults ?: return
        // indexOf returns the first equal item. An item not in the current results gives -1,
        // getOrNull returns null, and the click is ignored.
        val event = results.events.getOrNull(results.items.indexOf(evt)) ?: return
        // The zone is the device default at click time.
        val zone = DateTimeZone.getDefault()
        viewModelScope.launch {
            NavigateToSrpEmitter(this@EventSearchViewModel, evt, event, zone).run()
        }
    }

    /**
     * Updates the search query; results are produced by the debounced query flow.
     */
    fun search(query: String) {
        // StateFlow skips a value equal to the current one, so repeating the same query starts no
        // new search.
        queryFlow.value = query
    }

    /**
     * Searches events for a matching [query].
     *
     * @param query The search query string to match events against.
     * @return A [SearchResults] object containing the query and the list of matched [EventListItem].
     */
    @WorkerThread
    suspend fun generateSearchResults(query: String): SearchResults {
        // Falls back to DEFAULT_LONGITUDE and DEFAULT_LATITUDE when no current location is
        // available.
        return withContext(Dispatchers.Default) {
            // Attempt to search results from repository
            // The first page of up to 30 events. A failure goes out as a one-off Error event and
            // the results fall back to Idle.
            val searchResult = eventsRepository.searchEvents(query, pageLimit = 30, pageOffset = 1).getOrElse {
                resultsChannel.emit(SearchEvent.Error(it))
                return@withContext SearchResults.Idle
            }

            // Map results to presentation models to avoid leaking data models to UI
            val mappedItems = searchResult
                .map { it.mapToEventListItem() }.distinct()

            // Empty is decided only from mappedItems.
            val mappedEvents = searchResult
                .map { it.mapToEvent() }.distinct()

            // Return empty results
            if (mappedItems.isEmpty()) SearchResults.Empty
            // Search results
            else SearchResults.HasResults(query = query, items = mappedItems, events = mappedEvents)
        }
    }
}
