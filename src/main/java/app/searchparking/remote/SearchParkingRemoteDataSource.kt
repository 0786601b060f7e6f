/*
 * Holds the dependencies that the search coroutines in this package use: the API client, request
 * handler, location provider and feature flags. It also holds a date formatter.
 */
package app.searchparking.remote

import com.soldevex.jp.R

import api.consumer.JpApi
import app.camera3.FeatureFlagSource
import app.di2.InjectingApplication
import app.location.LocationProvider
import com.soldevex.networkutil.RemoteRequestHandler
import org.joda.time.format.DateTimeFormat
import org.joda.time.format.DateTimeFormatter

class SearchParkingRemoteDataSource(
    context: InjectingApplication,
    val jpApi: JpApi,
    val remoteRequestHandler: RemoteRequestHandler,
    val locationManager: LocationProvider,
    val featureFlagManager: FeatureFlagSource
) {
    /**
     * The pattern comes from a string resource and the formatter is built once, here. The context
     * is not kept as a property; it is used only for this lookup.
     */
    val dateTimeFormatter: DateTimeFormatter = DateTimeFormat.forPattern(context.getString(R.string.default_date_format))
}
