/*
 * Immutable carousel state holding its cells, an optional avatar image state and agent info, each
 * with an empty default.
 */
package guide.ui

import app.avatar.AvatarImageState

internal data class CarouselCellState(
  val cellData: List<CellData> = emptyList(),
  val avatarImageState: AvatarImageState? = null,
  val rendering: AgentInfo = AgentInfo()
)
