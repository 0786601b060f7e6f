package com.soldevex

import android.app.Activity
import android.content.Intent
import androidx.test.ext.junit.runners.AndroidJUnit4
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Starts the program as a user does (the README's start command, `mvn -B test -Dtest=StartProgram`): the launcher
 * activity that the manifest names, with the backend stand-in on 127.0.0.1, then each screen it hands on to, up to
 * the home screen; prints each screen with the texts it shows (views and Compose semantics). No test: it asserts
 * nothing, and its name keeps it out of surefire's default includes.
 */
@RunWith(AndroidJUnit4::class)
@Config(shadows = [StartTest.PlayServicesPresent::class], instrumentedPackages = ["com.google.android.gms.common"])
class StartProgram {
    @Test
    fun run() {
        val app = AppRun.start()
        var intent: Intent? = app.packageManager.getLaunchIntentForPackage(app.packageName)
        // The launcher hands on; the screen that hands on to none (home) is the last.
        repeat(5) {
            val start = intent ?: return
            @Suppress("UNCHECKED_CAST")
            val type = Class.forName(start.component!!.className) as Class<out Activity>
            val screen = Robolectric.buildActivity(type, start).setup().get()
            intent = null
            // Its content loads meanwhile (about 15 s on the screen that stays).
            OnScreen.waitFor { shadowOf(app).nextStartedActivity?.also { intent = it } != null || screen.isFinishing }
            println("SCREEN ${type.name}")
            (OnScreen.viewTexts(screen.window.decorView) + OnScreen.composeTexts(screen)).filter { it.isNotBlank() }
                .distinct().forEach { println("  $it") }
            println("  -> " + (intent?.component?.className ?: "stays"))
        }
    }
}
