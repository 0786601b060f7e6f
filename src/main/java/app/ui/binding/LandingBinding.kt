/*
 * Binds the landing layout and drives three included bindings (avatar card, notification content
 * and actions sheet). State lives in mDirtyFlags. Bits 1, 2 and 4 are set when an included binding
 * reports a change, and bit 16 is set by invalidateAll to request one-time view setup.
 * executeBindings takes and clears the flags under the lock, runs the setup only for bit 16, and
 * then always flushes the three children. Pending work counts as this binding's own flags or any
 * child's pending state.
 */
package app.ui.binding

import com.soldevex.jp.R

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.compose.ui.platform.ComposeView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import app.ui.views.HierarchyChangeListener
import app.ui.views.ViewUtils
import com.google.android.gms.maps.MapView
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.textview.MaterialTextView

class LandingBinding(
    bindingComponent: DataBindingComponent?,
    root: View,
    fabDropSearch: FloatingActionButton,
    backgroundTint: ImageView,
    sheetLandingActions: CheckoutActionsBinding,
    divider: ConstraintLayout,
    bottomActionsLayout: LinearLayout,
    bottomScrollContent: ConstraintLayout,
    layoutAvatarCard: AvatarCardBinding,
    layoutDropSearchPin: View,
    layoutLandingActionEvBooking: LinearLayout,
    layoutSearchBarNotificationContent: RecyclerContentBinding,
    clRoot: CoordinatorLayout,
    mapView: MapView,
    pinnedQuote: ComposeView,
    pinnedSwipeToDropPin: View,
    tvDropSearchTitle: MaterialTextView
) : CoordinatorMapBinding(
    bindingComponent, root, fabDropSearch, backgroundTint,
    sheetLandingActions, divider, bottomActionsLayout, bottomScrollContent,
    layoutAvatarCard, layoutDropSearchPin, layoutLandingActionEvBooking,
    layoutSearchBarNotificationContent, clRoot, mapView, pinnedQuote,
    pinnedSwipeToDropPin, tvDropSearchTitle
) {
    /**
     * Bit meanings: 1 is the avatar card, 2 the actions sheet, 4 the notification content, and 16
     * a full invalidation. All reads and writes take the lock on this instance.
     */
    var mDirtyFlags: Long = 0

    override fun hasPendingBindings(): Boolean {
        synchronized(this) { if (mDirtyFlags != 0L) return true }
        if (layoutAvatarCard.hasPendingBindings()) return true
        if (layoutSearchBarNotificationContent.hasPendingBindings()) return true
        if (sheetLandingActions.hasPendingBindings()) return true
        return false
    }

    override fun invalidateAll() {
        // Assignment rather than OR discards any other pending bits, leaving only 16, which is the
        // bit that triggers the listener and pin setup.
        synchronized(this) { mDirtyFlags = 16L }
        layoutAvatarCard.invalidateAll()
        layoutSearchBarNotificationContent.invalidateAll()
        sheetLandingActions.invalidateAll()
        requestRebind()
    }

    /**
     * Local ids 0, 1 and 2 stand for the three included bindings, and only fieldId 0 marks them
     * dirty. Any other combination returns false, so no rebind follows.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> {
                `object` as AvatarCardBinding
                if (fieldId == 0) {
                    synchronized(this) { mDirtyFlags = mDirtyFlags or 1L }
                    return true
                }
            }
            1 -> {
                `object` as CheckoutActionsBinding
                if (fieldId == 0) {
                    synchronized(this) { mDirtyFlags = mDirtyFlags or 2L }
                    return true
                }
            }
            2 -> {
                `object` as RecyclerContentBinding
                if (fieldId == 0) {
                    synchronized(this) { mDirtyFlags = mDirtyFlags or 4L }
                    return true
                }
            }
        }
        return false
    }

    override fun executeBindings() {
        var dirtyFlags: Long
        // The snapshot and the reset happen under one lock, so a change made after this point sets
        // fresh bits for the next pass and is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        // Setup runs only after invalidateAll: flags of 0x10 or 0x13 pass this test, while 0x3
        // skips it.
        if (dirtyFlags and 0x10L != 0L) {
            middleLayout.setOnHierarchyChangeListener(
                HierarchyChangeListener(middleLayout)
            )
            ViewUtils.setUp(pinnedSwipeToDropPin)
        }
        // Children are flushed on every pass whatever the flags are, and each one decides from its
        // own pending state.
        layoutAvatarCard.executePendingBindings()
        layoutSearchBarNotificationContent.executePendingBindings()
        sheetLandingActions.executePendingBindings()
    }
    /**
     * Passes the lifecycle owner on so the included bindings observe under the same owner.
     */
    override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?) {
        super.setLifecycleOwner(lifecycleOwner)
        layoutAvatarCard.setLifecycleOwner(lifecycleOwner)
        layoutSearchBarNotificationContent.setLifecycleOwner(lifecycleOwner)
        sheetLandingActions.setLifecycleOwner(lifecycleOwner)
    }

    companion object {
        /**
         * Sized for 16 binding slots, matching the highest index used below, which is 15.
         */
        private val sIncludes: ViewDataBinding.IncludedLayouts = ViewDataBinding.IncludedLayouts(16)
        val sViewsWithIds: android.util.SparseIntArray

        init {
            // The two includes inside view index 1 take binding slots 5 and 6.
            sIncludes.setIncludes(
                1, arrayOf("layout_drop_search_pin", "layout_landing_action_ev_booking"),
                intArrayOf(5, 6),
                intArrayOf(R.layout.layout_drop_search_pin, R.layout.layout_landing_action_ev_booking)
            )
            sIncludes.setIncludes(
                3, arrayOf("layout_sheet_landing_actions"),
                intArrayOf(7),
                intArrayOf(R.layout.layout_sheet_landing_actions)
            )
            // The plain views with IDs take slots 8 through 15.
            sViewsWithIds = android.util.SparseIntArray()
            sViewsWithIds.put(R.id.tvDropSearchTitle, 8)
            sViewsWithIds.put(R.id.bottomScrollContent, 9)
            sViewsWithIds.put(R.id.clRoot, 10)
            sViewsWithIds.put(R.id.mapView, 11)
            sViewsWithIds.put(R.id.swipeToDropPin, 12)
            sViewsWithIds.put(R.id.pinnedSwipeToDropPin, 13)
            sViewsWithIds.put(R.id.pinnedQuote, 14)
            sViewsWithIds.put(R.id.backgroundTint, 15)
        }
    }

    /**
     * Accepts any variable id and reports true without storing anything.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        return variableSet
    }
}
