package ui.model

/**
 * What a container does with children larger than itself: draw them (Visible), clip them (Hidden,
 * Clip) or scroll (Scroll, Auto).
 */
enum class Overflow {
    Visible,
    Hidden,
    Clip,
    Scroll,
    Auto,
}
