/*
 * Sealed model of a clickable entry with an id, a label, a listener and an enabled flag.
 * ButtonStateUpdate copies text and isEnabled into the button state, and ButtonRenderFunction
 * passes the cell itself to clickListener.
 */
package guide.ui

import analytics.model.SourceType
import analytics.model.ViewSizeMode

internal sealed class CellItem(
  val id: String,
  val text: String,
  val clickListener: ((CellItem) -> Unit),
  val isEnabled: Boolean
) {

  class ActionCell(
    id: String,
    text: String,
    clickListener: ((CellItem) -> Unit),
    isEnabled: Boolean
  ) : CellItem(
    id = id,
    text = text,
    clickListener = clickListener,
    isEnabled = isEnabled
  )

  class TextCell(
    id: String,
    text: String,
    clickListener: ((CellItem) -> Unit),
    isEnabled: Boolean
  ) : CellItem(
    id = id,
    text = text,
    clickListener = clickListener,
    isEnabled = isEnabled
  )

  /**
   * The constructor fixes isEnabled to false, so a URL cell rendered through ButtonStateUpdate
   * gets a disabled button state.
   */
  class UrlCell(
    id: String,
    text: String,
    clickListener: ((CellItem) -> Unit),
    val url: String,
    val sourceType: SourceType
  ) : CellItem(
    id = id,
    text = text,
    clickListener = clickListener,
    isEnabled = false
  )

  /**
   * Like UrlCell, with isEnabled fixed to false, but it also carries a ViewSizeMode value
   * alongside the URL and source type.
   */
  class SizedUrlCell(
    id: String,
    text: String,
    clickListener: ((CellItem) -> Unit),
    val url: String,
    val size: ViewSizeMode,
    val sourceType: SourceType
  ) : CellItem(
    id = id,
    text = text,
    clickListener = clickListener,
    isEnabled = false
  )
}
