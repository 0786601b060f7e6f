package launcher

import android.content.Context
import android.content.Intent
import android.net.Uri

/** Builds the intent that opens this app's page in the store, for the update and discontinued notices. */
object IntentFactory {
    fun create(context: Context): Intent =
        Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.packageName))
}
