package home.viewmodel

/**
 * Which home highlight module a link or view came from; each has its own click and view events.
 */
enum class HighlightSource {
    BLOOMREACH_HIGHLIGHTS,
    BLOOMREACH_DIVE_DEEPER,
}
