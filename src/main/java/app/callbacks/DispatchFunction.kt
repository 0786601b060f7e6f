/*
 * Whatever the id, it wraps a ConversationScreenViewModel argument in a MenuItemListener with id
 * 8.
 */
package app.callbacks

import app.activityresult.MenuItemListener
import app.conversationscreen.ConversationScreenViewModel
import ui.unit.DisplayDensity

class DispatchFunction(@JvmField val id: Int) : (Any?) -> Any? {

    /**
     * The density value is not stored; this constructor only fixes the id at 15.
     */
    constructor(density: DisplayDensity) : this(15)

    override fun invoke(p1: Any?): Any? {
        return when (id) {
            else -> MenuItemListener(8, p1 as ConversationScreenViewModel)
        }
    }
}
