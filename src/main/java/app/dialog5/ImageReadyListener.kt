/*
 * Makes an animated image loaded by Glide play only once. On success it sets the loop count to one
 * and returns false, so Glide still puts the drawable into its target. Failures are likewise left
 * to Glide's own handling.
 */
package app.dialog5

internal class ImageReadyListener : com.bumptech.glide.request.RequestListener<com.bumptech.glide.load.resource.gif.GifDrawable> {
    override fun onResourceReady(resource: com.bumptech.glide.load.resource.gif.GifDrawable, model: Any, target: com.bumptech.glide.request.target.Target<com.bumptech.glide.load.resource.gif.GifDrawable>?, dataSource: com.bumptech.glide.load.DataSource, isFirstResource: Boolean): Boolean {
        resource.setLoopCount(1)
        return false
    }

    override fun onLoadFailed(e: com.bumptech.glide.load.engine.GlideException?, model: Any?, target: com.bumptech.glide.request.target.Target<com.bumptech.glide.load.resource.gif.GifDrawable>, isFirstResource: Boolean): Boolean {
        return false
    }
}
