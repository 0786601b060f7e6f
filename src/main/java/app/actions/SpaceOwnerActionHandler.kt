package app.actions

import android.app.Activity
import android.content.Intent
import analytics.AnalyticsProvider
import app.context.AppContextHolder
import app.dialog5.SheetDialog
import app.login.UiThunk
import app.ui7.WebViewState
import com.soldevex.common.ui.activity.WebViewActivity

/**
 * Fills the space owner's action sheet, opened from the navigation drawer's listing item. Its
 * actions are the owner's parking spaces dashboard and bookings calendar: the choice is logged
 * through [dialogFactory]'s analytics and the page opens in the signed-in web view on [activity].
 * [kind] is the number the drawer gives this handler.
 */
class SpaceOwnerActionHandler(
    private val kind: Int,
    private val dialogFactory: AppContextHolder,
    private val activity: Activity,
) : (SheetDialog.Builder) -> Unit {

    override fun invoke(builder: SheetDialog.Builder) {
        builder.addButton {
            textRes = 2132085611
            onClick = {
                dialogFactory.analytics.trackEvent(2132083742, AnalyticsProvider.FIREBASE)
                val config = WebViewState()
                config.title = dialogFactory.application.getString(2132085611)
                config.path = "/dashboard/parking-spaces"
                config.requiresLogin = true
                config.showCloseButton = true
                activity.startActivity(
                    Intent(activity, WebViewActivity::class.java).putExtra("extra_web_view_config", config)
                )
            }
        }
        builder.addButton {
            textRes = 2132085610
            onClick = { UiThunk(6, dialogFactory, activity).invoke() }
        }
    }
}
