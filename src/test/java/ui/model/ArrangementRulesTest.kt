/*
 * Checks the ui.model mapping functions that turn a layout model into Compose values. These are
 * toFlexJustification, toFlexAlignment, toArrangementStates and toTransitionUiModel. Where an
 * arrangement is spaced, it is checked by where it places two children, through positions(), not
 * by its identity.
 */
package ui.model

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import app.gallery.model.BasicStateBlockModel
import app.gallery.model.PlacementLayout
import app.gallery.model.SizeSpec
import app.gallery.model.TransitionStyle
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

/** How an offer layout's container arrangement, alignment and transition timings are mapped. */
class ArrangementRulesTest {
    /** Where two 10 px children land in 100 px (at density 1) under the arrangement. */
    private fun Arrangement.Horizontal.positions(): List<Int> {
        // Receives the start offset of each of the two children.
        val out = IntArray(2)
        // arrange is declared on Density inside the arrangement, so it is called with the
        // arrangement in scope. At density 1, dp and px are equal.
        with(this) { Density(1f).arrange(100, intArrayOf(10, 10), LayoutDirection.Ltr, out) }
        return out.toList()
    }

    @Test
    fun aGapGivesASpacedArrangementWithTheGapTruncated() {
        // The gap of 12.7 is cut to 12 dp. At End the two children and the gap take 10+12+10 = 32
        // px, so they start at 100−32 = 68 and at 68+22 = 90.
        val end = toFlexJustification(PlacementLayout.EndLayout, 12.7f)
        assertEquals(12.dp, end.spacing)
        assertEquals(listOf(68, 90), end.positions())
        val center = toFlexJustification(PlacementLayout.CenterLayout, 4f)
        // With a gap of 4 the row takes 24 px, so the first child starts at (100−24)/2 = 38 and
        // the second at 38+14 = 52.
        assertEquals(listOf(38, 52), center.positions())
    }

    @Test
    fun noGapGivesThePlainArrangement() {
        assertEquals(Arrangement.Start, toFlexJustification(PlacementLayout.StartLayout, null))
        assertEquals(Arrangement.Center, toFlexJustification(PlacementLayout.CenterLayout, null))
        assertEquals(Arrangement.End, toFlexJustification(PlacementLayout.EndLayout, null))
    }

    @Test
    fun eachStyleHasItsVerticalAlignment() {
        assertEquals(Alignment.Bottom, toFlexAlignment(TransitionStyle.SlideStyle))
        assertEquals(Alignment.Top, toFlexAlignment(TransitionStyle.ScaleStyle))
        assertEquals(Alignment.CenterVertically, toFlexAlignment(TransitionStyle.FadeStyle))
        assertEquals(Alignment.CenterVertically, toFlexAlignment(TransitionStyle.NoneStyle))
    }

    @Test
    fun aStateWithoutAnArrangementStaysUnsetEvenWithAGap() {
        // The first model gives the state arrangements and the second the gaps.
        val states = toArrangementStates(
            BasicStateBlockModel(PlacementLayout.StartLayout, PlacementLayout.EndLayout, null, null, null),
            BasicStateBlockModel(8f, null, 6f, null, null),
        )
        assertEquals(8.dp, states.default.spacing)
        // The default state is spaced Start with 8 dp, so the children sit at 0 and at 10+8 = 18.
        assertEquals(listOf(0, 18), states.default.positions())
        // pressed has an arrangement but no gap of its own, so it is not spaced.
        assertEquals(Arrangement.End, states.pressed)
        assertNull(states.hovered)
    }

    @Test
    fun aFixedTransitionIsHalvedBetweenEnterAndExit() {
        // Integer halving gives 1001/2 = 500 for the enter duration, the exit duration and the
        // enter delay, while the exit delay stays 0.
        val transition = SizeSpec.FixedSize(1001).toTransitionUiModel()
        assertEquals(listOf(500, 500, 500, 0), listOf(transition.enterDuration, transition.exitDuration, transition.enterDelay, transition.exitDelay))
        assertEquals(AnimationType.FadeInOutWithTween, transition.enterAnimationType)
    }
}
