/*
 * Routes view-model search events to UI callbacks. When invoked, it wraps viewModel.events
 * together with a SearchEventHandler built from the four callbacks, then hands that and the stored
 * scope to h_2.t. The CoroutineScope passed to invoke is not used; only the scope given at
 * construction is passed on.
 */
package app.pelnedor

import kotlinx.coroutines.CoroutineScope
import com.google.android.gms.maps.model.LatLng
import com.soldevex.feature.listing.data.model.domain.soldevex.space.SpaceListing
import dn.O_2
import dn.h_2
import weldelix.WeldeLixViewModel
import com.soldevex.feature.usermanagement.data.model.domain.soldevex.Vehicle

/**
 * Forwards each [WeldeLixViewModel.SearchEvent] emitted by the view model to the matching
 * callback, collected in [scope].
 */
internal class SearchEventCollector(
    private val viewModel: WeldeLixViewModel,
    private val scope: CoroutineScope,
    private val onError: (Throwable) -> Unit,
    private val onLoading: (Boolean) -> Unit,
    private val onSpaceSelected: (SpaceListing?, Vehicle?) -> Unit,
    private val onLocationSelected: (LatLng) -> Unit,
) : suspend (CoroutineScope) -> Unit {
    /**
     * A new SearchEventHandler is built on each call, capturing the callbacks as they were passed
     * to the constructor.
     */
    override suspend fun invoke(p1: CoroutineScope) {
        h_2.t(
            O_2(viewModel.events, SearchEventHandler(onError, onLoading, onSpaceSelected, onLocationSelected)),
            scope,
        )
    }

    /**
     * Dispatches a single [WeldeLixViewModel.SearchEvent] to the appropriate callback.
     */
    private class SearchEventHandler(
        private val onError: (Throwable) -> Unit,
        private val onLoading: (Boolean) -> Unit,
        private val onSpaceSelected: (SpaceListing?, Vehicle?) -> Unit,
        private val onLocationSelected: (LatLng) -> Unit,
    ) : suspend (WeldeLixViewModel.SearchEvent) -> Unit {
        /**
         * Each event reaches exactly one callback, and nothing else is changed here.
         */
        override suspend fun invoke(event: WeldeLixViewModel.SearchEvent) {
            // The when covers four event types with no else branch, so adding a SearchEvent
            // subtype requires a new case here.
            when (event) {
                is WeldeLixViewModel.SearchEvent.Error -> onError(event.exception)
                is WeldeLixViewModel.SearchEvent.Loading -> onLoading(event.isLoading)
                is WeldeLixViewModel.SearchEvent.SpaceSelected -> onSpaceSelected(event.listing, event.vehicle)
                is WeldeLixViewModel.SearchEvent.LocationSelected -> onLocationSelected(event.latLng)
            }
        }
    }

}
