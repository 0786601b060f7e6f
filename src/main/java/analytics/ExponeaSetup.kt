package analytics

import android.content.Context
import android.content.Intent
import com.exponea.sdk.Exponea

/** Holds the application context that the engagement SDK calls are made with. */
class ExponeaSetup(val context: Context) {
    /** Hands a launch intent to the SDK, which takes it when it opened one of its campaign links. */
    fun handleIntent(intent: Intent?) {
        Exponea.handleCampaignIntent(intent, context)
    }
}
