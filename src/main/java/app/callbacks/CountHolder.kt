/*
 * Holds a mutable, nullable count that stays null until a caller assigns it.
 */
package app.callbacks

class CountHolder {
    @JvmField
    var count: Int? = null
}
