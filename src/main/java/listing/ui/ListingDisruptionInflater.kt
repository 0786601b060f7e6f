/*
 * Inflates the disruption row layout and builds its binding by looking up each required view by
 * id. When any lookup returns null, it fails with that id's resource name.
 */
package listing.ui

import com.soldevex.jp.R

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.textview.MaterialTextView
import com.soldevex.common.ui.widget.ExpandableLayout
import app.ui.binding.ExpandableItemBinding as LayoutListingDisruptionBinding

internal object ListingDisruptionInflater : (LayoutInflater, ViewGroup, Boolean) -> LayoutListingDisruptionBinding {
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup, attachToParent: Boolean): LayoutListingDisruptionBinding {
        // Inflated unattached; the view is added to parent only when attachToParent is true.
        val root = inflater.inflate(R.layout.layout_listing_disruption, parent, false)
        if (attachToParent) {
            parent.addView(root)
        }
        // Id of the view being looked up, reported when that view is missing
        var missingViewId = R.id.viewBarrier
        // The barrier is only checked for presence; it is not passed to the binding.
        val viewBarrier = root.findViewById<Barrier>(R.id.viewBarrier)
        if (viewBarrier != null) {
            // Each id is set before its lookup, so if checkIcon is missing the exception names
            // checkIcon even though the earlier views were found.
            missingViewId = R.id.expandableLayout
            val expandableLayout = root.findViewById<ExpandableLayout>(R.id.expandableLayout)
            if (expandableLayout != null) {
                missingViewId = R.id.checkIcon
                val checkIcon = root.findViewById<AppCompatImageView>(R.id.checkIcon)
                if (checkIcon != null) {
                    missingViewId = R.id.chevronIcon
                    val chevronIcon = root.findViewById<AppCompatImageView>(R.id.chevronIcon)
                    if (chevronIcon != null) {
                        missingViewId = R.id.titleText
                        val titleText = root.findViewById<MaterialTextView>(R.id.titleText)
                        if (titleText != null) {
                            missingViewId = R.id.valueText
                            val valueText = root.findViewById<MaterialTextView>(R.id.valueText)
                            if (valueText != null) {
                                // Arguments are positional and follow the binding's constructor,
                                // not the lookup order: chevronIcon comes before checkIcon. The
                                // root cast assumes the layout's top view is a ConstraintLayout.
                                return LayoutListingDisruptionBinding(
                                    root as ConstraintLayout,
                                    expandableLayout,
                                    chevronIcon,
                                    checkIcon,
                                    titleText,
                                    valueText
                                )
                            }
                        }
                    }
                }
            }
        }
        val missingId: String
        // getResourceName gives the package-qualified name, in the form package:id/titleText, for
        // a readable message.
        missingId = root.resources.getResourceName(missingViewId)
        throw NullPointerException("Missing required view with ID: ".plus(missingId))
    }
}
