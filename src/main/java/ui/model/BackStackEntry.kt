package ui.model

/**
 * Equality test of a predicate: the two sides must match, or must differ.
 */
enum class BackStackEntry {
    Is,
    IsNot,
}
