/*
 * Turns checkout and purchase steps into analytics events and sends each to one or more providers
 * through an AnalyticsTracker, using its logEvent, logTimedEvent and provider.ampli calls. Every
 * public function is an extension on AnalyticsTracker and stands alone. They share only a few
 * pieces: the mapping helpers checkoutTypeName and toPrebookType, the TimedEvent resource ids, and
 * trackListingEvent, which the add-to-cart, begin-checkout and booking-purchase wrappers all call.
 * trackPurchase is the widest path: it derives the type label, payment name and totals once,
 * reuses them across several FIREBASE, APPSFLYER and FACEBOOK logs, per-fee SMS events and an
 * ampli ProductEvents record, and then calls flush. sendCheckoutEvent is a suspend function that
 * merges listing, checkout, user and device-provider properties into one map before logging it to
 * EXPONEA.
 */
package analytics.checkout

import android.os.Bundle
import app.analytics4.ActionTypeEvents.ActionType
import app.analytics4.BookingEvents
import app.analytics4.ProductEvents
import app.booking3.getDurationInHours
import app.booking3.paymentMethodDisplayable
import app.camera3.AnalyticsTracker
import app.checkout5.CheckoutAnalyticsModel
import app.listing.data.hasEvCapabilities
import app.listing.data.restrictions
import app.listing.model.analyticProperty
import app.preferences.DeviceInfoProvider
import advertising.removeNullValues
import advertising.toEpochSeconds
import analytics.AnalyticsProvider
import checkout.model2.BreakdownItem
import checkout.model2.CheckoutData
import checkout.model2.CheckoutEnd
import com.soldevex.data.model.domain.soldevex.PaymentType
import com.soldevex.feature.checkout.data.model.CheckoutType
import com.soldevex.feature.listing.data.model.domain.soldevex.space.JpListing
import com.soldevex.feature.usermanagement.data.model.domain.soldevex.Booking
import com.soldevex.uikit.v2.component.selector.monthly.MonthlyOption
import parking.search.model.ParkingSearchResultType
import parking.search.model.toListingType
import payment.LegacyPrice
import payment.PaymentMethod2
import calreno.formatEntries
import com.soldevex.jp.R

/**
 * String resource ids of the timed analytics events.
 */
private object TimedEvent {
    /**
     * Each constant is passed as timedEvent to logTimedEvent; APPSFLYER_PURCHASE is logged twice
     * in trackPurchase, once to APPSFLYER and once to FACEBOOK.
     */
    const val PAYMENT_CTA_CLICKED = R.string.event_payment_cta_clicked
    const val INITIATED_CHECKOUT = R.string.event_initiated_checkout
    const val COMPLETED_CHECKOUT = R.string.event_completed_checkout
    const val PARKING_CHECKOUT = R.string.event_parking_checkout
    const val APPSFLYER_PARKING_CHECKOUT = R.string.event_appsflyer_parking_checkout
    const val APPSFLYER_PURCHASE = R.string.event_appsflyer_purchase
    const val FIREBASE_PURCHASE = R.string.event_firebase_purchase
    const val CHECKOUT_SMS_REMINDER_USED = R.string.event_checkout_sms_reminder_used
    const val CHECKOUT_SMS_CONFIRMATION_USED = R.string.event_checkout_sms_confirmation_used
}

/**
 * Gives the label sent as "type", "feature" or "fb_content_type" in the events below; because this
 * when is an expression over an enum, adding a CheckoutType constant stops compiling until a label
 * is added here.
 */
fun checkoutTypeName(checkoutType: CheckoutType): String = when (checkoutType) {
    CheckoutType.PARK_ONLY -> "pre-book"
    CheckoutType.PAY_ON_ARRIVAL -> "drive-up"
    CheckoutType.PAY_ON_EXIT -> "pay-on-exit"
    CheckoutType.EXTEND -> "extend"
    CheckoutType.REBOOK -> "rebook"
    CheckoutType.START_STOP -> "start-stop"
}

