/*
 * Shows a listing's photos as a non-scrolling grid and hides itself when there are none. Assigning
 * listing rebuilds the items from listingMedia, reloads the adapter and picks a GridLayoutManager
 * span count from the item count and singleRow. Both bookingDetailScreen and singleRow are read at
 * that moment, so set them before listing. Adapter clicks come back through onItemClick and go on
 * to listener.
 */
package com.soldevex.feature.listing.ui.widget

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.grid.ThreeColumnSpanLookup
import app.help.ViewVisibility
import app.listing.model.Photo
import app.listing.view.MapItem
import app.streetview.ListingMediaAdapter
import app.streetview.MediaSpacingDecoration
import com.soldevex.feature.listing.data.model.domain.soldevex.space.JpListing

class ListingMediaGridView @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null) : RecyclerView(context, attributeSet, 0), ListingMediaAdapter.OnMediaClickListener {
    private val adapter = ListingMediaAdapter(context)

    private val decoration = MediaSpacingDecoration(context)

    var bookingDetailScreen: Boolean = false

    var listener: OnMediaClickListener? = null

    @JvmField
    var singleRow: Boolean = false

    var listing: JpListing? = null
        set(listing) {
            field = listing

            val listingMedia = listingMedia

            if (listingMedia.isEmpty()) {
                ViewVisibility.hide(this)
            } else {
                ViewVisibility.show(this)
            }

            // load items
            val items = adapter.items
            items.clear()
            items.addAll(listingMedia)
            adapter.notifyDataSetChanged()

            // A new one-column manager is built on every assignment, so a case not matched below
            // stays at one column: with two items and singleRow false, the two items are stacked
            // one above the other.
            val layoutManager = GridLayoutManager(getContext(), 1)

            // caclulate grid spans
            val items2 = adapter.items
            if (items2.size > 2) {
                // two span grid with a custom span size lookup
                layoutManager.setSpanCount(2)
                layoutManager.setSpanSizeLookup(ThreeColumnSpanLookup())
            } else if (items2.size == 2 && singleRow) {
                // two column grid with equal span items
                layoutManager.setSpanCount(2)
            } else if (items2.size == 1) {
                // one column grid with full width item
                layoutManager.setSpanCount(1)
            }

            setLayoutManager(layoutManager)
        }

    private val listingMedia: List<MapItem>
        get() {
            // Builds at most two PhotoStack items over the same photo list: index 0 whenever there
            // is a photo, and index 1 only for two or more photos outside the booking detail
            // screen. For example, three photos give two items, or one on the booking detail
            // screen. A null listing or no photos gives an empty list, which hides the view.
            val media = ArrayList<MapItem>()
            val currentListing = listing
            if (currentListing != null) {
                val photos = ArrayList<Photo>()
                val photoListing = listing
                if (photoListing?.photos != null) {
                    listing?.photos?.let { photos.addAll(it) }
                }
                if (photos.isEmpty()) {
                    return media
                }
                media.add(MapItem.PhotoStack(photos, 0))
                if (photos.size > 1 && !bookingDetailScreen) {
                    media.add(MapItem.PhotoStack(photos, 1))
                }
            }
            return media
        }

    init {
        // Lets the adapter report clicks to onItemClick; while listener is null, clicks are
        // dropped.
        adapter.host = this
        isNestedScrollingEnabled = false
        addItemDecoration(decoration)
        setAdapter(adapter)
    }


    override fun onItemClick(item: MapItem) {
        listener?.onItemClick(item)
    }

    fun setSingleRow(singleRow: Boolean) {
        this.singleRow = singleRow
        decoration.twoItemsSpaced = singleRow
    }

    interface OnMediaClickListener {
        fun onItemClick(item: MapItem)
    }
}
