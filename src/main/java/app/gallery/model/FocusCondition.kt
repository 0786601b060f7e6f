package app.gallery.model

/**
 * Boolean test of a predicate's own flag.
 */
enum class FocusCondition {
    IsTrue,
    IsFalse,
}
