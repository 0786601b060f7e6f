package activitynav

import android.app.Activity
import app.places.search.SearchParkingViewModel
import app.requests.RequestHandler

/** Handling of the search view model's requests that act on the screen's activity itself. */
object ActivityNavigation {
    /** Closes the activity on CloseScreen and goes back on GoBack; other requests are left alone. */
    class Controller(activity: Activity) : RequestHandler({ request ->
        when (request) {
            is SearchParkingViewModel.Navigation.CloseScreen -> {
                activity.finish()
                true
            }
            is SearchParkingViewModel.Navigation.GoBack -> {
                @Suppress("DEPRECATION")
                activity.onBackPressed()
                true
            }
            else -> false
        }
    })
}
