package carservice

import android.app.Application
import android.content.Intent
import androidx.car.app.Screen
import androidx.car.app.Session
import com.soldevex.feature.searchparking.ui.screens.SearchParkingScreen

/**
 * The car app session: the driver starts on the park-now map and search, from which the listing
 * prices, checkout and bookings screens open.
 */
class CarSession(private val application: Application) : Session() {
    override fun onCreateScreen(intent: Intent): Screen =
        SearchParkingScreen(carContext, application)
}
