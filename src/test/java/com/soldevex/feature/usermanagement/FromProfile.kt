package com.soldevex.feature.usermanagement

import android.app.Activity
import android.view.View
import com.soldevex.OnScreen
import com.soldevex.common.ui.activity.MainActivity
import com.soldevex.jp.R
import org.junit.Assert.assertEquals
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/**
 * Test helper: the main screen (the launcher's home when the new home page is off), its drawer header opened on the
 * profile, then the profile's [button] clicked; returns the screen that click starts, started from its intent.
 */
object FromProfile {
    /** The main screen with its drawer header opened on the profile, once the profile's [button] shows. */
    fun shown(button: Int): MainActivity {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        OnScreen.idle(5)
        main.findViewById<View>(R.id.layout_container).performClick()
        OnScreen.waitUntil("the profile", { OnScreen.viewTexts() }) { main.findViewById<View>(button)?.isShown == true }
        return main
    }

    inline fun <reified A : Activity> open(button: Int): A {
        val main = shown(button)
        main.findViewById<View>(button).performClick()
        OnScreen.idle()
        val opened = shadowOf(main).nextStartedActivity
        assertEquals(A::class.java.name, opened?.component?.className)
        return Robolectric.buildActivity(A::class.java, opened).setup().get()
    }
}
