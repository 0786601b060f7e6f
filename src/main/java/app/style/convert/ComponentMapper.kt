/*
 * Recursively turns an accessibility-grouped layout tree into models. Each node's children are
 * converted first, with the same style, binder and layout type, and the resulting list is passed
 * to the builder for that node kind. Column nodes go to toRunNode, row nodes to toRowNode, and
 * z-stack nodes to d0_2.u with an extra true argument.
 */
package app.style.convert

import app.gallery.model.Model
import binding.DataBinder
import com.google.android.gms.internal.measurement.d0_2
import network.model.AccessibilityGroupedLayoutChildren

fun AccessibilityGroupedLayoutChildren.toComponent(
    experienceStyle: ExperienceStylingProperties?,
    dataBinding: DataBinder,
    layoutType: LayoutType,
): Model =
    when (this) {
        is AccessibilityGroupedLayoutChildren.ColumnNode ->
            node.toRunNode(
                experienceStyle,
                node.children.map { it.toComponent(experienceStyle, dataBinding, layoutType) },
                layoutType,
            )

        is AccessibilityGroupedLayoutChildren.RowNode ->
            node.toRowNode(
                experienceStyle,
                node.children.map { it.toComponent(experienceStyle, dataBinding, layoutType) },
                layoutType,
            )

        is AccessibilityGroupedLayoutChildren.ZStackNode ->
            d0_2.u(
                node,
                experienceStyle,
                node.children.map { it.toComponent(experienceStyle, dataBinding, layoutType) },
                layoutType,
                true,
            )
    }
