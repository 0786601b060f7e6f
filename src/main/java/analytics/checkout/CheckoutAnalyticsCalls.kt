package analytics.checkout

import payment.LegacyPrice
import com.soldevex.feature.listing.data.model.domain.soldevex.space.JpListing
import app.camera3.AnalyticsTracker
import com.soldevex.feature.checkout.data.model.CheckoutType
import payment.PaymentMethod2

/** trackInitiatedCheckout called with the tracker first (the checkout screens' call form). */
fun trackInitiatedCheckout(tracker: AnalyticsTracker, checkoutType: CheckoutType, listingId: Int, isGuest: Boolean) {
    tracker.trackInitiatedCheckout(checkoutType, listingId, isGuest)
}

/** trackPaymentCtaClicked called with the tracker first (the pre-book view model's call form). */
fun trackPaymentCtaClicked(
    analytics: AnalyticsTracker,
    paymentMethod: PaymentMethod2,
    checkoutType: CheckoutType,
    listingId: Int?,
    guestCheckout: Boolean,
) {
    analytics.trackPaymentCtaClicked(paymentMethod, checkoutType, listingId, guestCheckout)
}

/** The checkout analytics called as CheckoutAnalytics.x(tracker, ...). */
object CheckoutAnalytics {
    fun trackInitiatedCheckout(tracker: AnalyticsTracker, checkoutType: CheckoutType, listingId: Int, isGuest: Boolean) {
        tracker.trackInitiatedCheckout(checkoutType, listingId, isGuest)
    }

    fun trackPaymentCtaClicked(
        analytics: AnalyticsTracker,
        paymentMethod: PaymentMethod2,
        checkoutType: CheckoutType,
        listingId: Int?,
        guestCheckout: Boolean,
    ) {
        analytics.trackPaymentCtaClicked(paymentMethod, checkoutType, listingId, guestCheckout)
    }

    /** The pay action of a checkout with [paymentMethod] (the start/stop view model's name for it). */
    fun trackPayment(
        analytics: AnalyticsTracker,
        paymentMethod: PaymentMethod2,
        checkoutType: CheckoutType,
        listingId: Int?,
        guestCheckout: Boolean,
    ) = trackPaymentCtaClicked(analytics, paymentMethod, checkoutType, listingId, guestCheckout)

    /** A new purchase of [listing] at [driverTotal] starts from a booking (rebook, extend). */
    fun trackPurchase(analytics: AnalyticsTracker, listing: JpListing, driverTotal: LegacyPrice?) =
        analytics.trackBookingPurchase(listing, driverTotal)

    /** Add-to-cart of [listing] at a known price ([formTotal], e.g. a previous booking's total). */
    fun trackAddToCart(analytics: AnalyticsTracker, listing: JpListing, formTotal: LegacyPrice?) {
        analytics.trackAddToCart(jpListing = listing, price = formTotal)
    }

    /** Logs [eventName] for [listing] (type of the search result, price, search id as the item list id). */
    fun trackListingEvent(
        analytics: AnalyticsTracker,
        eventName: String,
        listing: JpListing,
        searchResultType: parking.search.model.ParkingSearchResultType?,
        price: LegacyPrice?,
        itemListId: String?,
    ) = analytics.trackListingEvent(eventName, listing, searchResultType, price, itemListId)
}
