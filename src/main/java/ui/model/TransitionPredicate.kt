/*
 * Defines a closed set of eight predicate shapes, each pairing an operator type with a value, a
 * key and index, or a flag. Because the class is sealed, a when over TransitionPredicate can be
 * exhaustive without an else.
 */
package ui.model

sealed class TransitionPredicate {
    class EqualsPredicate(val condition: ComparisonOperator, val value: String) :
        TransitionPredicate()

    class ConditionPredicate(val condition: ExistenceOperator, val value: String) :
        TransitionPredicate()

    class KeyedPredicate(val condition: ComparisonOperator, val key: String, val index: Int) :
        TransitionPredicate()

    class FlagPredicate(val condition: BackStackEntry, val flag: Boolean) :
        TransitionPredicate()

    /**
     * This is the only variant whose value may be null.
     */
    class NullablePredicate(val condition: ComparisonOperator, val value: String?) :
        TransitionPredicate()

    class ContainsPredicate(val condition: ComparisonOperator, val value: String) :
        TransitionPredicate()

    class FlagConditionPredicate(val condition: BooleanOperator, val flag: Boolean) :
        TransitionPredicate()

    /**
     * Carries two strings, an input and a value, beside its operator.
     */
    class InputValuePredicate(val condition: BackStackEntry, val input: String, val value: String) :
        TransitionPredicate()
}
