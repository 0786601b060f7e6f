package com.soldevex.feature.checkout.ui.activity

import com.soldevex.OnScreen
import com.soldevex.SignedIn
import com.soldevex.AppRun
import android.content.Intent
import android.view.View
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.soldevex.StartTest
import com.soldevex.jp.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * SMS reminder settings asked for after a booking: the driver picks one option of each pair, saves, and the screen
 * closes with the "saved" result that the checkout reloads on.
 * Started by intent: no screen launches it (the start/stop tariffs' ShowSmsPreferences request has no handler, the
 * pay-on-exit fragment's smsPreferencesRequest is never set, and nothing builds an SmsPreferencesInput).
 */
@RunWith(AndroidJUnit4::class)
@Config(shadows = [StartTest.PlayServicesPresent::class], instrumentedPackages = ["com.google.android.gms.common"])
class SmsPreferencesTest {

    @Test
    fun savesTheChosenPreferencesAndCloses() {
        SignedIn.existingDriver(AppRun.start())
        val intent = SmsPreferencesContract().createIntent(ApplicationProvider.getApplicationContext(), app.activityresult.SmsPreferencesInput())
        val activity = Robolectric.buildActivity(SmsPreferencesActivity::class.java, intent).setup().get()
        fun click(id: Int) = activity.findViewById<View>(id).performClick()

        click(R.id.second_text)
        click(R.id.first_text)
        assertTrue(activity.findViewById<View>(R.id.first_text).isSelected)
        assertFalse(activity.findViewById<View>(R.id.second_text).isSelected)
        click(R.id.third_text)
        assertTrue(activity.findViewById<View>(R.id.action_button).isEnabled)
        click(R.id.action_button)

        OnScreen.waitUntil("the screen closes after saving") { activity.isFinishing }
        assertEquals(13377331, shadowOf(activity).resultCode)
        assertTrue(SmsPreferencesContract().parseResult(shadowOf(activity).resultCode, null))
    }
}
