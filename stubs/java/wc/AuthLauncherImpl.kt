// Stand-in for the Google sign-in launcher (Google's identity services, which no registry here
// serves and which cannot run here): there is no Google account on the device, so the sheet never
// opens and no result is delivered.
package wc

import android.app.Activity
import android.content.Intent
import app.mfa.AuthLauncher

class AuthLauncherImpl(
    val activity: Activity,
    // The dispatchers and environment config that the real launcher reads; unused here.
    val dispatcherProvider: Any,
    val environmentConfig: Any,
) : AuthLauncher {
    override var callback: AuthLauncher.Callback? = null
        private set

    override fun setCallback(callback: AuthLauncher.Callback?) {
        this.callback = callback
    }

    override fun launch() {}

    override fun handleIntent(data: Intent?) {}

    override fun cancel() {}
}
