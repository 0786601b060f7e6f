package app.places.net

import android.content.Context
import com.google.android.libraries.places.api.Places
import com.google.android.libraries.places.api.net.PlacesClient

/** Builds the Places client, setting the SDK up with the API key the first time. */
object PlacesApiClient {
    fun create(context: Context, apiKey: String): PlacesClient {
        if (!Places.isInitialized()) {
            Places.initialize(context.applicationContext, apiKey)
        }
        return Places.createClient(context)
    }
}
