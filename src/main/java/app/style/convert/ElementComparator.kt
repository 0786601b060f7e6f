package app.style.convert

import app.gallery.model.Model
import util.CompareUtil
import java.util.Comparator

/**
 * Compares models only by their order value.
 */
class ElementComparator<T> : Comparator<Model> {
    override fun compare(
        a: Model,
        b: Model,
    ) = CompareUtil.compareValues(a.order, b.order)
}
