package app.dialog

import android.content.Context
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import app.camera3.AnalyticsTracker
import com.soldevex.jp.R

/**
 * Told once the car setup turns fully ready: greets the user by [firstName] (an empty name leaves
 * the greeting without one) and closes on its button. The screen that shows it logs that it was
 * shown, once per user, so [analytics] is only carried for the screen's tracking.
 */
class AndroidAutoReadyDialog(
    context: Context,
    private val firstName: String,
    private val analytics: AnalyticsTracker,
) : AlertDialog(context) {

    override fun onCreate(savedInstanceState: Bundle?) {
        setTitle(context.getString(R.string.car_setup_ready_title, firstName).trim().removeSuffix(","))
        setMessage(context.getString(R.string.car_setup_ready_message))
        setButton(BUTTON_POSITIVE, context.getString(android.R.string.ok)) { dialog, _ -> dialog.dismiss() }
        super.onCreate(savedInstanceState)
    }
}
