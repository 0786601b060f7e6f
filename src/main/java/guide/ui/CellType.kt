package guide.ui

/**
 * The kind of cell a carousel shows: the agent's avatar or an item card.
 */
internal enum class CellType {
  AVATAR,
  ITEM
}
