/*
 * Serves MapItem lists through three row binders: street view, photo stack and map. A single
 * MediaClickForwarder is set as every binder's click listener, so a tap in any row reaches host.
 * getItemViewType routes each item to the binder whose itemType equals the item's viewType()
 * string.
 */
package app.streetview

import android.content.Context
import android.view.ViewGroup
import app.adapter.MultiTypeAdapter
import app.listing.view.MapItem
import app.listing.view.viewType
import app.ui.adapter.BaseItemAdapter

class ListingMediaAdapter(context: Context) : MultiTypeAdapter<MapItem>(
    listOf(
        StreetViewItem(context),
        PhotoStackMediaBinder(context),
        MapMediaBinder(context),
    ),
) {
    interface OnMediaClickListener {
        fun onItemClick(item: MapItem)
    }

    init {
        val mediaClickForwarder = MediaClickForwarder(this)
        for (adapter in bindersByType.values) {
            val baseAdapter = adapter as BaseItemAdapter<MapItem>
            baseAdapter.itemClickListener = mediaClickForwarder
        }
    }

    var host: ViewGroup? = null

    override fun getItemViewType(position: Int): Int {
        val viewType = items[position].viewType()
        for (adapter in bindersByType.values) {
            val baseAdapter = adapter as BaseItemAdapter<MapItem>
            if (viewType == baseAdapter.itemType) {
                return baseAdapter.type
            }
        }
        // No binder's key matched this item's viewType string, so the parent adapter's own view
        // type is used.
        return super.getItemViewType(position)
    }
}
