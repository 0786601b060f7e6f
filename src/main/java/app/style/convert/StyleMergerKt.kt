/*
 * Merges optional shadows field by field and converts a shadow into a container shadow model.
 */
package app.style.convert

import app.gallery.model.ContainerShadowModel
import app.gallery.model.Offset
import network.model.Shadow

/**
 * Each field prefers shadow and falls back to fallback; the result is null only when both are
 * null, and requireNotNull throws IllegalArgumentException when neither supplies a color.
 */
fun mergeStyles(shadow: Shadow?, fallback: Shadow?): Shadow? {
    if (shadow == null && fallback == null) return null
    return Shadow(
        offsetX = shadow?.offsetX ?: fallback?.offsetX,
        offsetY = shadow?.offsetY ?: fallback?.offsetY,
        blurRadius = shadow?.blurRadius ?: fallback?.blurRadius,
        spreadRadius = shadow?.spreadRadius ?: fallback?.spreadRadius,
        color = requireNotNull(shadow?.color ?: fallback?.color),
    )
}

/**
 * Missing offsets become 0, while blur and spread radii pass through unchanged and may be null.
 */
fun Shadow.toStyleBox(): ContainerShadowModel {
    return ContainerShadowModel(
        offset = Offset(
            x = offsetX?.toInt() ?: 0,
            y = offsetY?.toInt() ?: 0,
        ),
        color = parseColor(color),
        blurRadius = blurRadius,
        spreadRadius = spreadRadius,
    )
}
