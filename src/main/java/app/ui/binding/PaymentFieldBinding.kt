/*
 * Binds a payment method row to its views. The item supplies a LiveData of PaymentFieldState, and
 * the profile formatter supplies the price and detail text. Setters and LiveData callbacks set
 * bits in mDirtyFlags under a lock and request a rebind. executeBindings later takes and clears
 * those bits and updates only the views they cover. Selection, loading, error and disabled state
 * decide which views show, which indicator icon and size appear, and which background the
 * container gets.
 */
package app.ui.binding

import android.view.View
import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import app.R
import app.checkout.ui2.DateSelectionFormatter
import app.checkout3.PaymentMethodsContract
import androidx.core.content.ContextCompat
import app.ui4.DimensionUtils
import app.view.binding.applyFlatBackground
import app.view.binding.applyOutlinedBackground
import app.view.binding.applyTintedBackground
import app.view.binding.setPaymentIcon
import androidx.databinding.adapters.TextViewBindingAdapter
import checkout.state.PaymentFieldState
import com.google.android.material.button.MaterialButton
import com.soldevex.data.model.domain.soldevex.PaymentType
import payment.PaymentMethod2

class PaymentFieldBinding(
    bindingComponent: DataBindingComponent?,
    root: View,
    closeIcon: AppCompatImageView,
    infoIcon: AppCompatImageView,
    spinner: ProgressBar,
    container: ConstraintLayout,
    actionButton: MaterialButton,
    titleText: AppCompatTextView,
    subtitleText: AppCompatTextView,
    priceText: AppCompatTextView
) : ProfileItemBinding(
    bindingComponent, root,
    closeIcon, infoIcon, spinner, container, actionButton, titleText, subtitleText, priceText
) {
    /**
     * Looks up each child by id and throws if any is missing. The root itself must be a
     * ConstraintLayout or the cast fails. Calling invalidateAll last sets the all bit, so the
     * first pass binds every view.
     */
    constructor(bindingComponent: DataBindingComponent?, root: View) : this(
        bindingComponent, root, root.findViewById<AppCompatImageView>(R.id.close)!!, root.findViewById<AppCompatImageView>(R.id.view)!!,
        root.findViewById<ProgressBar>(R.id.progress_bar)!!, root as ConstraintLayout, root.findViewById<MaterialButton>(R.id.status)!!,
        root.findViewById<AppCompatTextView>(R.id.text_view)!!, root.findViewById<AppCompatTextView>(R.id.text_view1)!!, root.findViewById<AppCompatTextView>(R.id.text_view2)!!
    ) {
        setRootTag(root)
        invalidateAll()
    }

    // Bit 0: item.state, bit 1: profile, bit 2: item, bit 3: everything.
    @JvmField
    var mDirtyFlags = 0L

    /**
     * Bit 2 lies outside the 0xd masks in executeBindings. A rebind caused only by a new profile
     * therefore refreshes the two texts but no visibility, icon or background.
     */
    override fun setProfile(profile: DateSelectionFormatter?) {
        this.mProfile = profile
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 2L
        }
        notifyPropertyChanged(29)
        requestRebind()
    }

    /**
     * Bit 4 lies inside the 0xd mask, so a new item reruns the whole pass. That pass re-reads
     * item.paymentState and registers it again for observation.
     */
    override fun setItem(item: PaymentMethodsContract?) {
        this.mItem = item
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 4L
        }
        notifyPropertyChanged(34)
        requestRebind()
    }

    /**
     * Marks all bindings as dirty and schedules a rebind.
     */
    override fun invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, which drops any single bits. Nothing is lost, because bit 8
            // passes both the 0xd and 0xf checks.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    /**
     * @param localFieldId The generated field ID that is being checked for change
     * @param object The object that is the Observable.
     * @param fieldId The field ID of the ObservableField, if it is wrapped by one.
     * @return true if the change should cause invalidation.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean =
        when (localFieldId) {
            // Slot 0 is the one executeBindings registers the item's state LiveData in. It is the
            // only slot registered here.
            0 -> {
                onChangeItemState(`object` as androidx.lifecycle.MutableLiveData<*>?, fieldId)
            }
            else -> {
                false
            }
        }

    private fun onChangeItemState(itemState: androidx.lifecycle.MutableLiveData<*>?, fieldId: Int): Boolean =
        when (fieldId) {
            // Only fieldId 0 counts as a change. It raises bit 1, which passes the 0xd mask, so a
            // new state value reruns visibility, icon and text updates.
            0 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 1L
                }
                true
            }
            else -> {
                false
            }
        }

    override fun hasPendingBindings(): Boolean =
        synchronized(this) {
            // Any raised bit, including the all bit from invalidateAll, means a pass is still
            // owed.
            if (mDirtyFlags != 0L) {
                return true
            }
            false;
        }

    override fun executeBindings() {
        var dirtyFlags = 0L;
        val profile = this.mProfile
        val item = this.mItem
        var priceLabel: CharSequence? = null
        var subtitleLabel: String? = null
        var fieldState: PaymentFieldState? = null
        var selectedPaymentMethod: PaymentMethod2? = null
        var paymentSelected = false
        var priceVisible = 0
        var actionButtonVisible = 0
        var isLoading = false
        var spinnerVisible = 0
        var titleVisible = 0

        // Snapshots and clears the flags under the same lock the setters use. A change arriving
        // mid-pass therefore raises fresh bits for the next rebind instead of being lost.
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            mDirtyFlags = 0L;
        }

        if ((dirtyFlags and 0xfL) != 0L) {
            // read item.state
            val itemState = item?.paymentState
            // Registering in slot 0 routes later value changes of this LiveData to onFieldChange
            // with localFieldId 0.
            updateLiveDataRegistration(0, itemState)

            // read item.state.value
            fieldState = itemState?.value
            // read item.state.value.selectedPaymentMethod
            selectedPaymentMethod = fieldState?.selectedPaymentMethod

            // 0xd covers item.state, item and all, but not profile. Example: flags of 2 from
            // setProfile give 2 and 0xd = 0, so this block is skipped.
            if ((dirtyFlags and 0xdL) != 0L) {
                // read item.state.value.selectedPaymentMethod.paymentType
                val paymentType = selectedPaymentMethod?.paymentType
                paymentSelected = selectedPaymentMethod != null
                if (paymentSelected) {
                    dirtyFlags = dirtyFlags or 0x220L
                } else {
                    dirtyFlags = dirtyFlags or 0x110L
                }
                // A null selection gives a null paymentType, which is not PARKING_CREDIT, so the
                // action button stays gone without a selection.
                val parkingCredit = paymentType == PaymentType.PARKING_CREDIT
                if (paymentSelected) {
                    priceVisible = View.VISIBLE
                } else {
                    priceVisible = View.GONE
                }
                if (parkingCredit) {
                    dirtyFlags = dirtyFlags or 0x80L
                } else {
                    dirtyFlags = dirtyFlags or 0x40L
                }
                if (parkingCredit) {
                    actionButtonVisible = View.VISIBLE
                } else {
                    actionButtonVisible = View.GONE
                }
            }

            // Text is formatted only when a profile is present. Without one, both labels stay null
            // and the last block clears both text views. The formatter receives the selection even
            // when it is null.
            profile?.let { formatter ->
                priceLabel = formatter.textFormatter.formatLabel(selectedPaymentMethod)
                subtitleLabel = formatter.formatDetail(selectedPaymentMethod, root.context)
            }

            if ((dirtyFlags and 0xdL) != 0L) {
                // A missing state value counts as not loading.
                isLoading = fieldState?.isLoading ?: false
                if (isLoading) {
                    dirtyFlags = dirtyFlags or 0x800L
                } else {
                    dirtyFlags = dirtyFlags or 0x400L
                }
                if (isLoading) {
                    spinnerVisible = View.VISIBLE
                } else {
                    spinnerVisible = View.GONE
                }
            }
        }

        // Example: no selection with isLoading true gives titleHidden true, so the title is GONE.
        // Only no selection while not loading shows it.
        if ((dirtyFlags and 0xdL) != 0L) {
            // The title is hidden once a payment method is selected or while loading
            val titleHidden = paymentSelected || isLoading
            if (titleHidden) {
                dirtyFlags = dirtyFlags or 0x2000L
            } else {
                dirtyFlags = dirtyFlags or 0x1000L
            }
            if (titleHidden) {
                titleVisible = View.GONE
            } else {
                titleVisible = View.VISIBLE
            }
        }

        if ((dirtyFlags and 0xdL) != 0L) {
            // Receives the selection even when it is null.
            close.setPaymentIcon(selectedPaymentMethod)
            // The icon and background are updated only on passes where item.state holds a
            // value; otherwise they keep their current look.
            val paymentFieldState = fieldState
            if (paymentFieldState != null) view.let { iconView ->
                iconView.visibility = if (!paymentFieldState.isLoading && !paymentFieldState.isDisabled) View.VISIBLE else View.GONE
                // Error takes precedence over the selection checks below. Its icon, like the add
                // and circle icons, is sized to 12 dp.
                if (paymentFieldState.error) {
                    iconView.layoutParams.apply {
                        height = DimensionUtils.dpToPx(12, iconView.rootView.context)
                        width = DimensionUtils.dpToPx(12, iconView.rootView.context)
                        // Reassigning the params makes the view request a new layout. Changing the
                        // fields alone would not resize it.
                        iconView.layoutParams = this
                    }
                    iconView.background = ContextCompat.getDrawable(iconView.context, R.drawable.ic_error_12dp)
                } else {
                    // The null-safe chain is compared to true and false explicitly, so a null
                    // paymentMethodsInfo or list matches neither branch. Example: no selection and
                    // no paymentMethodsInfo falls through to the 24 dp chevron, the same as a
                    // selected method.
                    if (paymentFieldState.selectedPaymentMethod == null && paymentFieldState.paymentMethodsInfo?.usablePaymentMethods?.isEmpty() == true) {
                        iconView.layoutParams.apply {
                            height = DimensionUtils.dpToPx(12, iconView.rootView.context)
                            width = DimensionUtils.dpToPx(12, iconView.rootView.context)
                            iconView.layoutParams = this
                        }
                        iconView.background = ContextCompat.getDrawable(iconView.context, R.drawable.ic_add_outline_12dp)
                    } else if (paymentFieldState.selectedPaymentMethod == null && paymentFieldState.paymentMethodsInfo?.usablePaymentMethods?.isEmpty() == false) {
                        iconView.layoutParams.apply {
                            height = DimensionUtils.dpToPx(12, iconView.rootView.context)
                            width = DimensionUtils.dpToPx(12, iconView.rootView.context)
                            iconView.layoutParams = this
                        }
                        iconView.background = ContextCompat.getDrawable(iconView.context, R.drawable.indicator_circle)
                    } else {
                        iconView.layoutParams.apply {
                            height = DimensionUtils.dpToPx(24, iconView.rootView.context)
                            width = DimensionUtils.dpToPx(24, iconView.rootView.context)
                            iconView.layoutParams = this
                        }
                        iconView.background = ContextCompat.getDrawable(iconView.context, R.drawable.ic_chev_down)
                    }
                }
            }
            progressBar.visibility = spinnerVisible
            // A selection wins over error. The flat background applies only to an error on an
            // enabled field. Every other case, including a disabled error, gets the outlined
            // background.
            if (paymentFieldState != null) rootLayout.let { layout ->
                if (paymentFieldState.selectedPaymentMethod != null) {
                    layout.applyTintedBackground()
                } else if (paymentFieldState.error && !paymentFieldState.isDisabled) {
                    layout.applyFlatBackground()
                } else {
                    layout.applyOutlinedBackground()
                }
            }
            status.visibility = actionButtonVisible
            textView.visibility = titleVisible
            // The detail line needs a selection whose type is not GOOGLE_PAY; having no selection
            // hides it too.
            textView1.visibility =
                if (selectedPaymentMethod != null && selectedPaymentMethod?.paymentType != PaymentType.GOOGLE_PAY) View.VISIBLE else View.GONE
            textView2.visibility = priceVisible
        }

        // Uses the wider 0xf mask so a change to the profile alone, which the earlier blocks skip,
        // still refreshes both texts.
        if ((dirtyFlags and 0xfL) != 0L) {
            TextViewBindingAdapter.setText(textView1, subtitleLabel)
            TextViewBindingAdapter.setText(textView2, priceLabel)
        }
    }

    /**
     * Returns false for any id other than 29 or 34, telling the caller the variable does not
     * belong to this binding.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        if (29 == variableId) {
            setProfile(variable as DateSelectionFormatter?)
        } else if (34 == variableId) {
            setItem(variable as PaymentMethodsContract?)
        } else {
            variableSet = false
        }
        return variableSet
    }
}
