package com.soldevex.feature.usermanagement.ui.fragment

import android.content.Intent
import android.view.View
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.Status
import com.soldevex.AppRun
import com.soldevex.OnScreen
import com.soldevex.SignedIn
import com.soldevex.StartTest
import com.soldevex.feature.usermanagement.FromProfile
import com.soldevex.feature.usermanagement.ui.activity.UserManagementActivity
import com.soldevex.jp.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

/**
 * Adding and verifying a phone number from the profile (main screen, drawer header): a number too short is refused
 * on the field; a full number is saved and shown on the profile, and the verification SMS, read by the SMS retriever,
 * verifies it, which the main screen then reports; a save that fails is shown.
 */
@RunWith(AndroidJUnit4::class)
@Config(shadows = [StartTest.PlayServicesPresent::class], instrumentedPackages = ["com.google.android.gms.common"])
class AddPhoneNumberTest {
    @Test
    fun savesTheNumberAndTheRetrievedSmsVerifiesIt() {
        val app = AppRun.start()
        val driver = SignedIn.newDriver(app)
        fun me() = driver.call("GET", "api/v5/me")!!.getAsJsonObject("data")
        val a = FromProfile.open<UserManagementActivity>(R.id.profile_button_set_phone_number)
        OnScreen.idle()

        OnScreen.type(OnScreen.edits(a.findViewById(R.id.form)).first(), "7700 9")
        a.findViewById<View>(R.id.fab).performClick()
        OnScreen.idle()
        assertFalse(a.isFinishing)
        assertEquals(null, me().get("phone")?.takeUnless { it.isJsonNull })

        OnScreen.type(OnScreen.edits(a.findViewById(R.id.form)).first(), "7700 900 555")
        a.findViewById<View>(R.id.fab).performClick()
        var phone: String? = null
        OnScreen.waitUntil("the number saved", { OnScreen.viewTexts(a.window.decorView) }) {
            phone = me().get("phone")?.takeUnless { it.isJsonNull }?.asString; phone != null
        }
        // The dialling code chosen by default (the United Kingdom, from the app's list of codes) goes before the number.
        assertEquals("+447700900555", phone)
        // The profile behind shows the saved number at once; an added number is no verified one.
        OnScreen.waitUntil("the profile shows the number", { OnScreen.viewTexts() }) { phone in OnScreen.viewTexts() }
        val verified = app.getString(R.string.message_phone_verified_title)
        assertFalse(verified in OnScreen.dialogTexts())

        // The screen waits for the code sent to that number by SMS; the device hands the SMS to the app's retriever.
        app.sendBroadcast(Intent(SmsRetriever.SMS_RETRIEVED_ACTION).setPackage(app.packageName)
            .putExtra(SmsRetriever.EXTRA_STATUS, Status.RESULT_SUCCESS)
            .putExtra(SmsRetriever.EXTRA_SMS_MESSAGE, "${AppRun.backend().lastCodeSentTo(phone!!)} app-hash"))
        OnScreen.waitUntil("the number verified", { me() }) { me().get("has_verified_phone_number")?.asBoolean == true }
        OnScreen.waitUntil("the app reports it verified", { OnScreen.dialogTexts() }) { verified in OnScreen.dialogTexts() }
    }

    @Test
    fun aFailedSaveIsShown() {
        val app = AppRun.start()
        SignedIn.newDriver(app)
        val a = FromProfile.open<UserManagementActivity>(R.id.profile_button_set_phone_number)
        OnScreen.idle()
        // Without internet the save fails: the screen stays and says so.
        AppRun.backend().setReachable(false)
        try {
            OnScreen.type(OnScreen.edits(a.findViewById(R.id.form)).first(), "7700 900 555")
            a.findViewById<View>(R.id.fab).performClick()
            OnScreen.waitUntil("the failure shown", { OnScreen.dialogTexts() }) { OnScreen.dialogTexts().isNotEmpty() }
        } finally {
            AppRun.backend().setReachable(true)
        }
        assertFalse(a.isFinishing)
    }
}
