package app.ui.adapters

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ProgressBar
import imageload.LoadListener
import imagesource.ImageDataSource
import imagetarget.ImageTarget

/**
 * Hides the progress bar once the image is ready.
 */
class ProgressHider(val progressBar: ProgressBar): LoadListener<Drawable> {
    /**
     * On failure the progress bar stays visible; only a ready resource hides it.
     */
    override fun onLoadFailed(target: ImageTarget) {
    }

    override fun onResourceReady(resource: Drawable, model: Any, target: ImageTarget?, dataSource: ImageDataSource) {
        progressBar.visibility = View.GONE
    }
}
