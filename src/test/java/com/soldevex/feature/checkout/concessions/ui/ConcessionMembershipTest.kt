package com.soldevex.feature.checkout.concessions.ui

import com.soldevex.OnScreen
import com.soldevex.SignedIn
import com.soldevex.AppRun
import com.soldevex.SoldeVexApplication
import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import android.content.Intent
import android.view.View
import android.widget.ImageButton
import android.widget.TextView
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.payment.selection.PoaDurationDialog
import app.ui.binding.ResultsBinding
import com.google.zxing.client.android.Intents
import com.soldevex.StartTest
import com.soldevex.common.ui.widget.NewInputField
import com.soldevex.feature.checkout.ui.activity.PoaCheckoutActivity
import com.soldevex.feature.listing.FromSearch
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
 * A concession membership at checkout: home's drive-up keypad opens the pay-on-arrival checkout of a space with a National
 * Trust concession; its add-membership row opens the membership screen, where the scanned card's number (the scanner answers
 * as a device would) is saved. Back on the checkout, the membership shows and its discount halves the price.
 */
@RunWith(AndroidJUnit4::class)
@Config(shadows = [StartTest.PlayServicesPresent::class], instrumentedPackages = ["com.google.android.gms.common"])
class ConcessionMembershipTest {

    @Test
    fun scansAndSavesAMembershipCard() {
        val app = AppRun.start()
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        val (checkout, opened, activity) = openMembership(app)
        val rows = checkout.getBinding2() as ResultsBinding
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
        // The checkout prices the stay again: the membership shows in place of the offer, at half the price.
        shadowOf(checkout).receiveResult(opened, shadowOf(activity).resultCode, shadowOf(activity).resultIntent)
        OnScreen.waitUntil("the membership applies", { OnScreen.viewTexts(checkout.window.decorView) }) {
            "Membership number: 700123456" in OnScreen.viewTexts(checkout.window.decorView) &&
                OnScreen.viewTexts(checkout.window.decorView).any { "£1.00" in it }
        }
        assertEquals(View.GONE, rows.containerAddMembership.root.visibility)
    }

    /** The camera denied (the system may still ask), the permission dialog's Enable access asks for it again. */
    @Test
    fun aDeniedCameraIsAskedForAgain() {
        val app = AppRun.start()
        val activity = openMembership(app).third
        activity.findViewById<View>(R.id.icon_view_4).performClick()
        OnScreen.idle()
        val names = "android.content.pm.extra.REQUEST_PERMISSIONS_NAMES"
        val asked = shadowOf(activity).nextStartedActivityForResult
        assertEquals(listOf(Manifest.permission.CAMERA), asked.intent.getStringArrayExtra(names)?.toList())
        // The user denies it, and the system may still ask (a rationale is due).
        shadowOf(app.packageManager).setShouldShowRequestPermissionRationale(Manifest.permission.CAMERA, true)
        shadowOf(activity).receiveResult(asked.intent, Activity.RESULT_OK, Intent().putExtra(names, arrayOf(Manifest.permission.CAMERA))
            .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", intArrayOf(PackageManager.PERMISSION_DENIED)))
        OnScreen.idle()
        assertTrue(OnScreen.dialogTexts().toString(), OnScreen.clickView("Enable access"))
        val again = shadowOf(activity).nextStartedActivityForResult
        assertEquals(listOf(Manifest.permission.CAMERA), again?.intent?.getStringArrayExtra(names)?.toList())
    }

    /**
     * Home's drive-up keypad opens the pay-on-arrival checkout of location 1007 (Leeds Dock Drive-up, 50% off for National
     * Trust members) for a driver with a vehicle and a card; its add-membership row opens the membership screen. The
     * checkout, the screen's start and the screen.
     */
    private fun openMembership(app: SoldeVexApplication): Triple<PoaCheckoutActivity, Intent, ConcessionMembershipActivity> {
        SignedIn.newDriver(app) { addVehicleAndCard("AB12 CDE") }
        val checkout = Robolectric.buildActivity(PoaCheckoutActivity::class.java, FromSearch.driveUpKeypad(app, "1007", "Leeds")).setup().get()
        OnScreen.idle(3)
        val form = checkout.supportFragmentManager.findFragmentByTag("poa_checkout_overlay_dialog_fragment") as PoaDurationDialog
        OnScreen.first<ImageButton>(form.binding.toolbar).performClick()
        val rows = checkout.getBinding2() as ResultsBinding
        OnScreen.waitUntil("the checkout offers the membership", { OnScreen.viewTexts(checkout.window.decorView) }) {
            rows.containerAddMembership.root.visibility == View.VISIBLE && OnScreen.viewTexts(checkout.window.decorView).any { "£2.00" in it }
        }
        assertEquals("National Trust", rows.containerAddMembership.titleView.text.toString())
        rows.containerAddMembership.actionButton.performClick()
        OnScreen.idle()
        val opened = shadowOf(checkout).nextStartedActivityForResult
        val activity = Robolectric.buildActivity(ConcessionMembershipActivity::class.java, opened.intent).setup().get()
        OnScreen.idle()
        return Triple(checkout, opened.intent, activity)
    }
}
