/*
 * Rebuilds the ancillary form inside the activity's container from a LoungeState snapshot. The
 * container is emptied on every call, and a new form is inflated only when the state is visible.
 * Counts, the chosen ancillary and the chosen date are copied from the state into the views. The
 * text watchers and click listeners receive the activity and that same state object.
 */
package app.activityresult

import com.soldevex.jp.R

import android.widget.FrameLayout
import androidx.core.view.isVisible
import app.cardscan.MessageBuilder
import app.checkout3.AbstractCheckoutViewModel
import app.ui.binding.AddressFormBinding
import app.ui.layout.getDayOrdinalRes
import org.joda.time.format.DateTimeFormat

/**
 * Rebuilds the ancillary section inside the container view for the given [state].
 */
fun BaseCheckoutActivity2<*, *>.bindTransientState(state: AbstractCheckoutViewModel.LoungeState) {
  // Without a container1 view the call does nothing; removeAllViews keeps repeated binds from
  // stacking forms.
  findViewById<FrameLayout?>(R.id.container1)?.run {
    removeAllViews()
    if (state.isVisible) {
      AddressFormBinding.inflate(layoutInflater, this, true).apply {
        val messageBuilder = MessageBuilder(this@bindTransientState)
        // The drop-down is shown only when there is a real choice, that is two or more
        // ancillaries.
        chekcoutAncillaryDropDown.isVisible = state.allAncillaries.size > 1
        subheading.text = getString(R.string.promotional_deal_bookable_in_advance, state.maxHoursBeforeCheckin)

        val editChildren = inputChildrenCount
        editChildren.isVisible = state.childrenAllowed
        headingTwo.setText(R.string.promotional_deal_children_heading)
        editChildren.helperText = messageBuilder.joinMessages(R.string.children, R.string.promotional_deal_children_hint)
        editChildren.text = state.children.toString()
        val otherTextField = adults
        otherTextField.text = state.adults.toString()
        // The watchers are attached only after both counts have been written from the state.
        editChildren.addTextWatcher(SecondCountTextWatcher(this@bindTransientState, state))
        otherTextField.addTextWatcher(FirstCountTextWatcher(this@bindTransientState, state))

        // chosenAncillaryPos must index into allAncillaries; an empty list or an out-of-range
        // position throws here.
        val chosenAncillary = state.allAncillaries[state.chosenAncillaryPos]
        promotion.text = chosenAncillary.name
        promotionRow.setOnClickListener(ShowSelectionDialogListener(this@bindTransientState, state, this))

        val chosenDate = state.chosenDate
        // The day's ordinal suffix string is quoted into the pattern as literal text: weekday,
        // two-digit day plus suffix, then "at" and 24-hour time.
        val formatter = DateTimeFormat.forPattern("E dd'${getString(getDayOrdinalRes(chosenDate))}' 'at' HH:mm")
        date.text = formatter.print(chosenDate)
        dateRow.setOnClickListener(ShowFeesClickListener(0, state, this@bindTransientState))
      }
    }
  }
}
