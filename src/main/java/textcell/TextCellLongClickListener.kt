/*
 * On long press, shows a popup menu with one item per contextual menu option in the cell's current
 * state and sends selections to a BackgroundStyle built from the cell.
 */
package textcell

import android.view.Menu
import android.view.View
import android.widget.PopupMenu
import zendesk.ui.android.R
import zendesk.ui.android.conversation.textcell.TextCellView

internal class TextCellLongClickListener(private val textCell: TextCellView):View.OnLongClickListener{

    override fun onLongClick(v: View?): Boolean {
        val options = textCell.rendering.state.contextualMenuOptions
        val popup = PopupMenu(v!!.context, v)
        // Every item shares the same id, and null options give an empty popup.
        options?.forEach {
            popup.menu.add(
                Menu.NONE,
                R.id.ua,
                Menu.NONE,
                it.optionTitle
            )
        }
        popup.setOnMenuItemClickListener(BackgroundStyle(textCell!!))
        popup.show()
        // Returning true consumes the long press.
        return true
    }
}
