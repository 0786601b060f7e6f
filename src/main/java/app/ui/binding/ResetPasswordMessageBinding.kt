/*
 * Binds a message layout whose written values are all fixed: a set icon resource, and null text
 * for the message, service label and date range. Five field slots set dirty bits 0x1 to 0x10, and
 * invalidateAll sets 0x40. executeBindings clears the bits and, mask by mask, clears LiveData
 * slots and rewrites each view. setVariable stores nothing.
 */
package app.ui.binding

import android.util.SparseIntArray
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import app.searchparking.ui.ParkAndRideLabels
import app.view.binding.ViewExtensions

/**
 * Base slots by mapped index: 1 title text, 4 subtitle text.
 */
class ResetPasswordMessageBinding private constructor(
    component: DataBindingComponent?,
    root: View,
    bindings: Array<Any?>
) : TwoLabelBinding(
    component,
    root,
    bindings[1] as AppCompatTextView,
    bindings[4] as AppCompatTextView
) {

    /**
     * Maps twelve views: indices 0 to 4 are bound here or in the base, and 5 to 11 come from
     * sViewsWithIds.
     */
    constructor(component: DataBindingComponent?, root: View) :
        this(component, root, mapBindings(component, root, 12, null, sViewsWithIds))

    /**
     * Bits 0x1 to 0x10 follow slots 0 to 4, and 0x40 is a full rebind, set by init through
     * invalidateAll.
     */
    var mDirtyFlags: Long = -1L
    val iconView: AppCompatImageView
    val messageView: AppCompatTextView
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x40L
        }
        requestRebind()
    }

    /**
     * The slot number picks the handler and its bit, for example slot 3 sets 0x8; any other slot
     * is ignored.
     */
    override fun onFieldChange(localFieldId: Int, obj: Any, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> return onChangeViewStartDate(obj, fieldId)
            1 -> return onChangeViewEndDate(obj, fieldId)
            2 -> return onChangeViewModelGetter(obj, fieldId)
            3 -> return onChangeViewModelMessage(obj, fieldId)
            4 -> return onChangeViewModelServiceType(obj, fieldId)
        }
        return false
    }

    // A fieldId of 0 is BR._all.
    private fun onChangeViewStartDate(obj: Any, fieldId: Int): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x1L
        }
        return true
    }

    private fun onChangeViewEndDate(obj: Any, fieldId: Int): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x2L
        }
        return true
    }

    private fun onChangeViewModelGetter(obj: Any, fieldId: Int): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x4L
        }
        return true
    }

    private fun onChangeViewModelMessage(obj: Any, fieldId: Int): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x8L
        }
        return true
    }

    private fun onChangeViewModelServiceType(obj: Any, fieldId: Int): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x10L
        }
        return true
    }

    override fun executeBindings() {
        val dirtyFlags = synchronized(this) {
            val flags = this.mDirtyFlags
            mDirtyFlags = 0L
            flags
        }
        // 0x7C holds bits 0x4 to 0x40, and each mask below includes 0x40 so that a full rebind
        // writes every view.
        val messageFlags = dirtyFlags and 0x7CL
        // Every bound value here is null.
        if (dirtyFlags and 0x7FL != 0L) {
            // 0x53 is slots 0, 1 and 4 plus full rebind. Example: a slot-1 change (0x2) clears
            // slots 0 and 1 and rewrites the date range, while 0x2 misses both 0x54 and 0x7C.
            if (dirtyFlags and 0x53L != 0L) {
                updateLiveDataRegistration(0, null)
                updateLiveDataRegistration(1, null)
            }
            if (messageFlags != 0L) {
                updateLiveDataRegistration(2, null)
                updateLiveDataRegistration(3, null)
            }
        }
        if (dirtyFlags and 0x54L != 0L) {
            // Fixed drawable resource id, set whenever slot 2, slot 4 or a full rebind is dirty.
            this.iconView.setImageResource(2131231450)
            ParkAndRideLabels.setServiceLabel(this.subtitleText, null)
        }
        if (messageFlags != 0L) {
            this.messageView.setText(null)
        }
        if (dirtyFlags and 0x53L != 0L) {
            ViewExtensions.setDateRangeText(this.titleText, null, null)
        }
    }

    companion object {
        val sViewsWithIds = SparseIntArray()

        init {
            // Raw layout ids mapped to array indices 5 to 11.
            sViewsWithIds.put(2131427616, 5)
            sViewsWithIds.put(2131427617, 6)
            sViewsWithIds.put(2131429744, 7)
            sViewsWithIds.put(2131429640, 8)
            sViewsWithIds.put(2131427615, 9)
            sViewsWithIds.put(2131429360, 10)
            sViewsWithIds.put(2131427622, 11)
        }
    }

    init {
        (bindings[0] as ConstraintLayout).setTag(null)
        // Index 0 is the root, 2 the icon and 3 the message; tags are cleared before invalidateAll
        // schedules the first full pass.
        this.iconView = bindings[2] as AppCompatImageView
        this.iconView.setTag(null)
        this.messageView = bindings[3] as AppCompatTextView
        this.messageView.setTag(null)
        this.titleText.setTag(null)
        this.subtitleText.setTag(null)
        setRootTag(root)
        this.invalidateAll()
    }

    /**
     * Returns true for any id and stores nothing, so no variable changes what executeBindings
     * writes.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        return variableSet
    }
}
