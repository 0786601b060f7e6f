package app.car

import android.content.Intent
import androidx.lifecycle.Observer
import app.preferences.PreferencesAndProfileState
import app.preferences.isFullyReady
import com.soldevex.androidauto.JpCarService

/**
 * Observer that the car service (kind 2, its only use; R8 merged it into a class of the offers
 * SDK's overlay package) registers on the car and voice preferences:
 * each new state is broadcast to the car screens as CAR_PROFILE_COMPLETE, with CAR_COMPLETE true
 * once the profile is ready for booking from the car (see isFullyReady).
 */
class CarProfileObserver(private val kind: Int, private val target: Any) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        if (kind == 2) {
            val service = target as JpCarService
            // A null state counts as incomplete.
            val state = value as PreferencesAndProfileState?
            val intent = Intent("CAR_PROFILE_COMPLETE").putExtra("CAR_COMPLETE", state?.isFullyReady() == true)
            service.sendBroadcast(intent)
        }
    }
}
