/*
 * Wraps content in a context-menu area. Only while the selection manager is enabled does the area
 * get a modifier built from the menu items, the menu state, and the open and close handlers.
 */
package app.callbacks

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.runtime.internal.ComposableLambda
import menu.ContextMenuArea
import screens.IndexedAction
import selection.SelectionMenuClosed
import selection.SelectionMenuItems
import selection.SelectionMenuOpened
import selection.TextSelectionManager

@Composable()
public fun SelectionContextMenu(
  selection: TextSelectionManager,
  content: ComposableLambda,
) {
    // When selection is disabled, the plain Modifier is passed, so no menu behaviour is attached.
    ContextMenuArea(
      if (!selection.isEnabled()) Modifier
      else androidx.compose.foundation.text.contextmenu.modifier.c_2.a(
        androidx.compose.foundation.text.contextmenu.modifier.a_2.a(SelectionMenuItems(selection, null)),
        selection.contextMenuState,
        SelectionMenuOpened(selection, null),
        SelectionMenuClosed(selection, null),
        IndexedAction(10, selection),
      ),
      content,
    )
}
