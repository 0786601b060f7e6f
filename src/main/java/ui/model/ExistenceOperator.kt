package ui.model

/**
 * Whether a creative copy entry must be present (non-empty) or absent.
 */
enum class ExistenceOperator {
    Exists,
    NotExists,
}
