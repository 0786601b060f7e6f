/*
 * A single-method interface, usable as a lambda, that acts on a ViewGroup.
 */
package app.chart

import android.view.ViewGroup

fun interface ViewGroupDecorator {
    fun decorate(viewGroup: ViewGroup)
}
