/*
 * Inflates the vehicle row layout and builds an ImageTextRowBinding from it, for use by
 * VehicleSelectAdapter's createViewHolder. A Barrier and four views are looked up in a fixed
 * order, and the first one that is missing ends the build with a NullPointerException that names
 * its resource. Some ids are also used in the payment row inflater, but they are bound to
 * different fields here.
 */
package app.checkout.ui2

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.binding.ImageTextRowBinding

/**
 * Implementing Function3 lets the object be passed as the inflate function to createViewHolder.
 */
object VehicleBindingInflater : Function3<LayoutInflater, ViewGroup, Boolean, ImageTextRowBinding> {
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup, attachToParent: Boolean): ImageTextRowBinding {
        // Inflating with attachToRoot false still applies the parent's layout params. attachToParent alone
        // decides whether the view is added.
        val inflateRoot = inflater.inflate(2131624433, parent, false)
        if (attachToParent) {
            parent.addView(inflateRoot)
        }
        // The first view that is not found is the one reported as missing
        var missingId = 2131427546
        // The barrier is only checked for presence and is not stored in the binding.
        if (inflateRoot.findViewById<Barrier>(2131427546) != null) {
            missingId = 2131428472
            val primaryImage: AppCompatImageView? = inflateRoot.findViewById(2131428472)
            if (primaryImage != null) {
                missingId = 2131428479
                val secondaryImage: AppCompatImageView? = inflateRoot.findViewById(2131428479)
                if (secondaryImage != null) {
                    missingId = 2131429732
                    val titleText: AppCompatTextView? = inflateRoot.findViewById(2131429732)
                    if (titleText != null) {
                        missingId = 2131429740
                        val subtitleText: AppCompatTextView? = inflateRoot.findViewById(2131429740)
                        if (subtitleText != null) {
                            // This cast throws ClassCastException if the layout's root is not a
                            // ConstraintLayout.
                            return ImageTextRowBinding(
                                inflateRoot as ConstraintLayout,
                                primaryImage,
                                secondaryImage,
                                titleText,
                                subtitleText
                            )
                        }
                    }
                }
            }
        }
        // When any lookup returns null, missingId still holds that view's id, and getResourceName
        // turns it into a package:type/entry name for the message.
        throw NullPointerException("Missing required view with ID: ${inflateRoot.resources.getResourceName(missingId)}")
    }
}
