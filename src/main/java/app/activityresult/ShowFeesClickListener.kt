package app.activityresult

import android.app.DatePickerDialog
import android.view.View
import app.checkout3.AbstractCheckoutViewModel
import Kg.DriveUpResultAdapter
import app.driveup.DriveUpSearchResult

/**
 * R8-merged click listener: [kind] picks the case. Kind 0 is the date row of the airport lounge
 * form ([first] the LoungeState, [second] the checkout activity): it offers a date from the
 * state's earliest selectable date and hands the view model a copy of the state with that day,
 * keeping the chosen time of day. Kind 2 (the else branch) is a row of
 * DriveUpResultAdapter: [first] the adapter, [second] the result; its screen opens that result.
 */
class ShowFeesClickListener(
    private val kind: Int,
    private val first: Any?,
    private val second: Any?
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            0 -> {
                val state = first as AbstractCheckoutViewModel.LoungeState
                val activity = second as BaseCheckoutActivity2<*, *>
                val chosen = state.chosenDate
                // DatePickerDialog months count from 0, Joda months from 1.
                val dialog = DatePickerDialog(
                    activity,
                    { _, year, month, dayOfMonth ->
                        val picked = chosen.withDate(year, month + 1, dayOfMonth)
                        activity.viewModel.onLoungeStateChanged(state.copy(chosenDate = picked))
                    },
                    chosen.year,
                    chosen.monthOfYear - 1,
                    chosen.dayOfMonth
                )
                dialog.datePicker.minDate = state.minSelectableDate.millis
                dialog.show()
            }
            else -> {
                val adapter = first as DriveUpResultAdapter
                val fragment = adapter.listener ?: return
                fragment.viewModel.onResultSelected(second as DriveUpSearchResult)
            }
        }
    }
}
