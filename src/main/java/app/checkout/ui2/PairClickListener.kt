package app.checkout.ui2

import android.view.View
import app.checkout3.StartStopCheckoutViewModel
import com.soldevex.feature.checkout.ui.activity.StartStopCheckoutActivity

/** Click listener that runs one of several actions, chosen by [kind], on a pair of objects. */
class PairClickListener(
    val kind: Int,
    val first: Any?,
    val second: Any?
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            // second is passed through unchanged as the reminder times list.
            else -> (first as StartStopCheckoutActivity).let { activity ->
                (activity.viewModel as StartStopCheckoutViewModel)
                    .send(StartStopCheckoutViewModel.Effect.ShowReminderTimes(second as List<Nothing>))
            }
        }
    }
}