/**
 * Passes no search result type and no price, so trackListingEvent falls back to listing.type for
 * content_type and sends price "0.0".
 */
fun AnalyticsTracker.trackBeginCheckout(listing: JpListing, itemListId: String?) {
    trackListingEvent("begin_checkout", listing, null, null, itemListId)
}

@Suppress("CyclomaticComplexMethod")
fun AnalyticsTracker.trackPaymentCtaClicked(
    paymentMethod: PaymentMethod2,
    checkoutType: CheckoutType,
    listingId: Int?,
    guestCheckout: Boolean,
) {
    // This coarse label goes only to the Firebase timed event: only Visa, Mastercard and American
    // Express count as "Card", so a Discover or JCB payment is "Other" here while the ampli event
    // below still records CREDIT_CARD.
    val paymentTypeName = when (paymentMethod.paymentType) {
        PaymentType.GOOGLE_PAY -> "Google"
        PaymentType.PAYPAL -> "Paypal"
        PaymentType.VISA, PaymentType.MASTERCARD, PaymentType.AMERICAN_EXPRESS -> "Card"
        else -> "Other"
    }

    provider.ampli.event(
        BookingEvents(
            when (checkoutType) {
                // PARK_ONLY and REBOOK both report as PREBOOK, the same grouping toPrebookType
                // uses.
                CheckoutType.PARK_ONLY,
                CheckoutType.REBOOK,
                -> BookingEvents.BookingAction.PREBOOK

                CheckoutType.PAY_ON_ARRIVAL -> BookingEvents.BookingAction.POA
                CheckoutType.PAY_ON_EXIT -> BookingEvents.BookingAction.POE
                CheckoutType.EXTEND -> BookingEvents.BookingAction.EXTEND
                CheckoutType.START_STOP -> BookingEvents.BookingAction.STARTSTOP
            },
            guest = guestCheckout,
            listingId = listingId,
            paymentMethod = when (paymentMethod.paymentType) {
                // Any payment type outside the listed ones, PayPal included, yields a null
                // paymentMethod rather than a fallback value.
                PaymentType.GOOGLE_PAY -> BookingEvents.BookingPaymentMethod.GOOGLE_PAY
                PaymentType.VISA,
                PaymentType.MASTERCARD,
                PaymentType.AMERICAN_EXPRESS,
                PaymentType.DISCOVER,
                PaymentType.DINERS_CLUB,
                PaymentType.JCB,
                PaymentType.UNIONPAY,
                PaymentType.BC_CARD_DINER_CARD,
                -> BookingEvents.BookingPaymentMethod.CREDIT_CARD

                PaymentType.APPLE_PAY -> BookingEvents.BookingPaymentMethod.APPLE_PAY
                PaymentType.PARKING_CREDIT -> BookingEvents.BookingPaymentMethod.PARKING_CREDIT
                PaymentType.CORPORATE -> BookingEvents.BookingPaymentMethod.CORPORATE
                PaymentType.MULTI_USE -> BookingEvents.BookingPaymentMethod.MULTI_USAGE
                else -> null
            },
            eventType = "payment_CTA_clicked",
        ),
    )
    // The Firebase timed event carries only the coarse payment label, with no checkout type or
    // listing id.
    logTimedEvent(
        timedEvent = TimedEvent.PAYMENT_CTA_CLICKED,
        properties = mapOf(
            "payment_type" to paymentTypeName,
        ),
        AnalyticsProvider.FIREBASE,
    )
}

