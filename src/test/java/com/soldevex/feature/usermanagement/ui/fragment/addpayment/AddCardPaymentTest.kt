/*
 * Exercises the add-card screen opened from the profile. The first test fills the five fields with
 * a card number cut short and checks that the invalid-number message appears and the screen stays
 * open. It then types the full number, dismisses any confirmation dialog, and expects an OK result
 * and exactly one saved card ending 4242 on the account. The second test runs under a British
 * English locale and checks the postcode hint and the postcode field's input type.
 */
package com.soldevex.feature.usermanagement.ui.fragment.addpayment

import com.soldevex.OnScreen
import android.app.Activity
import android.text.InputType
import android.view.View
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.soldevex.AppRun
import com.soldevex.SignedIn
import com.soldevex.StartTest
import com.soldevex.feature.usermanagement.FromProfile
import com.soldevex.feature.usermanagement.ui.activity.UserManagementActivity
import com.soldevex.jp.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/**
 * Adding a card from the profile's add-payment-method row: a number cut short gets the field's own
 * message and nothing is saved; the corrected card is saved on the account and handed back.
 */
@RunWith(AndroidJUnit4::class)
@Config(shadows = [StartTest.PlayServicesPresent::class], instrumentedPackages = ["com.google.android.gms.common"])
class AddCardPaymentTest {

    /**
     * Each id names a container, and the field is the first edit view found inside it, so first()
     * throws if a container holds no edit view.
     */
    private fun field(a: Activity, id: Int) = OnScreen.edits(a.findViewById<View>(id)).first()

    @Test
    fun refusesAMistypedNumberThenSavesTheCard() {
        val app = AppRun.start()
        val driver = SignedIn.newDriver(app)
        val a = FromProfile.open<UserManagementActivity>(R.id.container_profile_add_new_payment_method)
        OnScreen.idle()

        OnScreen.type(field(a, R.id.fourth_field), "Ada Lane")
        // Ten digits, short of the sixteen a full number needs, so submitting must raise the
        // field's own error.
        OnScreen.type(field(a, R.id.fifth_field), "4242 4242 42")
        OnScreen.type(field(a, R.id.third_field), "12/30")
        OnScreen.type(field(a, R.id.second_field), "123")
        OnScreen.type(field(a, R.id.first_field), "NW16XE")
        a.findViewById<View>(R.id.submit_button).performClick()
        val message = a.getString(R.string.error_invalid_card_number)
        assertTrue(OnScreen.viewTexts(a.window.decorView).toString(),
            OnScreen.waitFor { message in OnScreen.viewTexts(a.window.decorView) })
        // A refused card must not close the screen, so nothing has been handed back yet.
        assertFalse(a.isFinishing)

        OnScreen.type(field(a, R.id.fifth_field), "4242 4242 4242 4242")
        a.findViewById<View>(R.id.submit_button).performClick()
        // The saved card is handed back once the confirmation closes.
        assertTrue(OnScreen.viewTexts(a.window.decorView).toString(), OnScreen.waitFor {
            // Either path is accepted: the screen may finish straight away or first show a
            // confirmation dialog.
            a.isFinishing || ShadowDialog.getLatestDialog()?.isShowing == true
        })
        // Dismissing a dialog that is still showing lets the screen finish; if the screen already
        // finished, nothing is dismissed.
        ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.dismiss()
        assertTrue(OnScreen.waitFor { a.isFinishing })
        assertEquals(Activity.RESULT_OK, shadowOf(a).resultCode)

        val cards = driver.call("GET", "api/v4/users/payment-methods")!!.getAsJsonArray("data")
        // Exactly one card is expected, which shows the refused first attempt saved nothing.
        assertEquals(1, cards.size())
        assertEquals("4242", cards[0].asJsonObject.get("last_four").asString)
    }

    /** On a UK device the UK postcode hint shows, and the postcode field takes text (in capitals), not a null-class input. */
    @Test
    @Config(qualifiers = "en-rGB")
    fun takesTheUkPostcodeAsCapitalisedText() {
        val app = AppRun.start()
        SignedIn.newDriver(app)
        val a = FromProfile.open<UserManagementActivity>(R.id.container_profile_add_new_payment_method)
        OnScreen.idle()

        val hint = a.getString(R.string.zip_code_hint_prolific_uk)
        assertTrue(OnScreen.viewTexts(a.window.decorView).toString(),
            OnScreen.waitFor { hint in OnScreen.viewTexts(a.window.decorView) })
        val type = field(a, R.id.first_field).inputType
        // Masking with TYPE_MASK_CLASS isolates the input class from the flags, and it must be the
        // text class.
        assertEquals(InputType.TYPE_CLASS_TEXT, type and InputType.TYPE_MASK_CLASS)
        // The cap-characters flag sits beside the class bits, so it is tested with a bitwise and
        // rather than equality; Kotlin's infix and binds tighter than !=.
        assertTrue("inputType $type", type and InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS != 0)
    }
}
