/*
 * Shows a listing's photos in a swipeable pager with a row of indicator dots beneath it. Setting
 * listing drives everything: it decides visibility, refills the shared adapter and rebuilds the
 * dots. Page swipes reach updateIndicators through the callback registered in init, and item
 * clicks come back from the adapter through onItemClick to listener. The media list is never
 * stored and is recomputed from listing on each read.
 */
package com.soldevex.feature.listing.ui

import app.streetview.ListingMediaAdapter
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.viewpager2.widget.ViewPager2
import com.soldevex.R
import com.soldevex.feature.listing.data.model.domain.soldevex.space.JpListing
import app.ui.binding.PagerBinding
import app.ui.common.Callback
import app.listing.view.MapItem
import app.listing.model.Photo

/**
 * A [ViewPager2] showing the listing's media through [ListingMediaAdapter], with a row of page indicator dots.
 */
class ListingMediaPager @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet
) : ConstraintLayout(context, attrs), ListingMediaAdapter.OnMediaClickListener {

    /**
     * Inflated with attachToParent true, so the pager layout becomes this view's child.
     */
    private val binding = PagerBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * Setting host to this is what routes adapter clicks into onItemClick.
     */
    private val adapter = ListingMediaAdapter(context).also { it.host = this }

    var listener: Callback? = null
    var listing: JpListing? = null
        set(value) {
            field = value
            // A listing that is null or has no photos hides the whole pager.
            visibility = if (listingMedia.isNotEmpty()) VISIBLE else GONE
            // One photo or none needs no dots, so the dot row is hidden.
            binding.tabContainer.visibility = if (listingMedia.size <= 1) GONE else VISIBLE
            binding.viewPager.adapter = adapter
            setListingMedia(listingMedia)
            updateIndicators(this, binding.viewPager.currentItem)
        }

    /**
     * Each photo becomes a PhotoStack that holds the full photo list plus its own index, so three
     * photos give stacks at indexes 0, 1 and 2 over the same list. A null listing or null photos
     * yields an empty list.
     */
    private val listingMedia: List<MapItem> get() = mutableListOf<MapItem>().also { galleryItems ->
        listing?.let { listing ->
            val allMedia = mutableListOf<Photo>()
            listing.photos?.let { allMedia.addAll(it) }
            allMedia.mapIndexedTo(galleryItems) { index, _ ->
                MapItem.PhotoStack(allMedia, index)
            }
        }
    }

    init {
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                updateIndicators(this@ListingMediaPager, position)
            }
        })
    }
    override fun onItemClick(media: MapItem) {
        listener?.onEvent(media)
    }

    /**
     * Fills the adapter's own list in place, then redraws every page.
     */
    private fun setListingMedia(listingMedia: List<MapItem>) {
        adapter.items.let {
            it.clear()
            it.addAll(listingMedia)
            adapter.notifyDataSetChanged()
        }
    }

    companion object {
        private fun updateIndicators(pager: ListingMediaPager, current: Int) {
            pager.binding.apply {
                // Dots are rebuilt from scratch on each page change and new listing: one per item,
                // with the active drawable only at the current position.
                tabContainer.post { pager.binding.tabContainer.removeAllViews() }
                // The clear was posted first, so it runs before these posted adds. Current 1 with
                // three items gives dots inactive, active, inactive.
                pager.listingMedia.forEachIndexed { index, _ ->
                    val drawable = when (index) {
                        current -> R.drawable.ic_page_dot_active
                        else -> R.drawable.ic_page_dot
                    }
                    val indicator = LayoutInflater.from(pager.context)
                        .inflate(R.layout.item_page_indicator, null, false) as ImageView
                    indicator.setImageDrawable(ContextCompat.getDrawable(pager.context, drawable))
                    tabContainer.post { pager.binding.tabContainer.addView(indicator) }
                }
            }
        }
    }
}
