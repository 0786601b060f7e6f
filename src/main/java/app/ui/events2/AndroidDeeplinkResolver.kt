/*
 * Turns an incoming link string into a ViewEvent for the UI, or null when the link should produce
 * no event. resolve records the link through ampli, parses it as a URL, then takes one of three
 * routes: short or external links are looked up through jpApi and mapped by
 * handleShortUrlResponse, one host is ignored, and every other link is matched against regex path
 * patterns held in string resources. Some short-link types act on repositories while resolving, so
 * a call can have side effects beyond returning an event.
 */
package app.ui.events2

import com.soldevex.jp.R

import android.net.Uri
import android.text.TextUtils
import androidx.annotation.StringRes
import androidx.core.net.toUri
import app.analytics4.Ampli
import app.camera3.AnalyticsTracker
import app.di2.InjectingApplication
import app.booking.flow.BookingRepository
import app.payment.intent.SmsNotificationCoordinator
import app.providers2.SearchMetaData
import app.places.LocationType
import dates.parseWithFormatters
import api.consumer.JpApi
import com.google.android.gms.maps.model.LatLng
import com.soldevex.domain.place.PlaceItem
import com.soldevex.feature.searchparking.data.model.SearchTimes
import kotlinx.coroutines.flow.firstOrNull
import java.net.URL
import javax.inject.Provider
import org.joda.time.format.DateTimeFormat
import payment.UrlResourceData
import payment.UrlResourceType
import promotions.PromotionRepository

/**
 * Maps incoming links to ViewEvents. Dependencies wrapped in Provider are only fetched with get()
 * inside the branches that use them.
 */
