/*
 * Runs one of three screen actions against an untyped receiver, chosen by an integer kind, and
 * always returns Unit. Kind 12 finishes an OnDemandActivity. Kind 24 starts the intent from
 * onDemandNavigation.createIntent(null, null) and finishes the ReservationActivity. Any other kind
 * hides a checkout activity's view model.
 */
package app.routing

import app.activityresult.BaseCheckoutActivity
import app.viewstate.hide
import com.soldevex.ondemand.OnDemandActivity
import com.soldevex.prebook.ui.ReservationActivity

/**
 * The receiver must have the type its kind expects, or invoke throws ClassCastException.
 */
class DispatchLambda(@JvmField val kind: Int, @JvmField val receiver: Any) : () -> Any?
{
    override fun invoke(): Any?
    {
        when (kind) {
            12 -> {
                (receiver as OnDemandActivity).finish()
                return Unit
            }

            24 -> {
                val activity = receiver as ReservationActivity
                activity.startActivity(activity.onDemandNavigation.createIntent(null, null))
                activity.finish()
                return Unit
            }
            else -> {
                (receiver as BaseCheckoutActivity<*, *>).viewModel.hide()
                return Unit
            }

        }
    }
}
