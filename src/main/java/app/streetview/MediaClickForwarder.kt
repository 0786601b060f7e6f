/*
 * Passes the item at the clicked position to host. It does nothing while host is null, and host
 * must implement OnMediaClickListener.
 */
package app.streetview

import app.ui.adapter.BaseItemAdapter

class MediaClickForwarder(val owner: ListingMediaAdapter) : BaseItemAdapter.ItemClickListener {
    override fun onItemClick(position: Int) {
        owner.host?.let {
            (it as ListingMediaAdapter.OnMediaClickListener).onItemClick(owner.items[position])
        }
    }
}
