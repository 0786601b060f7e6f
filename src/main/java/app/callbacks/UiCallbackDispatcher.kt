package app.callbacks

import android.view.View
import app.checkout3.ListingDetailsHost
import app.listing.barrier.ListingDetailsExtras
import app.requests.Request
import ui.host.NavigationHost
import com.soldevex.feature.checkout.data.model.CheckoutItem
import com.soldevex.feature.listing.ui.activity.ListingDetailsActivity
import android.content.Intent
import app.checkout5.PoaCheckoutFormModel
import com.soldevex.feature.checkout.ui.activity.PoaCheckoutActivity
import com.soldevex.ondemand.OnDemandActivity

/** Runs one of several single-argument callbacks, chosen by [kind], against the captured [target]. */
class UiCallbackDispatcher(@JvmField val kind: Int, @JvmField val target: Any?) : (Any?) -> Any? {

    /**
     * Each kind fixes the runtime types of p1 and target, so a mismatched pair throws
     * ClassCastException. Kinds 2, 4 and 11 return a Boolean, side-effect kinds return Unit, and
     * the rest return a newly built value.
     */
    override fun invoke(p1: Any?): Any? {
        val visibleGone = View.GONE
        // Only kinds 4 and 11 set this to false, when the command matches none of their cases.
        var handled = true
        var banners: List<CheckoutItem>? = null
        // Stays null when nothing is selected or the selection has no search result.
        var currentId: Any? = null
        when (kind) {
            20 -> {
                val formModel = p1 as PoaCheckoutFormModel
                val context = target as OnDemandActivity
                val intent = Intent(context, PoaCheckoutActivity::class.java)
                intent.putExtra("EXTRA_FORM_MODEL", formModel)
                context.startActivity(intent)
                return Unit
            }
            else -> {
                val navCommand = p1 as Request
                if (navCommand is ListingDetailsHost.ListingDetailsState.ShowListingDetails) {
                    val host = target as NavigationHost
                    val activity = host.hostActivity
                    val listing = navCommand.listing
                    host.startActivity(ListingDetailsActivity.createIntent(activity, ListingDetailsExtras(listing)))
                } else {
                    handled = false
                }
                return handled
            }
        }
    }
}
