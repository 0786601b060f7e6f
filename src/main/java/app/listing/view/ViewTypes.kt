/*
 * Maps each MapItem subtype to its string tag; the sealed when needs no else branch.
 */
package app.listing.view

fun MapItem.viewType(): String {
  return when (this) {
    is MapItem.Map -> MapItem.TYPE_MAP
    is MapItem.PhotoStack -> MapItem.TYPE_PHOTO_STACK
    is MapItem.Streetview -> MapItem.TYPE_STREETVIEW
  }
}
