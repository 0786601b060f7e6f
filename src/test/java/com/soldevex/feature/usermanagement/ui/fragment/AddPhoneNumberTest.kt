package com.soldevex.feature.usermanagement.ui.fragment

import com.soldevex.OnScreen
import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.Status
import com.soldevex.AppRun
import com.soldevex.SignedIn
import com.soldevex.StartTest
import com.soldevex.feature.usermanagement.ui.activity.UserManagementActivity
import com.soldevex.jp.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.annotation.Config

/**
 * Adding and verifying a phone number: a number too short is refused on the field; a full number is
 * saved, and the verification SMS, read by the SMS retriever, verifies it without typing the code.
 */
@RunWith(AndroidJUnit4::class)
@Config(shadows = [StartTest.PlayServicesPresent::class], instrumentedPackages = ["com.google.android.gms.common"])
class AddPhoneNumberTest {
    @Test
    fun savesTheNumberAndTheRetrievedSmsVerifiesIt() {
        val app = AppRun.start()
        val driver = SignedIn.newDriver(app)
        val intent = UserManagementActivity.createRequestPhoneIntent(app, shouldShowVerifyDialog = true)
        val a = Robolectric.buildActivity(UserManagementActivity::class.java, intent).setup().get()
        val root = a.window.decorView
        OnScreen.idle()

        OnScreen.type(OnScreen.edits(a.findViewById(R.id.form)).first(), "7700 9")
        a.findViewById<View>(R.id.fab).performClick()
        OnScreen.idle()
        assertFalse(a.isFinishing)
        assertEquals(null, driver.call("GET", "api/v5/me")!!.getAsJsonObject("data").get("phone")?.takeUnless { it.isJsonNull })

        OnScreen.type(OnScreen.edits(a.findViewById(R.id.form)).first(), "7700 900 555")
        a.findViewById<View>(R.id.fab).performClick()
        var phone: String? = null
        assertTrue(OnScreen.viewTexts(root).toString(), OnScreen.waitFor {
            phone = driver.call("GET", "api/v5/me")!!.getAsJsonObject("data").get("phone")?.takeUnless { it.isJsonNull }?.asString
            phone != null
        })
        // The dialling code chosen by default (the United Kingdom, from the app's list of codes) goes before the number.
        assertEquals("+447700900555", phone)

        // The device hands the verification SMS sent to that number to the app's retriever receiver.
        val code = AppRun.backend().lastCodeSentTo(phone!!)
        assertTrue(code != null)
        app.sendBroadcast(Intent(SmsRetriever.SMS_RETRIEVED_ACTION).setPackage(app.packageName)
            .putExtra(SmsRetriever.EXTRA_STATUS, Status.RESULT_SUCCESS)
            .putExtra(SmsRetriever.EXTRA_SMS_MESSAGE, "$code app-hash"))
        assertTrue(OnScreen.waitFor {
            driver.call("GET", "api/v5/me")!!.getAsJsonObject("data").get("has_verified_phone_number")?.asBoolean == true
        })
    }
}
