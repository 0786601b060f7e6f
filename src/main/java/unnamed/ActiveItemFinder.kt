/*
 * Returns the first item for which b.A1().K is true, or null.
 */
package unnamed

import G1.L_2

class ActiveItemFinder(private val items: List<L_2>) : () -> L_2? {
    override operator fun invoke(): L_2? = items.find { item -> item.b.A1().K }
}
