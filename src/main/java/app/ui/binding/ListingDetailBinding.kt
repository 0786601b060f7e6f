/*
 * Binds a charging checkout screen's views to a ChargingViewModel and turns a finished slide on
 * the slide-to-act control into a call on that view model. The constructor maps 26 view slots from
 * the root and hands the typed views to the CheckoutBinding parent. The views in slots 3 and 4 are
 * wrapped by bindRootOnly and bindDetails, which throw when a required child is missing. Setters
 * and field-change callbacks record changes by OR-ing bits into mDirtyFlags under a lock.
 * executeBindings later takes and clears those bits in one step and acts on them. invalidateAll
 * sets the one-time setup bit 4, so the slide listener is attached on the first rebind after
 * construction.
 */
package app.ui.binding

import android.util.SparseIntArray
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import app.R
import app.ui.callback.SlideCompleteHandler
import app.ui.dispatch.ChargingViewModel
import app.views.ChildViews
import com.airbnb.lottie.LottieAnimationView
import com.google.android.material.button.MaterialButton
import com.google.android.material.textview.MaterialTextView
import com.ncorti.slidetoact.SlideToActView

/**
 * Each parent argument is picked from the mapped array by the slot that sIncludes and
 * sViewsWithIds assign: slot 25 is the view with id slide_action and slot 24 is button_reserve. A
 * null slot gives a null argument, or a null wrapped binding through ?.let.
 */
