/*
 * Glide module that, when components are registered, passes registry.c three pairs: Photo,
 * StreetViewOptions and Vehicle models, each with InputStream as the data type and its own loader
 * factory.
 */
package com.soldevex.data.glide

import android.content.Context
import com.bumptech.glide.Glide
import com.bumptech.glide.GlideBuilder
import com.bumptech.glide.Registry
import com.bumptech.glide.module.AppGlideModule
import app.listing.model.Photo
import streetview.StreetViewOptions
import com.soldevex.feature.usermanagement.data.model.domain.soldevex.Vehicle
import java.io.InputStream

class GlideConfig : AppGlideModule() {
    /**
     * Leaves the builder's defaults untouched.
     */
    override fun applyOptions(context: Context, builder: GlideBuilder) {
    }

    override fun registerComponents(context: Context, glide: Glide, registry: Registry) {

        registry.c(
            Photo::class.java,
            InputStream::class.java,
            PhotoModelLoader.PhotoLoaderFactory()
        )
        // Only this factory receives the context, which its loader needs for reading string
        // resources.
        registry.c(
            StreetViewOptions::class.java,
            InputStream::class.java,
            StreetViewModelLoader.StreetViewLoaderFactory(context)
        )
        registry.c(
            Vehicle::class.java,
            InputStream::class.java,
            MakeIconModelLoader.MakeIconLoaderFactory()
        )
    }
}
