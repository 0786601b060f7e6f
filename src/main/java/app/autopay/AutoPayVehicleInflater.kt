/*
 * Inflates the auto-pay vehicle row layout and collects its seven child views into a
 * RowAutoPayVehicleBinding, acting as the three-argument inflater function that createViewHolder
 * receives. The view is always inflated unattached and is added to the parent only when
 * attachToRoot is true. The children are looked up one after another, and the first one missing
 * ends the chain with a NullPointerException that names its resource.
 */
package app.autopay

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.SwitchCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.soldevex.core.databinding.RowAutoPayVehicleBinding

object AutoPayVehicleInflater : Function3<LayoutInflater, ViewGroup?, Boolean, RowAutoPayVehicleBinding> {
    override fun invoke(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToRoot: Boolean,
    ): RowAutoPayVehicleBinding {
        // Passing false makes inflate return the row's own root instead of the parent, so the
        // binding below is built from the row itself.
        val view = inflater.inflate(2131624407, parent, false)

        if (attachToRoot) {
            // A true attachToRoot with a null parent throws here.
            parent!!.addView(view)
        }

        // Each required child is looked up in turn; the first missing id is reported
        var missingId = 2131428479
        // missingId is set before each lookup, so when the chain falls through it still holds the
        // id that failed; for example, if the logo and row are found but the switch is not, it
        // holds the switch id.
        val imgVehicleLogo = ViewBindings.findChildViewById(view, 2131428479) as AppCompatImageView?
        if (imgVehicleLogo != null) {
            missingId = 2131429219
            val rowAutoPayVehicle = ViewBindings.findChildViewById(view, 2131429219) as ConstraintLayout?
            if (rowAutoPayVehicle != null) {
                missingId = 2131429422
                val switchAutoPay = ViewBindings.findChildViewById(view, 2131429422) as SwitchCompat?
                if (switchAutoPay != null) {
                    missingId = 2131429646
                    val titleText = ViewBindings.findChildViewById(view, 2131429646) as AppCompatTextView?
                    if (titleText != null) {
                        missingId = 2131429754
                        val subtitleText = ViewBindings.findChildViewById(view, 2131429754) as AppCompatTextView?
                        if (subtitleText != null) {
                            missingId = 2131429755
                            val valueText = ViewBindings.findChildViewById(view, 2131429755) as AppCompatTextView?
                            if (valueText != null) {
                                missingId = 2131429786
                                // The divider is read as a plain View, so any view type with that
                                // id is accepted.
                                val divider = ViewBindings.findChildViewById<View>(view, 2131429786)
                                if (divider != null) {
                                    // The root is cast to LinearLayout; a layout whose root is
                                    // another type fails with a ClassCastException here.
                                    return RowAutoPayVehicleBinding(
                                        view as LinearLayout,
                                        imgVehicleLogo,
                                        rowAutoPayVehicle,
                                        switchAutoPay,
                                        titleText,
                                        subtitleText,
                                        valueText,
                                        divider,
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric id into its resource name for the error message.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
}
