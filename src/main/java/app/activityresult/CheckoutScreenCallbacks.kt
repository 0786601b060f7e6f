package app.activityresult

import androidx.activity.result.ActivityResultCallback
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import app.checkout.ui2.showInfoDialog
import app.checkout3.AbstractCheckoutViewModel
import com.soldevex.feature.checkout.data.model.PreBookCheckoutModel

/**
 * The registration screen's result for a pre-book style checkout ([kind] 0, target the
 * [BaseCheckoutActivity2]): a completed registration (true) loads the checkout again as the new user.
 */
class RegistrationResultCallback(val kind: Int, val target: Any?) : ActivityResultCallback<Boolean?> {
    override fun onActivityResult(result: Boolean?) {
        when (kind) {
            else -> if (result == true) (target as BaseCheckoutActivity2<*, *>).viewModel.reload(false)
        }
    }
}

/**
 * Observer of the checkout data ([kind] 2, target the [BaseCheckoutActivity2]): the price breakdown
 * list shows the new summary's breakdown and the pay button is laid out again.
 */
class SwitchLambda(val kind: Int, val target: Any?) : Observer<PreBookCheckoutModel?> {
    override fun onChanged(value: PreBookCheckoutModel?) {
        when (kind) {
            else -> {
                val activity = target as BaseCheckoutActivity2<*, *>
                activity.pagingController?.submitItems(value?.summaryData?.price?.breakdown ?: emptyList())
                activity.setupUi()
            }
        }
    }
}

/**
 * The info button of a price breakdown row ([kind] 1, target the [BaseCheckoutActivity2]): the row
 * with that key is shown in the info sheet, its name as the title and its amount under it.
 */
class AbstractEntry(val kind: Int, val target: Any?) : (String) -> Unit {
    override fun invoke(key: String) {
        when (kind) {
            else -> {
                val activity = target as BaseCheckoutActivity2<*, *>
                val item = activity.checkoutData?.summaryData?.price?.breakdown?.find { it.key == key } ?: return
                (item.name ?: "").showInfoDialog(item.formatted ?: "", activity)
            }
        }
    }
}

/** The checkout's personal-details state changed: the pay button is laid out for it again. */
fun BaseCheckoutActivity2<*, *>.onAuthenticationRequired() = setupUi()

/**
 * Shows the fast-track ancillary row for [state]: visible only once a fast-track ancillary is
 * chosen, titled with the chosen ancillary's name.
 */
fun BaseCheckoutActivity2<*, *>.manageFastTrackUiState(state: AbstractCheckoutViewModel.FastTrackState) {
    val fastTrack = getFastTrackBinding()
    fastTrack.root.isVisible = state.isVisible
    if (state.isVisible) {
        fastTrack.titleText.text = state.allAncillaries.getOrNull(state.chosenAncillaryPos)?.name
    }
}
