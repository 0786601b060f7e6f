/*
 * Binds photo-stack items into the shared media row. It shows the photo at the stack's preview
 * position, cropped and rounded, with a collection icon and no caption. Items reach it through the
 * PHOTO_STACK key, and its rows are built by PhotoStackRowInflater.
 */
package app.streetview

import com.soldevex.jp.R

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.adapter.DataBindingViewHolder
import app.adapter.dataBindingViewHolder
import com.soldevex.core.databinding.RowListingMediaBinding
import app.listing.view.MapItem
import app.ui.adapter.BaseItemAdapter
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import glide.GlideRequestWrapper
import glide.loadImage

class PhotoStackMediaBinder(context: Context) : BaseItemAdapter<MapItem>(context) {
    /**
     * typeKey must equal MapItem.viewType() for photo stacks so that getItemViewType returns typeId.
     */
    private val typeId = R.id.media_type_photo_stack
    private val typeKey = "PHOTO_STACK"

    override val type: Int get() = typeId
    override val itemType: String get() = typeKey

    override fun createViewHolder(inflater: LayoutInflater, parent: ViewGroup): DataBindingViewHolder<*> =
        parent.dataBindingViewHolder(PhotoStackRowInflater::inflate, true)

    override fun bindViewHolder(position: Int, item: MapItem, holder: RecyclerView.ViewHolder) {
        // Items routed here by the PHOTO_STACK key must be MapItem.PhotoStack; any other MapItem
        // would throw on this cast.
        val listItem = (item as MapItem.PhotoStack)
        // getOrNull gives null instead of throwing when previewPosition falls outside photos, for
        // example index 3 of a two-photo stack.
        val photo = listItem.photos.getOrNull(listItem.previewPosition)
        val binding = (holder as DataBindingViewHolder<*>).binding as RowListingMediaBinding
        // R8 dropped the corner radius (a constant) from the rounded-corners transform; the app's
        // medium corner radius stands for it.
        val cornerRadius = binding.imgMedia.resources.getDimensionPixelSize(R.dimen.corner_radius_md)
        // CenterCrop runs before RoundedCorners, so the corners are rounded on the cropped frame.
        // The placeholder shows until the photo loads.
        binding.imgMedia.loadImage(GlideRequestWrapper(photo, com.bumptech.glide.request.RequestOptions().transform(CenterCrop(), RoundedCorners(cornerRadius)).placeholder(R.drawable.placeholder_media) as com.bumptech.glide.request.RequestOptions))
        binding.icon.setImageResource(R.drawable.ic_round_collection_24)
        // The caption and state are reset on every bind, so recycled rows keep nothing from
        // earlier items.
        binding.caption.visibility = View.GONE
        binding.state = 0
    }
}
