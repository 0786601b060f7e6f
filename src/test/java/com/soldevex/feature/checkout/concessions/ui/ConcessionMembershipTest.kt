package com.soldevex.feature.checkout.concessions.ui

import com.soldevex.OnScreen
import com.soldevex.SignedIn
import com.soldevex.AppRun
import android.Manifest
import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.checkout.model.Client
import app.checkout.model.ConcessionMembershipData
import app.checkout.model.MembershipType
import com.google.zxing.client.android.Intents
import com.soldevex.StartTest
import com.soldevex.common.ui.widget.NewInputField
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
 * A concession membership at checkout: the driver scans the membership card (the camera's scanner answers as a
 * device would), the scanned number fills the form, and saving it stores the membership and closes the screen.
 * Started by intent: no checkout opens it (the pay-on-exit screen's concessionState is set only by the pre-book and
 * pay-on-arrival summaries, whose screens bind no membership row; the pay-on-arrival membership events are never set).
 */
@RunWith(AndroidJUnit4::class)
@Config(shadows = [StartTest.PlayServicesPresent::class], instrumentedPackages = ["com.google.android.gms.common"])
class ConcessionMembershipTest {

    @Test
    fun scansAndSavesAMembershipCard() {
        val app = AppRun.start()
        SignedIn.existingDriver(app)
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        val data = ConcessionMembershipData(Client.NATIONAL_TRUST, MembershipType.MEMBERSHIP, listingId = 1001)
        val intent = ConcessionMembershipContract().createIntent(ApplicationProvider.getApplicationContext(), data)
        val activity = Robolectric.buildActivity(ConcessionMembershipActivity::class.java, intent).setup().get()
        OnScreen.idle()

        assertEquals("Membership: National Trust", activity.findViewById<TextView>(R.id.label_text_2).text.toString())
        val save = activity.findViewById<View>(R.id.primary_button_2)
        assertFalse(save.isEnabled)

        // The scan icon opens the card scanner; the scanner hands back the card's number.
        activity.findViewById<View>(R.id.icon_view_4).performClick()
        OnScreen.idle()
        val scan = shadowOf(activity).nextStartedActivityForResult
        assertTrue(scan != null)
        shadowOf(activity).receiveResult(scan.intent, Activity.RESULT_OK, Intent().putExtra(Intents.Scan.RESULT, " 700123456 "))
        OnScreen.idle()

        val number = activity.findViewById<NewInputField>(R.id.phone_input).editTextView
        assertEquals("700123456", number.text.toString())
        assertTrue(save.isEnabled)
        save.performClick()

        OnScreen.waitUntil("the membership is saved and the screen closes") { activity.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
    }
}
