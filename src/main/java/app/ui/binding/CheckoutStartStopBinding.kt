/*
 * Binds the start/stop checkout screen's views to a StartStopCheckoutViewModel and a
 * MessageFormatter, and sends clicks and the completed slide gesture back to the view model.
 * Setters and change callbacks do not touch views: they only set bits in mDirtyFlags and request a
 * rebind. executeBindings then reads and clears those bits and updates only the views whose bit
 * group is dirty. All view references come from a single mapBindings pass over the root, indexed
 * through sIncludes and sViewsWithIds. The three included layout bindings are invalidated, checked
 * for pending work, bound and given the lifecycle owner together with this one.
 */
package app.ui.binding

import android.util.SparseIntArray
import android.view.View
import android.widget.LinearLayout
import android.widget.Space
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.core.widget.ContentLoadingProgressBar
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import app.checkout3.StartStopCheckoutViewModel
import bindings.ActivityStartStopCheckoutBinding
import bindings.LayoutStartStopSessionCardBinding
import bindings.VehicleCellBinding
import com.soldevex.jp.R
import app.format.MessageFormatter
import app.listing.model.Currency2
import app.text.spans.ResourceSpannableBuilder
import app.text.spans.applyForegroundColor
import app.text.spans.applyTypefaceWithDefaults
import app.text.spans.concat
import app.text.spans.setSizeFromResource
import app.callback.ClickHandler
import callback.SlideCompleteHandler
import checkout.model2.BreakdownItem
import com.google.android.material.appbar.AppBarLayout
import com.soldevex.common.ui.widget.ActiveTimerCircle
import com.soldevex.data.model.domain.soldevex.PaymentType
import com.ncorti.slidetoact.SlideToActView
import payment.PaymentMethod2
import payment.fromPenniesToPrice
import insets.ViewUtils

/**
 * The superclass takes views in a fixed order. Those with a slot in the bindings array are cast
 * from it, and the rest are looked up by id under root. The 8 is the number of observable slots,
 * matching localFieldId 0 to 7 in onFieldChange.
 */
