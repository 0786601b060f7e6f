/*
 * Opens the error overlay screen when the version check fails, passing the exception to it under
 * the "throwable" extra.
 */
package errorreporting

import android.content.Intent
import app.di2.InjectingApplication
import com.soldevex.error.ErrorOverlayActivity
import com.soldevex.networkutil.utils.VersionCheck
import networkutil.callbacks.VersionCheckListener

class ErrorOverlayPresenter(private val context: InjectingApplication) :
    VersionCheckListener {

    override fun onVersionCheckFailed(exception: VersionCheck.VersionCheckException) {
        Intent(context, ErrorOverlayActivity::class.java).also {
            it.putExtra("throwable", exception)
            // NEW_TASK is needed because the activity is started from the application context, not
            // an activity.
            it.flags = Intent.FLAG_ACTIVITY_NEW_TASK or
                    Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS
            context.startActivity(it)
        }
    }
}
