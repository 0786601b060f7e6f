package app.analytics4

import analytics.AnalyticsProvider
import app.analytics2.AmplitudeLogger
import app.analytics3.AnalyticsEvent
import app.analytics3.IdentifyEvent
import app.camera3.AnalyticsTracker
import app.logging.LeveledLogger

/**
 * The tracking plan's entry point. Screens and view models hand it the plan's events; it passes
 * each one on to the app's analytics, under the event's type and with its properties, for every
 * provider. [analytics] is read on each event, so the tracker may be created after this object.
 */
class Ampli(private val analytics: () -> AnalyticsTracker) {

    init {
        // The app component creates the one Ampli; views built without injection reach it as `ampli`.
        current = this
    }

    /** The client the events go through; its logger reports what is tracked. */
    val client: Client? = Client()

    /** The user the events are sent for, once identified. */
    var userId: String? = null
        private set

    fun isLoaded(): Boolean = client != null

    /** Hands [event] to the app's analytics, for the identified user when there is one. */
    fun track(event: AnalyticsEvent) {
        if (event.userId == null) event.userId = userId
        client?.logger()?.debug("Tracking ${event.eventType}")
        analytics().logEvent(event.eventType, event.eventProperties ?: emptyMap(), AnalyticsProvider.ALL)
    }

    /** Sets the user the following events are sent for, and tracks the identify event when one is given. */
    fun identify(userId: String?, event: AnalyticsEvent? = null) {
        this.userId = userId
        track(event ?: IdentifyEvent())
    }

    /** A deep link opened the app. */
    fun trackDeepLink(url: String) {
        track(PlanEvent("deeplink_opened", linkedMapOf("url" to url)))
    }

    /** A drive-up API call failed with [errorCode] (HTTP [httpStatusCode]) at [requestUrl]. */
    fun driveUpApiErrorOccurred(errorCode: Int, httpStatusCode: Int, requestUrl: String) {
        track(PlanEvent("drive_up_api_error_occurred", linkedMapOf("error_code" to errorCode, "http_status" to httpStatusCode, "request_url" to requestUrl)))
    }

    /** A duration of [minutes] was picked for parking that starts now. */
    fun nowDurationSelected(minutes: Int) {
        track(PlanEvent("now_duration_selected", linkedMapOf("duration_minutes" to minutes)))
    }

    /** A duration of [minutes] was picked for parking that starts later. */
    fun laterDurationSelected(minutes: Int) {
        track(PlanEvent("later_duration_selected", linkedMapOf("duration_minutes" to minutes)))
    }

    /** The user left the booking flow's enter-details step (vehicle search). */
    fun userActionLeaveBookingEnterDetails() {
        track(PlanEvent("user_action_leave_booking_enter_details"))
    }

    /** Sends a tracking-plan event built by its own class (BookingEvents, ProductEvents ...). */
    fun event(eventModel: AnalyticsEvent) {
        track(eventModel)
    }

    /** Checkout of [listingId] started, as [checkoutAction], by a guest or a signed-in user. */
    fun initiateCheckout(listingId: Int, checkoutAction: ActionTypeEvents.ActionType?, isGuest: Boolean) {
        track(PlanEvent("initiate_checkout", linkedMapOf("listing_id" to listingId, "checkout_type" to checkoutAction?.value, "guest" to isGuest)))
    }

    /** Insurance was offered in the price breakdown: how many, their price and the booking total (in pounds, not pennies). */
    fun trackInsurance(
        numberOfInsurance: Double,
        totalInsurancePrice: Double,
        insuranceApplication: MessagingEvents.Messaging,
        insurancePage: MessagingEvents.MessagingPageName,
        totalBookingPrice: Double
    ) {
        track(PlanEvent("insurance", linkedMapOf(
            "number_of_insurance" to numberOfInsurance,
            "total_insurance_price" to totalInsurancePrice,
            "insurance_application" to insuranceApplication.value,
            "insurance_page" to insurancePage.value,
            "total_booking_price" to totalBookingPrice
        )))
    }

    /** Sends an event built by the caller (name and properties set on it). */
    fun logEvent(event: AnalyticsEvent) {
        track(event)
    }

    fun chargeConfirmationDismissed() {
        track(PlanEvent("charge_confirmation_dismissed"))
    }

    fun trackRegistrationStarted() {
        track(PlanEvent("registration_started"))
    }

    /** The analytics session in progress, or null while the client has started none. */
    val session: Session? get() = client?.sessionId?.takeIf { it >= 0 }?.let { Session(it) }

