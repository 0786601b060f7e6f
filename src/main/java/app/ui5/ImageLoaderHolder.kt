/*
 * Holds one process-wide coil ImageLoader, built on first request from the given context with GIF
 * decoding and, on API 28+, platform image decoding. Later calls return that same instance,
 * whatever context they pass.
 */
package app.ui5

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import app.callbacks.LambdaDispatcher2
import app.providers2.DefaultServiceProvider
import okhttp3.Interceptor

object ImageLoaderHolder {
    @SuppressLint("StaticFieldLeak")
    private var imageLoader: G4.f_2? = null

    fun getImageLoader(context: Context): coil.ImageLoader {
        // The unlocked read serves the common case, and building happens only under the lock.
        return imageLoader ?: synchronized(this) {
            // Rechecked under the lock, so a thread that waited behind the builder reuses its
            // loader instead of building a second one.
            imageLoader ?: coil.ImageLoader.a_2(context).apply {
                e = lazy(DefaultServiceProvider(10))
                d = lazy(LambdaDispatcher2(13, context))
                c = lazy(I4.I_2(context, 1))
                g = coil.ComponentRegistry.Builder().apply {
                    // This decoder is only registered on API 28 or newer
                    if (Build.VERSION.SDK_INT >= 28) {
                        a(coil.decode.ImageDecoderDecoder.Factory())
                    }
                    // Registered on every API level, so GIFs still decode below 28.
                    a(coil.decode.GifDecoder.Factory())
                    a(I4.N_2.a_2(0))
                }.d()
                i = DefaultConfig()
            }.a()
                .also { imageLoader = it }
        }
    }

    private class DefaultConfig

    private class AcceptHeaderInterceptor : Interceptor {
        override fun intercept(chain: Interceptor.Chain): okhttp3.Response {
            val realChain = chain as okhttp3.internal.http.RealInterceptorChain
            val requestBuilder = realChain.e.c()
            requestBuilder.a("Accept", "*/*")
            return realChain.a(okhttp3.Request(requestBuilder))
        }
    }
}
