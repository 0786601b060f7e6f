/*
 * Declares one callback, onAction, that takes no arguments and returns nothing.
 */
package app.events.details

interface ActionListener {
    fun onAction()
}
