/*
 * Builds a RowListingFeatureBinding from a layout resource by finding its image and text children.
 * If either child is absent, it fails with that child's resource name. INFLATER exposes this as
 * the function that bindingViewHolder takes.
 */
package app.features

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.binding.RowListingFeatureBinding
import androidx.viewbinding.ViewBindings

internal object RowListingFeatureInflater {
    val INFLATER: (LayoutInflater, ViewGroup, Boolean) -> RowListingFeatureBinding = { layoutInflater, group, atRoot -> inflate(layoutInflater, group, atRoot) }
    private fun inflate(inflater: LayoutInflater, group: ViewGroup, atRoot: Boolean): RowListingFeatureBinding {
        // The view is always inflated unattached, and atRoot only decides whether the root is then
        // added to group.
        val root = inflater.inflate(2131624420, group, false)
        if (atRoot){ group.addView(root)}
        // Id of the child view that is checked next; reported if it is missing
        var id = 2131428442
        val icon = ViewBindings.findChildViewById(root, 2131428442) as AppCompatImageView?
        if (icon != null) {
            id = 2131429662
            val label = ViewBindings.findChildViewById(root, 2131429662) as AppCompatTextView?
            if (label != null) {
                return RowListingFeatureBinding(root as ConstraintLayout, icon, label)
            }
        }
        // id still holds the first child that was not found, so the message names the icon if it
        // was missing, else the label.
        val resourceName = root.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
}
