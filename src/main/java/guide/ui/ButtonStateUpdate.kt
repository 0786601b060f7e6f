/*
 * Copies a cell's text and enabled flag, together with the button's index, the button count and
 * the selection flag, into an existing ButtonState and keeps its other fields.
 */
package guide.ui

import button.ButtonState

internal class ButtonStateUpdate(
  private val settings: CellItem,
  private val index: Int,
  private val count: Int,
  private val isSelected: Boolean
) : (ButtonState) -> ButtonState {

  override fun invoke(
    state: ButtonState
  ): ButtonState {
    return state.copy(
      text = settings.text,
      isEnabled = settings.isEnabled,
      index = index,
      count = count,
      isSelected = isSelected
    )
  }
}
