/*
 * Forwards each request, passes the response's app-status header to VersionCheck, and reports any
 * returned exception to its utils while still returning the response. When the TLS peer can't be
 * verified, it opens the error overlay in a new task and rethrows, so the call fails as before.
 */
package app.network

import android.content.Intent
import app.di2.InjectingApplication
import com.soldevex.error.ErrorOverlayActivity
import com.soldevex.networkutil.utils.VersionCheck
import javax.net.ssl.SSLPeerUnverifiedException
import okhttp3.Interceptor
import okhttp3.Response
import timber.log.Timber

class VersionCheckInterceptor(private val versionCheck: VersionCheck, private val appContext: InjectingApplication) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        try {
            val response = chain.proceed(chain.request())
            // A missing header passes null to checkVersionStatus.
            val versionCheckException = versionCheck.checkVersionStatus(response.headers["app-status"])
            if (versionCheckException != null) {
                versionCheck.versionCheckUtils.onVersionCheckFailed(versionCheckException)
            }
            return response
        } catch (ssl: SSLPeerUnverifiedException) {
            Timber.i(ssl)
            val error = VersionCheck.VersionCheckException(false, true, false)
            val intent = Intent(appContext, ErrorOverlayActivity::class.java)
            intent.putExtra("throwable", error)
            // FLAG_ACTIVITY_NEW_TASK is required to start an activity from an application context
            // rather than an activity.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS
            appContext.startActivity(intent)
            // Rethrowing keeps the network failure visible to the caller after the overlay is
            // shown.
            throw ssl
        }
    }
}
