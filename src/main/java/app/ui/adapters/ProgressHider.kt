/*
 * Hides a loading progress bar when Glide reports an image ready; a failed load leaves it shown.
 */
package app.ui.adapters

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ProgressBar
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

/**
 * Hides the progress bar once the image is ready.
 */
class ProgressHider(val progressBar: ProgressBar): RequestListener<Drawable> {
    /**
     * Returning false lets Glide carry on with its normal failure handling on the target.
     */
    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
        return false
    }

    /**
     * Returning false lets Glide still deliver the drawable to the target.
     */
    override fun onResourceReady(resource: Drawable, model: Any, target: Target<Drawable>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
        progressBar.visibility = View.GONE
        return false
    }
}
