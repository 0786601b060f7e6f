/*
 * Binds a card that shows nearby drive-up results. The title is a plural string built from the
 * result count, the subtitle comes from the view model's greetingFor for the item's user, and the
 * footer action gets fixed strings and an icon. setItem and setViewModel mark bits 4 and 8, and
 * onFieldChange marks 1 and 2 when the footer or header binding reports a change. invalidateAll
 * sets bit 16 for the one-time footer setup. executeBindings takes and clears the bits under a
 * lock, writes the two text views when any of bits 4, 8 or 16 is set, then rebinds the footer and
 * header.
 */
package app.ui.binding

import android.util.SparseIntArray
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.soldevex.jp.R
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.appcompat.content.res.AppCompatResources
import app.driveup.DriveUpSearchResult
import app.searchparking.ui.BookingTextFormatter
import app.providers2.BookingState
import com.soldevex.feature.usermanagement.data.model.domain.soldevex.User

/**
 * Takes the views directly; the private constructor fills these from the 9 mapped slots.
 */
class NearbyDriveUpsBinding(
    component: DataBindingComponent?,
    root: View?,
    mboundView0: ConstraintLayout?,
    header: ContentBinding?,
    footer: IconLabelBinding?,
    list: RecyclerView?,
    subtitleText: AppCompatTextView?,
    titleText: AppCompatTextView?
) :
    ItemNearbyDriveUpsBinding(
        component,
        root,
        mboundView0,
        header,
        footer,
        list,
        subtitleText,
        titleText) {

    /**
     * Starts at 0. invalidateAll in the private constructor sets it to 16 before the first pass.
     */
    @JvmField
    var mDirtyFlags: Long = 0

    constructor(component: DataBindingComponent?, root: View) :
        this(component, root, mapBindings(component, root, 9, sIncludes, sViewsWithIds))

    /**
     * Slots 3 and 4 are the included header and footer bindings, and slots 1 and 2 are the
     * subtitle and title views. The casts are non-null, so a null slot throws here.
     */
    private constructor(component: DataBindingComponent?, root: View, bindings: Array<Any?>) : this(
        component, root, bindings[0] as ConstraintLayout, bindings[3] as ContentBinding, bindings[4] as IconLabelBinding,
        bindings[5] as RecyclerView, bindings[1] as AppCompatTextView, bindings[2] as AppCompatTextView,
    ) {
        (bindings[0] as View).tag = null
        titleText.tag = null
        subtitleText.tag = null
        // Links both included bindings to this one, so their changes and pending work are seen
        // from here.
        setContainedBinding(header)
        setContainedBinding(footer)
        setRootTag(root)
        invalidateAll()
    }

    /**
     * Neither the item nor the view model is registered for change events, so new values reach the
     * views only through these setters.
     */
    override fun setItem(item: BookingState.NearbyDriveUps?) {
        this.item = item
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x4L
        }
        notifyPropertyChanged(17)
        requestRebind()
    }

    override public fun setViewModel(viewModel: BookingTextFormatter?) {
        this.viewModel = viewModel
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x8L
        }
        notifyPropertyChanged(22)
        requestRebind()
    }

    override fun onFieldChange(
        localFieldId: Int,
        `object`: Any?,
        fieldId: Int
    ): Boolean {
        // Slot 0 routes to onChangeFooter (bit 1) and slot 1 to onChangeHeader (bit 2); unknown
        // slots return false.
        when (localFieldId) {
            ROOT_ONLY -> {
                return onChangeFooter(`object` as IconLabelBinding?, fieldId)
            }
            DETAILS -> {
                return onChangeHeader(`object` as ContentBinding?, fieldId)
            }
        }
        return false
    }

    // fieldId 0 reports a change of the whole observed object
    private fun onChangeFooter(footer: IconLabelBinding?, fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x1L
                }
                return true
            }
        }
        return false
    }

    private fun onChangeHeader(header: ContentBinding?, fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x2L
                }
                return true
            }
        }
        return false
    }

    public override fun executeBindings() {
        var dirtyFlags: Long = 0
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val item: BookingState.NearbyDriveUps? = this.item
        val viewModel: BookingTextFormatter? = this.viewModel
        var user: User? = null
        var driveUps: List<DriveUpSearchResult>? = null
        var subtitle: CharSequence? = null
        var title: String? = null
        // 28 covers bits 4, 8 and 16: item, view model, or setup. When the view model is null,
        // both outputs stay null and the text views are cleared.
        if ((dirtyFlags and 28) != 0L) {
            if (item != null) {
                // read item.nearbyDriveUps
                driveUps = item.nearbyDriveUps
                // read item.user
                user = item.user
            }
            if (viewModel != null) {
                // The list size picks the plural form and also fills its placeholder, so 3 results
                // gives the form for 3 with "3". The title stays null while item or its
                // nearbyDriveUps is null.
                if (driveUps != null) {
                    title = viewModel.context.resources.getQuantityString(
                        R.plurals.found_drive_ups, driveUps.size, driveUps.size)
                }
                // When item is null, user is null here too, and it is still passed to greetingFor.
                subtitle = viewModel.greetingFor(user)
            }
        }
        // One-time setup after invalidateAll()
        if ((dirtyFlags and 16) != 0L) {
            // Runs once after invalidateAll. format with an empty argument array still parses %
            // sequences, so these strings must hold no argument specifiers, or format throws.
            footer.setTitle(root.resources.getString(R.string.find_drive_ups)!!.format(*arrayOfNulls<Any>(0)))
            footer.setSubtitle(root.resources.getString(R.string.evc)!!.format(*arrayOfNulls<Any>(0)))
            footer.setIcon(AppCompatResources.getDrawable(root.context, R.drawable.ev_global))
            footer.setSelected(false)
        }
        if (dirtyFlags and 28 != 0L) {
            TextViewBindingAdapter.setText(titleText, title)
            TextViewBindingAdapter.setText(subtitleText, subtitle)
        }
        // Both included bindings are rebound on every pass, footer first.
        executeBindingsOn(footer)
        executeBindingsOn(header)
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        // The binding is pending if its own bits or either included binding has work.
        if (footer.hasPendingBindings()) {
            return true
        }
        if (header.hasPendingBindings()) {
            return true
        }
        return false
    }

    override fun invalidateAll() {
        synchronized(this) {
            // Replaces the pending bits with 16 and invalidates both included bindings before
            // requesting one rebind.
            mDirtyFlags = 0x10
        }
        footer.invalidateAll()
        header.invalidateAll()
        requestRebind()
    }

    override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?) {
        super.setLifecycleOwner(lifecycleOwner)
        footer.setLifecycleOwner(lifecycleOwner)
        header.setLifecycleOwner(lifecycleOwner)
    }

    companion object {
        private val sIncludes: ViewDataBinding.IncludedLayouts

        @JvmField
        val sViewsWithIds: SparseIntArray

        private const val ROOT_ONLY: Int = 0
        private const val DETAILS: Int = 1

        init {
            // 9 slots. Inside slot 0, layout_or_divider is bound into slot 3 and
            // layout_card_search_action into slot 4.
            sIncludes = ViewDataBinding.IncludedLayouts(9)
            sIncludes.setIncludes(0, arrayOf("layout_or_divider", "layout_card_search_action"),
                intArrayOf(3, 4), intArrayOf(R.layout.layout_or_divider, R.layout.layout_card_search_action))
            sViewsWithIds = SparseIntArray()
            // Slots 5 to 8 are id-only views. Slot 5 is read as the RecyclerView; the others are
            // not passed on.
            sViewsWithIds.put(R.id.nearby_drive_ups_view_5, 5)
            sViewsWithIds.put(R.id.nearby_drive_ups_view_6, 6)
            sViewsWithIds.put(R.id.nearby_drive_ups_view_7, 7)
            sViewsWithIds.put(R.id.nearby_drive_ups_view_8, 8)
        }
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        // Accepts ids 17 (item) and 22 (view model); any other id returns false.
        if (17 == variableId) {
            setItem(variable as BookingState.NearbyDriveUps?)
        } else if (22 == variableId) {
            setViewModel(variable as BookingTextFormatter?)
        } else {
            variableSet = false
        }
        return variableSet
    }
}
