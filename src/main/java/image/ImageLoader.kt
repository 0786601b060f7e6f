package image

import android.widget.ImageView
import glide.GlideRequestWrapper
import glide.loadImage

/** Static form of [loadImage]: loads the wrapped model into [view] with its options. */
object ImageLoader {
    fun load(view: ImageView, request: GlideRequestWrapper) = view.loadImage(request)
}
