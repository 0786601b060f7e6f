package Ab

import android.app.Application
import app.di2.InjectingApplication

/**
 * Module of the activity components: it hands the application to activity-scoped bindings.
 */
class ActivityModule {
    companion object {
        @JvmStatic
        fun getApplication(application: InjectingApplication): Application = application
    }
}
