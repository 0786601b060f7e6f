/*
 * Tests the promotions screen against the test backend. Each test first creates a signed-in
 * driver, then opens the screen through openFromTheDrawer and enters codes with submit. It checks
 * both the screen and what api/v5/promotions returns for that driver. The signing in must come
 * first: without it the same drawer item starts the sign-up screen instead, as
 * RegistrationActivityTest shows. The confirmation dialogs are closed through
 * ShadowDialog.getLatestDialog, so each wait for the added message comes before its dismiss.
 */
package com.soldevex.feature.usermanagement.ui.activity

import com.soldevex.OnScreen
import android.view.View
import androidx.core.view.GravityCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.google.android.material.textfield.TextInputLayout
import com.soldevex.AppRun
import com.soldevex.SignedIn
import com.soldevex.StartTest
import com.soldevex.common.ui.activity.MainActivity
import com.soldevex.common.ui.widget.LabelledInputForm
import com.soldevex.jp.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/**
 * Promo codes, from the main screen's drawer, its promotions item: with none yet the add screen opens; an empty code is
 * refused on the field; two codes redeemed one after the other are both listed, with their dates.
 */
@RunWith(AndroidJUnit4::class)
@Config(shadows = [StartTest.PlayServicesPresent::class], instrumentedPackages = ["com.google.android.gms.common"])
class PromotionsTest {

    /**
     * Types into the first edit of the input_promo form, then taps submit. It returns at once, so
     * callers wait for the outcome themselves.
     */
    private fun submit(a: PromotionsActivity, code: String) {
        val form = a.findViewById<LabelledInputForm>(R.id.input_promo)
        OnScreen.type(OnScreen.edits(form).first(), code)
        a.findViewById<View>(R.id.submit_button).performClick()
    }

    /** The main screen's drawer, its promotions item: the promotions screen it opens, once its add screen shows. */
    private fun openFromTheDrawer(): PromotionsActivity {
        // A fresh main screen on each call; whether it is signed in depends on the driver created
        // before.
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val promotions = main.getString(R.string.view_promocode_button)
        // Opened without animation, so the menu items are laid out by the next idle.
        main.binding.drawerLayout.openDrawer(GravityCompat.START, false)
        OnScreen.waitUntil("the drawer's items", { main.binding.navigationMenu.newItems }) {
            OnScreen.viewWithText(main.binding.navigationMenu, promotions) != null
        }
        var row: View = OnScreen.viewWithText(main.binding.navigationMenu, promotions)!!
        // The label is a view inside the clickable row, so walk up the parents until one has a
        // click listener. Reaching the root without one ends in a failed cast.
        while (!row.hasOnClickListeners()) row = row.parent as View
        row.performClick()
        OnScreen.idle()
        // Signed in, the item starts the promotions screen with a plain start, not for a result.
        val opened = shadowOf(main).nextStartedActivity
        assertEquals(PromotionsActivity::class.java.name, opened?.component?.className)
        val a = Robolectric.buildActivity(PromotionsActivity::class.java, opened).setup().get()
        // With no codes yet the screen opens on its add form, so a shown input field means it is
        // ready.
        assertTrue(OnScreen.waitFor { a.findViewById<View>(R.id.input_promo)?.isShown == true })
        return a
    }

