package app.map2

/**
 * Padding in pixels applied to the map so that its controls and camera centre clear the views
 * drawn over it. A value type: a change is made by building a new instance, and two paddings with
 * the same sides are equal, so an unchanged padding does not count as a change.
 */
data class MapPadding(val left: Int, val top: Int, val right: Int, val bottom: Int)
