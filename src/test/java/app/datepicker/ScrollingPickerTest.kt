package app.datepicker

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.soldevex.AppRun
import com.soldevex.OnScreen
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.annotation.Config

/** The scrolling picker (the duration picker's wheels): its rows are 34dp tall on any screen. */
@RunWith(AndroidJUnit4::class)
class ScrollingPickerTest {
    @Test
    @Config(qualifiers = "xhdpi")
    fun rowsAre34dpTallOnADenseScreen() {
        AppRun.start()
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent { ScrollingPicker(items = listOf("10", "20", "30"), selectedIndex = 0, onIndexChanged = {}) }
        OnScreen.idle(3)
        fun top(text: String) = OnScreen.nodes(activity).first { text in OnScreen.texts(it) }.boundsInRoot.top
        // Two pixels a dp: one row down is 68 pixels.
        assertEquals(68f, top("20") - top("10"), 0.5f)
    }
}
