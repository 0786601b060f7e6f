package ui.model

/**
 * Boolean test of a predicate's own flag.
 */
enum class BooleanOperator {
    IsTrue,
    IsFalse,
}
