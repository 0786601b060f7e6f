package com.soldevex.feature.splash

import android.content.Intent
import android.os.Looper
import androidx.test.core.app.ActivityScenario
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.google.android.gms.maps.model.LatLng
import com.soldevex.AppRun
import com.soldevex.StartTest
import com.soldevex.common.ui.activity.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The assistant's "book parking near ..." opens the launcher with its action token and the place; the launcher
 * hands the home screen a voice search at that place (or at the user's own position when the place is incomplete).
 */
/** Opens the launcher as the assistant does, with its action token and [place]; the activity it starts next. */
fun launchFromAssistant(app: android.app.Application, vararg place: Pair<String, String>): Intent {
    val intent = Intent(app, SplashScreenActivity::class.java)
        .putExtra("actions.fulfillment.extra.ACTION_TOKEN", "assistant-action-1")
    place.forEach { (k, v) -> intent.putExtra(k, v) }
    var next: Intent? = null
    ActivityScenario.launch<SplashScreenActivity>(intent).use {
        val deadline = System.currentTimeMillis() + 5000
        while (next == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            next = shadowOf(app).nextStartedActivity
            if (next == null) Thread.sleep(50)
        }
    }
    return next!!
}

@RunWith(AndroidJUnit4::class)
@Config(shadows = [StartTest.PlayServicesPresent::class], instrumentedPackages = ["com.google.android.gms.common"])
class AssistantLaunchTest {

    @Test
    fun assistantPlaceReachesHomeAsVoiceSearch() {
        val home = launchFromAssistant(AppRun.start(), "latitude" to "53.4808", "longitude" to "-2.2426")
        assertEquals(MainActivity::class.java.name, home.component?.className)
        assertTrue(home.getBooleanExtra("extra_is_voice", false))
        assertEquals(LatLng(53.4808, -2.2426), home.getParcelableExtra<LatLng>("extra_lat_lng_is_voice"))

        // A place without its longitude is no place: the voice search runs without one.
        val again = launchFromAssistant(AppRun.start(), "latitude" to "53.4808")
        assertTrue(again.getBooleanExtra("extra_is_voice", false))
        assertNull(again.getParcelableExtra<LatLng>("extra_lat_lng_is_voice"))
    }
}
