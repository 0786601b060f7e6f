package app.streetview

import android.content.Context
import android.view.ViewGroup
import app.adapter.MultiTypeAdapter
import com.soldevex.feature.listing.data.model.media.Media
import com.soldevex.feature.listing.data.model.media.viewType
import com.soldevex.feature.usermanagement.ui.fragment.dialog.adapter.ItemViewHolderBinder

class ListingMediaAdapter(context: Context) : MultiTypeAdapter<Media>(
    listOf(
        StreetViewItem(context),
        PhotoStackMediaBinder(context),
        MapMediaBinder(context),
    ),
) {
    interface OnMediaClickListener {
        fun onItemClick(item: Media)
    }

    /**
     * One shared forwarder is attached to every binder, so clicks from any view type take the same
     * path to host.
     */
    init {
        val mediaClickForwarder = MediaClickForwarder(this)
        for (adapter in bindersByType.values) {
            val baseAdapter = adapter as ItemViewHolderBinder<Media>
            baseAdapter.itemClickListener = mediaClickForwarder
        }
    }

    var host: ViewGroup? = null

    /**
     * Returns the id of the binder whose itemType matches the item's viewType key. Unmatched keys
     * fall back to the base adapter.
     */
    override fun getItemViewType(position: Int): Int {
        val viewType = items[position].viewType()
        for (adapter in bindersByType.values) {
            val baseAdapter = adapter as ItemViewHolderBinder<Media>
            if (viewType == baseAdapter.itemType()) {
                return baseAdapter.type
            }
        }
        return super.getItemViewType(position)
    }
}
