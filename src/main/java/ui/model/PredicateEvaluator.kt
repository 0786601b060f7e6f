/*
 * Decides whether every transition predicate holds for the current window, position, counts,
 * flags, custom state and copy text, and maps model Rules to those predicates. evaluatePredicates
 * derives an actual and an expected integer per predicate, then either compares them through
 * evaluateOperator or checks the predicate's own fields. The result is true only when no predicate
 * fails. Rule.toPredicate and toComparisonOperator convert model conditions into the operator
 * types used here.
 */
package ui.model

import app.gallery.model.Breakpoint
import app.gallery.model.FocusCondition
import app.gallery.model.ComparisonModel
import app.gallery.model.PresenceCondition
import app.gallery.model.Rule
import app.gallery.model.ValueCondition
import androidx.compose.ui.unit.DpSize

fun evaluatePredicates(
    predicates: List<TransitionPredicate>,
    windowSize: DpSize,
    currentIndex: Int,
    itemCount: Int,
    itemsPerView: Int,
    currentFlag: Boolean,
    breakpoints: Map<Breakpoint, Int>,
    customStateMap: Map<String, Int>,
    creativeCopy: Map<String, String>,
): Boolean {
    // For actual, EqualsPredicate uses the window width in dp truncated to Int. ContainsPredicate
    // uses the current page, so index 7 at 3 per view gives 2. NullablePredicate uses the raw
    // index, KeyedPredicate uses the custom state or 0 for an absent key, and FlagPredicate uses 1
    // or 0. Every predicate is evaluated, with no early exit.
    val results = predicates.map { predicate ->
        val actual: Int? = when (predicate) {
            // Breakpoints are matched against the window size
            is TransitionPredicate.EqualsPredicate -> windowSize.width.value.toInt()
            is TransitionPredicate.ContainsPredicate -> (currentIndex.toDouble() / itemsPerView).toInt()
            is TransitionPredicate.NullablePredicate -> currentIndex
            is TransitionPredicate.KeyedPredicate -> customStateMap[predicate.key] ?: 0
            is TransitionPredicate.FlagPredicate -> if (predicate.flag) 1 else 0
            else -> null
        }

        val expected: Int? = when (predicate) {
            is TransitionPredicate.EqualsPredicate -> {
                // The breakpoint name matches case-insensitively. An unknown name, or a breakpoint
                // missing from the map, leaves expected null, so the predicate fails.
                Breakpoint.values().firstOrNull {
                    it.value.equals(predicate.value, ignoreCase = true)
                }?.let { breakpoints[it] }
            }
            is TransitionPredicate.ContainsPredicate -> {
                // Pages are counted by truncation, so 10 items at 3 per view give 3 pages and a
                // value of -1 becomes page 2. With itemsPerView 0 the double division yields
                // Infinity or NaN, which toInt turns into Int.MAX_VALUE or 0.
                val pageCount = (itemCount.toDouble() / itemsPerView).toInt()
                var index = predicate.value.toInt()
                // Negative values count back from the end
                if (index < 0) index += pageCount
                index
            }
            is TransitionPredicate.NullablePredicate -> {
                predicate.value?.let {
                    var index = it.toInt()
                    // Negative values count back from the last item, so -1 with 5 items gives 4. A
                    // null value keeps expected null, which fails the comparison.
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
                // actual is 1 exactly when the predicate's flag is true. Is therefore holds when
                // that flag equals currentFlag, so flag true with currentFlag false makes Is fail.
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
                // A key missing from creativeCopy counts the same as an empty string.
                val value = creativeCopy[predicate.value]
                when (predicate.condition) {
                    ExistenceOperator.Exists -> !value.isNullOrEmpty()
                    ExistenceOperator.NotExists -> value.isNullOrEmpty()
                }
            }
            is TransitionPredicate.FlagConditionPredicate -> {
                // Only the predicate's own flag is read, not any current state.
                when (predicate.condition) {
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
                    // Compares two fields of the predicate itself, with no runtime input.
                    BackStackEntry.Is -> predicate.input == predicate.value
                    BackStackEntry.IsNot -> predicate.input != predicate.value
                }
            }
        }
    }
    // An empty predicate list gives true.
    return !results.contains(false)
}

/**
 * A null on either side gives false for every operator, IsNot included, so a missing value never
 * satisfies a comparison. IsBelow and IsAbove are strict, so 3 is neither below nor above 3.
 */
fun evaluateOperator(op: ComparisonOperator, actual: Int?, expected: Int?): Boolean {
    if (actual == null || expected == null) return false
    return when (op) {
        ComparisonOperator.Is -> actual == expected
        ComparisonOperator.IsNot -> actual != expected
        ComparisonOperator.IsBelow -> actual < expected
        ComparisonOperator.IsAbove -> actual > expected
    }
}

/**
 * Rules with comparison conditions share toComparisonOperator. Presence, value and focus
 * conditions map one-to-one onto BackStackEntry, ExistenceOperator and BooleanOperator, and each
 * rule's other fields are carried over unchanged.
 */
fun Rule.toPredicate(): TransitionPredicate =
    when (this) {
        is Rule.ConditionalRule -> TransitionPredicate.EqualsPredicate(toComparisonOperator(condition), value)
        is Rule.OptionalRule -> TransitionPredicate.NullablePredicate(toComparisonOperator(condition), value)
        is Rule.StringRule -> TransitionPredicate.ContainsPredicate(toComparisonOperator(condition), value)
        is Rule.FlagRule -> TransitionPredicate.FlagPredicate(
            when (condition) {
                PresenceCondition.Is -> BackStackEntry.Is
                PresenceCondition.IsNot -> BackStackEntry.IsNot
            },
            flag,
        )
        is Rule.ValueRule -> TransitionPredicate.ConditionPredicate(
            when (condition) {
                ValueCondition.Exists -> ExistenceOperator.Exists
                ValueCondition.NotExists -> ExistenceOperator.NotExists
            },
            value,
        )
        is Rule.FocusRule -> TransitionPredicate.FlagConditionPredicate(
            when (condition) {
                FocusCondition.IsTrue -> BooleanOperator.IsTrue
                FocusCondition.IsFalse -> BooleanOperator.IsFalse
            },
            flag,
        )
        is Rule.KeyedRule -> TransitionPredicate.KeyedPredicate(toComparisonOperator(condition), key, index)
        is Rule.InputRule -> TransitionPredicate.InputValuePredicate(
            when (condition) {
                PresenceCondition.Is -> BackStackEntry.Is
                PresenceCondition.IsNot -> BackStackEntry.IsNot
            },
            input,
            value,
        )
    }

/**
 * The when has no else branch, so a new ComparisonModel value won't compile until it is mapped
 * here.
 */
fun toComparisonOperator(model: ComparisonModel): ComparisonOperator =
    when (model) {
        ComparisonModel.Is -> ComparisonOperator.Is
        ComparisonModel.IsNot -> ComparisonOperator.IsNot
        ComparisonModel.IsBelow -> ComparisonOperator.IsBelow
        ComparisonModel.IsAbove -> ComparisonOperator.IsAbove
    }
