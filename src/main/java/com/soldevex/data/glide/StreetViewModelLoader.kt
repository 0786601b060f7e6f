/*
 * Glide model loader for turning StreetViewOptions into an InputStream; its factory keeps the
 * Context handed over at registration and passes it, together with a GlideUrl-to-InputStream
 * loader built from the multi-factory, to each new loader.
 */
package com.soldevex.data.glide

import android.content.Context
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.ModelLoader
import com.bumptech.glide.load.model.ModelLoaderFactory
import com.bumptech.glide.load.model.MultiModelLoaderFactory
import com.bumptech.glide.load.model.stream.BaseGlideUrlLoader
import com.soldevex.data.R
import streetview.StreetViewOptions
import java.io.InputStream

class StreetViewModelLoader(
    private val context: Context,
    concreteLoader: ModelLoader<GlideUrl, InputStream>,
) : BaseGlideUrlLoader<StreetViewOptions>(concreteLoader) {

    override fun getUrl(
        streetViewOptions: StreetViewOptions,
        width: Int,
        height: Int,
        options: Options
    ): String? {
        val apiKey = context.getString(R.string.google_web_map_api_key)
        context.getString(2132083935)
        // envConfig is never assigned on this loader, so no URL can be built
        throw UninitializedPropertyAccessException("lateinit property envConfig has not been initialized")
    }

    /**
     * Accepts every StreetViewOptions model without checking any of its fields.
     */
    override fun handles(streetViewOptions: StreetViewOptions): Boolean {
        return true
    }

    /**
     * Holds the Context for the lifetime of the factory and shares it with every loader it builds.
     */
    class StreetViewLoaderFactory(private val context: Context) :
        ModelLoaderFactory<StreetViewOptions, InputStream> {
        override fun build(multiFactory: MultiModelLoaderFactory): ModelLoader<StreetViewOptions, InputStream> {
            val concreteLoader = multiFactory.build(
                GlideUrl::class.java, InputStream::class.java
            )
            return StreetViewModelLoader(context, concreteLoader)
        }

        /**
         * Nothing to release here; the factory owns no resources besides the Context reference.
         */
        override fun teardown() {
        }
    }
}
