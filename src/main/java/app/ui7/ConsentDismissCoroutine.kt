/*
 * Opens consent navigation for a declined-consent action's consent; the cast throws for any other
 * Request.
 */
package app.ui7

import app.booking.AccountViewModel
import app.requests.Request
import com.soldevex.common.ui.activity.MainActivity

suspend fun consentDismissCoroutine(activity:MainActivity, item: Request) {
    val consent = (item as AccountViewModel.NavigationAction.ConsentDeclined).consent
    activity.consentNavigation.navigateToConsent(consent)
}
