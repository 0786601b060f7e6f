/*
 * Holds a single shared spacing constant of 2, stored as a Float.
 */
package app.callbacks

object Dimens {

        const val spacing = 2f
}
