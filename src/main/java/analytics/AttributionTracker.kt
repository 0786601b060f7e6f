package analytics

import android.content.Context
import app.payment.intent.UserManager
import app.ui.events2.ViewEvent
import app.viewstate.Event
import com.appsflyer.AppsFlyerLib
import kotlinx.coroutines.flow.MutableStateFlow
import networkutil.callbacks.PreferenceStore

/**
 * Install attribution (AppsFlyer): the SDK that conversion events go to, the install's attribution
 * properties sent along with every event, the backend session id those events carry, and the deep
 * link that attribution delivered for the home screen to open.
 */
class AttributionTracker(
    val context: Context,
    val userManager: UserManager,
    val preferenceStorage: PreferenceStore,
    val sessionStore: SessionStore,
) {
    val appsFlyerLib: AppsFlyerLib = AppsFlyerLib.getInstance()

    /** The install's attribution properties; empty until the SDK reports them. */
    var attributionData: Map<String, Any?> = emptyMap()

    /** The deep link that attribution delivered, null until there is one. */
    val attributionState = MutableStateFlow<String?>(null)

    /** The screen event resolved from an attribution id, read once. */
    val attributionFlow = MutableStateFlow<Event<ViewEvent>?>(null)
}