class AndroidDeeplinkResolver(
    private val context: InjectingApplication,
    private val jpApi: JpApi,
    private val promotionsRepository: PromotionRepository,
    private val bookingRepository: Provider<BookingRepository>,
    private val phoneVerificationController: Provider<SmsNotificationCoordinator>,
    private val analytics: Provider<AnalyticsTracker>,
    private val ampli: Ampli
) : DeeplinkResolver {

    /**
     * Tracking runs before parsing, so malformed links are still recorded; a string the URL
     * constructor rejects yields null.
     */
    override suspend fun resolve(url: String): ViewEvent? {
        ampli.trackDeepLink(url)
        val urlObject = runCatching { URL(url) }.getOrNull() ?: return null
        // The host test uses contains, so any host containing that text matches, and the path test
        // catches /external-link/ on any host.
        if (urlObject.host.contains("go.sampleapp.example") || urlObject.path.contains("/external-link/")) {
            // short links are resolved through the API
            val shortUrlResponseResult =
                runCatching { jpApi.resolveUrl(url) }
            // An API failure, a response with no data, or an unmapped result all fall back to
            // opening the original link as a web URL.
            val shortUrlResponse =
                shortUrlResponseResult.getOrNull() ?: return ViewEvent.WebUrl(url)
            val shortUrlResponseData =
                shortUrlResponse.data ?: return ViewEvent.WebUrl(url)
            // Short-link types for which handleShortUrlResponse returns null, such as phone
            // verification, therefore also end in WebUrl of the original link.
            return handleShortUrlResponse(shortUrlResponseData) ?: ViewEvent.WebUrl(url)
        } else if (urlObject.host == "sampleapp.onelink.example") {
            // Links on this host produce no event at all.
            return null
        } else {
            val uri = url.toUri()

            // Branches are tried in order and the first match wins; patterns match anywhere in the
            // path, so order matters where they overlap.
            return when {
                uri.matchesAnyPath(
                    listOf(
                        R.string.search_result_predefined_search_action_path,
                        R.string.search_result_predefined_search_path
                    )
                ) -> ViewEvent.Back
                // The whole query string must equal the resource text exactly, not just contain
                // it.
                uri.path == "/" && uri.query == context.getString(R.string.scheme_path_hello) ->
                    ViewEvent.Idle
                // The monthly parameter is checked first, so a link with both parameters set to
                // STANDARD gives HourlyMonthlySearch(true).
                uri.path == "/" &&
                        uri.getQueryParameter(context.getString(R.string.scheme_monthly_search_type)) == "STANDARD" ->
                    ViewEvent.HourlyMonthlySearch(true)
                uri.path == "/" &&
                        uri.getQueryParameter(context.getString(R.string.scheme_search_type)) == "STANDARD" ->
                    ViewEvent.HourlyMonthlySearch(false)
                uri.matchesPath(R.string.scheme_path_pull_to_refresh) -> ViewEvent.Refresh
                // If the metadata built from the link is empty this branch yields null and resolve
                // returns null; later branches are not tried.
                uri.matchesAnyPath(
                    listOf(
                        R.string.scheme_path_search_for_parking,
                        R.string.scheme_path_search_for_monthly
                    )
                ) -> SearchMetaData.fromSearchUri(context, uri)
                    .takeUnless(SearchMetaData::isEmpty)
                    ?.let(ViewEvent::Search)
                uri.matchesPath(R.string.scheme_path_view_listing) ->
                    ViewEvent.ListingDetails(uri.toString())
                uri.matchesAnyPath(
                    listOf(
                        R.string.scheme_path_view_pending_booking,
                        R.string.scheme_path_view_confirmed_booking,
                        R.string.scheme_path_view_awaiting_response_booking,
                        R.string.scheme_path_view_booking_details,
                        R.string.scheme_path_view_cancelled_and_expired_booking
                    )
                ) -> ViewEvent.Retry
                uri.matchesAnyPath(
                    listOf(
                        R.string.scheme_path_booking_list,
                        R.string.scheme_path_booking
                    )
                ) -> {
                    // A missing or non-numeric page gives a null page number; tab is passed on
                    // unchanged.
                    val page = uri.getQueryParameter("page")
                    val pageNumber = page?.toIntOrNull()
                    val tab = uri.getQueryParameter("tab")
                    ViewEvent.BookingList(pageNumber, tab)
                }
                uri.matchesPath(R.string.scheme_path_checkout) -> {
                    val listingId = uri.getQueryParameter("listingId")
                    val startDate = uri.getQueryParameter("startDate")
                    val startTime = uri.getQueryParameter("startTime")
                    val endDate = uri.getQueryParameter("endDate")
                    val endTime = uri.getQueryParameter("endTime")
                    val monthlyDuration = uri.getQueryParameter("monthlyDuration")
                    // An absent startDate or startTime is interpolated as the text null, so the
                    // parsed string is never itself null.
                    val dateTimeFormatter = DateTimeFormat.forPattern(context.getString(R.string.date_time_format))
                    // Without a numeric listingId this branch yields null.
                    listingId?.toIntOrNull()?.let { id ->
                        val start = "$startDate $startTime".parseWithFormatters(dateTimeFormatter)
                        // monthlyDuration only has to be present; its value is not read. Hourly
                        // times need both start and end to parse, otherwise times stays null and
                        // Checkout is still emitted for the listing.
                        val times = if (start != null && monthlyDuration != null) {
                            SearchTimes.Monthly(start)
                        } else if (start != null) {
                            val end = "$endDate $endTime".parseWithFormatters(dateTimeFormatter)
                            end?.let { SearchTimes.HourlyDaily(start, it) }
                        } else {
                            null
                        }
                        ViewEvent.Checkout(id, times)
                    }
                }
                uri.matchesPath(R.string.scheme_path_refer_a_friend) -> {
                    ViewEvent.ReferFriend(
                        try {
                            // When the situation parameter is absent the source defaults to
                            // push_notification.
                            val sender = uri.getQueryParameter("situation")
                            sender ?: "push_notification"
                        } catch (e: Exception) {
                            "push_notification"
                        }
                    )
                }
                // Matches a listing host with exactly one all-digit path segment, for example
                // /1234 giving Checkout(1234, null); the toIntOrNull test excludes digit strings
                // too large for Int.
                uri.host?.contains(context.getString(R.string.host_path_listing)) == true &&
                        uri.pathSegments.size == 1 && TextUtils.isDigitsOnly(uri.pathSegments.first()) &&
                        uri.pathSegments.first().toIntOrNull() != null ->
                    uri.pathSegments.first().let { ViewEvent.Checkout(it.toInt(), null) }
                else -> ViewEvent.WebUrl(url)
            }
        }
    }

    /**
     * Maps a resolved short-link resource to an event by its type; a null result makes resolve
     * fall back to WebUrl of the original link.
     */
    private suspend fun handleShortUrlResponse(shortUrlResponseData: UrlResourceData): ViewEvent? {
        val type = shortUrlResponseData.resourceType
        val id = shortUrlResponseData.resourceId

        // Only the first metadata map is checked, and only for key presence, so null values still
        // pass here.
        val hasRequiredLocationMetaData =
            shortUrlResponseData.resourceMetadata?.firstOrNull()?.let {
                // check for key existence only
                it.containsKey("lat") && it.containsKey("lng") && it.containsKey("label")
            } ?: false

        // Booking types wait for the first booking emitted by the repository flow; a non-numeric
        // id or any repository error is caught and gives null.
        if (type == UrlResourceType.EXTEND_BOOKING && id != null) {
            return kotlin.runCatching {
                bookingRepository.get().getBookingFlow(id.toInt()).firstOrNull()
                    ?.let(ViewEvent::ExtendBooking)
            }.getOrNull()
        } else if (type == UrlResourceType.CANCEL_BOOKING && id != null) {
            return kotlin.runCatching {
                bookingRepository.get().getBookingFlow(id.toInt()).firstOrNull()
                    ?.let(ViewEvent::CancelBooking)
            }.getOrNull()
        } else if (type == UrlResourceType.REBOOK && id != null) {
            // No booking lookup is done for a rebook; the id is passed straight to the event.
            return ViewEvent.RebookListing(id.toInt())
        } else if (type == UrlResourceType.BOOKING && id != null) {
            return kotlin.runCatching {
                bookingRepository.get().getBookingFlow(id.toInt()).firstOrNull()
                    ?.let(ViewEvent::BookingDetails)
            }.getOrNull()
        } else if (type == UrlResourceType.CHANGE_VEHICLE && id != null) {
            return kotlin.runCatching {
                bookingRepository.get().getBookingFlow(id.toInt()).firstOrNull()
                    ?.let(ViewEvent::ChangeBookingVehicle)
            }.getOrNull()
        } else if (type == UrlResourceType.PHONE_VERIFICATION && id != null) {
            // Starts number verification as a side effect and returns no event.
            phoneVerificationController.get()
                .verifyMobileNumber(id)
            return null
        } else if (type == UrlResourceType.IVR_NEW_USER && id != null) {
            return ViewEvent.IVRToAppConversion(id)
        } else if (type == UrlResourceType.PASSWORD_RESET && id != null) {
            // A reset link opens the resolved URL, or yields null when the response has none.
            return shortUrlResponseData.resolvedUrl?.let(ViewEvent::WebUrl)
        } else if (type == UrlResourceType.SEARCH_RESULT_LAST_BOOKED && hasRequiredLocationMetaData) {
            return try {
                shortUrlResponseData.resourceMetadata?.firstOrNull()
                    ?.let { map ->
                        val lat = map["lat"].toString().toDouble()
                        val lng = map["lng"].toString().toDouble()
                        val label = map["label"] as String?

                        val address = PlaceItem(
                            type = LocationType.MAP_LOCATION,
                            description = label,
                            latLng = LatLng(lat, lng)
                        )

                        val metaData = SearchMetaData(address)

                        ViewEvent.Search(metaData)
                    }
            } catch (e: Exception) {
                null
            }
        } else if (type == UrlResourceType.PROMO && id != null) {
            // addPromotion returns a Result; success carries the resolved URL, which may be null,
            // and failure carries the thrown error.
            return promotionsRepository.addPromotion(id).fold(
                onSuccess = {
                   ViewEvent.AddPromotionSuccess(shortUrlResponseData.resolvedUrl)
                },
                onFailure = {
                    ViewEvent.AddPromotionError(it)
                }
            )
        } else if (type == UrlResourceType.DRIVEUP_FLOW) {
            // This type needs no id.
            return ViewEvent.Dismiss
        } else {
            // Unknown types, and known types that arrived without an id or without location
            // metadata, open the resolved URL when there is one.
            return shortUrlResponseData.resolvedUrl?.let(ViewEvent::WebUrl)
        }
    }

    /**
     * True when any of the listed resource patterns matches the path.
     */
    fun Uri.matchesAnyPath(pathIds: List<Int>): Boolean =
        pathIds.any { matchesPath(it) }

    /**
     * The resource text is compiled as a regex on each call and may match anywhere in the path, so
     * a pattern booking matches /my/booking/5; a null path never matches.
     */
    fun Uri.matchesPath(@StringRes pathId: Int): Boolean {
        val regex = Regex(context.getString(pathId))
        val path = this.path
        return path != null && regex.containsMatchIn(path)
    }

}
