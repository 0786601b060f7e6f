package checkout

import android.content.Context
import android.content.Intent
import androidx.fragment.app.FragmentActivity
import app.requests.Request
import app.requests.RequestHandler
import app.navigation.handlers.isUsRegion
import com.soldevex.common.ui.activity.MainActivity

/** The screens a view model asks its host activity to open (the profile's add, auto-pay and web pages). */
object CheckoutStateHolder {

    /** A screen to open: [createIntent] builds it from the host and the host's region code ("US" or "GB"). */
    class OpenScreen(val createIntent: (Context, String) -> Intent) : Request()

    /**
     * Opens each [OpenScreen] with [activity]. The region is "US" when the main screen's location says so
     * and "GB" otherwise, as the drawer's own screens do. Other requests go on to the next handler.
     */
    class Handler(activity: FragmentActivity) : RequestHandler({ request ->
        if (request is OpenScreen) {
            val country = if ((activity as? MainActivity)?.locationManager?.isUsRegion() == true) "US" else "GB"
            activity.startActivity(request.createIntent(activity, country))
            true
        } else {
            false
        }
    })
}
