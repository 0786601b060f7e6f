package ui.model

import app.gallery.model.BooleanOperatorModel
import app.gallery.model.ComparisonModel
import app.gallery.model.PresenceCondition
import app.gallery.model.Rule
import app.gallery.model.ValueCondition
import geometry.PackedSize

/**
 * Returns true only when every predicate passes, so an empty list passes.
 */
fun evaluatePredicates(
    predicates: List<TransitionPredicate>,
    windowSize: Long,
    currentIndex: Int,
    itemCount: Int,
    itemsPerView: Int,
    currentFlag: Boolean,
    breakpoints: Map<Breakpoint, Int>,
    customStateMap: Map<String, Int>,
    creativeCopy: Map<String, String>,
): Boolean {
    val results = predicates.map { predicate ->
        val actual: Int? = when (predicate) {
            // Breakpoints are matched against the window size
            is TransitionPredicate.EqualsPredicate -> PackedSize.width(windowSize).toInt()
            is TransitionPredicate.ContainsPredicate -> (currentIndex.toDouble() / itemsPerView).toInt()
            is TransitionPredicate.NullablePredicate -> currentIndex
            is TransitionPredicate.KeyedPredicate -> customStateMap[predicate.key] ?: 0
            is TransitionPredicate.FlagPredicate -> if (predicate.flag) 1 else 0
            else -> null
        }

        val expected: Int? = when (predicate) {
            is TransitionPredicate.EqualsPredicate -> {
                // Breakpoint names match ignoring case. An unknown name or an unmapped breakpoint
                // gives null, so the predicate fails.
                Breakpoint.values().firstOrNull {
                    it.value.equals(predicate.value, ignoreCase = true)
                }?.let { breakpoints[it] }
            }
            is TransitionPredicate.ContainsPredicate -> {
                // The page count is truncated: 10 items at 3 per view gives 3 pages, so -1 targets
                // page 2.
                val pageCount = (itemCount.toDouble() / itemsPerView).toInt()
                var index = predicate.value.toInt()
                // Negative values count back from the end
                if (index < 0) index += pageCount
                index
            }
            is TransitionPredicate.NullablePredicate -> {
                predicate.value?.let {
                    var index = it.toInt()
                    // This counts back over items rather than pages: -1 with 10 items is 9. A null
                    // value fails the predicate.
                    if (index < 0) index = itemCount + index
                    index
                }
            }
            is TransitionPredicate.KeyedPredicate -> predicate.index
            else -> null
        }

        when (predicate) {
            is TransitionPredicate.EqualsPredicate -> evaluateOperator(
                predicate.condition,
                actual,
                expected,
            )
            is TransitionPredicate.FlagPredicate -> {
                // The predicate's own flag is compared with currentFlag.
                val isSet = actual == 1
                when (predicate.condition) {
                    BackStackEntry.Is -> isSet == currentFlag
                    BackStackEntry.IsNot -> isSet != currentFlag
                }
            }
            is TransitionPredicate.NullablePredicate -> evaluateOperator(
                predicate.condition,
                actual,
                expected,
            )
            is TransitionPredicate.ContainsPredicate -> evaluateOperator(
                predicate.condition,
                actual as Int,
                expected,
            )
            is TransitionPredicate.ConditionPredicate -> {
                // A missing key and an empty string both count as absent.
                val value = creativeCopy[predicate.key]
                when (predicate.condition) {
                    ExistenceOperator.Exists -> !value.isNullOrEmpty()
                    ExistenceOperator.NotExists -> value.isNullOrEmpty()
                }
            }
            is TransitionPredicate.FlagConditionPredicate -> {
                when (predicate.condition) {
                    // This depends only on the predicate's own flag, not on any runtime state.
                    BooleanOperator.IsTrue -> predicate.flag
                    BooleanOperator.IsFalse -> !predicate.flag
                }
            }
            is TransitionPredicate.KeyedPredicate -> evaluateOperator(
                predicate.condition,
                actual,
                expected,
            )
            is TransitionPredicate.InputValuePredicate -> {
                when (predicate.condition) {
                    // Two fields of the predicate itself are compared with each other.
                    BackStackEntry.Is -> predicate.value == predicate.key
                    BackStackEntry.IsNot -> predicate.value != predicate.key
                }
            }
        }
    }
    // Every predicate is evaluated before this check, so there is no short-circuit.
    return !results.contains(false)
}

fun evaluateOperator(op: ComparisonOperator, actual: Int?, expected: Int?): Boolean {
    // A missing side fails every operator, IsNot included.
    if (actual == null || expected == null) return false
    return when (op) {
        ComparisonOperator.Is -> actual == expected
        ComparisonOperator.IsNot -> actual != expected
        ComparisonOperator.IsBelow -> actual < expected
        ComparisonOperator.IsAbove -> actual > expected
    }
}

/**
 * Each model rule maps one-to-one onto a predicate, with its condition enum renamed.
 */
fun Rule.toPredicate(): TransitionPredicate =
    when (this) {
        is Rule.EqualsRule -> TransitionPredicate.EqualsPredicate(toComparisonOperator(condition), value)
        is Rule.NullableRule -> TransitionPredicate.NullablePredicate(toComparisonOperator(condition), value)
        is Rule.ContainsRule -> TransitionPredicate.ContainsPredicate(toComparisonOperator(condition), value)
        is Rule.FlagRule -> TransitionPredicate.FlagPredicate(
            when (condition) {
                ValueCondition.Is -> BackStackEntry.Is
                ValueCondition.IsNot -> BackStackEntry.IsNot
            },
            flag,
        )
        is Rule.ConditionRule -> TransitionPredicate.ConditionPredicate(
            when (condition) {
                PresenceCondition.Exists -> ExistenceOperator.Exists
                PresenceCondition.NotExists -> ExistenceOperator.NotExists
            },
            key,
        )
        is Rule.FlagConditionRule -> TransitionPredicate.FlagConditionPredicate(
            when (condition) {
                BooleanOperatorModel.IsTrue -> BooleanOperator.IsTrue
                BooleanOperatorModel.IsFalse -> BooleanOperator.IsFalse
            },
            flag,
        )
        is Rule.KeyedRule -> TransitionPredicate.KeyedPredicate(toComparisonOperator(condition), key, index)
        is Rule.InputValueRule -> TransitionPredicate.InputValuePredicate(
            when (condition) {
                ValueCondition.Is -> BackStackEntry.Is
                ValueCondition.IsNot -> BackStackEntry.IsNot
            },
            value,
            key,
        )
    }

fun toComparisonOperator(model: ComparisonModel): ComparisonOperator =
    when (model) {
        ComparisonModel.Is -> ComparisonOperator.Is
        ComparisonModel.IsNot -> ComparisonOperator.IsNot
        ComparisonModel.IsBelow -> ComparisonOperator.IsBelow
        ComparisonModel.IsAbove -> ComparisonOperator.IsAbove
    }
