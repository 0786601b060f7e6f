/*
 * Each test hosts one picker composable in a bare ComponentActivity, with no label and no date
 * limits. It taps the dialog's Cancel button and checks that the dismiss callback ran while the
 * selection callback did not. The two local variables capture what the callbacks did, so the
 * assertions can read it after the click.
 */
package app.datepicker

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.soldevex.AppRun
import com.soldevex.OnScreen
import org.joda.time.DateTime
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric

/** The date and time picker dialogs: the dismiss button reads Cancel and closes the dialog without a pick. */
@RunWith(AndroidJUnit4::class)
class DatePickerTest {
    @Test
    fun theDismissButtonReadsCancel() {
        AppRun.start()
        // setup() takes the activity through its lifecycle so setContent can compose into a live
        // window.
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        var dismissed = false
        var picked: DateTime? = null
        activity.setContent {
            DatePicker(labelResId = null, onDismiss = { dismissed = true }, onDateSelected = { picked = it },
                selected = DateTime.now(), minDate = null, maxDate = null)
        }
        OnScreen.idle(3)
        // Clicking the text "Cancel" also checks the button's label; the tap fails if no view
        // reads Cancel.
        OnScreen.click(null, "Cancel")
        assertTrue(dismissed)
        // picked stays null only if onDateSelected was never called.
        assertTrue(picked == null)
    }

    @Test
    fun theTimePickersDismissButtonReadsCancel() {
        AppRun.start()
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        var dismissed = false
        var picked: DateTime? = null
        activity.setContent {
            TimePicker(labelResId = null, onDismiss = { dismissed = true }, onTimeSelected = { picked = it },
                selected = DateTime.now(), minDate = null, maxDate = null)
        }
        OnScreen.idle(3)
        OnScreen.click(null, "Cancel")
        assertTrue(dismissed)
        // picked stays null only if onTimeSelected was never called.
        assertTrue(picked == null)
    }
}
