/*
 * Sorts models by their order value in ascending order, using the standard compareValues function.
 */
package app.style.convert

import app.gallery.model.Model
import kotlin.comparisons.compareValues
import java.util.Comparator

internal class ElementComparator<T> : Comparator<Model> {
    override fun compare(
        a: Model,
        b: Model,
    ) = compareValues(a.order, b.order)
}
