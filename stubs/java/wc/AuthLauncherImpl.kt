// Stand-in for the Google sign-in launcher (Google's identity services, which no registry here
// serves and which cannot run here). launch() opens the sign-in sheet as an activity for the
// result 3013 (no Google screen exists on this device, so a test answers it); handleIntent()
// reads the id token that the sheet returned under "id_token" and hands it to the callback, or a
// failure when the sheet returned none (cancelled).
package wc

import android.app.Activity
import android.content.Intent
import androidx.fragment.app.Fragment
import app.mfa.AuthLauncher
import app.util3.DispatcherProvider

class AuthLauncherImpl(
    val activity: Activity,
    val dispatcherProvider: DispatcherProvider,
    // the app's environment config (advertising.ConfigHolder); the stand-in reads none of it
    val environmentConfig: Any,
) : AuthLauncher {
    private var resultCallback: AuthLauncher.Callback? = null

    override fun getCallback(): AuthLauncher.Callback? = resultCallback

    override fun setCallback(callback: AuthLauncher.Callback?) {
        resultCallback = callback
    }

    override fun launch() {
        activity.startActivityForResult(Intent(ACTION_SIGN_IN), REQUEST_CODE)
    }

    override fun launch(fragment: Fragment) {
        fragment.startActivityForResult(Intent(ACTION_SIGN_IN), REQUEST_CODE)
    }

    override fun handleIntent(data: Intent?) {
        val idToken = data?.getStringExtra(EXTRA_ID_TOKEN)
        val result: Result<String> = if (idToken != null) Result.success(idToken)
        else Result.failure(IllegalStateException("Google sign-in returned no account"))
        resultCallback?.onComplete(result)
    }

    override fun cancel() {
        resultCallback = null
    }

    companion object {
        const val ACTION_SIGN_IN = "com.google.android.gms.auth.GOOGLE_SIGN_IN"
        const val EXTRA_ID_TOKEN = "id_token"
        const val REQUEST_CODE = 3013
    }
}
