package glide

import android.widget.ImageView
import com.bumptech.glide.Glide

/**
 * Loads [request]'s model into this view with the request's options (placeholder, transforms).
 */
fun ImageView.loadImage(request: GlideRequestWrapper) {
    Glide.with(this).load(request.model).apply(request.options).into(this)
}
