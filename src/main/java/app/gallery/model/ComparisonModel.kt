package app.gallery.model

/**
 * How an ordered predicate compares its runtime value with the expected one.
 */
enum class ComparisonModel {
    Is,
    IsNot,
    IsBelow,
    IsAbove,
}
