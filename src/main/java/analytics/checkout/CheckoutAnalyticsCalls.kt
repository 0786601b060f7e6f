package analytics.checkout

import app.camera3.AnalyticsTracker
import com.soldevex.feature.checkout.data.model.CheckoutType

/** trackInitiatedCheckout called with the tracker first (the checkout screens' call form). */
fun trackInitiatedCheckout(tracker: AnalyticsTracker, checkoutType: CheckoutType, listingId: Int, isGuest: Boolean) {
    tracker.trackInitiatedCheckout(checkoutType, listingId, isGuest)
}

/** The checkout analytics called as CheckoutAnalytics.x(tracker, ...). */
object CheckoutAnalytics {
    fun trackInitiatedCheckout(tracker: AnalyticsTracker, checkoutType: CheckoutType, listingId: Int, isGuest: Boolean) {
        tracker.trackInitiatedCheckout(checkoutType, listingId, isGuest)
    }
}
