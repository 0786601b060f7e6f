/*
 * Builds a Compose view that shows SearchParkingScreen in bottom-sheet mode, starting from search
 * times and a selected place read from the fragment arguments. Searches go to the listener, and a
 * location-settings request starts an activity. Drive-up, turn-on-location and back are passed to
 * numbered dispatcher objects built with the fragment, while onDismiss gets an empty lambda. The
 * listener is read only when a search fires, so it can be set before or after the view exists.
 * viewModel and tracker are lateinit and must be assigned before anything reads locationManager or
 * onDemandNavigation.
 */
package app.searchparking.ui3

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.ComposeView
import app.callbacks3.IntentExtras
import app.dialog3.BaseBottomSheetDialogFragment
import app.parking.search.model.TimesExtras
import app.launcher.DriveUpIntentFactory
import app.location.LocationProvider
import app.callbacks.ThunkInvoker
import app.textselection.contextmenu.SwitchingThunk
import app.callbacks.ZeroArgDispatcher
import app.listing2.SearchParkingScreen
import com.soldevex.domain.place.PlaceItem
import com.soldevex.feature.searchparking.data.model.SearchTimes
import androidx.compose.ui.platform.ViewCompositionStrategy

class PlaceDetailFragment : BaseBottomSheetDialogFragment() {

    /**
     * A plain public field for Java callers; actionListener reads and writes this same field.
     */
    @JvmField
    var listener: SearchPanelTargetAdapter? = null

    /** The receiver of the sheet's search, as the opening screen sets it. */
    var actionListener: SearchPanelTargetAdapter?
        get() = listener
        set(value) {
            listener = value
        }

    /**
     * Reading this, or locationManager, before assignment throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewModel: LocationProvider
    lateinit var tracker: DriveUpIntentFactory
    // The names the fragment's dispatcher cases (SwitchingThunk 24, ZeroArgDispatcher 26) read.
    val locationManager: LocationProvider get() = viewModel
    val onDemandNavigation: DriveUpIntentFactory get() = tracker


    override fun onCreateView(inflater: LayoutInflater, group: ViewGroup?, bundle: Bundle?): View? {
        // Declared without a value; each branch below assigns both exactly once, and both end up
        // null when the fragment has no arguments.
        val searchTimes : SearchTimes?
        val placeItem : PlaceItem?
        val context = requireContext()

        val composeView = ComposeView(context)

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            searchTimes = arguments?.let { TimesExtras.get(it) }
            placeItem = arguments?.let { IntentExtras.getPlaceItem(it) }
        } else {
            searchTimes = arguments?.getParcelable("KEY_SEARCH_TIMES")
            placeItem = arguments?.getParcelable("KEY_PLACE_ITEM")
        }
        // Ties the composition to the fragment's view lifecycle, so it is disposed when that view
        // is destroyed, not merely detached.
        composeView.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        composeView.setContent {
            val offerCallback: () -> Unit = remember { {} }
            val placeDetailsCallback = remember(this) { SwitchingThunk(24, this)}
            val searchCallback = remember(this) {ZeroArgDispatcher(26, this)}
            // listener is read at call time, so a search made while it is null does nothing.
            val inputCallback: (PlaceItem?, SearchTimes) -> Unit = remember(this) { { place, times -> listener?.onPerformSearch(place, times) } }
            val navigateCallback = remember(this) { { startActivity(LocationProvider.LOCATION_SETTINGS_INTENT) } }
            val exploreCallback = remember(this) {ThunkInvoker(21, this)}
            SearchParkingScreen(
                isBottomSheet = true,
                initialSearchTimes = searchTimes,
                initialSelectedLocation = placeItem,
                onDismiss = offerCallback,
                onNavigateToDriveUpFlow = { placeDetailsCallback() },
                onRequestTurnOnLocation = { searchCallback() },
                onPerformSearch = inputCallback,
                onNavigateToLocationSettings = navigateCallback,
                onNavigationBack = { exploreCallback() },
            )
        }
        return composeView
    }
}
