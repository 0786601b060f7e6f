/*
 * Function object that rebuilds a button rendering. Clicks on the rebuilt button call the cell's
 * own listener with that same cell, and the button state is refreshed through ButtonStateUpdate
 * using the given position and selection.
 */
package guide.ui

import button.ButtonRendering

internal class ButtonRenderFunction(
  private val settings: CellItem,
  private val index: Int,
  private val count: Int,
  private val isSelected: Boolean
) : (ButtonRendering) -> ButtonRendering {

  override fun invoke(
    render: ButtonRendering
  ): ButtonRendering {
    val newRendering = render.builder()
    newRendering.onButtonClicked { settings.clickListener(settings) }
    newRendering.update(ButtonStateUpdate(settings, index, count, isSelected))
    return newRendering.build()
  }
}