fun AnalyticsTracker.trackInitiatedCheckout(
    checkoutType: CheckoutType,
    listingId: Int,
    isGuest: Boolean,
) {
    // The same label feeds both the APPSFLYER and FACEBOOK events, so they report identical type
    // strings, while ampli receives the ActionType from toPrebookType.
    val typeName = checkoutTypeName(checkoutType)
    logTimedEvent(
        timedEvent = TimedEvent.INITIATED_CHECKOUT,
        properties = mapOf(
            "type" to typeName,
            "listing_id" to listingId,
        ),
        AnalyticsProvider.APPSFLYER,
    )
    logEvent(
        eventName = "fb_mobile_initiated_checkout",
        properties = mapOf(
            "fb_content_type" to typeName,
            "fb_content_id" to listingId,
        ),
        AnalyticsProvider.FACEBOOK,
    )
    // toPrebookType returns a non-null ActionType for every current CheckoutType.
    provider.ampli.initiateCheckout(listingId, checkoutType.toPrebookType(), isGuest = isGuest)
}

fun AnalyticsTracker.trackListingEvent(
    eventName: String,
    listing: JpListing,
    searchResultType: ParkingSearchResultType?,
    price: LegacyPrice?,
    itemListId: String?,
) {
    // A search result type, when given, overrides the listing's own type for content_type;
    // begin_checkout and booking purchases pass null, so they always use listing.type.
    val listingType = searchResultType?.toListingType() ?: listing.type
    val contentType = listingType.analyticProperty()
    logEvent(
        eventName = eventName,
        properties = mapOf(
            "items" to arrayOf(
                Bundle().apply {
                    // Each entry in the items array is a Bundle holding only the item id as a
                    // String; a missing currency sends an empty string, and a null price is sent
                    // as "0.0".
                    putString("item_id", listing.id.toString())
                },
            ),
            "currency" to (listing.currency?.symbol.orEmpty()),
            "content_type" to contentType,
            "price" to (price?.value ?: 0.0).toString(),
            "item_list_id" to (itemListId ?: ""),
        ),
        AnalyticsProvider.FIREBASE,
    )
}

