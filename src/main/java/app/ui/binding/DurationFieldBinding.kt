/*
 * Shows a duration field whose label is either the chosen picker item's display text or a prompt
 * to select one, and swaps its icon, label and caption for a progress bar while the picker's state
 * reports loading. Setters and the state LiveData only OR bits into mDirtyFlags and request a
 * rebind; executeBindings later takes and clears those bits under the lock and updates only the
 * views whose bits are set. Bit 1 marks a new state value, 2 the formatter, 4 the picker and 8 a
 * full refresh. A click anywhere on the root forwards to the picker.
 */
package app.ui.binding

import android.view.View
import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.lifecycle.MutableLiveData
import androidx.databinding.adapters.TextViewBindingAdapter
import app.checkout.ui2.DateSelectionFormatter
import app.picker.model.PickerItem
import app.picker.model.toDisplayText
import app.callback.ClickHandler
import checkout.state.DurationFieldState
import listing.picker.DurationPicker
import com.soldevex.jp.R

class DurationFieldBinding private constructor(
    bindingComponent: DataBindingComponent?,
    view: View,
    bindings: Array<Any?>
) : ProgressItemBinding(
    bindingComponent,
    view,
    bindings[4] as AppCompatImageView?,
    bindings[1] as ProgressBar?,
    bindings[3] as AppCompatTextView?,
    bindings[2] as AppCompatTextView?
), ClickHandler.Listener {
    /**
     * Starts with every bit set; invalidateAll in init then replaces it with 8, which still
     * selects every branch of executeBindings.
     */
    @JvmField
    var mDirtyFlags = -1L
    @JvmField
    val mRootLayout: ConstraintLayout
    @JvmField
    val mCallback: ClickHandler

    constructor(bindingComponent: DataBindingComponent?, view: View) : this(
        bindingComponent,
        view,
        mapBindings(
            bindingComponent,
            view,
            5,
            null,
            null
        )
    ) {
    }

    init {
        mRootLayout = bindings[0] as ConstraintLayout
        mRootLayout.setTag(null)
        icon.setTag(null)
        progressBar.setTag(null)
        label.setTag(null)
        caption.setTag(null)
        setRootTag(view)
        // One ClickHandler with source id 1 serves the root layout, and onClick ignores the id, so
        // every click reaches the picker.
        mCallback = ClickHandler(this, 1)
        invalidateAll()
    }

    override fun setItem(dateSelectionFormatter: DateSelectionFormatter?) {
        item = dateSelectionFormatter
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 2L
        }
        notifyPropertyChanged(29)
        requestRebind()
    }

    /**
     * Marks bit 4 so the next pass reads the new picker's state LiveData and moves the local field
     * 0 observation onto it.
     */
    override fun setState(durationPicker: DurationPicker?) {
        state = durationPicker
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 4L
        }
        notifyPropertyChanged(34)
        requestRebind()
    }


    override fun onClick(sourceId: Int) {
        val durationPicker: DurationPicker? = state
        if (durationPicker != null) {
            durationPicker.publishDurationChange()
        }
    }

    override fun executeBindings() {
        var dirtyFlags: Long
        var contentVisibility = 0
        var progressVisibility: Int
        var text: String? = null
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0L
        }
        val selectionFormatter = item
        val durationPicker: DurationPicker? = state
        if (dirtyFlags and 15L != 0L) {
            val stateLiveData = if (durationPicker != null) durationPicker.getState() else null
            // Observing this LiveData as local field 0 is what lets a new state value set bit 1
            // through onFieldChange; a null picker passes null and drops the earlier observation.
            updateLiveDataRegistration(0, stateLiveData)
            val durationFieldState: DurationFieldState? = stateLiveData?.value as DurationFieldState?
            if (selectionFormatter != null) {
                // A missing state value is treated the same as nothing selected.
                val pickerItem: PickerItem? = durationFieldState?.selectedPickerItem
                val context = selectionFormatter.context
                // With a selected item the label shows its toDisplayText(formatter, context); with
                // no item or no state value it shows the duration_field_select string. Without a
                // formatter, text stays null and the label is cleared.
                text = if (pickerItem != null) pickerItem.toDisplayText(
                    selectionFormatter,
                    context
                ) else context.getString(R.string.duration_field_select)
            }
            // Visibility is only recomputed for bits 1, 4 or 8 (mask 13); a formatter-only change
            // (bit 2) updates the text but leaves visibility as it was.
            if (dirtyFlags and 13L != 0L) {
                val isLoading: Boolean
                if (durationFieldState != null) {
                    isLoading = durationFieldState.isLoading
                } else {
                    isLoading = false
                }
                if (dirtyFlags and 13L != 0L) {
                    dirtyFlags = dirtyFlags or (if (isLoading) 160L else 80L)
                }
                // Example: isLoading true gives the progress bar VISIBLE (0) and icon, label and
                // caption GONE (8); false gives the reverse, with contentVisibility left at its
                // initial 0. A null state counts as not loading.
                if (isLoading) {
                    progressVisibility = 0
                    contentVisibility = 8
                } else {
                    progressVisibility = 8
                }
            } else {
                progressVisibility = 0
            }
        } else {
            progressVisibility = 0
        }
        if (dirtyFlags and 13L != 0L) {
            icon.setVisibility(contentVisibility)
            progressBar.setVisibility(progressVisibility)
            label.setVisibility(contentVisibility)
            caption.setVisibility(contentVisibility)
        }
        // Bit 8 comes only from the initial value or invalidateAll, so the listener is attached on
        // a full refresh, not on each state change.
        if (dirtyFlags and 8L != 0L) {
            mRootLayout.setOnClickListener(mCallback)
        }
        if (dirtyFlags and 15L != 0L) {
            TextViewBindingAdapter.setText(label, text)
        }
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return mDirtyFlags != 0L
        }
    }

    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 8L
        }
        requestRebind()
    }

    override fun onFieldChange(localFieldId: Int, obj: Any?, fieldId: Int): Boolean {
        return when (localFieldId) {
            0 -> onChangeViewModelState(obj as MutableLiveData<*>?, fieldId)
            else -> false
        }
    }

    /**
     * Only field id 0, a change of the whole value, sets bit 1 and returns true; other field ids
     * are ignored.
     */
    private fun onChangeViewModelState(mutableLiveData: MutableLiveData<*>?, fieldId: Int): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 1L
            return true
        }
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        if (29 == variableId) {
            setItem(variable as DateSelectionFormatter?)
        } else if (34 == variableId) {
            setState(variable as DurationPicker?)
        } else {
            variableSet = false
        }
        return variableSet
    }
}
