/*
 * Checks evaluateOperator, evaluatePredicates and the mapping from Rule to TransitionPredicate.
 * The passes helper calls evaluatePredicates with defaults: a 400 by 800 dp window, item 0 of 10,
 * one item per view, light mode, no custom state or creative copy, and breakpoints Mobile at 0 and
 * Desktop at 840. Each test overrides only the input its predicate reads.
 */
package ui.model

import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import app.gallery.model.Breakpoint
import app.gallery.model.ComparisonModel
import app.gallery.model.FocusCondition
import app.gallery.model.PresenceCondition
import app.gallery.model.Rule
import app.gallery.model.ValueCondition
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** The rules by which an offer layout decides whether a conditional branch shows. */
class PredicateRulesTest {
    /**
     * The predicates go to evaluatePredicates as a list, and the window height stays fixed at 800
     * dp.
     */
    private fun passes(
        vararg predicates: TransitionPredicate,
        windowWidth: Int = 400,
        currentIndex: Int = 0,
        itemCount: Int = 10,
        itemsPerView: Int = 1,
        darkMode: Boolean = false,
        customState: Map<String, Int> = emptyMap(),
        creativeCopy: Map<String, String> = emptyMap(),
    ) = evaluatePredicates(
        predicates.toList(),
        DpSize(windowWidth.dp, 800.dp),
        currentIndex,
        itemCount,
        itemsPerView,
        darkMode,
        mapOf(Breakpoint.Mobile to 0, Breakpoint.Desktop to 840),
        customState,
        creativeCopy,
    )

    @Test
    fun aMissingSideFailsEveryOperator() {
        // A null on either side fails, even for IsNot.
        assertFalse(evaluateOperator(ComparisonOperator.IsNot, null, 3))
        assertFalse(evaluateOperator(ComparisonOperator.Is, 3, null))
        assertTrue(evaluateOperator(ComparisonOperator.IsBelow, 2, 3))
        // The comparison is strict, so 3 is not above 3.
        assertFalse(evaluateOperator(ComparisonOperator.IsAbove, 3, 3))
    }

    @Test
    fun breakpointNamesMatchIgnoringCaseAgainstTheWindowWidth() {
        // The lower-case "desktop" finds Desktop at 840, so a width of 900 is above it and 700 is
        // not.
        val aboveDesktop = TransitionPredicate.EqualsPredicate(ComparisonOperator.IsAbove, "desktop")
        assertTrue(passes(aboveDesktop, windowWidth = 900))
        assertFalse(passes(aboveDesktop, windowWidth = 700))
        // A name with no breakpoint fails whatever the width.
        assertFalse(passes(TransitionPredicate.EqualsPredicate(ComparisonOperator.IsAbove, "tablet"), windowWidth = 900))
    }

    @Test
    fun progressionCountsPagesAndNegativeValuesCountBackFromTheLastPage() {
        // 10 items at 3 per view make 3 pages; index 6 is on page 2, the last one (-1).
        val lastPage = TransitionPredicate.ContainsPredicate(ComparisonOperator.Is, "-1")
        assertTrue(passes(lastPage, currentIndex = 6, itemsPerView = 3))
        // Index 3 divides to page 1, which is not the last page, so the same predicate fails.
        assertFalse(passes(lastPage, currentIndex = 3, itemsPerView = 3))
    }

    @Test
    fun positionCountsBackOverItemsAndFailsWithoutAValue() {
        // With 10 items, position −1 counts back to index 9, so index 8 fails.
        assertTrue(passes(TransitionPredicate.NullablePredicate(ComparisonOperator.Is, "-1"), currentIndex = 9))
        assertFalse(passes(TransitionPredicate.NullablePredicate(ComparisonOperator.Is, "-1"), currentIndex = 8))
        // A null value fails even with IsNot, as evaluateOperator does with a missing side.
        assertFalse(passes(TransitionPredicate.NullablePredicate(ComparisonOperator.IsNot, null), currentIndex = 8))
    }