    @Test
    fun redeemsTwoCodesAndListsThem() {
        val app = AppRun.start()
        val driver = SignedIn.newDriver(app) { withVerifiedPhone("+447700900123") }
        val a = openFromTheDrawer()
        // The add screen has its title and its field's label.
        assertTrue(OnScreen.viewTexts(a.window.decorView).toString(), a.getString(R.string.promo_codes) in OnScreen.viewTexts(a.window.decorView))
        assertEquals(a.getString(R.string.promo_code_hint), OnScreen.first<TextInputLayout>(a.findViewById(R.id.input_promo)).hint)

        // An empty code redeems nothing and leaves the form in place.
        submit(a, "")
        assertEquals(0, driver.call("GET", "api/v5/promotions")!!.getAsJsonArray("data").size())
        assertTrue(a.findViewById<View>(R.id.input_promo).isShown)

        // The list check below matches this code by "10%" and FIVEOFF by "£5".
        submit(a, "WELCOME10")
        val added = a.getString(R.string.promo_code_added)
        assertTrue(OnScreen.dialogTexts().toString(), OnScreen.waitFor { added in OnScreen.dialogTexts() })
        // The add button only shows once the added dialog is gone.
        ShadowDialog.getLatestDialog().dismiss()
        assertTrue(OnScreen.waitFor { a.findViewById<View>(R.id.add_promo_button)?.isShown == true })
        // Returns to the form for the second code.
        a.findViewById<View>(R.id.add_promo_button).performClick()
        OnScreen.idle()

        submit(a, "FIVEOFF")
        assertTrue(OnScreen.waitFor { added in OnScreen.dialogTexts() })
        ShadowDialog.getLatestDialog().dismiss()

        // Both rows must be present before the backend count and the date check below.
        assertTrue(OnScreen.waitFor {
            val list = a.findViewById<RecyclerView>(R.id.list)
            list != null && OnScreen.viewTexts(list).let { t -> t.any { "10%" in it } && t.any { "£5" in it } }
        })
        assertEquals(2, driver.call("GET", "api/v5/promotions")!!.getAsJsonArray("data").size())
        // Each row's validity dates read as the app shows dates (not as ISO dates).
        val rows = OnScreen.viewTexts(a.findViewById<RecyclerView>(R.id.list))
        // The dates must contain the current year and must not match yyyy-mm-dd, for example
        // 2030-12-31.
        val year = java.time.Year.now().toString()
        assertTrue(rows.toString(), rows.any { year in it } && rows.none { Regex("\\d{4}-\\d{2}-\\d{2}").containsMatchIn(it) })
    }

    @Test
    fun aPromotionCodeWithAnUnverifiedPhoneShowsTheVerifyDialog() {
        val app = AppRun.start()
        // The phone is given but not verified, unlike the withVerifiedPhone set-up in the other
        // tests.
        val driver = SignedIn.newDriver(app, phone = "+447700900123")
        val a = openFromTheDrawer()

        submit(a, "WELCOME10")
        // The expected message has the number put in by the string resource's format argument.
        val sent = a.getString(R.string.sms_verification_message, "+447700900123")
        OnScreen.waitUntil(sent, { OnScreen.dialogTexts() }) { sent in OnScreen.dialogTexts() }
        assertTrue(a.getString(R.string.sms_verification_title) in OnScreen.dialogTexts())
        // The code is not redeemed until the phone is verified.
        assertEquals(0, driver.call("GET", "api/v5/promotions")!!.getAsJsonArray("data").size())
    }

    @Test
    fun goingBackWhileTheAddedDialogShowsKeepsTheList() {
        val app = AppRun.start()
        val driver = SignedIn.newDriver(app) { withVerifiedPhone("+447700900123") }
        val a = openFromTheDrawer()
        val added = a.getString(R.string.promo_code_added)
        submit(a, "WELCOME10")
        assertTrue(OnScreen.waitFor { added in OnScreen.dialogTexts() })
        ShadowDialog.getLatestDialog().dismiss()
        assertTrue(OnScreen.waitFor { a.findViewById<View>(R.id.add_promo_button)?.isShown == true })
        a.findViewById<View>(R.id.add_promo_button).performClick()
        OnScreen.idle()

        submit(a, "FIVEOFF")
        assertTrue(OnScreen.waitFor { added in OnScreen.dialogTexts() })
        // Back to the list before the dialog closes: its closing then leaves the list as it is.
        a.onBackPressedDispatcher.onBackPressed()
        OnScreen.idle()
        // The dialog closes only after that back press; the list must still be the one shown
        // afterwards.
        ShadowDialog.getLatestDialog().dismiss()
        OnScreen.idle()
        assertTrue(OnScreen.waitFor { a.findViewById<View>(R.id.add_promo_button)?.isShown == true })
        // Both codes stay redeemed on the backend.
        assertEquals(2, driver.call("GET", "api/v5/promotions")!!.getAsJsonArray("data").size())
    }
}
