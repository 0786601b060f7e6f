/*
 * A one-method interface, so a lambda taking a MapItem can serve as it.
 */
package app.ui.common

import app.listing.view.MapItem

fun interface Callback {

    fun onEvent(item: MapItem)
}
