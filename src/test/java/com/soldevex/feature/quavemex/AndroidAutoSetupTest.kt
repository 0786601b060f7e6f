/*
 * Starts the app with no sign-in step, builds the Android Auto set-up activity through its
 * lifecycle and checks that the header and rows report what is missing. It then taps the vehicle
 * row and then the account row. After each tap it drains the main looper, so that work posted by
 * the click has run before it reads the queue of started activities. The vehicle tap must start
 * nothing, and the account tap must start registration for a result.
 */
package com.soldevex.feature.quavemex

import com.soldevex.OnScreen
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.soldevex.AppRun
import com.soldevex.StartTest
import com.soldevex.feature.usermanagement.ui.activity.RegistrationActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Android Auto set-up on the phone, signed out: it lists what is missing, the vehicle row waits for sign-in,
 * and the account row opens sign-in.
 */
@RunWith(AndroidJUnit4::class)
@Config(shadows = [StartTest.PlayServicesPresent::class], instrumentedPackages = ["com.google.android.gms.common"])
class AndroidAutoSetupTest {

    @Test
    fun signedOutSetupAsksForSignIn() {
        AppRun.start()
        // use closes the controller after the block, so the activity is torn down even when an
        // assertion throws.
        Robolectric.buildActivity(AndroidAutoSetupActivity::class.java).setup().use { controller ->
            val activity = controller.get()
            // Runs the tasks posted during setup, so the bound texts are on screen before
            // viewTexts reads them.
            shadowOf(Looper.getMainLooper()).idle()
            val shown = OnScreen.viewTexts(activity.binding.root)
            assertEquals("Some permissions are missing", activity.binding.headerTitle.text.toString())
            assertTrue(shown.toString(), shown.containsAll(listOf("No vehicle", "No payment method")))

            // Vehicles belong to an account: signed out, the vehicle row does nothing.
            activity.binding.vehicle.cardView.performClick()
            shadowOf(Looper.getMainLooper()).idle()
            // Null here means the tap started no activity for a result.
            assertNull(shadowOf(activity).nextStartedActivityForResult)

            activity.binding.account.cardView.performClick()
            shadowOf(Looper.getMainLooper()).idle()
            // Reading this entry also takes it off the queue, so each tap is checked only against
            // what it started itself.
            val next = shadowOf(activity).nextStartedActivityForResult
            assertEquals(RegistrationActivity::class.java.name, next.intent.component?.className)
        }
    }
}
