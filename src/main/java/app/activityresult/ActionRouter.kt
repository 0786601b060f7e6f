/*
 * Runs one of four actions picked by an integer branch, casting the untyped owner to the receiver
 * that branch needs. Branch 0 builds a checkout result from the activity's listing, dates and
 * rebook flag, then finishes the activity with it. Branch 6 logs a storage failure, branch 22
 * opens the system settings page, and any other value opens the terms page in a web view.
 */
package app.activityresult

import android.content.Context
import app.logging.Logger
import advertising.logException
import com.soldevex.auth.ui.AuthActivity
import com.soldevex.common.ui.activity.WebViewActivity
import com.soldevex.core.domain.StorageException
import com.soldevex.prebook.ui.ReservationActivity
import android.content.Intent
import android.net.Uri
import checkout.model2.CheckoutContractResult

/** Runs the action that [branch] selects, using [owner] as its receiver. */
@Suppress("UNCHECKED_CAST")
class ActionRouter(val branch: Int, val owner: Any) : () -> Any? {

    /**
     * An owner of another type throws ClassCastException at the cast, and every number other than
     * 0, 6 and 22 lands on the terms page.
     */
    override fun invoke(): Any? = when (branch) {
        0 -> {
            val activity = owner as BaseCheckoutActivity<*, *>
            val request = CheckoutContractResult().apply {
                jpListing = activity.viewModel.listing.value
                startDateTime = activity.getStartDateTime()
                endDateTime = activity.getCheckoutConfig()
                // A missing extra reads as false, so the request is treated as a new booking
                // rather than a rebook.
                isRebook = activity.intent.getBooleanExtra("EXTRA_IS_REBOOK", false)
                kickOffSearch = true
            }
            BaseCheckoutActivity.finishWithResult(activity, checkoutDetails = request)
            Unit
        }

        6 -> {
            val exception: Throwable = owner as StorageException
            Logger.log("CacheDataSource", "saveToCache failed: " + exception.message)
            logException(exception)
            Unit
        }
        22 -> {
            val context: Context = owner as ReservationActivity
            // The package-scheme URI carries this app's package name, which tells the settings
            // screen whose details to show.
            val uri = Uri.fromParts("package", context.packageName, null)
            context.startActivity(Intent("android.settings.APPLICATION_DETAILS_SETTINGS", uri))
            Unit
        }
        else -> {
            val context: Context = owner as AuthActivity
            context.startActivity(WebViewActivity.WebViewIntents.getStartUrlIntent(context, "/terms-and-conditions/"))
            Unit
        }
    }
}
