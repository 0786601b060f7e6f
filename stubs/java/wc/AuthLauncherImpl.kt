// Stand-in for the Google sign-in launcher (Google's identity services, which no registry here
// serves and which cannot run here): there is no Google account on the device, so the sheet never
// opens and no result is delivered.
package wc

import android.app.Activity
import android.content.Intent
import androidx.fragment.app.Fragment
import app.mfa.AuthLauncher
import app.util3.DispatcherProvider

class AuthLauncherImpl(
    val activity: Activity,
    val dispatcherProvider: DispatcherProvider,
    // the app's environment config (advertising.ConfigHolder); a sign-in that never opens reads none of it
    val environmentConfig: Any,
) : AuthLauncher {
    private var resultCallback: AuthLauncher.Callback? = null

    override fun getCallback(): AuthLauncher.Callback? = resultCallback

    override fun setCallback(callback: AuthLauncher.Callback?) {
        resultCallback = callback
    }

    override fun launch() {}

    override fun launch(fragment: Fragment) {}

    override fun handleIntent(data: Intent?) {}

    override fun cancel() {}
}
