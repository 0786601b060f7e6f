package com.soldevex.data.glide

import com.bumptech.glide.load.Options
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.ModelLoader
import com.bumptech.glide.load.model.ModelLoaderFactory
import com.bumptech.glide.load.model.MultiModelLoaderFactory
import com.bumptech.glide.load.model.stream.BaseGlideUrlLoader
import app.listing.model.Photo
import java.io.InputStream

class PhotoModelLoader(concreteLoader: ModelLoader<GlideUrl, InputStream>) :
    BaseGlideUrlLoader<Photo>(concreteLoader) {
    /**
     * Picks the smallest size that fits the requested width; height is ignored. With thumbnail
     * 200, normal 800 and large 1600, width 500 gives normal and width 2000 gives normal again.
     */
    override fun getUrl(
        model: Photo, width: Int, height: Int, options: Options
    ): String? {
        val thumbnail = model.thumbnail
        if (thumbnail != null && width <= thumbnail.width) return thumbnail.url
        val normal = model.normal
        if (normal != null && width <= normal.width) return normal.url
        val large = model.large
        if (large != null && width <= large.width) return large.url
        // Falls back to normal even when it is narrower than requested; when normal is
        // absent, falls back to large, then thumbnail.
        return normal?.url ?: large?.url ?: thumbnail?.url
    }

    /**
     * Accepts every Photo, so no Photo is passed to another loader.
     */
    override fun handles(photo: Photo): Boolean {
        return true
    }

    class PhotoLoaderFactory : ModelLoaderFactory<Photo, InputStream> {
        override fun build(multiFactory: MultiModelLoaderFactory): ModelLoader<Photo, InputStream> {
            val concreteLoader = multiFactory.build(
                GlideUrl::class.java, InputStream::class.java
            )
            return PhotoModelLoader(concreteLoader)
        }

        // Nothing to release: the loaders hold no resources of their own.
        override fun teardown() {}
    }
}
