/*
 * Watches drive-up search results. For the first result inside its geofence, it loads the cached
 * bookings and passes the drive-up and bookings to the view model's onDriveUpInRange. A list with
 * no geofenced entry, including an empty list, does nothing.
 */
package app.home.callbacks

import androidx.lifecycle.Observer
import app.core.concurrent.AppExecutors
import app.driveup.DriveUpSearchResult
import com.soldevex.feature.usermanagement.data.model.domain.soldevex.Booking

class ResultObserver(private val viewModel: HomeViewModel) : Observer<List<DriveUpSearchResult>> {

    override fun onChanged(result: List<DriveUpSearchResult>) {
        // isWithinGeofence is compared to true, so a null value counts as outside the geofence.
        val driveUp = result.find { it.isWithinGeofence == true } ?: return
        val callback: (List<Booking>) -> Unit = { bookings -> viewModel.onDriveUpInRange(driveUp, bookings) }
        val dataSource = viewModel.bookingRepository.bookingsCacheDataSource
        // Cached bookings are read off the main thread and handed to the callback.
        AppExecutors.execute { callback.invoke(dataSource.getCachedBookings()) }
    }
}
