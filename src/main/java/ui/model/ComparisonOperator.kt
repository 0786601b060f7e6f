package ui.model

/**
 * How a predicate compares its runtime value with the expected one.
 */
enum class ComparisonOperator {
    Is,
    IsNot,
    IsBelow,
    IsAbove,
}
