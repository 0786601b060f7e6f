/*
 * Shows a listing's title, first address line and display id, all read from the host's listing
 * LiveData. setPriceViewModel stores the host and sets bit 2, a change to the observed listing
 * sets bit 1 through onFieldChange, and invalidateAll sets bit 4. Any of these bits makes
 * executeBindings re-register LiveData slot 0 on the current host's listing and write all three
 * text views. The companion map supplies binding indices 4 and 5 for two more view ids, within the
 * six views that mapBindings collects.
 */
package app.ui.binding

import android.util.SparseIntArray
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.checkout3.ListingDetailsHost
import payment.Address
import com.soldevex.feature.listing.data.model.domain.soldevex.space.JpListing
import androidx.databinding.adapters.TextViewBindingAdapter
import com.soldevex.jp.R

class ListingAddressBinding private constructor(
    bindingComponent: DataBindingComponent?,
    root: View,
    bindings: Array<Any?>,
) :
    TitleSubtitleBinding(
        bindingComponent, root, bindings[3] as AppCompatTextView, bindings[2] as AppCompatTextView
    ) {
    /**
     * Binding index 1, which the base class takes no constructor argument for, so it is held here.
     */
    private val displayIdView: AppCompatTextView
    /**
     * Bit 1 means the listing value changed, bit 2 the host was replaced and bit 4 a full
     * invalidation; -1 lasts only until init calls invalidateAll.
     */
    private var dirtyFlags: Long = -1

    constructor(bindingComponent: DataBindingComponent?, root: View) : this(
        bindingComponent,
        root,
        ViewDataBinding.mapBindings(bindingComponent, root, 6, null, viewIdToIndex),
    )

    init {
        (bindings[0] as ConstraintLayout).tag = null
        this.displayIdView = bindings[1] as AppCompatTextView
        this.displayIdView.tag = null
        this.subtitleText.tag = null
        this.titleText.tag = null
        this.setRootTag(root)
        this.invalidateAll()
    }

    override fun invalidateAll() {
        synchronized(this) {
            this.dirtyFlags = 4
        }
        this.requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return if (this.dirtyFlags != 0L) true else false
        }
    }

    override fun onFieldChange(localFieldId: Int, fieldId: Any?, fieldChangeId: Int): Boolean {
        // Only slot 0 is ever registered, so any other id is ignored; fieldChangeId 0 is a plain
        // value change.
        if (localFieldId != 0) {
            return false
        }
        fieldId as MutableLiveData<*>?
        if (fieldChangeId != 0) {
            return false
        }
        synchronized(this) {
            this.dirtyFlags = this.dirtyFlags or 1
            return true
        }
    }

    override fun setPriceViewModel(priceViewModel: ListingDetailsHost?) {
        this.priceViewModel = priceViewModel
        synchronized(this) {
            this.dirtyFlags = this.dirtyFlags or 2
        }
        // Uses the same id, 34, that setVariable routes to this setter.
        this.notifyPropertyChanged(34)
        this.requestRebind()
    }

    override fun executeBindings() {
        var address: Address? = null
        var firstLine: String? = null
        var title: String? = null
        val dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0
        }
        val viewModel = this.priceViewModel
        var possibleSpaceListing: JpListing? = null
        // 7 is bits 1|2|4. For example, a listing change alone leaves flags at 1, and 1 and 7 is
        // nonzero, so the registration is refreshed and the values are read again.
        if (dirtyFlags and 7L != 0L) {
            val liveData: LiveData<*>? = viewModel?.listing
            // Re-registering on every pass moves the observer onto the new host's listing when the
            // host changes, and drops it when the host is null.
            this.updateLiveDataRegistration(0, liveData)
            // With a null host or a null value, title and address stay null, so both text views
            // receive null.
            possibleSpaceListing = liveData?.value as JpListing?
            if (possibleSpaceListing != null) {
                title = possibleSpaceListing.title
                address = possibleSpaceListing.address
            }
            firstLine =
                address?.address1
        }
        if (dirtyFlags and 7 != 0L) {
            // A missing listing or a null displayId shows an empty string.
            val takeIf = possibleSpaceListing?.displayId ?: ""
            this.displayIdView.text = takeIf
            TextViewBindingAdapter.setText(this.subtitleText, firstLine)
            TextViewBindingAdapter.setText(this.titleText, title)
        }
    }

    companion object {
        private val viewIdToIndex: SparseIntArray = SparseIntArray()

        init {
            viewIdToIndex.put(R.id.listing_address_view_4, 4)
            viewIdToIndex.put(R.id.location_include, 5)
        }
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        if (34 == variableId) {
            setPriceViewModel(variable as ListingDetailsHost?)
        } else {
            variableSet = false
        }
        return variableSet
    }
}
