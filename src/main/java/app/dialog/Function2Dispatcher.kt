package app.dialog

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import androidx.lifecycle.viewModelScope
import app.consent.wall.ConsentWallViewModel
import kotlinx.coroutines.launch
import com.soldevex.feature.usermanagement.ui.CardScannerActivity
import advertising.roundToMinutes
import app.checkout3.CheckoutViewModelVariantA
import app.dialog2.showDialogOnce
import app.picker.DateTimePickerDialog
import app.picker.model.DateTimePickerListener
import checkout.model2.CheckoutEnd
import com.soldevex.feature.checkout.data.model.MultiBookCheckoutDate
import com.soldevex.feature.checkout.ui.activity.PreBookCheckoutActivity
import org.joda.time.DateTime

/**
 * Dispatcher for 2-parameter lambdas where a single instance can be bound to different receivers.
 *
 * The receivers are passed to the constructor and [id] selects the body that `invoke` runs.
 */
internal class Function2Dispatcher(
    private val id: Int,
    private val target: Any?
) : Function2<Any?, Any?, Any?> {

    /**
     * The leading Int is ignored, so this is the same as (id, target).
     */
    constructor(unused: Int, id: Int, target: Any?) : this(id, target)

    /**
     * Casts assume the receiver and arguments match the branch chosen by id. A mismatch throws
     * ClassCastException at invoke time.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when (id) {
            2 -> {
                val additionalPeriod = p1 as MultiBookCheckoutDate
                val tag = p2 as String
                val activity = target as PreBookCheckoutActivity
                var time: DateTime? = null
                val value = (activity.viewModel as CheckoutViewModelVariantA).datesFieldViewModel.startState.value
                if (value != null) {
                    val selectedDateTime = value.selectedDateTime
                    if (selectedDateTime != null) {
                        // The picker's minimum is the selected start plus 15 minutes, rounded
                        // down to five minutes: 10:02 becomes 10:17 before rounding. It stays
                        // null when no start is selected.
                        time = selectedDateTime.plusMinutes(15).roundToMinutes(5, false, true)
                    }
                }
                // For the end picker, selectedEnd must be CheckoutEnd.EndDateTime. Any other
                // subtype throws here.
                val dateTime = if (tag == "key_end_date_picker") {
                    val selectedEnd = additionalPeriod.end.selectedEnd
                    (selectedEnd as CheckoutEnd.EndDateTime).dateTime
                } else {
                    additionalPeriod.start.selectedDateTime
                }
                val config = DateTimePickerListener.DateTimePickerConfig(tag, dateTime, time)
                // The picked time becomes the period's start or end, and the price follows.
                val listener = object : DateTimePickerDialog.OnDateTimeSelectedListener {
                    override fun onDateTimeSelected(dateTime: DateTime) = activity.viewModel.changeDateAndCalculate(
                        if (tag == "key_end_date_picker") additionalPeriod.copy(end = additionalPeriod.end.copy(selectedEnd = CheckoutEnd.EndDateTime(dateTime)))
                        else additionalPeriod.copy(start = additionalPeriod.start.copy(selectedDateTime = dateTime)),
                        activity.viewModel.isMonthlyPriceShown == true
                    )
                }
                activity.showDialogOnce(DateTimePickerDialog.create(config, listener), tag)
                Unit
            }
            9 -> {
                val cardNumber = p1 as String
                val expiry = p2 as String?
                val intent = Intent().putExtra("extra_card_number", cardNumber).putExtra("extra_expiry", expiry)
                val activity: Activity = target as CardScannerActivity
                // The result is set before finish so the calling activity receives it.
                activity.setResult(Activity.RESULT_OK, intent)
                activity.finish()
                Unit
            }
            else -> {
                p1 as DialogInterface
                val viewModel = target as ConsentWallViewModel
                viewModel.viewModelScope.launch { viewModel.acceptConsent() }
                Unit
            }
        }
    }
}
