/*
 * Binds a booking-details screen: buttons and a media grid forward clicks to the
 * DriverBookingDetailsViewModel, and the current booking's listing feeds the media grid and the
 * security code of an included header binding. The view model is observed as local field 2 (bit
 * 4), its bookingLiveData as local field 0 (bit 1) and the header as local field 1 (bit 2).
 * executeBindings re-reads the booking for mask 0xd, attaches listeners only on a full refresh
 * (bit 8), and always lets the header run its own pending bindings. invalidateAll,
 * hasPendingBindings and setLifecycleOwner also reach the header, keeping both in step.
 */
package app.ui.binding

import android.util.SparseIntArray
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.widget.NestedScrollView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import app.requests.RequestStateHolder
import app.ui.dispatch.DriverBookingDetailsViewModel
import app.callback.ClickHandler
import callback.ListingMediaHost
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.soldevex.feature.listing.data.model.domain.soldevex.space.JpListing
import com.soldevex.feature.listing.ui.widget.NewListingMediaGridView
import com.soldevex.feature.usermanagement.data.model.domain.soldevex.Booking
import app.messaging.events.UserEvent
import util.ViewUtils

class ListingKeycodeBinding private constructor(
    bindingComponent: DataBindingComponent?,
    view: View,
    bindings: Array<Any?>
) : CollapsingHeaderBinding(
    bindingComponent,
    view,
    bindings[10] as AppBarLayout?,
    bindings[14] as AppCompatTextView?,
    bindings[6] as AppCompatButton?,
    bindings[7] as AppCompatButton?,
    bindings[11] as CollapsingToolbarLayout?,
    bindings[0] as CoordinatorLayout?,
    bindings[9] as TextItemBinding?,
    bindings[18] as LinearLayout?,
    bindings[19] as LinearLayout?,
    bindings[3] as RecyclerView?,
    bindings[13] as NestedScrollView?,
    bindings[12] as Toolbar?,
    bindings[15] as AppCompatTextView?,
    bindings[16] as AppCompatTextView?,
    bindings[17] as AppCompatTextView?,
    bindings[20] as AppCompatTextView?
), ClickHandler.Listener {
    @JvmField
    val mCallbackRecordWrapper: ListingMediaHost
    @JvmField
    val mCallback33: ClickHandler
    @JvmField
    val mCallback35: ClickHandler
    @JvmField
    val mCallback34: ClickHandler
    @JvmField
    var mDirtyFlags = -1L

    @JvmField
    val mounDuration: NewListingMediaGridView

    @JvmField
    val mounDurationIcon: LinearLayout

    @JvmField
    val muMaxDistance: LinearLayout

    @JvmField
    val submitButton: AppCompatButton


    /**
     * Maps 21 slots: sIncludes places the included header into slot 9 and sViewsWithIds fills
     * slots 10 to 20 by view id; mapBindings fills the remaining slots from the layout.
     */
    constructor(bindingComponent: DataBindingComponent?, view: View) : this(
        bindingComponent,
        view,
        mapBindings(bindingComponent, view, 21, sIncludes, sViewsWithIds)
    ) {
    }

    init {
        primaryButton.setTag(null)
        secondaryButton.setTag(null)
        coordinator.setTag(null)
        setContainedBinding(includedHeader)
        recyclerView.setTag(null)
        mounDuration = bindings[1] as NewListingMediaGridView
        mounDuration.setTag(null)
        (bindings[2] as LinearLayout).setTag(null)
        mounDurationIcon = bindings[4] as LinearLayout
        mounDurationIcon.setTag(null)
        muMaxDistance = bindings[5] as LinearLayout
        muMaxDistance.setTag(null)
        submitButton = bindings[8] as AppCompatButton
        submitButton.setTag(null)
        setRootTag(view)
        // One ListingMediaHost serves the media grid; the three ClickHandlers carry source ids 2,
        // 3 and 4 whatever their field names, and executeBindings attaches mCallback33 to
        // primaryButton, mCallback34 to secondaryButton and mCallback35 to submitButton.
        mCallbackRecordWrapper = ListingMediaHost(this)
        mCallback33 = ClickHandler(this, 2)
        mCallback35 = ClickHandler(this, 4)
        mCallback34 = ClickHandler(this, 3)
        invalidateAll()
    }

    /**
     * Observes the view model as local field 2 and sets bit 4, so the next pass re-reads
     * bookingLiveData from it and moves the local field 0 registration onto it.
     */
    override fun setViewModel(viewModel: DriverBookingDetailsViewModel?) {
        updateRegistration(2, viewModel)
        this.viewModel = viewModel
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 4L
        }
        notifyPropertyChanged(34)
        requestRebind()
    }

    /**
     * Each branch does nothing while no view model is set. Id 2 passes the current booking value,
     * which may be null, to openBarrier; id 3 calls onReviewClicked(true); id 4 sends
     * UserEvent.Action.Empty through RequestSender. Other ids are ignored.
     */
    override fun onClick(id: Int) {
        when (id) {
            2 -> {
                val viewModel = this.viewModel
                if (viewModel != null) {
                    viewModel.openBarrier(viewModel.bookingLiveData.value)
                }
            }
            3 -> {
                val viewModel = this.viewModel
                if (viewModel != null) {
                    viewModel.onReviewClicked(true)
                }
            }
            4 -> {
                val viewModel = this.viewModel
                if (viewModel != null) {

                    RequestStateHolder.RequestSender.send(
                        viewModel,
                        UserEvent.Action.Empty
                    )
                }
            }

        }
    }

    override fun executeBindings() {
        var dirtyFlags: Long
        var securityCode: String? = null
        var jpListing: JpListing? = null
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0L
        }
        val viewModel = this.viewModel

        // 0xd is bits 1, 4 and 8: a new booking value, a new view model or a full refresh.
        // Example: a booking with no listing leaves jpListing and securityCode null, and both are
        // still pushed to the header and grid below, clearing what they showed.
        if (dirtyFlags and 0xdL != 0L) {
            val bookingLiveData =
                if (viewModel != null) viewModel.bookingLiveData else null
            updateLiveDataRegistration(0, bookingLiveData)
            val booking: Booking? =
                bookingLiveData?.value
            jpListing =
                booking?.listing

            if (jpListing != null) {
                securityCode = jpListing.securityCode
            }

        }
        // Bit 8 comes only from the initial value or invalidateAll, so listeners and one-time view
        // setup run once per full refresh; nested scrolling on the list is turned off only on API
        // 21 and up.
        if (dirtyFlags and 8L != 0L) {
            primaryButton.setOnClickListener(mCallback33)
            secondaryButton.setOnClickListener(mCallback34)
            mounDuration.setListener(mCallbackRecordWrapper)
            ViewUtils.setupView(mounDurationIcon)
            ViewUtils.setupView(muMaxDistance)
            submitButton.setOnClickListener(mCallback35)
            if (ViewDataBinding.getBuildSdkInt() >= 21) {
                recyclerView.setNestedScrollingEnabled(false)
            }
        }
        if (dirtyFlags and 0xdL != 0L) {
            includedHeader.setSecurityCode(securityCode)
            mounDuration.setListing(jpListing)
        }
        // Runs on every pass so the header applies the security code set just above, together with
        // any pending changes of its own.
        includedHeader.executePendingBindings()
    }


    /**
     * Pending if this binding has any bit set or the included header has work of its own.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return java.lang.Boolean.TRUE
            }
        }
        return if (includedHeader.hasPendingBindings()) java.lang.Boolean.TRUE else java.lang.Boolean.FALSE
    }


    /**
     * Bit 8 falls inside both 0xd and 8, so a full refresh reaches every branch of
     * executeBindings; the header is invalidated too so it redraws in full.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 8L
        }
        includedHeader.invalidateAll()
        requestRebind()
    }

    override fun onFieldChange(localFieldId: Int, obj: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> {
                return onChangeViewModelBookingLiveData(obj as MutableLiveData<*>?, fieldId)
            }
            1 -> {
                return onChangeIncludedHeader(
                    obj as TextItemBinding?,
                    fieldId
                )
            }
            2 -> {
                return onChangeViewModel(
                    obj as DriverBookingDetailsViewModel?,
                    fieldId
                )
            }
        }
        return false
    }

    private fun onChangeViewModel(
        driverBookingDetailsViewModel: DriverBookingDetailsViewModel?,
        fieldId: Int
    ): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 4L
            return true
        }
    }

    private fun onChangeIncludedHeader(textItemBinding: TextItemBinding?, fieldId: Int): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 2L
            return true
        }
    }

    private fun onChangeViewModelBookingLiveData(
        mutableLiveData: MutableLiveData<*>?,
        fieldId: Int
    ): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 1L
            return true
        }
    }

    /**
     * Passes the owner on so the header follows the same lifecycle as this binding.
     */
    override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?) {
        super.setLifecycleOwner(lifecycleOwner)
        includedHeader.setLifecycleOwner(lifecycleOwner)
    }

    companion object {
        private val sIncludes = ViewDataBinding.IncludedLayouts(21)
        @JvmField
        val sViewsWithIds = SparseIntArray()

        /**
         * The include entry says slot 2 contains one included layout bound into slot 9; each put
         * maps a view id to its slot.
         */
        init {
            sIncludes.setIncludes(2, arrayOf("layout_booking_keycode"), intArrayOf(9), intArrayOf(2131624154))
            sViewsWithIds.put(2131427491, 10)
            sViewsWithIds.put(2131427847, 11)
            sViewsWithIds.put(2131429565, 12)
            sViewsWithIds.put(2131428857, 13)
            sViewsWithIds.put(2131427598, 14)
            sViewsWithIds.put(2131429603, 15)
            sViewsWithIds.put(2131429610, 16)
            sViewsWithIds.put(2131429657, 17)
            sViewsWithIds.put(2131427930, 18)
            sViewsWithIds.put(2131427957, 19)
            sViewsWithIds.put(2131429666, 20)
        }
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        if (34 == variableId) {
            setViewModel(variable as DriverBookingDetailsViewModel?)
        } else {
            variableSet = false
        }
        return variableSet
    }
}
