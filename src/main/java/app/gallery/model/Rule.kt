/*
 * Sealed hierarchy of rule kinds, each pairing a condition with a payload: a string value, a key
 * and index, a boolean flag, an optional string, or an input and value.
 */
package app.gallery.model

sealed class Rule {
    class ConditionalRule(val condition: ComparisonModel, val value: String):
        Rule()

    class ValueRule(val condition: ValueCondition, val value: String): Rule()
    class KeyedRule(val condition: ComparisonModel, val key: String, val index: Int): Rule()
    class FlagRule(val condition: PresenceCondition, val flag: Boolean): Rule()

    /**
     * Unlike the other rules, its value may be null.
     */
    class OptionalRule(val condition: ComparisonModel, val value: String?): Rule()

    class StringRule(val condition: ComparisonModel, val value: String): Rule()
    class FocusRule(val condition: FocusCondition, val flag: Boolean): Rule()
    class InputRule(val condition: PresenceCondition, val input: String, val value: String): Rule()
}
