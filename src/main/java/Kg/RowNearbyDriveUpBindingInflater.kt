package Kg

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings

import bindings.RowNearbyDriveUpBinding
import app.ui.binding.StringValueBinding

import com.google.android.material.textview.MaterialTextView

/**
 * Follows the generated binding's inflate signature: inflater, parent, and whether to attach to
 * that parent.
 */
object RowNearbyDriveUpBindingInflater : (LayoutInflater, ViewGroup?, Boolean) -> RowNearbyDriveUpBinding {
    override fun invoke(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean,
    ): RowNearbyDriveUpBinding {
        // Inflating against the parent without attaching gives the root that parent's layout
        // params. Attaching happens below only when asked for.
        val root = inflater.inflate(2131624425, parent, false)
        if (attachToParent) {
            // Asking to attach with a null parent throws here.
            parent!!.addView(root)
        }
        // Id reported in the exception when a required child view is missing
        var missingId = 2131427528
        // Views are checked in layout order. missingId is advanced before each lookup, so the
        // exception names the first required view that is absent.
        if (ViewBindings.findChildViewById<AppCompatImageView>(root, 2131427528) != null) {
            missingId = 2131427529
            if (ViewBindings.findChildViewById<MaterialTextView>(root, 2131427529) != null) {
                missingId = 2131428678
                val locationInclude = ViewBindings.findChildViewById<View>(root, 2131428678)
                if (locationInclude != null) {
                    val locationIncludeBinding = StringValueBinding.bind(locationInclude)
                    val subtitleTextView = ViewBindings.findChildViewById<MaterialTextView>(root, 2131429740)
                    if (subtitleTextView != null) {
                        return RowNearbyDriveUpBinding(root as ConstraintLayout, locationIncludeBinding, subtitleTextView)
                    }
                    missingId = 2131429740
                }
            }
        }
        // Reached only when a required view is missing. The message includes its resource name.
        throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(missingId)))
    }
}
