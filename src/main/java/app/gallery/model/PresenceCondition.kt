package app.gallery.model

/**
 * Equality test of a predicate: the two sides must match, or must differ.
 */
enum class PresenceCondition {
    Is,
    IsNot,
}
