/*
 * Checks that onNewToken, called on the messaging service while a driver is signed in, ends with
 * that token stored against the driver on the test backend. The registration completes off the
 * test thread, so the test polls the backend rather than asserting at once.
 */
package com.soldevex.fcm

import com.soldevex.SignedIn
import android.os.Looper
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.soldevex.AppRun
import com.soldevex.StartTest
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** A new push token of a signed-in user's device is registered with the backend. */
@RunWith(AndroidJUnit4::class)
@Config(shadows = [StartTest.PlayServicesPresent::class], instrumentedPackages = ["com.google.android.gms.common"])
class PushTokenTest {

    @Test
    fun newTokenIsRegistered() {
        val app = AppRun.start()
        SignedIn.existingDriver(app)
        val service = Robolectric.buildService(FcmMessagingService::class.java).create().get()

        service.onNewToken("device-token-1")

        // Polls for up to five seconds, draining the main looper each round so posted work runs,
        // with a 50 ms sleep between rounds. The final assert still runs on timeout and reports
        // what the backend holds.
        val deadline = System.currentTimeMillis() + 5000
        while (AppRun.backend().pushTokensOf("driver@example.com").isEmpty() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
        assertEquals(listOf("device-token-1"), AppRun.backend().pushTokensOf("driver@example.com"))
    }
}
