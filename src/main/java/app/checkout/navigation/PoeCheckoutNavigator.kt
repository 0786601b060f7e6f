/*
 * The view model that CheckoutCoordinator sends POE commands to; it holds the analytics tracker.
 */
package app.checkout.navigation

import app.camera3.AnalyticsTracker
import app.ui4.BaseViewModel

class PoeCheckoutNavigator(
    val analytics: AnalyticsTracker
) : BaseViewModel()
