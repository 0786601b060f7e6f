/*
 * Renders a listing's media as tappable tiles in a grid of three columns and two rows. Assigning
 * listing drives everything: the setter clears the grid and collects up to two photos and an
 * optional street view. It then picks a layout from how many items it found, inflates one bound
 * tile per item and gives each tile its grid spans. Taps go to listener, which is read at click
 * time, so it may be set before or after listing.
 */
package com.soldevex.feature.listing.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.GridLayout

import androidx.core.content.ContextCompat
import androidx.core.view.isVisible

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions

import model.Listing

import com.soldevex.jp.R

import media.MediaItem

import maps.applyLocationMinimal

import databinding.ListingMediaBinding

class NewListingMediaGridView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?
) : GridLayout(context, attrs, 0, 0) {

    var listener: MediaListener? = null

    /**
     * A null listing, or one with no photos and no street view, leaves the grid empty because no
     * tiles are added.
     */
    var listing: Listing? = null
        set(value) {
            field = value
            // The previous listing's tiles go before this listing's are added.
            removeAllViews()
            val photos = value?.photos.orEmpty()
            val mediaItems = mutableListOf<MediaItem>()

            // Show at most the first two photos
            for (i in photos.indices) {
                if (i < 2) {
                    // Each photo item keeps the whole photo list plus its own index, which the
                    // tile later uses to choose the image it loads.
                    mediaItems.add(MediaItem.Photo(photos, i))
                }
            }

            value?.streetviewData?.let { mediaItems.add(MediaItem.StreetView(it)) }

            // At most three items can exist, two photos plus a street view, so MULTIPLE means
            // exactly that mix; zero or one item falls to SINGLE.
            val layoutType = when {
                mediaItems.size == 2 -> MediaLayout.DOUBLE
                mediaItems.size == 3 -> MediaLayout.MULTIPLE
                else -> MediaLayout.SINGLE
            }

            val inflater = LayoutInflater.from(context)
            // True whenever a photo is present, since only photos and a street view are collected
            // here; it decides which street view title the label shows.
            val hasMultipleTypes = mediaItems.any { it is MediaItem.Photo || it is MediaItem.MapItem }

            mediaItems.forEachIndexed { index, mediaItem ->
                val binding = ListingMediaBinding.inflate(inflater, this, false)

                when (mediaItem) {
                    is MediaItem.Photo -> {
                        val selectedPhoto = mediaItem.photos.getOrNull(mediaItem.previewPosition)
                        val photoOptions = RequestOptions().centerCrop().placeholder(R.drawable.image_placeholder)
                        Glide.with(binding.imgMedia.context).load(selectedPhoto).apply(photoOptions).into(binding.imgMedia)
                        binding.icon.setImageResource(R.drawable.ic_image_landscape)
                        binding.label.isVisible = false
                    }

                    is MediaItem.StreetView -> {
                        val streetViewDrawable = ContextCompat.getDrawable(context, R.drawable.bg_streetview_frost_square)
                        val streetViewOptions = RequestOptions().centerCrop()
                        Glide.with(binding.imgMedia.context).load(streetViewDrawable).apply(streetViewOptions).into(binding.imgMedia)
                        binding.icon.setImageResource(R.drawable.ic_streetview)
                        binding.label.setText(if (hasMultipleTypes) R.string.street_view_title else R.string.street_view_title_2)
                        binding.label.isVisible = true
                    }

                    is MediaItem.MapItem -> {
                        binding.imgMedia.applyLocationMinimal(mediaItem.latLng)
                        binding.icon.setImageResource(R.drawable.ic_map)
                        binding.label.isVisible = false
                    }
                }

                // Worked case for two photos plus a street view: tile 0 spans rows 0–1 and columns
                // 0–1, tile 1 takes the next free cell at row 0, column 2, and tile 2 is pinned to
                // row 1, column 2; the weights let the spans stretch to fill the view.
                val params = GridLayout.LayoutParams()
                when {
                    index == 0 && layoutType == MediaLayout.MULTIPLE -> {
                        params.rowSpec = spec(GridLayout.UNDEFINED, 2, FILL, 2f)
                        params.columnSpec = spec(GridLayout.UNDEFINED, 2, FILL, 1f)
                    }
                    index == 1 && layoutType == MediaLayout.MULTIPLE -> {
                        params.rowSpec = spec(GridLayout.UNDEFINED, FILL, 1f)
                        params.columnSpec = spec(GridLayout.UNDEFINED, FILL, 0.5f)
                    }
                    // Only reached in MULTIPLE, because a third item exists only when there are
                    // three items.
                    index == 2 -> {
                        params.rowSpec = spec(1, FILL, 1f)
                        params.columnSpec = spec(2, FILL, 0.5f)
                    }
                    else -> {
                        // SINGLE and DOUBLE tiles each take one auto-placed cell with equal
                        // weight.
                        params.rowSpec = spec(GridLayout.UNDEFINED, FILL, 1f)
                        params.columnSpec = spec(GridLayout.UNDEFINED, FILL, 1f)
                    }
                }

                binding.root.layoutParams = params
                binding.root.setOnClickListener { listener?.onMediaItemClick(mediaItem) }
                addView(binding.root)
            }
        }

    /**
     * The grid size is fixed at construction, and the MULTIPLE placement relies on these three
     * columns and two rows.
     */
    init {
        columnCount = 3
        rowCount = 2
    }

    enum class MediaLayout {
        SINGLE, DOUBLE, MULTIPLE
    }

    interface MediaListener {
        fun onMediaItemClick(mediaItem: MediaItem)
    }
}
