package app.lightbox.ui

import android.view.View
import com.google.android.libraries.places.widget.internal.photoviewer.PlacesLightboxActivity

// Close button click listener for the PlacesLightboxActivity
class CloseClickListener(val activity: PlacesLightboxActivity) : View.OnClickListener {
    // Handle the click event
    override fun onClick(view: View?) {
        // Report the analytics event
        activity.analyticsReporter.a(activity, null, 3)
        // The event is reported first. An exception from the reporter would keep finish() from
        // running.
        activity.finish()
    }
}
