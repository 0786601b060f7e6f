/*
 * Binds a checkout vehicle row to a CheckoutView item and a DateSelectionFormatter owner. The
 * item's state2 LiveData supplies a VehicleFieldState whose loading, disabled, error,
 * selected-vehicle and available-vehicles values drive the row's views: the progress bar, the flag
 * image's size and drawable, the prompt text, the vehicle text visibility and the background. The
 * owner's durationFormatter turns the selected vehicle into the name and detail texts. Setters and
 * the LiveData callback set bits in dirtyFlags, and executeBindings takes them and updates only
 * the views those bits cover.
 */
package app.ui.binding

import android.view.View
import com.soldevex.jp.R
import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import app.account.BaseVehicle
import checkout.state.VehicleFieldState
import app.checkout.ui2.DateSelectionFormatter
import app.checkout3.CheckoutView
import app.ui4.DimensionUtils
import app.view.binding.applyFlatBackground
import app.view.binding.applyOutlinedBackground
import app.view.binding.applyTintedBackground
import app.view.binding.loadMakeLogo
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.core.content.ContextCompat

class VehicleFieldBinding(
    component: DataBindingComponent?,
    root: View,
    private val avatar: AppCompatImageView,
    private val colorFlag: AppCompatImageView,
    private val divider: ProgressBar,
    private val details: AppCompatTextView,
    private val action: AppCompatTextView,
    private val description: AppCompatTextView,
    private val icon: ConstraintLayout,
) : ProgressItemBinding2(
    component, root,
    avatar,
    colorFlag,
    divider,
    details,
    action,
    description,
    icon,
) {
    /**
     * Each lookup is asserted non-null and the root is cast to ConstraintLayout, so a layout
     * missing any of these ids throws here. Only this constructor calls invalidateAll; the primary
     * one leaves dirtyFlags at 0, so nothing binds until a setter runs.
     */
    constructor(component: DataBindingComponent?, root: View) : this(
        component, root, root.findViewById<AppCompatImageView>(R.id.icon_start)!!, root.findViewById<AppCompatImageView>(R.id.icon_end)!!,
        root.findViewById<ProgressBar>(R.id.progress_bar)!!, root.findViewById<AppCompatTextView>(R.id.title_text)!!,
        root.findViewById<AppCompatTextView>(R.id.subtitle_text)!!, root.findViewById<AppCompatTextView>(R.id.status_text)!!, root as ConstraintLayout
    ) {
        setRootTag(root)
        invalidateAll()
    }

    /**
     * Flag 1 is state2, 2 is the owner, 4 is the item and 8 is everything.
     */
    @JvmField
    var dirtyFlags: Long = 0L

    override fun setOwner(owner: DateSelectionFormatter?) {
        this.mOwner = owner
        synchronized(this) {
            dirtyFlags = dirtyFlags or (1L shl 1)
        }
        notifyPropertyChanged(29)
        requestRebind()
    }

    override fun setItem(item: CheckoutView?) {
        this.mItem = item
        synchronized(this) {
            dirtyFlags = dirtyFlags or (1L shl 2)
        }
        notifyPropertyChanged(34)
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (dirtyFlags != 0L) return true
        }

        return false
    }

    override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 1L shl 3
        }

        requestRebind()
    }

    /**
     * Only local field 0 is observed, which is the state2 LiveData registered in executeBindings.
     * Its change with id 0 sets flag 1 and returns true so that a rebind follows.
     */
    override fun onFieldChange(localFieldId: Int, any: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> {
                return onChangeItemState2(any, fieldId)
            }
        }
        return false
    }

    private fun onChangeItemState2(state2: Any?, lockBinding: Int): Boolean {
        if (lockBinding != 0) {
            return false
        }

        synchronized(this) {
            dirtyFlags = dirtyFlags or 1L
        }
        return true
    }

    /**
     * Mask 0xd holds flags 1, 4 and 8 but not 2, so an owner-only change skips every state-driven
     * view update and only refreshes the two vehicle texts at the end. The values ORed into
     * dirtyFlagsLocal below all have their low four bits clear, so they never change the 0xd or
     * 0xf tests.
     */
    override fun executeBindings() {
        var dirtyFlagsLocal: Long
        synchronized(this) {
            dirtyFlagsLocal = dirtyFlags
            dirtyFlags = 0
        }
        val ownerCopy = mOwner
        val itemCopy = mItem
        var hideLabel = true
        val hiddenVisibility = View.GONE
        var selectedVehicle: BaseVehicle? = null
        val vehicleFieldState: VehicleFieldState?
        val isLoading: Boolean
        val progressVisibility: Int
        val hasSelectedVehicle: Boolean
        val vehicleVisibility: Int
        val vehicleName: String?
        val vehicleDetails: CharSequence?

        if ((dirtyFlagsLocal and 0xfL) != 0L) {
            val itemState2 = itemCopy?.state2
            // Re-registering on each pass follows the current item's state2. A null item drops the
            // old subscription and leaves the state null.
            updateLiveDataRegistration(0, itemState2)
            vehicleFieldState = itemState2?.value

            val loadingFlags = dirtyFlagsLocal and 0xdL
            if (loadingFlags != 0L) {
                // With no state isLoading is false, so the progress bar is GONE.
                isLoading = vehicleFieldState?.isLoading ?: false
                if (loadingFlags != 0L) {
                    dirtyFlagsLocal = dirtyFlagsLocal or if (isLoading) 32L else 16L
                }
                progressVisibility = if (isLoading) View.VISIBLE else View.GONE
            } else {
                progressVisibility = 0
                isLoading = false
            }

            selectedVehicle = vehicleFieldState?.selectedVehicle

            val selectedFlags = dirtyFlagsLocal and 0xdL
            if (selectedFlags != 0L) {
                // vehicleVisibility is VISIBLE only when a vehicle is selected, and it drives
                // action and description below.
                hasSelectedVehicle = selectedVehicle != null
                if (selectedFlags != 0L) {
                    dirtyFlagsLocal = dirtyFlagsLocal or if (hasSelectedVehicle) 2176L else 1088L
                }
                vehicleVisibility = if (hasSelectedVehicle) View.VISIBLE else View.GONE
            } else {
                vehicleVisibility = 0
                hasSelectedVehicle = false
            }

            // Without an owner both texts become null, which clears them at the end of the pass.
            // The formatter receives selectedVehicle even when it is null.
            if (ownerCopy != null) {
                vehicleDetails = ownerCopy.durationFormatter.formatDetail(selectedVehicle)
                vehicleName = ownerCopy.durationFormatter.formatLabel(selectedVehicle)
            } else {
                vehicleDetails = null
                vehicleName = null
            }
        } else {
            vehicleDetails = null
            vehicleName = null
            vehicleFieldState = null
            vehicleVisibility = 0
            progressVisibility = 0
            isLoading = false
            hasSelectedVehicle = false
        }

        val labelFlags = dirtyFlagsLocal and 0xdL
        val labelVisibility: Int
        // hideLabel stays true when a vehicle is selected, and with none it follows isLoading. For
        // example, no vehicle and not loading gives VISIBLE.
        if (labelFlags != 0L) {
            if (!hasSelectedVehicle) {
                hideLabel = isLoading
            }
            if (labelFlags != 0L) {
                dirtyFlagsLocal = dirtyFlagsLocal or if (hideLabel) 512L else 256L
            }
            labelVisibility = if (hideLabel) View.GONE else View.VISIBLE
        } else {
            labelVisibility = 0
        }

        if ((dirtyFlagsLocal and 0xdL) != 0L && vehicleFieldState != null) {
            avatar.loadMakeLogo(selectedVehicle)

            // Runs only with a non-null state. A null item or a null state2 value skips this
            // branch.
            colorFlag.visibility =
                if (!vehicleFieldState.isLoading && !vehicleFieldState.isDisabled) View.VISIBLE else View.GONE
            // The branch order sets precedence: error wins, then no selection with no available
            // vehicles, then no selection with some available. Only a selected vehicle without
            // error reaches the grey flag sized 24; the others use 12. Reassigning layoutParams
            // makes the view apply the new size.
            if (vehicleFieldState.error) {
                val layoutParams = colorFlag.layoutParams
                val context = colorFlag.rootView.context
                layoutParams.height = DimensionUtils.dpToPx(12, context)
                val context1 = colorFlag.rootView.context
                layoutParams.width = DimensionUtils.dpToPx(12, context1)
                colorFlag.layoutParams = layoutParams
                colorFlag.setBackground(ContextCompat.getDrawable(colorFlag.context, R.drawable.ic_colour_flag_blue))
            } else if (vehicleFieldState.selectedVehicle == null && vehicleFieldState.availableVehicles.isEmpty()) {
                val layoutParams = colorFlag.layoutParams
                val context = colorFlag.rootView.context
                layoutParams.height = DimensionUtils.dpToPx(12, context)
                val context1 = colorFlag.rootView.context
                layoutParams.width = DimensionUtils.dpToPx(12, context1)
                colorFlag.layoutParams = layoutParams
                colorFlag.setBackground(ContextCompat.getDrawable(colorFlag.context, R.drawable.ic_add_circle))
            } else if (vehicleFieldState.selectedVehicle == null && !vehicleFieldState.availableVehicles.isEmpty()) {
                val layoutParams = colorFlag.layoutParams
                val context = colorFlag.rootView.context
                layoutParams.height = DimensionUtils.dpToPx(12, context)
                val context1 = colorFlag.rootView.context
                layoutParams.width = DimensionUtils.dpToPx(12, context1)
                colorFlag.layoutParams = layoutParams
                colorFlag.setBackground(ContextCompat.getDrawable(colorFlag.context, R.drawable.ic_colour_flag_green))
            } else {
                val layoutParams = colorFlag.layoutParams
                val context = colorFlag.rootView.context
                layoutParams.height = DimensionUtils.dpToPx(24, context)
                val context1 = colorFlag.rootView.context
                layoutParams.width = DimensionUtils.dpToPx(24, context1)
                colorFlag.layoutParams = layoutParams
                colorFlag.setBackground(ContextCompat.getDrawable(colorFlag.context, R.drawable.ic_colour_flag_grey))
            }

            divider.visibility = progressVisibility
            details.visibility = labelVisibility
            // This assignment is the one that decides details' visibility: VISIBLE when no vehicle
            // is selected, GONE otherwise.
            details.visibility = if (vehicleFieldState.selectedVehicle == null) View.VISIBLE else hiddenVisibility
            // Disabled takes precedence. The select prompt needs at least one available vehicle,
            // and an empty list falls through to the add prompt.
            details.text = if (vehicleFieldState.isDisabled) {
                details.context.getString(R.string.vehicle_field_disabled)
            } else if (!vehicleFieldState.availableVehicles.isEmpty()) {
                details.context.getString(R.string.vehicle_field_select)
            } else {
                details.context.getString(R.string.vehicle_field_add)
            }
            action.visibility = vehicleVisibility
            description.visibility = vehicleVisibility

            // A selected vehicle gets the tinted background even when error is set. The flat one
            // needs error without disabled, and every other case is outlined.
            if (vehicleFieldState.selectedVehicle != null) {
                icon.applyTintedBackground()
            } else if (vehicleFieldState.error && !vehicleFieldState.isDisabled) {
                icon.applyFlatBackground()
            } else {
                icon.applyOutlinedBackground()
            }
        }

        // Runs on any of the four flags, so an owner change alone still updates the name and
        // detail texts.
        if ((dirtyFlagsLocal and 0xfL) != 0L) {
            TextViewBindingAdapter.setText(action, vehicleName)
            TextViewBindingAdapter.setText(description, vehicleDetails)
        }
    }

    /**
     * Id 29 goes to setOwner and 34 to setItem, matching the ids those setters notify; other ids
     * return false.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        if (29 == variableId) {
            setOwner(variable as DateSelectionFormatter?)
        } else if (34 == variableId) {
            setItem(variable as CheckoutView?)
        } else {
            variableSet = false
        }
        return variableSet
    }
}
