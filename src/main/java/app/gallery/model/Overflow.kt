package app.gallery.model

/**
 * What a container of an offer layout does with content larger than itself: show it, clip it or
 * scroll.
 */
enum class Overflow {
    Visible,
    Hidden,
    Scroll,
}
