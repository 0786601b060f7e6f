/*
 * Checks that an issue alert served from remote config appears as a dialog on the main screen and
 * can be closed. The splash screen is launched through ActivityScenario only to capture the intent
 * it hands on. The main screen is then built by Robolectric from that intent, so the alert comes
 * up on the same path the launcher takes. The served value is set before anything starts and put
 * back to an empty value in a finally block.
 */
package com.soldevex.common.ui.activity

import android.content.Intent
import androidx.test.core.app.ActivityScenario
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.google.firebase.Firebase
import com.google.firebase.remoteconfig.remoteConfig
import com.soldevex.AppRun
import com.soldevex.OnScreen
import com.soldevex.StartTest
import com.soldevex.feature.splash.SplashScreenActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The issue alert that the remote config serves (issue_alert), as the main screen that the launcher opens shows it. */
@RunWith(AndroidJUnit4::class)
@Config(shadows = [StartTest.PlayServicesPresent::class], instrumentedPackages = ["com.google.android.gms.common"])
class IssueAlertTest {

    /** The alert shows its headline, the served text under it and Close, which closes it. */
    @Test
    fun theServedIssueShowsUnderTheHeadline() {
        val app = AppRun.start()
        // Set before the splash is launched. The try/finally puts it back even when an assertion
        // fails, so the value does not carry into other tests.
        Firebase.remoteConfig.setDefaultsAsync(mapOf("issue_alert" to "Card payments are delayed today."))
        try {
            var home: Intent? = null
            ActivityScenario.launch(SplashScreenActivity::class.java).use {
                // nextStartedActivity removes the intent from the queue, so it is kept in home at
                // the moment it is seen. The scenario is closed by use once the wait ends.
                OnScreen.waitUntil("the home screen") { shadowOf(app).nextStartedActivity?.also { home = it } != null }
            }
            assertEquals(MainActivity::class.java.name, home!!.component?.className)
            // Built from the captured intent, so whatever the splash put in it reaches the main
            // screen.
            Robolectric.buildActivity(MainActivity::class.java, home).setup()
            OnScreen.waitUntil("the alert", { OnScreen.viewTexts() }) { OnScreen.dialogTexts().isNotEmpty() }
            // The dialog's texts come in screen order: the headline, then the served text, then
            // the button.
            assertEquals(listOf("Message", "Card payments are delayed today.", "Close"), OnScreen.dialogTexts())
            assertTrue(OnScreen.clickView("Close"))
            // An empty list shows that the dialog itself was dismissed, not just that the button
            // took the click.
            assertEquals(emptyList<String>(), OnScreen.dialogTexts())
        } finally {
            Firebase.remoteConfig.setDefaultsAsync(mapOf("issue_alert" to ""))
        }
    }
}
