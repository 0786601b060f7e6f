package app.map2

/** Map padding in pixels, as GoogleMap.setPadding takes it. */
data class MapPadding(val left: Int, val top: Int, val right: Int, val bottom: Int)
