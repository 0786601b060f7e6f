package app.gallery.model

/**
 * Whether a creative copy entry must be present (non-empty) or absent.
 */
enum class ValueCondition {
    Exists,
    NotExists,
}
