package app.network

import com.soldevex.OnScreen
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.soldevex.AppRun
import com.soldevex.StartTest
import com.soldevex.auth.ui.AuthActivity
import com.soldevex.auth.ui.AuthSession
import com.soldevex.jp.R
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.annotation.Config
import java.time.Clock
import java.time.Duration

/**
 * B7: an access token that ran out while the sign-in's success dialog stood open is refreshed when the
 * next call (the consent check behind the dialog's button) is refused, and the session goes on.
 */
@RunWith(AndroidJUnit4::class)
@Config(shadows = [StartTest.PlayServicesPresent::class], instrumentedPackages = ["com.google.android.gms.common"])
class TokenRefreshTest {
    @Test
    fun refreshesAnExpiredAccessToken() {
        val app = AppRun.start()
        val intent = AuthSession.openFromSheet(app.getString(R.string.login))
        val auth = Robolectric.buildActivity(AuthActivity::class.java, intent).setup().get()
        OnScreen.idle(5)
        OnScreen.type(null, 0, "+447700900001")
        OnScreen.type(null, 1, "password1")
        OnScreen.clickTag("btn_login")
        assertTrue(OnScreen.waitFor { app.getString(R.string.okay) in OnScreen.viewTexts() })
        val first = AuthSession.session().oAuthToken!!.accessToken

        try {
            // Offsetting from the system clock keeps the server's time moving. The finally block
            // puts it back because AppRun starts the backend once and every later test reuses it.
            AppRun.backend().setClock(Clock.offset(Clock.systemUTC(), Duration.ofHours(2)))
            OnScreen.clickView(app.getString(R.string.okay))
            assertTrue(OnScreen.waitFor { auth.isFinishing })
            assertTrue("session cleared", AuthSession.session().isAuthenticated())
            assertNotEquals(first, AuthSession.session().oAuthToken!!.accessToken)
        } finally {
            AppRun.backend().setClock(Clock.systemUTC())
        }
    }
}
