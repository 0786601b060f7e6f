package app.tasks

import android.util.Log
import okhttp3.logging.HttpLoggingInterceptor

/**
 * The HTTP logger the messaging REST clients hand to HttpLoggingInterceptor: each line goes to the
 * Android log under a tag picked by [kind] (7 is the REST client).
 */
class AppendHelpers(private val kind: Int) : HttpLoggingInterceptor.Logger {
    override fun log(message: String) {
        Log.d(if (kind == 7) "RestClient" else "Http", message)
    }
}
