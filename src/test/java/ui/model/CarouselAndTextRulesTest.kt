/*
 * Plain JVM checks of ViewableItemUtils.resolveViewableCount and CapitalizeFirstLetter, with no
 * Android runtime.
 */
package ui.model

import org.junit.Assert.assertEquals
import org.junit.Test

/** How a carousel picks its viewable item count per breakpoint, and how a capitalised text transform reads. */
class CarouselAndTextRulesTest {
    @Test
    fun aBreakpointPastTheListUsesTheLastCountAndACountBelowOneShowsOne() {
        // Breakpoint 1 takes the second count, 2. Breakpoint 7 is past the list and takes the last
        // count, 3. A last count of 0 is raised to 1, and an empty list also gives 1.
        assertEquals(2, ViewableItemUtils.resolveViewableCount(1, listOf(1, 2, 3)))
        assertEquals(3, ViewableItemUtils.resolveViewableCount(7, listOf(1, 2, 3)))
        assertEquals(1, ViewableItemUtils.resolveViewableCount(5, listOf(3, 0)))
        assertEquals(1, ViewableItemUtils.resolveViewableCount(0, emptyList()))
    }

    @Test
    fun onlyALowerCaseFirstLetterIsCapitalised() {
        assertEquals("Offer ends soon", CapitalizeFirstLetter("offer ends soon"))
        // A first letter that is already capital, a leading digit and an empty string all come
        // back unchanged.
        assertEquals("ÉCLAIR", CapitalizeFirstLetter("ÉCLAIR"))
        assertEquals("1 free month", CapitalizeFirstLetter("1 free month"))
        assertEquals("", CapitalizeFirstLetter(""))
    }
}
