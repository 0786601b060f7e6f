package app.streetview

import com.soldevex.feature.usermanagement.ui.fragment.dialog.adapter.ItemViewHolderBinder

class MediaClickForwarder(val owner: ListingMediaAdapter) : ItemViewHolderBinder.ItemClickListener {
    /**
     * Ignored while host is null. Once set, host must implement OnMediaClickListener.
     */
    override fun onItemClick(position: Int) {
        owner.host?.let {
            (it as ListingMediaAdapter.OnMediaClickListener).onItemClick(owner.items[position])
        }
    }
}
