/*
 * Holds four padding values (left, top, right, bottom) as one immutable value.
 */
package app.extensions

data class InitialPadding(val left: Int, val top: Int, val right: Int, val bottom: Int)
