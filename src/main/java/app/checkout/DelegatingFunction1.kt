package app.checkout

import android.content.Context
import android.content.Intent
import com.soldevex.feature.checkout.data.model.ui.form.PoeCheckoutFormModel
import com.soldevex.feature.checkout.ui.activity.PoeCheckoutActivity
import com.soldevex.ondemand.OnDemandActivity

/** Shared one-argument callback; [functionId] selects the behaviour and [receiver] is the object it acts on. */
class DelegatingFunction1(@JvmField val functionId: Int, @JvmField val receiver: Any?) : (Any?) -> Any? {

    /**
     * Each id fixes the types of both the receiver and the argument; a mismatch throws
     * ClassCastException. Most branches act only for their side effects and return Unit, while 1,
     * 5, 6, 12 and 20 to 28 return a value the caller uses.
     */
    override fun invoke(obj: Any?): Any? {
        return when (this.functionId) {
            else -> {
                val formModel = obj as PoeCheckoutFormModel
                val context: Context = this.receiver as OnDemandActivity
                val intent = Intent(context, PoeCheckoutActivity::class.java)
                // The target activity must read the form model under this same key.
                intent.putExtra("formModel", formModel)
                context.startActivity(intent)
                Unit
            }
        }
    }
}