class CheckoutStartStopBinding private constructor(
    bindingComponent: DataBindingComponent?,
    root: View,
    bindings: Array<Any?>
) : ActivityStartStopCheckoutBinding(
    bindingComponent,
    root,
    8,
    bindings[17] as Toolbar?,
    bindings[3] as ConstraintLayout?,
    root.findViewById<LinearLayout>(R.id.listing_layout),
    LayoutStartStopSessionCardBinding.bind(root.findViewById(R.id.session_card)),
    root.findViewById<LinearLayout>(R.id.summary_layout),
    bindings[15] as VehicleCellBinding?,
    root.findViewById<LinearLayout>(R.id.payment_layout),
    root.findViewById<LinearLayout>(R.id.reminder_time_group),
    root.findViewById<LinearLayout>(R.id.panel_two),
    root.findViewById<AppCompatTextView>(R.id.subtitle_text),
    root.findViewById<AppCompatTextView>(R.id.start_session_hint),
    root.findViewById<ConstraintLayout>(R.id.container),
    root.findViewById<ConstraintLayout>(R.id.action_layout),
    root.findViewById<AppCompatTextView>(R.id.session_timer_label),
    bindings[46] as AppCompatTextView?,
    root.findViewById<AppCompatTextView>(R.id.stop_session_title),
    root.findViewById<AppCompatTextView>(R.id.stop_session_subtitle),
    bindings[13] as SlideToActView?,
    root.findViewById<Space>(R.id.number_plate_change_space),
    root.findViewById<LinearLayout>(R.id.footer_layout),
    root.findViewById<AppCompatTextView>(R.id.terms_text),
    bindings[1] as AppBarLayout?,
    bindings[2] as LinearLayout?,
    bindings[0] as ConstraintLayout?,
    bindings[12] as AppCompatTextView?,
    bindings[14] as DetailsBinding?,
    bindings[44] as ActiveTimerCircle?,
    bindings[8] as AppCompatImageView?,
    bindings[6] as AppCompatImageView?,
    bindings[16] as SingleTextBinding?,
    bindings[5] as ConstraintLayout?,
    bindings[4] as ConstraintLayout?,
    bindings[11] as AppCompatTextView?,
    bindings[7] as AppCompatTextView?,
    bindings[9] as AppCompatTextView?,
    bindings[10] as AppCompatTextView?
), ClickHandler.Listener, SlideCompleteHandler.Listener {

    // Bit map: 0x1 maxStay, 0x2 listing LiveData, 0x4 vehicleCell, 0x8 tariff LiveData, 0x10
    // listingHeader, 0x20 checkout summary LiveData, 0x40 view model, 0x80 payment state LiveData,
    // 0x100 text factory, 0x200 full rebind. init calls invalidateAll, so after construction only
    // 0x200 is set.
    var mDirtyFlags: Long = -1L
    // Each handler is built with this binding and the id that onClick or onSlideComplete uses to
    // choose the action.
    val callback3: ClickHandler
    val callback4: SlideCompleteHandler
    val callback1: ClickHandler
    val callback2: ClickHandler

    // 48 is the size of the view array that mapBindings fills, covering slots 0 to 47 used in the
    // companion object.
    constructor(bindingComponent: DataBindingComponent?, root: View) : this(
        bindingComponent,
        root,
        mapBindings(bindingComponent, root, 48, sIncludes, sViewsWithIds)
    )

    // Runs after the primary constructor has stored the views, so every view property used here is
    // already assigned.
    init {
        // Clears the view tags that mapBindings read while locating these views.
        appBar.setTag(null)
        headerContainer.setTag(null)
        rootLayout.setTag(null)
        contentLayout.setTag(null)
        feesButton.setTag(null)
        // The three included bindings are linked to this one so their rebind requests come back
        // through this binding.
        setContainedBinding(listingHeader)
        paymentActionIcon.setTag(null)
        paymentMethodIcon.setTag(null)
        setContainedBinding(maxStay)
        paymentMethodContainer.setTag(null)
        paymentSection.setTag(null)
        slideStopSession.setTag(null)
        priceText.setTag(null)
        paymentLastFourText.setTag(null)
        paymentMethodNameText.setTag(null)
        infoText.setTag(null)
        setContainedBinding(vehicleCell)
        // The callbacks are built before invalidateAll. The first executeBindings, with flag
        // 0x200, attaches them as listeners.
        setRootTag(root)
        callback3 = ClickHandler(this, 3)
        callback4 = SlideCompleteHandler(this, 4)
        callback1 = ClickHandler(this, 1)
        callback2 = ClickHandler(this, 2)
        // Sets the 0x200 full-rebind flag and schedules the first pass, which also applies insets
        // and fills the static info text.
        invalidateAll()
    }

    // Stores the formatter and marks 0x100. The next pass then calls listingHeader.setBooking
    // again, since that is the only block whose mask contains 0x100.
    override fun setTextFactory(formatter: MessageFormatter?) {
        this.mTextFactory = formatter
        synchronized(this) {
            // OR rather than assignment keeps any bits already pending from other changes.
            mDirtyFlags = mDirtyFlags or 0x100L
        }
        notifyPropertyChanged(12)
        requestRebind()
    }

    // Registering the model in slot 6 makes its own change notifications reach onFieldChange case
    // 6. That case sets the same 0x40 bit that this setter sets.
    override fun setViewModel(state: StartStopCheckoutViewModel?) {
        updateRegistration(6, state)
        this.mViewModel = state
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x40L
        }
        // 34 is the same variable id that setVariable sends to this setter. The formatter uses 12.
        notifyPropertyChanged(34)
        requestRebind()
    }

    // Does nothing while no view model is set.
    override fun onSlideComplete() {
        val state = this.mViewModel
        state?.onSlideCompleted()
    }

    // Ids 1 and 2 come from paymentSection and paymentMethodContainer, so both areas open the same
    // payment method action. Id 3 comes from feesButton.
    override fun onClick(sourceId: Int) {
        when (sourceId) {
            1 -> {
                val state = this.mViewModel
                state?.onPaymentMethodClicked()
            }
            2 -> {
                val state = this.mViewModel
                state?.onPaymentMethodClicked()
            }
            // The fees dialog is requested with a null argument.
            3 -> {
                val state = this.mViewModel
                state?.showFees(null)
            }
        }
    }

    // Every view update in this method sits behind a mask test against the flags taken below.
    // Example: a new tariff value sets 0x8. That matches 0x2ea and 0x24a, so the listing and
    // tariff values are read and priceText is rebuilt. 0x8 and 0x260 is 0, so feesButton is left
    // as it is.
    public override fun executeBindings() {
        var dirtyFlags: Long
        // Reading and clearing the flags under one lock means a bit set during this pass stays for
        // the next pass and is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0L
        }
        // The fields are copied to locals once, so the whole pass works from a single view model
        // and formatter.
        val formatter = this.mTextFactory
        val viewModel = this.mViewModel
        var tariff: Int? = null
        var currency: Currency2? = null
        var fees: List<BreakdownItem>? = null
        var selectedPaymentMethod: PaymentMethod2? = null
        // VISIBLE is only a default. It is replaced, and then used, only when the payment mask
        // 0x2c0 matches.
        var loadingVisibility = View.VISIBLE
        // 0x2ea is the union of the three LiveData-reading masks below. When it does not match,
        // tariff, currency, fees and the payment method stay null.
        if ((dirtyFlags and 0x2eaL) != 0L) {
            // Listing and tariff are read together because the price text needs both the amount
            // and its currency.
            if ((dirtyFlags and 0x24aL) != 0L) {
                val listingLiveData = if (viewModel != null) viewModel.listingFieldViewModel.listing else null
                val tariffLiveData = if (viewModel != null) viewModel.tariff else null
                // Registering again on each pass moves the observer for slots 1 and 3 to whatever
                // LiveData the current view model exposes. With no view model, null is registered.
                updateLiveDataRegistration(1, listingLiveData)
                updateLiveDataRegistration(3, tariffLiveData)
                val listing = listingLiveData?.value
                tariff = tariffLiveData?.value
                currency = listing?.currency
            }
            // Only the fees list of the current session is used, to decide whether feesButton is
            // shown.
            if ((dirtyFlags and 0x260L) != 0L) {
                val checkoutModelLiveData = if (viewModel != null) viewModel.checkoutSummary else null
                updateLiveDataRegistration(5, checkoutModelLiveData)
                val checkoutModel = checkoutModelLiveData?.value
                val currentSession = checkoutModel?.currentSession
                fees = currentSession?.fees
            }
            // Payment state is watched in slot 7. A null state leaves the method null and loading
            // false.
            val paymentFlags = dirtyFlags and 0x2c0L
            if (paymentFlags != 0L) {
                val paymentFieldStateLiveData =
                    if (viewModel != null) viewModel.paymentFieldViewModel.paymentState else null
                updateLiveDataRegistration(7, paymentFieldStateLiveData)
                val paymentFieldState = paymentFieldStateLiveData?.value
                var loading = false
                if (paymentFieldState != null) {
                    selectedPaymentMethod = paymentFieldState.selectedPaymentMethod
                    loading = paymentFieldState.isLoading
                }
                if (paymentFlags != 0L) {
                    dirtyFlags = dirtyFlags or if (loading) 0x800L else 0x400L
                }
                // INVISIBLE rather than GONE keeps the payment row's layout steady while the state
                // is loading.
                loadingVisibility = if (loading) View.INVISIBLE else View.VISIBLE
            }
        }
        // Initial bind only: insets, listeners and static texts
        if ((dirtyFlags and 0x200L) != 0L) {
            // Flag 0x200 is set only by invalidateAll. Insets, listeners and the static info text
            // are therefore applied once per full rebind and not on every change.
            with(ViewUtils) { appBar.applyAppBarInsets() }
            with(ViewUtils) { contentLayout.applyContentInsets() }
            feesButton.setOnClickListener(callback3)
            paymentMethodContainer.setOnClickListener(callback2)
            paymentSection.setOnClickListener(callback1)
            slideStopSession.onSlideCompleteListener = callback4

            // Builds a two-part styled text: a bold amber subtitle-sized title, then a bold green
            // caption-sized subtitle.
            val infoText = this.infoText
            val title = infoText.context.getString(R.string.start_stop_info_title)
            val titleBuilder = ResourceSpannableBuilder(infoText.context, title)
            titleBuilder.applyTypefaceWithDefaults(R.font.body_bold)
            titleBuilder.applyForegroundColor(R.color.amber_pending)
            titleBuilder.setSizeFromResource(R.dimen.text_size_subtitle)
            val subtitle = infoText.context.getString(R.string.start_stop_info_subtitle)
            val subtitleBuilder = ResourceSpannableBuilder(infoText.context, subtitle)
            subtitleBuilder.applyTypefaceWithDefaults(R.font.body_bold)
            subtitleBuilder.applyForegroundColor(R.color.green_active)
            subtitleBuilder.setSizeFromResource(R.dimen.text_size_small_caption)
            var infoTextValue: CharSequence = ""
            // An empty part is skipped. The newline is added only when both parts are non-empty,
            // so a lone subtitle has no leading line break.
            if (titleBuilder.length > 0) {
                infoTextValue = concat("", titleBuilder)
            }
            if (subtitleBuilder.length > 0) {
                if (infoTextValue.length > 0) {
                    infoTextValue = concat(infoTextValue, "\n")
                }
                infoTextValue = concat(infoTextValue, subtitleBuilder)
            }
            infoText.text = infoTextValue
        }
        // GONE, not INVISIBLE, so the layout closes up when the list is null or empty.
        if ((dirtyFlags and 0x260L) != 0L) {
            feesButton.visibility = if (fees?.isNotEmpty() == true) View.VISIBLE else View.GONE
        }
        // The included header and vehicle cell receive the whole view model and do their own
        // binding in the executeBindingsOn calls at the end.
        if ((dirtyFlags and 0x240L) != 0L) {
            listingHeader.setPricing(viewModel)
            vehicleCell.setState(viewModel)
        }
        if ((dirtyFlags and 0x300L) != 0L) {
            listingHeader.setBooking(formatter)
        }
        // With no method selected, the action icon shows the add drawable and the method icon
        // shows a generic card. Otherwise they show the edit drawable and the payment type's own
        // drawable.
        if ((dirtyFlags and 0x2c0L) != 0L) {
            paymentActionIcon.visibility = loadingVisibility
            paymentActionIcon.setImageResource(if (selectedPaymentMethod != null) R.drawable.ic_edit_payment else R.drawable.ic_add_payment)
            paymentMethodIcon.visibility = loadingVisibility
            if (selectedPaymentMethod != null) {
                paymentMethodIcon.setImageResource(selectedPaymentMethod.paymentType.drawableId)
            } else {
                paymentMethodIcon.setImageResource(R.drawable.ic_card_generic)
            }
            val paymentLastFourText = this.paymentLastFourText
            val paymentType = selectedPaymentMethod?.paymentType
            // PayPal and Google Pay show no digits, corporate and multi-use types show a fixed
            // label, and any other type shows lastFour. With no method, the text is null.
            paymentLastFourText.text = when (paymentType) {
                PaymentType.PAYPAL, PaymentType.GOOGLE_PAY -> ""
                PaymentType.CORPORATE, PaymentType.MULTI_USE -> paymentLastFourText.context.getString(R.string.payment_corporate_label)
                else -> selectedPaymentMethod?.lastFour
            }
            paymentMethodNameText.visibility = loadingVisibility
            val paymentMethodNameText = this.paymentMethodNameText
            val paymentMethodName: String?
            if (selectedPaymentMethod != null) {
                // Card-like types fall into else and share one generic card label. Only corporate
                // and multi-use methods display their own name.
                paymentMethodName = when (selectedPaymentMethod.paymentType) {
                    PaymentType.PAYPAL -> paymentMethodNameText.context.getString(R.string.payment_method_paypal)
                    PaymentType.GOOGLE_PAY -> paymentMethodNameText.context.getString(R.string.payment_method_google_pay)
                    PaymentType.CORPORATE, PaymentType.MULTI_USE -> selectedPaymentMethod.name
                    else -> paymentMethodNameText.context.getString(R.string.payment_method_card)
                }
            } else {
                paymentMethodName = paymentMethodNameText.context.getString(R.string.payment_method_none)
            }
            paymentMethodNameText.text = paymentMethodName
        }
        // The mask includes the view model and the listing and tariff slots, because a new
        // currency changes how the same tariff is formatted.
        if ((dirtyFlags and 0x24aL) != 0L) {
            val priceText = this.priceText
            // A missing tariff, or a failed conversion that yields null, shows "-". The result is
            // then label, space, "-".
            val formatted = tariff?.toDouble()?.fromPenniesToPrice(currency)?.formatted ?: "-"
            var priceTextValue: CharSequence = ""
            val label = priceText.context.getString(R.string.start_stop_price_label)
            val labelBuilder = ResourceSpannableBuilder(priceText.context, label)
            labelBuilder.applyTypefaceWithDefaults(R.font.price_bold)
            labelBuilder.applyForegroundColor(R.color.black_price)
            if (labelBuilder.length > 0) {
                priceTextValue = concat("", labelBuilder)
            }
            val priceBuilder = ResourceSpannableBuilder(priceText.context, formatted)
            priceBuilder.applyTypefaceWithDefaults(R.font.price_bold)
            priceBuilder.applyForegroundColor(R.color.black_price)
            // The space is added only when the label is non-empty, so a blank label string leaves
            // just the price.
            if (priceBuilder.length > 0) {
                if (priceTextValue.length > 0) {
                    priceTextValue = concat(priceTextValue, " ")
                }
                priceTextValue = concat(priceTextValue, priceBuilder)
            }
            priceText.text = priceTextValue
        }
        // Included layouts are bound last, after this pass has passed them their variables. These
        // calls run on every pass, whatever flags were set.
        ViewDataBinding.executeBindingsOn(listingHeader)
        ViewDataBinding.executeBindingsOn(vehicleCell)
        ViewDataBinding.executeBindingsOn(maxStay)
    }

    // Checks this binding's own flags under the lock first, then asks each included binding in
    // turn.
    public override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        if (listingHeader.hasPendingBindings()) {
            return true
        }
        if (vehicleCell.hasPendingBindings()) {
            return true
        }
        if (maxStay.hasPendingBindings()) {
            return true
        }
        return false
    }

    // Assignment, not OR: any finer bits pending are dropped, because 0x200 alone matches every
    // mask in executeBindings.
    public override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 512L
        }
        listingHeader.invalidateAll()
        vehicleCell.invalidateAll()
        maxStay.invalidateAll()
        requestRebind()
    }

    // Maps each observed slot to its dirty bit and returns true only for field id 0. Any other
    // field id, or an unknown slot, returns false and schedules nothing.
    public override fun onFieldChange(localFieldId: Int, obj: Any?, fieldId: Int): Boolean {
        // Slots 0, 2 and 4 are the included bindings, 1, 3, 5 and 7 are LiveData, and 6 is the
        // view model.
        when (localFieldId) {
            0 -> {
                obj as SingleTextBinding?
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 1L
                        return true
                    }
                }
            }
            1 -> {
                obj as androidx.lifecycle.MutableLiveData<*>?
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 2L
                        return true
                    }
                }
            }
            2 -> {
                obj as VehicleCellBinding?
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 4L
                        return true
                    }
                }
            }
            3 -> {
                obj as androidx.lifecycle.MutableLiveData<*>?
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 8L
                        return true
                    }
                }
            }
            4 -> {
                obj as DetailsBinding?
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 0x10L
                        return true
                    }
                }
            }
            5 -> {
                obj as androidx.lifecycle.MediatorLiveData<*>?
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 0x20L
                        return true
                    }
                }
            }
            // Slot 6 sets the same 0x40 bit as setViewModel, so any view model change rebinds
            // every view block whose mask contains 0x40.
            6 -> {
                obj as StartStopCheckoutViewModel?
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 0x40L
                        return true
                    }
                }
            }
            7 -> {
                obj as androidx.lifecycle.MutableLiveData<*>?
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 0x80L
                        return true
                    }
                }
            }
        }
        return false
    }

    // The lifecycle owner is passed on so LiveData observed inside the included layouts follows
    // the same lifecycle as this binding.
    public override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?) {
        super.setLifecycleOwner(lifecycleOwner)
        listingHeader.setLifecycleOwner(lifecycleOwner)
        vehicleCell.setLifecycleOwner(lifecycleOwner)
        maxStay.setLifecycleOwner(lifecycleOwner)
    }

    companion object {
        /**
         * Describes included layouts for the 48-slot view array that mapBindings fills.
         */
        private val sIncludes: ViewDataBinding.IncludedLayouts = ViewDataBinding.IncludedLayouts(48)

        @JvmField
        val sViewsWithIds: SparseIntArray

        init {
            // Layouts included inside the view at index 2 are bound into slots 14 and 15. Index 3
            // holds the layout bound into slot 16.
            sIncludes.setIncludes(
                2,
                arrayOf("cell_checkout_start_stop_listing_header", "cell_checkout_start_stop_vehicle"),
                intArrayOf(14, 15),
                intArrayOf(R.layout.cell_checkout_start_stop_listing_header, R.layout.cell_checkout_start_stop_vehicle)
            )
            sIncludes.setIncludes(
                3,
                arrayOf("cell_checkout_start_stop_max_stay"),
                intArrayOf(16),
                intArrayOf(R.layout.cell_checkout_start_stop_max_stay)
            )
            // Maps a view id to its slot in the bindings array. Only slots 17 to 47 are listed
            // here. Slots 0 to 16 are outside this map.
            sViewsWithIds = SparseIntArray()
            sViewsWithIds.put(R.id.toolbar_2, 17)
            sViewsWithIds.put(R.id.checkout_start_stop_view_18, 18)
            sViewsWithIds.put(R.id.checkout_start_stop_view_19, 19)
            sViewsWithIds.put(R.id.checkout_start_stop_view_20, 20)
            sViewsWithIds.put(R.id.checkout_start_stop_view_21, 21)
            sViewsWithIds.put(R.id.checkout_start_stop_view_22, 22)
            sViewsWithIds.put(R.id.checkout_start_stop_progress_23, 23)
            sViewsWithIds.put(R.id.checkout_start_stop_text_24, 24)
            sViewsWithIds.put(R.id.checkout_start_stop_view_25, 25)
            sViewsWithIds.put(R.id.checkout_start_stop_text_26, 26)
            sViewsWithIds.put(R.id.checkout_start_stop_view_27, 27)
            sViewsWithIds.put(R.id.checkout_start_stop_view_28, 28)
            sViewsWithIds.put(R.id.checkout_start_stop_text_29, 29)
            sViewsWithIds.put(R.id.checkout_start_stop_view_30, 30)
            sViewsWithIds.put(R.id.checkout_start_stop_view_31, 31)
            sViewsWithIds.put(R.id.checkout_start_stop_group_32, 32)
            sViewsWithIds.put(R.id.checkout_start_stop_view_33, 33)
            sViewsWithIds.put(R.id.checkout_start_stop_view_34, 34)
            sViewsWithIds.put(R.id.checkout_start_stop_barrier_35, 35)
            sViewsWithIds.put(R.id.checkout_start_stop_view_36, 36)
            sViewsWithIds.put(R.id.checkout_start_stop_view_37, 37)
            sViewsWithIds.put(R.id.checkout_start_stop_layout_38, 38)
            sViewsWithIds.put(R.id.checkout_start_stop_view_39, 39)
            sViewsWithIds.put(R.id.checkout_start_stop_view_40, 40)
            sViewsWithIds.put(R.id.checkout_start_stop_view_41, 41)
            sViewsWithIds.put(R.id.checkout_start_stop_view_42, 42)
            sViewsWithIds.put(R.id.checkout_start_stop_view_43, 43)
            sViewsWithIds.put(R.id.timer_circle, 44)
            sViewsWithIds.put(R.id.checkout_start_stop_view_45, 45)
            sViewsWithIds.put(R.id.session_timer, 46)
            sViewsWithIds.put(R.id.checkout_start_stop_group_47, 47)
        }
    }

    // Returns false for any id other than 12 or 34, so callers can tell that the variable does not
    // belong to this layout.
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        if (12 == variableId) {
            setTextFactory(variable as MessageFormatter?)
        } else if (34 == variableId) {
            setViewModel(variable as StartStopCheckoutViewModel?)
        } else {
            variableSet = false
        }
        return variableSet
    }
}
