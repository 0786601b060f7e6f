/*
 * Converts network when-predicates into gallery rules, with one Rule subtype for each predicate
 * kind. Orderable conditions all go through toComparisonOperator, while equality, boolean and
 * existence conditions are mapped inline to their own model enums. Only Position uses the layout
 * type, and any predicate subtype without a branch throws IllegalArgumentException.
 */
package app.style.convert

import app.gallery.model.BooleanCondition
import app.gallery.model.ComparisonModel
import app.gallery.model.PresenceCondition
import app.gallery.model.Rule
import app.gallery.model.ValueCondition
import network.model.BooleanWhenCondition
import network.model.EqualityWhenCondition
import network.model.ExistenceWhenCondition
import network.model.OrderableWhenCondition
import network.model.WhenPredicate

/**
 * The mapping is one-to-one and exhaustive, so a new constant stops compilation here instead of
 * failing at runtime.
 */
fun OrderableWhenCondition.toComparisonOperator(): ComparisonModel =
    when (this) {
        OrderableWhenCondition.Is -> ComparisonModel.Is
        OrderableWhenCondition.IsNot -> ComparisonModel.IsNot
        OrderableWhenCondition.IsAbove -> ComparisonModel.IsAbove
        OrderableWhenCondition.IsBelow -> ComparisonModel.IsBelow
    }

fun WhenPredicate.toCondition(layoutType: LayoutType): Rule {
    // Every branch returns directly. The when is used as a statement, so the else, which throws an
    // IllegalArgumentException with no message, catches any subtype that has no branch.
    when (this) {
        is WhenPredicate.Breakpoint -> {
            return Rule.ConditionalRule(
                condition = predicate.condition.toComparisonOperator(),
                queryString = predicate.value,
            )
        }

        is WhenPredicate.Progression -> {
            return Rule.StringRule(
                condition = predicate.condition.toComparisonOperator(),
                value = predicate.value,
            )
        }

        is WhenPredicate.StaticString -> {
            // StaticString and DarkMode map equality conditions to PresenceCondition in the same
            // way, but they build InputRule and FlagRule respectively.
            val condition = when (predicate.condition) {
                EqualityWhenCondition.Is -> PresenceCondition.Is
                EqualityWhenCondition.IsNot -> PresenceCondition.IsNot
            }
            return Rule.InputRule(
                condition = condition,
                key = predicate.input,
                value = predicate.value,
            )
        }

        is WhenPredicate.StaticBoolean -> {
            val condition = when (predicate.condition) {
                BooleanWhenCondition.IsTrue -> BooleanCondition.IsTrue
                BooleanWhenCondition.IsFalse -> BooleanCondition.IsFalse
            }
            return Rule.FocusRule(
                condition = condition,
                value = predicate.value,
            )
        }

        is WhenPredicate.DarkMode -> {
            val condition = when (predicate.condition) {
                EqualityWhenCondition.Is -> PresenceCondition.Is
                EqualityWhenCondition.IsNot -> PresenceCondition.IsNot
            }
            return Rule.FlagRule(
                condition = condition,
                value = predicate.value,
            )
        }

        is WhenPredicate.Position -> {
            // Only inner layouts keep the position value
            val conditionOrder = if (layoutType == LayoutType.INNER) predicate.value else null
            // For any layout type other than INNER, queryString is null while the comparison
            // operator is still kept.
            return Rule.OptionalRule(
                condition = predicate.condition.toComparisonOperator(),
                queryString = conditionOrder,
            )
        }

        is WhenPredicate.CustomState -> {
            // Unlike the other orderable kinds, CustomState passes both a key and a value.
            return Rule.KeyedRule(
                condition = predicate.condition.toComparisonOperator(),
                key = predicate.key,
                value = predicate.value,
            )
        }

        is WhenPredicate.CreativeCopy -> {
            // Existence conditions map to ValueCondition, and CreativeCopy is the only branch that
            // builds a ValueRule.
            val condition = when (predicate.condition) {
                ExistenceWhenCondition.Exists -> ValueCondition.Exists
                ExistenceWhenCondition.NotExists -> ValueCondition.NotExists
            }
            return Rule.ValueRule(
                condition = condition,
                value = predicate.value,
            )
        }

        else -> throw IllegalArgumentException()
    }
}
