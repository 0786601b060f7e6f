// ObjectSerializer is only reachable through kotlinx.serialization's internal API.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.providers2

import app.ui5.ImageLoaderHolder
import java.util.concurrent.TimeUnit
import kotlinx.serialization.internal.ObjectSerializer

/** Bundles several no-argument factories; [selector] picks the one [invoke] runs. */
class DefaultServiceProvider(val selector: Int) : Function0<Any?> {
    /**
     * Any selector not listed, including negatives and values above 28, falls through to the else
     * branch, so this never throws for an unknown selector. Each call builds a new value.
     */
    override fun invoke(): Any? = when (selector) {
        else -> {
            val builder = okhttp3.OkHttpClient.Builder()
            val unit = TimeUnit.SECONDS
            // All three settings get 60 seconds. The interceptor is added before okhttp3.OkHttpClient(builder)
            // runs, so every setting is in place when the builder is handed over.
            builder.connectTimeout(60L, unit)
            builder.readTimeout(60L, unit)
            builder.writeTimeout(60L, unit)
            builder.addInterceptor(ImageLoaderHolder.AcceptHeaderInterceptor())
            okhttp3.OkHttpClient(builder)
        }
    }
}
