/*
 * Builds Intents for the parking search activity and the reservation activity, packing each
 * request into extras under string keys. bookPlace suspends to load a listing by id through the
 * repository and bundles it with the place and times into SearchMetaData, while
 * createBookingIntent bundles times and place into a SearchRequestResult with no lookup.
 * startReservation picks a start route from the background location permission and a feature flag,
 * then launches ReservationActivity or reports that it launched nothing. Most intents use the
 * constructor's context; the place and drop-pin search builders use the context passed to them.
 */
package app.inject

import android.content.Context
import android.content.Intent
import app.camera3.FeatureFlagKey
import app.camera3.FeatureFlagSource
import app.click.SearchRequestResult
import app.listing.suspend.ListingRepository
import app.location.LocationProvider
import app.navigation.DriveUpListingsRoute
import app.navigation.MonthlyRoute
import app.navigation.SearchRoute
import app.providers2.SearchMetaData
import booking.BookingIntents
import com.google.android.gms.maps.model.LatLng
import com.soldevex.data.model.Result
import com.soldevex.domain.place.PlaceItem
import com.soldevex.prebook.ui.ReservationActivity
import com.soldevex.reservation.searchparking.SearchParkingActivity
import com.soldevex.uikit.v2.component.selector.monthly.MonthlyOption
import java.io.Serializable
import org.joda.time.DateTime

class ReservationNavigationImpl(private val context: Context, private val locationManager: LocationProvider, private val featureFlagManager: FeatureFlagSource, private val listingRepository: ListingRepository) : BookingIntents {
    /**
     * Only the airport flag is attached, so the receiver gets no place or times.
     */
    fun createAirportSearchIntent(): Intent = Intent(context, SearchParkingActivity::class.java).apply { putExtra("key_is_airport_search_request", true) }
    /**
     * The item is put as given, so a null item is still stored under the key.
     */
    fun createPlaceSearchIntent(context: Context, item: PlaceItem?): Intent = Intent(context, SearchParkingActivity::class.java).apply { putExtra("key_place_item", item) }
    /**
     * currentLocation may be null, and the flag is passed through from the caller rather than
     * worked out here.
     */
    fun createDropPinSearchIntent(context: Context, mapCenter: LatLng, currentLocation: LatLng?, isCurrentLocationAtMapCenter: Boolean): Intent = Intent(context, SearchParkingActivity::class.java).apply { putExtra("key_is_drop_pin_search_request", true); putExtra("key_map_center", mapCenter); putExtra("key_current_location", currentLocation); putExtra("key_is_current_location_at_map_center", isCurrentLocationAtMapCenter) }
    /**
     * A null listingId skips the repository call, so the listing is looked up only when an id is
     * given.
     */
    override suspend fun bookPlace(placeItem: PlaceItem?, startDate: DateTime?, endDate: DateTime?, rate: Double?, listingId: Int?, monthly: Boolean?, voice: Boolean?): Intent {
        // Only a listing that loaded successfully is attached to the search metadata
        val jpListingResult = listingId?.let { listingRepository.getListing(it) }.takeIf { it is Result.Success }
        // The value is null when the id was null or the result was not Success.
        val jpListing = jpListingResult?.let { (it as? Result.Success<com.soldevex.feature.listing.data.model.domain.soldevex.space.JpListing>)?.value }
        val searchMetaData = SearchMetaData(placeItem, startDate, endDate, rate, jpListing, monthly, voice, null)
        return Intent(context, SearchParkingActivity::class.java).apply { putExtra("key_search_meta_data", searchMetaData) }
    }

    /**
     * Unlike bookPlace, there is no listing lookup, and both times may be null.
     */
    override fun createBookingIntent(startTime: DateTime?, endTime: DateTime?, placeItem: PlaceItem, monthlySearch: Boolean, monthlyOption: MonthlyOption?) = Intent(context, SearchParkingActivity::class.java).apply { putExtra("key_search_request", SearchRequestResult(startTime = startTime, endTime = endTime, placeItem = placeItem, monthlySearch = monthlySearch, monthlyOption = monthlyOption)) }

    /**
     * The search screen with no request: where a finished drive-up booking navigates up to.
     */
    fun createBookingIntent(): Intent = Intent(context, SearchParkingActivity::class.java)

    /** Opens the parking search with no request, as [createBookingIntent]. */
    fun navigateToSearchParking() = context.startActivity(createBookingIntent())

    /**
     * The result is false, with nothing started, when background location is not allowed and the
     * v2 flag is off; otherwise ReservationActivity starts and the result is true.
     */
    fun startReservation(isMonthly: Boolean): Boolean {
        val hasBackgroundLocation = locationManager.isBackgroundAllowed()
        val destination: Serializable = when {
            // Background location is checked before the flag and isMonthly, so a monthly request
            // still opens drive-up listings when it is allowed.
            hasBackgroundLocation -> DriveUpListingsRoute
            // The flag is read only when background location is not allowed; with the flag on,
            // isMonthly picks MonthlyRoute, else SearchRoute.
            featureFlagManager.get(FeatureFlagKey(false, "v2_reservation_search")) -> when {
                isMonthly -> MonthlyRoute
                else -> SearchRoute
            }

            else -> return false
        }
        // The route goes as a Serializable extra and isMonthly is sent on its own, so a drive-up
        // start asked for monthly still carries extra_monthly as true.
        val intent = Intent(context, ReservationActivity::class.java).apply { putExtra("extra_start_destination", destination); putExtra("extra_monthly", isMonthly) }
        context.startActivity(intent)
        return true
    }

    /** Opens the help screen from [activity]. */
    fun openHelp(activity: android.app.Activity) {
        // The given activity starts this screen, not the stored context.
        activity.startActivity(Intent(activity, com.soldevex.feature.help.ui.activity.HelpActivity::class.java))
    }
}
