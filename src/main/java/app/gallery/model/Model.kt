/*
 * Base type requiring each model to supply an order and optional breakpoints.
 */
package app.gallery.model

internal abstract class Model {
    abstract val order: Int
    abstract val breakpoints: Map<Breakpoint, Int>?
}
