/*
 * Binds a listing title card: an included badge shows the listing id, and a text view shows the
 * title highlighted by a MessageFormatter. A click on the root layout calls dismissDetails on the
 * ListingDetailsHost. Setters mark bits 4 (item) and 8 (data), and changes to the LiveData and the
 * header arrive through onFieldChange as bits 1 and 2. invalidateAll sets bit 16 for the one-time
 * click and elevation setup. executeBindings takes and clears the bits under a lock, updates only
 * the views whose inputs changed, then rebinds the badge.
 */
package app.ui.binding

import android.os.Build
import android.util.SparseIntArray
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import com.soldevex.jp.R
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import app.ui4.DimensionUtils
import app.format.MessageFormatter
import app.checkout3.ListingDetailsHost
import app.callback.ClickHandler
import com.soldevex.feature.listing.data.model.domain.soldevex.space.JpListing

public class ListingTitleBinding private constructor(
    component: DataBindingComponent?,
    root: View,
    bindings: Array<Any?>
) :
    ItemDetailBinding(component, root, bindings[2] as StringValueBinding?, bindings[1] as AppCompatTextView?),
    ClickHandler.Listener {
    @JvmField
    val mRootLayout: ConstraintLayout

    @JvmField
    val mClickCallback: ClickHandler

    /**
     * Starts as -1, so every bit counts as dirty until invalidateAll in init replaces it with 16.
     */
    @JvmField
    var mDirtyFlags: Long = -1

    constructor(component: DataBindingComponent?, root: View) : this(
        component,
        root,
        ViewDataBinding.mapBindings(component, root, 6, sIncludes, sViewsWithIds)
    )

    init {
        // The badge binding is linked before invalidateAll, so the first pass also covers it.
        // mClickCallback is created before the rebind that attaches it.
        setContainedBinding(header)
        mRootLayout = bindings[0] as ConstraintLayout
        mRootLayout.tag = null
        text.tag = null
        setRootTag(root)
        mClickCallback = ClickHandler(this, 1)
        invalidateAll()
    }

    /**
     * The item is not registered for change events; only this setter marks its bit 4.
     */
    override fun setItem(item: MessageFormatter?) {
        this.item = item
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 4
        }
        notifyPropertyChanged(12)
        requestRebind()
    }

    override fun setData(data: ListingDetailsHost?) {
        this.data = data
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 8
        }
        notifyPropertyChanged(34)
        requestRebind()
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        // Slot 0 is the listing LiveData registered in executeBindings; slot 1 routes to
        // onChangeSlider.
        when (localFieldId) {
            ROOT_ONLY -> {
                return onChangeDataListing(`object` as MutableLiveData<*>?, fieldId)
            }
            DETAILS -> {
                return onChangeSlider(`object` as StringValueBinding?, fieldId)
            }
        }
        return false
    }

    // fieldId 0 reports a change of the whole observed object
    private fun onChangeDataListing(listing: MutableLiveData<*>?, fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 1
                }
                return true
            }
        }
        return false
    }

    private fun onChangeSlider(slider: StringValueBinding?, fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 2
                }
                return true
            }
        }
        return false
    }

    public override fun onClick(sourceId: Int) {
        val article = data
        // Any click source id leads to dismissDetails; with no data set, the click does nothing.
        if (article != null) {
            article.dismissDetails()
        }
    }

    public override fun executeBindings() {
        var dirtyFlags: Long = 0
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val item = item
        val data = data
        // 0x1d covers bits 1, 4, 8 and 16 (listing value, item, data, setup), and any of these
        // recomputes the title. 0x19 leaves out bit 4, so a change to the item alone redoes the
        // highlight but not the badge.
        val listingFlags = dirtyFlags and 0x1dL
        var locationId: String? = null
        var highlightedTitle: CharSequence? = null
        if (listingFlags != 0L) {
            val listing = data?.listing
            // Slot 0 is re-registered on each recompute, so the binding observes the current
            // host's LiveData, or no LiveData when data is null.
            updateLiveDataRegistration(0, listing)
            val value = listing?.value as JpListing?
            locationId = if ((dirtyFlags and 0x19L) != 0L) Integer.toString(value?.id ?: 0) else null
            val title = value?.title
            // Without an item, highlightedTitle stays null and the text view is cleared below.
            if (item != null) {
                highlightedTitle = item.buildHighlighted(title, R.color.brand_dark, R.color.text_primary)
            }
        }
        if ((dirtyFlags and 0x19L) != 0L) {
            header.setText(locationId)
        }
        // One-time setup after invalidateAll()
        if ((dirtyFlags and 0x10L) != 0L) {
            // Runs once after invalidateAll. It attaches the click handler and sets the elevation:
            // 6dp with a colored spot shadow on API 28 and newer, where setOutlineSpotShadowColor
            // exists, and 4dp on older versions.
            mRootLayout.setOnClickListener(mClickCallback)
            val view: View = mRootLayout
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                val context = view.context
                val elevation = DimensionUtils.dpToPx(6.0f, context)
                ViewCompat.setElevation(view, elevation)
                view.setOutlineSpotShadowColor(ContextCompat.getColor(view.context, R.color.actionBarSplit))
            } else {
                val context = view.context
                val elevation = DimensionUtils.dpToPx(4.0f, context)
                ViewCompat.setElevation(view, elevation)
            }
        }
        if (listingFlags != 0L) {
            TextViewBindingAdapter.setText(text, highlightedTitle)
        }
        // The badge binding is rebound on every pass.
        executeBindingsOn(this.header)
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) return true
        }
        if (header.hasPendingBindings()) {
            return true
        }
        return false
    }

    public override fun invalidateAll() {
        synchronized(this) {
            // Replaces the pending bits with 16; the badge binding is invalidated too.
            mDirtyFlags = 16
        }
        header.invalidateAll()
        requestRebind()
    }

    public override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?) {
        super.setLifecycleOwner(lifecycleOwner)
        header.setLifecycleOwner(lifecycleOwner)
    }

    companion object {
        private val sIncludes: ViewDataBinding.IncludedLayouts

        @JvmField
        val sViewsWithIds: SparseIntArray

        private const val ROOT_ONLY: Int = 0
        private const val DETAILS: Int = 1

        init {
            // 6 slots. The view in slot 0 contains the included layout_location_id_badge, bound
            // into slot 2.
            sIncludes = ViewDataBinding.IncludedLayouts(6)
            sIncludes.setIncludes(0, arrayOf("layout_location_id_badge"),
                intArrayOf(2), intArrayOf(R.layout.layout_location_id_badge))
            sViewsWithIds = SparseIntArray()
            sViewsWithIds.put(R.id.root_layout, 3)
            sViewsWithIds.put(R.id.check, 4)
            sViewsWithIds.put(R.id.message, 5)
        }
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        // Accepts ids 12 (item) and 34 (data); any other id returns false.
        if (12 == variableId) {
            setItem(variable as MessageFormatter?)
        } else if (34 == variableId) {
            setData(variable as ListingDetailsHost?)
        } else {
            variableSet = false
        }
        return variableSet
    }
}
