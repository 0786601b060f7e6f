/*
 * Builds a RowNearbyDriveUpBinding from the row_nearby_drive_up layout after checking its required
 * child views, and fails with the id of the first one missing.
 */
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
import com.soldevex.jp.R

object RowNearbyDriveUpBindingInflater : (LayoutInflater, ViewGroup?, Boolean) -> RowNearbyDriveUpBinding {
    override fun invoke(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean,
    ): RowNearbyDriveUpBinding {
        // Inflated unattached; when attachToParent is true the root is added to parent afterwards,
        // and a null parent then fails on the !! assertion.
        val root = inflater.inflate(R.layout.row_nearby_drive_up, parent, false)
        if (attachToParent) {
            parent!!.addView(root)
        }
        // Id reported in the exception when a required child view is missing
        var missingId = R.id.row_nearby_drive_up_binding_view
        // Children are checked in a fixed order (image view, second text view, location include,
        // subtitle text), and missingId is advanced before each check, so the exception names the
        // first one absent.
        if (ViewBindings.findChildViewById<AppCompatImageView>(root, R.id.row_nearby_drive_up_binding_view) != null) {
            missingId = R.id.row_nearby_drive_up_binding_view_2
            if (ViewBindings.findChildViewById<MaterialTextView>(root, R.id.row_nearby_drive_up_binding_view_2) != null) {
                missingId = R.id.location_include
                val locationInclude = ViewBindings.findChildViewById<View>(root, R.id.location_include)
                if (locationInclude != null) {
                    val locationIncludeBinding = StringValueBinding.bind(locationInclude)
                    val subtitleTextView = ViewBindings.findChildViewById<MaterialTextView>(root, R.id.subtitle_text_3)
                    if (subtitleTextView != null) {
                        // The root is cast to ConstraintLayout, so a layout with another root type
                        // throws ClassCastException; the first two views are only checked for
                        // presence, not stored.
                        return RowNearbyDriveUpBinding(root as ConstraintLayout, locationIncludeBinding, subtitleTextView)
                    }
                    missingId = R.id.subtitle_text_3
                }
            }
        }
        // Reached only after a failed check; the message holds the resource name of missingId.
        throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(missingId)))
    }
}
