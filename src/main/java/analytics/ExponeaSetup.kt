package analytics

import android.content.Context

/** Holds the application context that the engagement SDK calls are made with. */
class ExponeaSetup(val context: Context)