    @Test
    fun anUnsetCustomStateCountsAsZero() {
        val atZero = TransitionPredicate.KeyedPredicate(ComparisonOperator.Is, "expanded", 0)
        assertTrue(passes(atZero))
        // Setting expanded to 1 makes the same zero check fail.
        assertFalse(passes(atZero, customState = mapOf("expanded" to 1)))
    }

    @Test
    fun darkModeComparesThePredicateFlagWithTheCurrentMode() {
        val isDark = TransitionPredicate.FlagPredicate(BackStackEntry.Is, true)
        assertTrue(passes(isDark, darkMode = true))
        assertFalse(passes(isDark, darkMode = false))
        // IsNot true passes when dark mode is off.
        assertTrue(passes(TransitionPredicate.FlagPredicate(BackStackEntry.IsNot, true), darkMode = false))
    }

    @Test
    fun anEmptyCreativeCopyCountsAsAbsent() {
        val exists = TransitionPredicate.ConditionPredicate(ExistenceOperator.Exists, "disclaimer")
        assertTrue(passes(exists, creativeCopy = mapOf("disclaimer" to "Terms apply")))
        // An empty string counts as absent, while NotExists passes when there is no copy at all.
        assertFalse(passes(exists, creativeCopy = mapOf("disclaimer" to "")))
        assertTrue(passes(TransitionPredicate.ConditionPredicate(ExistenceOperator.NotExists, "disclaimer")))
    }

    @Test
    fun staticPredicatesLookOnlyAtTheirOwnValues() {
        assertTrue(passes(TransitionPredicate.FlagConditionPredicate(BooleanOperator.IsFalse, false)))
        // Is compares the input "gold" with the value "gold", and IsNot on the same pair fails.
        assertTrue(passes(TransitionPredicate.InputValuePredicate(BackStackEntry.Is, "gold", "gold")))
        assertFalse(passes(TransitionPredicate.InputValuePredicate(BackStackEntry.IsNot, "gold", "gold")))
    }

    @Test
    fun everyPredicateMustPassAndNoneIsNeeded() {
        val passing = TransitionPredicate.FlagConditionPredicate(BooleanOperator.IsTrue, true)
        val failing = TransitionPredicate.FlagConditionPredicate(BooleanOperator.IsTrue, false)
        // With no predicates the check passes, and one failing predicate makes the whole list
        // fail.
        assertTrue(passes())
        assertFalse(passes(passing, failing))
    }

    @Test
    fun eachRuleBecomesItsPredicateWithTheConditionRenamed() {
        // ValueCondition becomes ExistenceOperator, PresenceCondition becomes BackStackEntry and
        // FocusCondition becomes BooleanOperator. ConditionalRule, StringRule and OptionalRule
        // become EqualsPredicate, ContainsPredicate and NullablePredicate.
        val copy = (Rule.ValueRule(ValueCondition.NotExists, "disclaimer").toPredicate() as TransitionPredicate.ConditionPredicate)
        assertEquals(ExistenceOperator.NotExists, copy.condition)
        assertEquals("disclaimer", copy.value)
        val input = Rule.InputRule(PresenceCondition.IsNot, "gold", "silver").toPredicate() as TransitionPredicate.InputValuePredicate
        // The input and the value keep the rule's order, "gold" then "silver".
        assertEquals(listOf(BackStackEntry.IsNot, "gold", "silver"), listOf(input.condition, input.input, input.value))
        val flag = Rule.FocusRule(FocusCondition.IsTrue, true).toPredicate() as TransitionPredicate.FlagConditionPredicate
        assertEquals(BooleanOperator.IsTrue, flag.condition)
        assertTrue(Rule.ConditionalRule(ComparisonModel.IsBelow, "Mobile").toPredicate() is TransitionPredicate.EqualsPredicate)
        assertTrue(Rule.StringRule(ComparisonModel.Is, "0").toPredicate() is TransitionPredicate.ContainsPredicate)
        assertTrue(Rule.OptionalRule(ComparisonModel.Is, null).toPredicate() is TransitionPredicate.NullablePredicate)
        assertEquals(ComparisonOperator.IsAbove, toComparisonOperator(ComparisonModel.IsAbove))
    }
}
