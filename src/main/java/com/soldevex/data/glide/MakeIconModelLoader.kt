package com.soldevex.data.glide

import com.bumptech.glide.load.Options
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.ModelLoader
import com.bumptech.glide.load.model.ModelLoaderFactory
import com.bumptech.glide.load.model.MultiModelLoaderFactory
import com.bumptech.glide.load.model.stream.BaseGlideUrlLoader
import com.soldevex.feature.usermanagement.data.model.domain.soldevex.Vehicle
import java.io.InputStream

class MakeIconModelLoader(concreteLoader: ModelLoader<GlideUrl, InputStream>) :
        BaseGlideUrlLoader<Vehicle>(concreteLoader) {

    /**
     * Width and height are ignored; a null model or a null makeIconUrl yields a null URL.
     */
    override fun getUrl(
            model: Vehicle?,
            width: Int,
            height: Int,
            options: Options?
    ): String? {
        return model?.makeIconUrl
    }

    /**
     * Accepts every Vehicle, so each one goes through this loader.
     */
    override fun handles(model: Vehicle): Boolean {
        return true
    }

    class MakeIconLoaderFactory : ModelLoaderFactory<Vehicle, InputStream> {
        override fun build(multiFactory: MultiModelLoaderFactory): ModelLoader<Vehicle, InputStream> {
            val concreteLoader = multiFactory.build(
                    GlideUrl::class.java, InputStream::class.java)
            return MakeIconModelLoader(concreteLoader)
        }
    }
}