@Suppress("ktlint:standard:function-naming", "CyclomaticComplexMethod", "LongParameterList")
fun AnalyticsTracker.trackPurchase(
    breakdownItems: List<BreakdownItem>?,
    checkoutType: CheckoutType,
    listingId: Int,
    booking: Booking,
    checkoutData: CheckoutData?,
    itemListId: String? = null,
    prebookType: String? = null,
    checkoutEnd: CheckoutEnd? = null,
    isExtend: Boolean = false,
    monthlyDuration: Int? = null,
    eventBooking: Boolean = false,
) {
    // The type label, payment name and restriction flag are computed once and reused across the
    // payloads below; a booking with no displayable payment method sends an empty payment_type.
    val typeName = checkoutTypeName(checkoutType)
    val paymentTypeName = booking.paymentMethodDisplayable()?.paymentType?.displayName.orEmpty()
    val hasRestrictions = booking.listing.restrictions().isNotEmpty()
    // monthlyType is null unless checkoutEnd is Monthly; in that case Weekdays maps to
    // WEEKDAYS_ONLY, SelectedDays to THREE_DAYS and any other option to STANDARD, and the result
    // goes to both the Firebase purchase properties and ampli.
    val monthlyType: ProductEvents.Plan? = (checkoutEnd as? CheckoutEnd.Monthly)?.let {
        when (it.option) {
            is MonthlyOption.Weekdays -> ProductEvents.Plan.WEEKDAYS_ONLY
            is MonthlyOption.SelectedDays -> ProductEvents.Plan.THREE_DAYS
            else -> ProductEvents.Plan.STANDARD
        }
    }
    // Set only for a Monthly end whose option is SelectedDays; each day is converted to Int and
    // then to Double, and the array is sent as is to ampli but comma-joined for Firebase.
    val selectedDays = (checkoutEnd as? CheckoutEnd.Monthly)?.let { end ->
        (end.option as? MonthlyOption.SelectedDays)?.selectedDays?.map {
            it.toInt().toDouble()
        }?.toTypedArray()
    }

    // listing_id here comes from the parameter, whereas the later payloads take
    // booking.listing.id.
    logTimedEvent(
        timedEvent = TimedEvent.COMPLETED_CHECKOUT,
        properties = mapOf(
            "type" to typeName,
            "restrictions" to hasRestrictions,
            "payment_type" to paymentTypeName,
            "listing_id" to listingId,
        ),
        AnalyticsProvider.FIREBASE,
    )

    // One map serves both the FIREBASE and the APPSFLYER parking-checkout events, so their
    // properties stay identical.
    mapOf(
        "parking" to booking.listing.type.analyticProperty(),
        "feature" to typeName,
    ).apply {
        logTimedEvent(TimedEvent.PARKING_CHECKOUT, this, AnalyticsProvider.FIREBASE)
        logTimedEvent(TimedEvent.APPSFLYER_PARKING_CHECKOUT, this, AnalyticsProvider.APPSFLYER)
    }

    // Support for multi-book
    val (total, revenue, tax) = if ((checkoutData?.checkoutBooking?.multiBookIds ?: emptySet()).size > 1) {
        // For example, three multiBookIds take the checkoutMeta multi-book totals, while one id,
        // an empty set or null checkoutData takes the booking's own ecommerce values; in the
        // multi-book branch, missing meta leaves all three values null.
        Triple(
            checkoutData?.checkoutMeta?.totalMultiBookValue?.ecommerceTotal,
            checkoutData?.checkoutMeta?.totalMultiBookValue?.ecommerceRevenue,
            checkoutData?.checkoutMeta?.totalMultiBookValue?.ecommerceTax,
        )
    } else {
        Triple(
            booking.ecommerceTotal,
            booking.ecommerceRevenue,
            booking.ecommerceTax,
        )
    }

    // Send to firebase analytics
    val properties = mapOf(
        "items" to arrayOf(
            Bundle().apply {
                // Inside the Bundle, null amounts become 0.0 because putDouble takes a non-null
                // Double; the top-level price, value and tax keys keep the raw nullable values.
                putString("item_id", booking.listing.id.toString())
                putString("item_name", booking.listing.title)
                putDouble("price", total ?: 0.0)
                putDouble("value", revenue ?: 0.0)
                putDouble("tax", tax ?: 0.0)
            },
        ),
        "item_id" to booking.listing.id.toString(),
        "item_name" to booking.listing.title,
        "price" to total,
        "value" to revenue,
        "tax" to tax,
        "currency" to (booking.currency?.code ?: "GBP"),
        "transaction_id" to booking.id.toString(),
        "item_list_id" to (itemListId ?: ""),
        "monthly_type" to monthlyType,
        "selected_days" to selectedDays?.joinToString(","),
    )
    // The same properties map is logged again below as the FIREBASE_PURCHASE timed event.
    logEvent(
        eventName = "purchase",
        properties = properties,
        AnalyticsProvider.FIREBASE,
    )

    // Appsflyer and facebook event logging
    mapOf(
        "booking_id" to booking.id.toString(),
        "driver_id" to booking.driver?.id,
        "listing_id" to booking.listing.id.toString(),
        "type" to typeName,
        "total" to total,
        "revenue" to revenue,
        "tax" to tax,
        "currency" to booking.currency?.code.toString(),
        "prebook_type" to prebookType,
    ).apply {
        // The APPSFLYER payload is the receiver map, which includes driver_id; the FACEBOOK
        // payload that follows repeats the same keys except driver_id.
        logTimedEvent(
            timedEvent = TimedEvent.APPSFLYER_PURCHASE,
            properties = this,
            AnalyticsProvider.APPSFLYER,
        )
        logTimedEvent(
            timedEvent = TimedEvent.APPSFLYER_PURCHASE,
            properties = mapOf(
                "booking_id" to booking.id.toString(),
                "listing_id" to booking.listing.id.toString(),
                "type" to typeName,
                "total" to total,
                "revenue" to revenue,
                "tax" to tax,
                "currency" to booking.currency?.code.toString(),
                "prebook_type" to prebookType,
            ),
            AnalyticsProvider.FACEBOOK,
        )
        logTimedEvent(
            timedEvent = TimedEvent.FIREBASE_PURCHASE,
            properties = properties,
            AnalyticsProvider.FIREBASE,
        )
    }

    // Only the breakdown keys sms_reminder_fee and sms_confirmation_fee produce events, and all
    // other keys are ignored. enabled is the inverse of toggleOff, and price converts pennies to
    // units: 250 pennies gives 2.5, and null gives 0.0.
    breakdownItems?.forEach { item ->
        when (item.key) {
            "sms_reminder_fee" -> {
                logTimedEvent(
                    timedEvent = TimedEvent.CHECKOUT_SMS_REMINDER_USED,
                    properties = mapOf(
                        "enabled" to !item.toggleOff,
                        "price" to (item.pennies ?: 0) / 100.0,
                    ),
                    AnalyticsProvider.FIREBASE,
                )
            }

            "sms_confirmation_fee" -> {
                logTimedEvent(
                    timedEvent = TimedEvent.CHECKOUT_SMS_CONFIRMATION_USED,
                    properties = mapOf(
                        "enabled" to !item.toggleOff,
                        "price" to (item.pennies ?: 0) / 100.0,
                    ),
                    AnalyticsProvider.FIREBASE,
                )
            }
        }
    }

    // businessUnit falls back to MARKETPLACE when no Division value matches, but paymentMethod has
    // no fallback and stays null when nothing matches. nCheckoutSessions is never below 1: three
    // multi-book ids give 3, and an empty set or missing data gives 1. price and revenue come from
    // the booking directly.
    provider.ampli.event(
        eventModel = ProductEvents(
            eventType = "purchase_completed",
            bookingId = booking.id,
            businessUnit = ProductEvents.Division.values().find { division ->
                division.value == checkoutData?.checkoutBooking?.businessUnit
            } ?: ProductEvents.Division.MARKETPLACE,
            eventBooking = eventBooking,
            launchDarkly = checkoutData?.checkoutMeta?.experiments?.formatEntries(),
            productId = listingId.toDouble(),
            listingId = listingId,
            monthlyDuration = monthlyDuration,
            monthlyType = monthlyType,
            nCheckoutSessions = checkoutData?.checkoutBooking?.multiBookIds?.size?.let { sessions ->
                maxOf(sessions, 1) // count at least one session
            } ?: 1,
            paymentMethod = ProductEvents.ProductPaymentMethod.values().find { paymentMethod ->
                paymentMethod.value == checkoutData?.checkoutBooking?.paymentSourceType
            },
            previouslyBooked = checkoutData?.checkoutBooking?.previouslyBooked ?: false,
            purchaseDuration = booking.getDurationInHours()?.toDouble(),
            purchaseType = if (isExtend) {
                // isExtend, not checkoutType, chooses between EXTEND and NEW_BOOKING here.
                ProductEvents.BookingType.EXTEND
            } else {
                ProductEvents.BookingType.NEW_BOOKING
            },
            price = booking.ecommerceTotal,
            quantity = 1,
            revenue = booking.ecommerceRevenue,
            selectedDays = selectedDays,
        ),
    )
    // Runs once, after every event for this purchase has been logged.
    flush()
}

