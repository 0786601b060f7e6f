package home.viewmodel

/**
 * Which Iterable highlight section a link or view came from (the Bloomreach modules use
 * HighlightSource).
 */
enum class HighlightType {
    ITERABLE_HIGHLIGHT,
    ITERABLE_DIVE_DEEPER,
}
