package com.soldevex.feature.checkout.ui.activity

import com.soldevex.SignedIn
import com.soldevex.AppRun
import android.app.Activity
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.activityresult.OptionsHolder
import com.soldevex.StartTest
import com.soldevex.jp.R
import data.model.response.ReminderTime
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The SMS reminder time of a start/stop session: the offered times show in ascending order, the one in force is
 * checked, and the driver's pick goes back to the session screen.
 * Started by intent: the session screen's reminder row, whose tap would open it, is bound by no code (nothing observes
 * the tariffs' reminder times), and its reminderTimeSelection is never set.
 */
@RunWith(AndroidJUnit4::class)
@Config(shadows = [StartTest.PlayServicesPresent::class], instrumentedPackages = ["com.google.android.gms.common"])
class SmsReminderTimeSelectorTest {

    @Test
    fun picksAReminderTime() {
        SignedIn.existingDriver(AppRun.start())
        val offered = arrayListOf(
            ReminderTime("60", "1 hour before", 60, false),
            ReminderTime("15", "15 minutes before", 15, true),
            ReminderTime("30", "30 minutes before", 30, false),
        )
        val contract = SmsReminderTimeSelectorContract()
        val intent = contract.createIntent(ApplicationProvider.getApplicationContext(), OptionsHolder(offered))
        val activity = Robolectric.buildActivity(SmsReminderTimeSelectorActivity::class.java, intent).setup().get()

        val group = activity.findViewById<RadioGroup>(R.id.radio_group)
        val buttons = (0 until group.childCount).map { group.getChildAt(it) as RadioButton }
        assertEquals(listOf("15 minutes before", "30 minutes before", "1 hour before"), buttons.map { it.text.toString() })
        assertTrue(buttons[0].isChecked)

        buttons[2].performClick()
        activity.findViewById<android.view.View>(R.id.confirm_button).performClick()

        assertTrue(activity.isFinishing)
        val result = shadowOf(activity)
        assertEquals(Activity.RESULT_OK, result.resultCode)
        assertEquals(60, contract.parseResult(result.resultCode, result.resultIntent)?.value)
    }
}
