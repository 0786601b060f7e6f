/*
 * Acts either as a view-model creation function or as a lazy-list builder, selected by kind. Kind
 * 0 passes the five stored values to StartAndEndDateTimePickerViewModel.Factory.create. Any other
 * kind reads a search UiState.Initial and adds a nearby section, which depends on location
 * permission, followed by a recently booked section; in that branch the stored slots hold the
 * state, two content lambdas, the view model and a booking callback.
 */
package app.ui.compose

import androidx.compose.foundation.lazy.LazyListScope
import app.callbacks.StateSetterLambda
import app.composables.MappingFunction
import app.nearby.ui.HeaderComposables
import app.nearby.ui.ResponseMapper
import app.nearby.ui.NearbyListingItem
import app.nearby.ui.MultiModeFunction
import app.nearby.ui.IndexActionFunction
import app.nearby.ui.EmptyStateItem
import app.nearby.ui.SelectionCallback
import driveup.search.viewmodel.SearchDriveUpViewModel

import org.joda.time.DateTime

class LazyListContent(
    private val kind: Int,
    private val factory: Any?,
    private val days: Any?,
    private val bookingsHeader: Any?,
    private val nearby: Any?,
    private val onBookingSelected: Any?
) : (Any?) -> Any? {
    override fun invoke(receiver: Any?): Any? {
        when (kind) {
            0 -> {
                // Values go in constructor order, each cast to DateTime; any other type throws
                // ClassCastException.
                return (receiver as StartAndEndDateTimePickerViewModel.Factory).create(
                    factory as DateTime,
                    days as DateTime,
                    bookingsHeader as DateTime,
                    nearby as DateTime,
                    onBookingSelected as DateTime
                )
            }
            else -> {
                val scope = receiver as LazyListScope
                val state = factory as SearchDriveUpViewModel.UiState.Initial
                if (state.hasLocationPermission) {
                    scope.item(
                        key = "Nearby",
                        content = HeaderComposables.headerContent
                    )
                    val nearbyLocations = state.nearbyLocations
                    // The settings prompt wins over the list: days draws it even when nearby
                    // locations exist; otherwise an empty list gets a single placeholder row and a
                    // non-empty one goes to bookingsHeader.
                    if (state.shouldDirectUserToApplicationSettings) {
                        (days as (Any?) -> Unit).invoke(scope)
                    } else if (nearbyLocations.isEmpty()) {
                        scope.items(
                            count = 1,
                            key = ResponseMapper(0),
                            itemContent = HeaderComposables.titleContent
                        )
                    } else {
                        (bookingsHeader as (Any?, Any?) -> Unit).invoke(scope, nearbyLocations)
                    }
                } else {
                    // Without permission a single row built from the view model replaces the whole
                    // nearby section.
                    val emptyStateMapper = StateSetterLambda(2, nearby as SearchDriveUpViewModel)
                    val emptyStateItem = EmptyStateItem(emptyStateMapper)
                    val emptyStateComposable = androidx.compose.runtime.internal.ComposableLambdaImpl(-679894888, true, emptyStateItem)
                    scope.items(
                        count = 1,
                        itemContent = emptyStateComposable
                    )
                }
                // This section is added whether or not permission was granted, and only when at
                // least one booking exists.
                val recentlyBooked = state.recentlyBookedLocations
                if (recentlyBooked.isNotEmpty()) {
                    val bookingFactory = SelectionCallback(0, onBookingSelected as (Any?) -> Unit)
                    scope.item(
                        key = "Bookings",
                        content = HeaderComposables.stickyHeaderContent
                    )
                    val nameFactory = MappingFunction(1)
                    val items = recentlyBooked
                    val sections = items.size
                    val nameFn = MultiModeFunction(0, nameFactory, items)
                    val typeFn = IndexActionFunction(0, items)
                    val itemContent = NearbyListingItem(items, bookingFactory)
                    val itemComposable = androidx.compose.runtime.internal.ComposableLambdaImpl(802480018, true, itemContent)
                    // One row per booking; key and content type come from functions over the same
                    // list, and row content gets onBookingSelected wrapped in SelectionCallback.
                    scope.items(sections, key = nameFn, contentType = typeFn, itemContent = itemComposable)
                }
            }
        }
        // Kind 0 returns the created view model; the list branch returns Unit.
        return Unit
    }
}
