/*
 * Shows the checkout's selected vehicle: container background, logo, underlined title, a model
 * line and a line with the registration and the make. Other resources are used when no vehicle is
 * selected. setCheckout sets bit 2, a change to the observed state2 LiveData sets bit 1 through
 * onFieldChange, and invalidateAll sets bit 4. Any of these makes executeBindings re-register slot
 * 0 on the current checkout's state2 and redraw every view. The constructor takes the views
 * directly and does not invalidate, so nothing is drawn until a setter or invalidateAll runs.
 */
package app.ui.binding

import android.text.SpannableStringBuilder
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.account.BaseVehicle
import checkout.state.VehicleFieldState
import app.checkout3.CheckoutView
import app.text.spans.ResourceSpannableBuilder
import app.text.spans.applyForegroundColor
import app.text.spans.applyTypefaceWithDefaults
import app.text.spans.applyUnderline
import app.text.spans.concat
import androidx.core.content.ContextCompat
import vehicle.VehicleBindings

class VehicleSummaryBinding(
    root: View,
    logo: AppCompatImageView,
    titleText: AppCompatTextView,
    modelText: AppCompatTextView,
    registrationText: AppCompatTextView,
    container: ConstraintLayout,
    bindingComponent: DataBindingComponent?,
) : ConversationStatus(
    root, logo, titleText, modelText, registrationText, container,
    bindingComponent
)
{
    /**
     * Bit 1 means state2 changed, bit 2 the checkout was replaced and bit 4 a full invalidation.
     */
    var dirtyFlags: Long = 0L

    override fun setCheckout(checkout: CheckoutView?) {
        this.checkout = checkout

        synchronized(this) {
            this.dirtyFlags = dirtyFlags or 2
        }
        // Same id, 34, used elsewhere for the bound variable.
        this.notifyPropertyChanged(34)
        this.requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (dirtyFlags == 0L) {
                return false
            }
        }
        return true
    }

    override fun invalidateAll() {
        synchronized(this) {
            this.dirtyFlags = 4L
        }

        this.requestRebind()
    }

    override fun onFieldChange(localFieldId: Int, fieldId: Any?, fieldChangeId: Int): Boolean {
        // Only slot 0, which holds state2, is registered.
        return when (localFieldId) {
            0 -> this.onChangeCheckoutState1(fieldId as MutableLiveData<*>?, fieldChangeId)
            else -> false
        }
    }

    private fun onChangeCheckoutState1(liveData: MutableLiveData<*>?, fieldId: Int): Boolean {
        // Only change id 0, a plain value change, marks the binding dirty.
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 1
            }
            return true
        }
        return false
    }

    override fun executeBindings() {
        val dirtyFlags = synchronized(this) {
            val flags = this.dirtyFlags
            this.dirtyFlags = 0L
            flags
        }

        val checkout = this.checkout
        // All three bits lead to the same full redraw, so a single mask is tested.
        val changed = dirtyFlags and 7L
        var registrationSpannable: SpannableStringBuilder? = null
        var selectedVehicle: BaseVehicle? = null

        if (changed != 0L) {
            val liveData: LiveData<*>? = checkout?.state2
            // Moves the observer onto the new checkout's state2, or drops it when checkout is
            // null.
            this.updateLiveDataRegistration(0, liveData)
            // A null checkout or state leaves selectedVehicle null, so every view below takes its
            // no-vehicle branch.
            val stateValue = liveData?.value as VehicleFieldState?

            selectedVehicle = stateValue?.selectedVehicle
        }

        if (changed != 0L) {
            // Picks one of two drawable resources depending on whether a vehicle is selected.
            this.container.background = if (selectedVehicle != null) {
                ContextCompat.getDrawable(this.container.context, 2131230935)
            } else {
                ContextCompat.getDrawable(this.container.context, 2131230936)
            }
            // Also called with null when no vehicle is selected.
            VehicleBindings.setVehicleLogo(this.logo, selectedVehicle)

            val title: String = if (selectedVehicle != null) {
                this.titleText.context.getString(2132083082)
            } else {
                this.titleText.context.getString(2132083091)
            }
            val titleSpannable = ResourceSpannableBuilder(this.titleText.context, title)
            // The underline is applied to both title variants.
            titleSpannable.applyUnderline()
            this.titleText.text = titleSpannable

            if (selectedVehicle != null) {
                this.modelText.text = selectedVehicle.model
                this.modelText.visibility = View.VISIBLE
            } else {
                this.modelText.text = ""
                // GONE rather than INVISIBLE, so an empty model line takes no space.
                this.modelText.visibility = View.GONE
            }

            // Registration in its own typeface, followed by the make
            var registrationText: CharSequence
            // For example, registration "AB12" with make "Ford" gives the styled "AB12", a space,
            // then "Ford". A missing registration gives just "Ford" with no leading space, and
            // both missing gives "".
            if (selectedVehicle != null) {
                registrationText = ""
                val registration = selectedVehicle.registration
                if (registration != null) {
                    val spannable = ResourceSpannableBuilder(this.registrationText.context, registration)
                    spannable.applyTypefaceWithDefaults(2131296272)
                    registrationSpannable = spannable
                }

                // registrationSpannable is set only for a non-null registration, and an empty one
                // is skipped.
                if (registrationSpannable != null && registrationSpannable.length > 0) {
                    registrationText = concat("", registrationSpannable)
                }

                val make = selectedVehicle.make
                if (make != null && make.length > 0) {
                    // The space is added only as a separator after existing text.
                    if (registrationText.length > 0) {
                        registrationText = concat(registrationText, " ")
                    }
                    registrationText = concat(registrationText, make)
                }
            } else {
                // With no vehicle the line shows a fixed string resource with a foreground colour
                // applied.
                val noneText = this.registrationText.context.getString(2132083204)
                val noneSpannable = ResourceSpannableBuilder(this.registrationText.context, noneText)
                noneSpannable.applyForegroundColor(2131099691)
                registrationText = noneSpannable
            }
            this.registrationText.text = registrationText
        }
    }
}
