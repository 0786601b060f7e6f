/*
 * Sealed cell model in which each subclass fixes its type. Avatar cells hold optional image state,
 * and item cells hold text, optional media and their actions.
 */
package guide.ui

import app.avatar.AvatarImageState

internal sealed class CellData(val type: CellType) {

  data class Avatar(
    val avatarImageState: AvatarImageState?
  ) : CellData(
    type = CellType.AVATAR
  )

  data class Item(
    val title: String,
    val description: String?,
    val mediaUrl: String?,
    val mediaType: String?,
    val actions: ArrayList<CellItem>
  ) : CellData(
    type = CellType.ITEM
  )
}
