package app.callbacks

import android.content.Context
import android.content.Intent
import com.soldevex.feature.checkout.ui.activity.StartStopCheckoutActivity
import com.soldevex.ondemand.OnDemandActivity
import app.checkout5.StartStopCheckoutFormModel

/** Runs one of several callbacks, selected by [type], against [target]. */
class BackStackState(@JvmField val type: Int, @JvmField val target: Any?) : Function1<Any?, Any?> {

    /**
     * The when has only an else branch, so every value of type runs the same checkout launch.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? = when (type) {
        else -> {
            // A null or non-model argument makes this cast throw before any activity starts.
            val model = p1 as StartStopCheckoutFormModel
            // target must be an OnDemandActivity, whose context starts the checkout screen.
            val context: Context = target as OnDemandActivity
            val intent = Intent(context, StartStopCheckoutActivity::class.java)
            intent.putExtra("extra_checkout_model", model)
            context.startActivity(intent)
            // Returns Unit to satisfy the Function1 result.
            Unit
        }
    }
}
