package com.soldevex.feature.checkout

import android.os.Looper
import app.di2.AppComponent
import com.soldevex.AppRun
import com.soldevex.SoldeVexApplication
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf
import request.LoginRequest

/** What the checkout tests share: a signed-in driver of the seed data, and waiting for background calls. */
object CheckoutRun {

    /** Starts the app (AppRun) and signs the seed driver in through the app's own sign-in. */
    fun signedIn(email: String = "driver@example.com", password: String = "password1"): SoldeVexApplication {
        val app = AppRun.start()
        val component = app.generatedComponent() as AppComponent
        if (!component.sessionManager.get().isAuthenticated()) {
            val result = runBlocking { component.authControllerProvider.get().loginWithPassword(LoginRequest(email, password)) }
            assertTrue("sign-in failed: $result", result.isSuccess)
            idle()
        }
        return app
    }

    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Idles the main looper until [done] holds (network calls run on background threads), at most ~5 s. */
    fun waitUntil(what: String, done: () -> Boolean) {
        repeat(100) {
            idle()
            if (done()) return
            Thread.sleep(50)
        }
        idle()
        assertTrue("timed out waiting for: $what", done())
    }

    /** The Compose root of an activity's content (the view the semantics tree hangs from). */
    fun composeRoot(activity: android.app.Activity): androidx.compose.ui.node.RootForTest {
        fun find(v: android.view.View): androidx.compose.ui.node.RootForTest? = when {
            v is androidx.compose.ui.node.RootForTest -> v
            v is android.view.ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it)) }
            else -> null
        }
        return find(activity.window.decorView) ?: error("no Compose content on " + activity)
    }
}
