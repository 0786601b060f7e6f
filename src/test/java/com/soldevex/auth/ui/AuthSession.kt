package com.soldevex.auth.ui

import com.soldevex.OnScreen
import android.content.Intent
import app.account.SessionManager
import app.di2.AppComponent
import app.di2.InjectingApplication
import com.soldevex.AppRun
import com.soldevex.auth.ui.sociallogin.SocialLoginActivity
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** Test helper: the app's session, and the auth screen that a button of the sign-in sheet opens. */
object AuthSession {
    fun session(): SessionManager =
        ((AppRun.start() as InjectingApplication).generatedComponent() as AppComponent).session.get()

    /** Opens the sign-in sheet, taps [button] and answers the AuthActivity intent it starts. */
    fun openFromSheet(button: String): Intent {
        val sheet = Robolectric.buildActivity(SocialLoginActivity::class.java).setup()
        OnScreen.idle(5)
        OnScreen.click(null, button)
        val next = shadowOf(sheet.get()).nextStartedActivity
        // The start is recorded among the starts for a result too: taken there as well, so that a test waiting for
        // the auth screen's own next start for a result does not get the sheet's.
        shadowOf(sheet.get()).nextStartedActivityForResult
        sheet.destroy()
        OnScreen.idle(2)
        return next
    }
}