class ListingDetailBinding private constructor(
    component: DataBindingComponent?,
    root: View,
    bindings: Array<Any?>
) : CheckoutBinding(
    component,
    root,
    bindings[24] as MaterialButton?,
    (bindings[5] as View?)?.let { CardImageTextBinding.bind(it) },
    bindings[16] as MaterialTextView?,
    bindings[9] as LottieAnimationView?,
    bindings[20] as Group?,
    bindings[12] as MaterialTextView?,
    bindings[13] as MaterialTextView?,
    bindings[17] as MaterialTextView?,
    bindings[8] as MaterialTextView?,
    bindings[10] as AppCompatImageView?,
    bindings[15] as AppCompatImageView?,
    bindings[14] as View?,
    bindings[6] as CardBinding?,
    (bindings[3] as View?)?.let { bindRootOnly(it) },
    (bindings[4] as View?)?.let { bindDetails(it) },
    bindings[2] as SlideToActView?,
    bindings[23] as MaterialButton?,
    bindings[25] as MaterialButton?
), SlideCompleteHandler.SlideCompleteCallback {
    // Bit set of pending rebind work: 1 means the view model changed, 2 the card binding changed,
    // and 4 asks for the one-time listener setup. It starts at -1 (all bits set), and
    // invalidateAll in init replaces that with 4.
    @JvmField
    var mDirtyFlags: Long = -1

    // Built in init from this binding as the SlideCompleteCallback, with id 1.
    @JvmField
    val mSlideCallback: SlideCompleteHandler

    // Collects the 26 slots from the view tree, using sIncludes for the included card layout and
    // sViewsWithIds for id-only views, then delegates to the private constructor.
    constructor(component: DataBindingComponent?, root: View) : this(
        component,
        root,
        ViewDataBinding.mapBindings(component, root, 26, sIncludes, sViewsWithIds)
    )

    // Clears the layout tags on slots 0 and 1 and on slideAction, then tags the root.
    // mSlideCallback must be assigned before invalidateAll, since the rebind that call requests
    // attaches it to slideAction.
    init {
        (bindings[0] as ConstraintLayout).tag = null
        (bindings[1] as ConstraintLayout).tag = null
        // Links the slider binding back to this one, so its pending work and changes are seen from
        // here.
        slider?.mContainingBinding = this
        slideAction.tag = null
        setRootTag(root)
        mSlideCallback = SlideCompleteHandler(this, 1)
        invalidateAll()
    }

    override fun setViewModel(value: ChargingViewModel?) {
        // Registers the view model in local slot 0, so its change events reach onFieldChange as
        // ROOT_ONLY. It then marks bit 1 and notifies property id 34, the same id setVariable
        // accepts.
        this.updateRegistration(0, value)
        this.viewModel = value
        synchronized(this) {
            this.mDirtyFlags = this.mDirtyFlags or 1
        }
        this.notifyPropertyChanged(34)
        this.requestRebind()
    }

    // fieldId 0 reports a change of the whole observed object
    private fun onChangeViewModel(view: ChargingViewModel?, fieldId: Int): Boolean {
        // Any other fieldId returns false, so the change is ignored and no rebind is requested.
        return when (fieldId) {
            0 -> {
                synchronized(this) {
                    this.mDirtyFlags = this.mDirtyFlags or 1
                }
                true
            }
            else -> false
        }
    }

    public override fun onSlideComplete() {
        val viewModel = viewModel
        val viewModel1 = viewModel
        // With no view model set, the finished slide is dropped. Otherwise it is reported with
        // true.
        if (viewModel1 != null) {
            viewModel1.onSlideCompleted(true)
        }
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        // localFieldId is the registration slot: 0 is the view model registered in setViewModel,
        // and 1 routes to onChangeCard. Unknown slots return false.
        return when (localFieldId) {
            ROOT_ONLY -> this.onChangeViewModel(`object` as ChargingViewModel?, fieldId)
            DETAILS -> this.onChangeCard(`object` as CardBinding?, fieldId)
            else -> false
        }
    }

    private fun onChangeCard(cardBinding: CardBinding?, fieldId: Int): Boolean {
        // A whole-object change (fieldId 0) marks bit 2, so hasPendingBindings reports work until
        // the next pass.
        return when (fieldId) {
            0 -> {
                synchronized(this) {
                    this.mDirtyFlags = this.mDirtyFlags or 2
                }
                true
            }
            else -> false
        }
    }

    public override fun executeBindings() {
        val dirtyFlags: Long
        // The flags are copied and cleared in one locked step, so bits set while the pass runs are
        // kept for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags
            this.mDirtyFlags = 0
        }
        // One-time setup after invalidateAll()
        if ((dirtyFlags and 4) != 0L) {
            // Runs only when bit 4 is set. Flags 5 (view-model change plus setup) attach the
            // listener, while flags 1 alone do not.
            slideAction.setOnSlideCompleteListener(mSlideCallback)
        }
        // The slider binding is rebound on every pass, whichever bits were set.
        slider.executePendingBindings()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        // The binding is pending if any of its own bits is set or the nested slider has work.
        return false || slider.hasPendingBindings()
    }

    override fun invalidateAll() {
        synchronized(this) {
            // This assignment replaces the flags with 4 rather than OR-ing, so earlier bits are
            // dropped; the slider is rebound anyway on the pass this requests.
            mDirtyFlags = 4
        }
        slider.invalidateAll()
        requestRebind()
    }

    override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?) {
        super.setLifecycleOwner(lifecycleOwner)
        // The owner is passed to the nested slider binding too, so its lifecycle-aware bindings
        // follow the same owner.
        slider.setLifecycleOwner(lifecycleOwner)
    }

    companion object {
        @JvmField
        val sIncludes: ViewDataBinding.IncludedLayouts

        @JvmField
        val sViewsWithIds: SparseIntArray

        // Binds the included container and fails with the id of the first missing child view
        private fun bindRootOnly(root: View): RootOnlyBinding {
            // missingId is advanced before each lookup. When a lookup returns null, the early exit
            // from run leaves missingId holding the id that failed. The found views are not kept;
            // only the root is wrapped.
            var missingId = 2131427723
            run {
                ChildViews.find(2131427723, root) as AppCompatTextView? ?: return@run
                missingId = 2131427724
                ChildViews.find(2131427724, root) as AppCompatTextView? ?: return@run
                missingId = 2131427725
                ChildViews.find(2131427725, root) as AppCompatTextView? ?: return@run
                missingId = 2131428227
                ChildViews.find(2131428227, root) as AppCompatTextView? ?: return@run
                missingId = 2131428228
                ChildViews.find(2131428228, root) as AppCompatTextView? ?: return@run
                missingId = 2131428229
                ChildViews.find(2131428229, root) as AppCompatTextView? ?: return@run
                missingId = 2131428230
                ChildViews.find(2131428230, root) as AppCompatTextView? ?: return@run
                return RootOnlyBinding(root as ConstraintLayout)
            }
            // getResourceName turns the failing id into its resource name for the exception
            // message.
            val resourceName = root.resources.getResourceName(missingId)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }

        // Binds the included details row and fails with the id of the first missing child view
        private fun bindDetails(root: View): DetailsBinding2 {
            // Uses the same pattern as bindRootOnly over twelve child ids. Four found views (three
            // text views and one row) are passed into DetailsBinding2 with the root, which is cast
            // to LinearLayoutCompat.
            var missingId = 2131427803
            run {
                val firstText = ChildViews.find(2131427803, root) as MaterialTextView? ?: return@run
                missingId = 2131427805
                val secondText = ChildViews.find(2131427805, root) as MaterialTextView? ?: return@run
                missingId = 2131428395
                ChildViews.find(2131428395, root) as AppCompatImageView? ?: return@run
                missingId = 2131428396
                ChildViews.find(2131428396, root) as AppCompatImageView? ?: return@run
                missingId = 2131428397
                ChildViews.find(2131428397, root) as AppCompatImageView? ?: return@run
                missingId = 2131429087
                val thirdText = ChildViews.find(2131429087, root) as MaterialTextView? ?: return@run
                missingId = 2131429469
                ChildViews.find(2131429469, root) as MaterialTextView? ?: return@run
                missingId = 2131429501
                ChildViews.find(2131429501, root) as MaterialTextView? ?: return@run
                missingId = 2131429503
                ChildViews.find(2131429503, root) as MaterialTextView? ?: return@run
                missingId = 2131429784
                ChildViews.find(2131429784, root) as LinearLayoutCompat? ?: return@run
                missingId = 2131429787
                val itemRow = ChildViews.find(2131429787, root) as LinearLayoutCompat? ?: return@run
                missingId = 2131429793
                ChildViews.find(2131429793, root) as LinearLayoutCompat? ?: return@run
                return DetailsBinding2(root as LinearLayoutCompat, firstText, secondText, thirdText, itemRow)
            }
            val resourceName = root.resources.getResourceName(missingId)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }

        /**
         * Local registration slots used by onFieldChange.
         */
        private const val ROOT_ONLY: Int = 0
        private const val DETAILS: Int = 1
        init {
            // 26 slots. Inside the view in slot 1, the included list_item_ev_card layout is bound
            // into slot 6.
            sIncludes = ViewDataBinding.IncludedLayouts(26)
            sIncludes.setIncludes(1, arrayOf("list_item_ev_card"), intArrayOf(6),
                intArrayOf(R.layout.list_item_ev_card))
            // Views with ids but no binding expressions, each given a fixed slot. These slots must
            // match the indices the private constructor reads and casts.
            sViewsWithIds = SparseIntArray()
            sViewsWithIds.put(R.id.start_charging_container, 3)
            sViewsWithIds.put(R.id.spacer, 4)
            sViewsWithIds.put(R.id.bottom_guideline, 5)
            sViewsWithIds.put(R.id.charging_payment_details, 7)
            sViewsWithIds.put(R.id.details, 8)
            sViewsWithIds.put(R.id.calm_corner, 9)
            sViewsWithIds.put(R.id.device_connectivity, 10)
            sViewsWithIds.put(R.id.battery_level_group, 11)
            sViewsWithIds.put(R.id.battery_level, 12)
            sViewsWithIds.put(R.id.battery_level_label, 13)
            sViewsWithIds.put(R.id.text_capability, 14)
            sViewsWithIds.put(R.id.sync_error, 15)
            sViewsWithIds.put(R.id.button_estimate, 16)
            sViewsWithIds.put(R.id.calm_corner_title, 17)
            sViewsWithIds.put(R.id.card_selection, 18)
            sViewsWithIds.put(R.id.card_title, 19)
            sViewsWithIds.put(R.id.estimate_container, 20)
            sViewsWithIds.put(R.id.estimate_group, 21)
            sViewsWithIds.put(R.id.header_image, 22)
            sViewsWithIds.put(R.id.button_secondary, 23)
            sViewsWithIds.put(R.id.button_reserve, 24)
            sViewsWithIds.put(R.id.slide_action, 25)
        }
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        // Only variable id 34 is accepted; any other id returns false, so the caller knows nothing
        // was set.
        if (34 == variableId) {
            setViewModel(variable as ChargingViewModel?)
        } else {
            variableSet = false
        }
        return variableSet
    }
}
