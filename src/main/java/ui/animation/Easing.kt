/*
 * Maps the elapsed fraction of an animation to an eased progress value.
 */
package ui.animation

interface Easing {
    fun transform(fraction: Float): Float
}