    /** A session of the analytics client; its id is the session's start time in milliseconds. */
    data class Session(val sessionId: Long)

    /** A screen of the plan's [ampli.PageViewed.PageName] list was shown. */
    fun pageViewed(pageName: ampli.PageViewed.PageName) {
        track(PlanEvent("page_viewed", linkedMapOf("page_name" to pageName.value)))
    }

    /** The user asked to search for parking near [listingId] (a past booking's space that cannot be rebooked). */
    fun trackSearchNearListing(listingId: Int) {
        track(PlanEvent("search_near_listing", linkedMapOf("listing_id" to listingId)))
    }

    /** The vehicle selection screen opened. */
    fun vehicleSelectionScreenLaunched() {
        track(PlanEvent("vehicle_selection_screen_launched"))
    }

    /** The user deleted a vehicle from the vehicle selection list. */
    fun deleteVehicleClicked() {
        track(PlanEvent("delete_vehicle_clicked"))
    }

    /** The client that carries the plan's events. */
    class Client {
        /** The current session's id, or -1 while no session has started. */
        var sessionId: Long = -1L

        fun logger(): LeveledLogger = AmplitudeLogger

        /** The user and the device the events are sent for. */
        var userId: String? = null
            private set
        var deviceId: String? = null
            private set

        val configuration = Configuration()
        val androidContextPlugin = ContextPlugin(this)

        /** Events go on to the app's analytics as they are tracked, so nothing waits to be sent. */
        fun flush() {}

        fun setUserId(userId: String?) {
            this.userId = userId
        }

        fun setDeviceId(deviceId: String) {
            this.deviceId = deviceId
        }

        /** Whether each installation gets a device id of its own rather than a lasting one. */
        class Configuration {
            var newDeviceIdPerInstall: Boolean = false
        }

        /** Gives the client its device id: a new random one when reset, or when it has none yet. */
        class ContextPlugin(private val client: Client) {
            fun initializeDeviceId(configuration: Configuration, forceReset: Boolean) {
                if (forceReset || client.deviceId == null) client.setDeviceId(java.util.UUID.randomUUID().toString())
            }
        }
    }

    /**
     * A deal of [dealType] was picked at [source] for [dealPrice]; [originalPrice] is the price
     * without the deal when known, [totalPrice] what the driver pays.
     */
    fun dealSelected(dealPrice: Double, dealType: DealSelected.DealType, source: DealSelected.Source, originalPrice: Double?, totalPrice: Double) {
        track(PlanEvent("deal_selected", linkedMapOf("deal_price" to dealPrice, "deal_type" to dealType.value, "source" to source.value, "original_price" to originalPrice, "total_price" to totalPrice)))
    }

    /**
     * A [messaging] offer was shown on [pageName] at [price]; [discountedPrice] is what it costs with the offer.
     */
    fun logMessagingEvent(price: Double, messaging: MessagingEvents.Messaging, pageName: MessagingEvents.MessagingPageName, discountedPrice: Double?) {
        track(PlanEvent("messaging_viewed", linkedMapOf("price" to price, "messaging" to messaging.value, "page_name" to pageName.value, "discounted_price" to discountedPrice)))
    }

    /** An event of the plan that has no class of its own. */
    private class PlanEvent(type: String, properties: LinkedHashMap<String, Any?>? = null) : AnalyticsEvent() {
        init {
            eventType = type
            eventProperties = properties
        }
    }

    /** The same calls, in the form that takes the instance first. */
    companion object {
        /** The Ampli the app component created (null before it is created). */
        @Volatile
        @JvmStatic
        var current: Ampli? = null
            internal set

        @JvmStatic
        fun track(ampli: Ampli, event: AnalyticsEvent) = ampli.track(event)

        @JvmStatic
        fun logEvent(ampli: Ampli, event: AnalyticsEvent) = ampli.track(event)

        @JvmStatic
        fun recentSpaceClickEvents(ampli: Ampli, event: RecentSpaceClickEvents) = ampli.track(event)

        @JvmStatic
        fun chargeConfirmationDismissed(ampli: Ampli) = ampli.chargeConfirmationDismissed()

        @JvmStatic
        fun trackRegistrationStarted(ampli: Ampli) = ampli.trackRegistrationStarted()
    }

    /** The user tapped park again on [pageName]. */
    fun parkAgainClicked(pageName: PageEvents.PageName) {
        track(PlanEvent("park_again_clicked", linkedMapOf("page_name" to pageName.value)))
    }
}
