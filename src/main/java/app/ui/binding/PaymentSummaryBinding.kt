/*
 * Shows a payment method and its formatted texts. profile and settings are set through setters
 * that mark bits 1 and 2 and request a rebind, and invalidateAll marks bit 4. executeBindings
 * derives visibility from profile and both texts from settings applied to profile, then writes
 * only the groups whose bits are dirty. No observable fields are tracked, so onFieldChange never
 * triggers a rebind.
 */
package app.ui.binding

import com.soldevex.jp.R

import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.databinding.DataBindingComponent
import app.checkout.ui2.DateSelectionFormatter
import androidx.databinding.adapters.TextViewBindingAdapter
import app.view.binding.setPaymentIcon
import com.google.android.material.textview.MaterialTextView
import com.soldevex.data.model.domain.soldevex.PaymentType
import payment.PaymentMethod2

class PaymentSummaryBinding(
    bindingComponent: DataBindingComponent?,
    root: View,
    constraintStartLayout: LinearLayout,
    ivSubSettings: AppCompatButton,
    ivSubSettingsArrow: AppCompatImageView,
    tvBottomAction: MaterialTextView,
    tvTop: AppCompatTextView,
    viewDivider: AppCompatTextView
) : ProfileSettingsBinding(
    bindingComponent, root, constraintStartLayout, ivSubSettings,
    ivSubSettingsArrow, tvBottomAction, tvTop, viewDivider
) {
    /**
     * Looks up the views by ID, tags the root and invalidates, so the first pass applies every
     * group.
     */
    constructor(bindingComponent: DataBindingComponent?, root: View) : this(
        bindingComponent, root, root.findViewById(R.id.layout_content), root.findViewById(R.id.action_button),
        root.findViewById(R.id.payment_method_icon), root.findViewById(R.id.payment_method_detail),
        root.findViewById(R.id.payment_method_label), root.findViewById(R.id.label_terms_and_conditions)
    ) {
        setRootTag(root)
        invalidateAll()
    }

    /**
     * Bits: 1 profile, 2 settings, 4 full invalidation.
     */
    var mDirtyFlags: Long = 0
    override fun setProfile(profile: PaymentMethod2?) {
        this.profile = profile
        synchronized(this) { mDirtyFlags = mDirtyFlags or 0x1L }
        // Property ids 20 and 29 match the ones setVariable dispatches on.
        notifyPropertyChanged(20)
        requestRebind()
    }

    override fun setSettings(settings: DateSelectionFormatter?) {
        this.settings = settings
        synchronized(this) { mDirtyFlags = mDirtyFlags or 0x2L }
        notifyPropertyChanged(29)
        requestRebind()
    }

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
            mDirtyFlags = 0x4L
        }
        requestRebind()
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any, fieldId: Int): Boolean {
        return false
    }

    override fun executeBindings() {
        var dirtyFlags: Long
        var textFormatter: CharSequence? = null
        var tvTopViewVISIBLETvTopViewGONE = 0
        var textFormatterFormatDetail: String? = null
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val profile = profile
        val settings = settings
        // 0x7 is true when any of profile, settings or full invalidation is pending.
        if (dirtyFlags and 0x7L != 0L) {
            // 0x5 means profile changed or full invalidation. With only settings changed (0x2),
            // visibility is left as it was.
            if (dirtyFlags and 0x5L != 0L) {
                val notNull: Boolean = profile != null
                if (dirtyFlags and 0x5L != 0L) {
                    dirtyFlags = if (notNull) dirtyFlags or 0x10L else dirtyFlags or 0x8L
                }
                tvTopViewVISIBLETvTopViewGONE = if (notNull) View.VISIBLE else View.GONE
            }
            // With null settings both texts stay null, and the text block below then clears both
            // views.
            if (settings != null) {
                // profile may be null here; the formatters receive it as is.
                textFormatter = settings!!.textFormatter.formatLabel(profile)
                textFormatterFormatDetail = settings!!.formatDetail(profile, root.context)
            }
        }
        // Example: a Google Pay profile makes nameText GONE and emailText VISIBLE, while a null
        // profile makes both GONE.
        if (dirtyFlags and 0x5L != 0L) {
            avatar.setPaymentIcon(profile)
            // Google Pay has no detail line
            nameText.setVisibility(
                if (profile != null && profile.paymentType != PaymentType.GOOGLE_PAY) View.VISIBLE else View.GONE
            )
            emailText.setVisibility(tvTopViewVISIBLETvTopViewGONE)
        }
        // Texts are rewritten on any change, including settings alone, because they depend on both
        // inputs.
        if (dirtyFlags and 0x7L != 0L) {
            TextViewBindingAdapter.setText(nameText, textFormatterFormatDetail)
            TextViewBindingAdapter.setText(emailText, textFormatter)
        }
    }

    companion object {
        val sViewsWithIds: android.util.SparseIntArray
        init {
            sViewsWithIds = android.util.SparseIntArray()
            sViewsWithIds.put(R.id.textFormatter, 4)
            sViewsWithIds.put(R.id.tvExpiryDate, 5)
            sViewsWithIds.put(R.id.tvCvv, 6)
            sViewsWithIds.put(R.id.tvBillingPostCode, 7)
            sViewsWithIds.put(R.id.ivWalletArrow, 8)
            sViewsWithIds.put(R.id.tvSelectDate, 9)
            sViewsWithIds.put(R.id.ivArrow, 10)
            sViewsWithIds.put(R.id.textView, 11)
        }
    }

    /**
     * Unknown ids return false and leave both properties untouched.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        if (20 == variableId) {
            setProfile(variable as PaymentMethod2?)
        } else if (29 == variableId) {
            setSettings(variable as DateSelectionFormatter?)
        } else {
            variableSet = false
        }
        return variableSet
    }
}