/**
 * Every current CheckoutType maps to a non-null ActionType, and PARK_ONLY and REBOOK share
 * PREBOOK, the same grouping as the BookingAction mapping in trackPaymentCtaClicked.
 */
fun CheckoutType.toPrebookType(): ActionType? = when (this) {
    CheckoutType.PARK_ONLY, CheckoutType.REBOOK -> ActionType.PREBOOK
    CheckoutType.PAY_ON_ARRIVAL -> ActionType.POA
    CheckoutType.EXTEND -> ActionType.EXTEND
    CheckoutType.PAY_ON_EXIT -> ActionType.POE
    CheckoutType.START_STOP -> ActionType.STARTSTOP
}

@Suppress("ktlint:standard:max-line-length")
suspend fun AnalyticsTracker.sendCheckoutEvent(
    listing: JpListing,
    updated: Boolean,
    minutesOfWalk: Double?,
    deviceInfoProvider: DeviceInfoProvider,
    checkoutModel: CheckoutAnalyticsModel?,
) {
    // Anything other than an EndDateTime end counts as MONTHLY, and that includes a null
    // checkoutModel, in which case the start and end dates are null as well.
    val durationType = if (checkoutModel?.endDateTime is CheckoutEnd.EndDateTime) "HOURLY_DAILY" else "MONTHLY"

    // end_date is set only for an EndDateTime end, and both dates are converted to epoch seconds.
    val properties = mapOf(
        "start_date" to checkoutModel?.startDateTime?.toEpochSeconds(),
        "end_date" to (checkoutModel?.endDateTime as? CheckoutEnd.EndDateTime)?.dateTime?.toEpochSeconds(),
        "monthly_duration" to (checkoutModel?.endDateTime as? CheckoutEnd.Monthly),
        "listing_id" to listing.id,
        "listing_address_number" to listing.address?.houseNo,
        "listing_category" to listing.category,
        "listing_address" to listing.address?.address1,
        "listing_postal_code" to listing.address?.postalCode,
        "listing_city" to listing.address?.city,
        "listing_country" to listing.address?.country,
        "listing_name" to listing.title,
        "listing_rating" to listing.feedback?.averageRating,
        "listing_lat" to listing.location?.latitude,
        "listing_lng" to listing.location?.longitude,
        "booking_duration_type" to durationType,
        "is_managed" to checkoutModel?.isManaged,
        "is_congestion" to listing.inCongestionZone,
        "minutes_of_walk" to minutesOfWalk,
        "is_ev_space" to listing.hasEvCapabilities(),
        "payment_method" to checkoutModel?.paymentMethod?.paymentType?.displayName,
        "price" to checkoutModel?.formattedPrice,
    ).toMutableMap()

    // The logged-in user's email and phone are added after the base map is built, and a null
    // profile leaves both values null.
    val userProfile = deviceInfoProvider.fetchLoggedInUser()
    properties["email"] = userProfile?.email
    properties["phone"] = userProfile?.phoneNumber
    // The three device maps are merged in this order, so on a shared key userProperties win over
    // superProperties, which win over properties, and any of them can overwrite the listing or
    // user keys set above.
    properties.putAll(deviceInfoProvider.properties)
    properties.putAll(deviceInfoProvider.superProperties)
    properties.putAll(deviceInfoProvider.userProperties)
    // updated chooses the event name checkout_updated over checkout, and the event goes only to
    // the EXPONEA provider.
    logEvent(
        eventName = if (updated) "checkout_updated" else "checkout",
        properties = properties.removeNullValues(),
        AnalyticsProvider.EXPONEA,
    )
}

/**
 * Logs an add to cart event for the listing to Firebase.
 */
fun AnalyticsTracker.trackAddToCart(
    jpListing: JpListing,
    searchResultType: ParkingSearchResultType? = null,
    price: LegacyPrice? = null,
    itemListId: String? = null,
) {
    // The search result type and price are forwarded, so content_type and price reflect the search
    // result when the caller provides them.
    trackListingEvent("add_to_cart", jpListing, searchResultType, price, itemListId)
}

/** A new purchase of [listing] at [driverTotal] starts from a booking's details (rebook, extend): the purchase event. */
fun AnalyticsTracker.trackBookingPurchase(listing: JpListing, driverTotal: LegacyPrice?) =
    trackListingEvent("purchase", listing, null, driverTotal, null)
