/*
 * Binds a cancellation-reason form with two buttons: the main button tracks an analytics event
 * with the refund price and then asks the CancelBookingViewModel to go to the cancel-booking step,
 * while the secondary button sends an empty request. Listeners are attached only on a full refresh
 * (bit 2); bit 1 records a new or changed view model, which needs no view update because clicks
 * read this.viewModel when they happen.
 */
package app.ui.binding

import android.view.View
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.LinearLayoutCompat
import android.util.SparseIntArray
import androidx.databinding.DataBindingComponent
import app.booking.SharedHelpers
import app.requests.Request
import app.requests.RequestStateHolder
import analytics.AnalyticsProvider
import app.ui.dispatch.CancelBookingViewModel
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.MaterialAutoCompleteTextView
import com.google.android.material.textfield.TextInputLayout
import com.google.android.material.textview.MaterialTextView
import request.CancelRequest
import app.callback.ClickHandler
import com.soldevex.jp.R

class ReasonFormBinding private constructor(
    bindingComponent: DataBindingComponent?,
    view: View,
    bindings: Array<Any?>
) : FormBinding(
    bindingComponent,
    view,
    bindings[1] as AppCompatButton?,
    bindings[5] as MaterialTextView?,
    bindings[4] as MaterialAutoCompleteTextView?,
    bindings[0] as LinearLayoutCompat?,
    bindings[6] as MaterialTextView?,
    bindings[7] as MaterialTextView?
), ClickHandler.Listener {
    @JvmField
    val mCallback35: ClickHandler
    @JvmField
    val mCallback36: ClickHandler
    @JvmField
    var mDirtyFlags = -1L

    @JvmField
    val secondaryButton: MaterialButton


    /**
     * Maps eight slots; sViewsWithIds fills slots 3 to 7 by view id, while slots 0 to 2 hold the
     * container and the two buttons.
     */
    constructor(bindingComponent: DataBindingComponent?, view: View) : this(
        bindingComponent,
        view,
        mapBindings(
            bindingComponent,
            view,
            8,
            null,
            sViewsWithIds
        )
    ) {
    }

    init {
        val layout = bindings[3] as TextInputLayout?
        button.setTag(null)
        container.setTag(null)
        secondaryButton = bindings[2] as MaterialButton
        secondaryButton.setTag(null)
        setRootTag(view)
        // Source id 1 belongs to button and id 2 to secondaryButton, as attached in
        // executeBindings; onClick switches on these numbers.
        mCallback35 = ClickHandler(this, 1)
        mCallback36 = ClickHandler(this, 2)
        invalidateAll()
    }

    override fun setViewModel(viewModel: CancelBookingViewModel?) {
        updateRegistration(0, viewModel)
        this.viewModel = viewModel
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 1L
        }
        notifyPropertyChanged(34)
        requestRebind()
    }


    /**
     * Does nothing while no view model is set, and ignores ids other than 1 and 2.
     */
    override fun onClick(sourceId: Int) {
        if (sourceId != 1) {
            if (sourceId == 2) {
                val viewModel: CancelBookingViewModel? = this.viewModel
                if (viewModel != null) {
                    RequestStateHolder.RequestSender.send(viewModel, Request.EmptyRequest)
                    return
                }
            }
        } else {
            val viewModel: CancelBookingViewModel? = this.viewModel
            if (viewModel != null) {
                val value = viewModel.cancelState.value
                // Example: with no cancel state or no refund amount, the event's price entry is an
                // empty string rather than missing.
                val formatted = value?.refundAmount?.formatted ?: ""
                viewModel.analytics.trackEvent(
                    R.string.event_reason_submitted,
                    SharedHelpers.mapOfPair(
                        "price",
                        formatted
                    ),
                    AnalyticsProvider.FIREBASE
                )
                // cancelRequest must hold a value when the button is pressed: a null value throws
                // at !! after the analytics event has already been tracked, so no navigation event
                // is sent.
                RequestStateHolder.RequestSender.send(
                    viewModel,
                    CancelBookingViewModel.CancelBookingEvent.GoToCancelBooking(viewModel.cancelRequest.value!! as CancelRequest)
                )
            }
        }
    }

    override fun executeBindings() {
        var dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0L
        }
        // Bit 2 is set only by the initial value and invalidateAll, so listeners are attached on a
        // full refresh and not on view model changes.
        if (dirtyFlags and 2L != 0L) {
            button.setOnClickListener(mCallback35)
            secondaryButton.setOnClickListener(mCallback36)
        }
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return mDirtyFlags != 0L
        }
    }

    /**
     * Replaces the flags with bit 2 instead of adding to them, dropping a pending bit 1 that
     * executeBindings would not act on anyway.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 2L
        }
        requestRebind()
    }

    override fun onFieldChange(localFieldId: Int, obj: Any?, fieldId: Int): Boolean {
        return when (localFieldId) {
            0 -> onChangeViewModel(obj as CancelBookingViewModel?, fieldId)
            else -> false
        }
    }

    /**
     * Only field id 0 counts as a change; it sets bit 1 and returns true, while other field ids
     * return false.
     */
    private fun onChangeViewModel(cancelBookingViewModel: CancelBookingViewModel?, fieldId: Int): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 1L
            return true
        }
    }

    companion object {
        @JvmField
        val sViewsWithIds = SparseIntArray()

        init {
            sViewsWithIds.put(R.id.reason_form_view_3, 3)
            sViewsWithIds.put(R.id.reason_form_text_4, 4)
            sViewsWithIds.put(R.id.card_layout, 5)
            sViewsWithIds.put(R.id.reason_form_text_6, 6)
            sViewsWithIds.put(R.id.reason_form_text_7, 7)
        }
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        if (34 == variableId) {
            setViewModel(variable as CancelBookingViewModel?)
        } else {
            variableSet = false
        }
        return variableSet
    }
}
