package com.soldevex.home.ui.view

import com.soldevex.OnScreen
import android.os.Looper
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.soldevex.AppRun
import com.soldevex.StartTest
import com.soldevex.feature.searchparking.ui.activity.SearchPlaceAndPickTimeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The new home screen: its search entry opens the place-and-time search. */
@RunWith(AndroidJUnit4::class)
@Config(shadows = [StartTest.PlayServicesPresent::class], instrumentedPackages = ["com.google.android.gms.common"])
class HomeActivityTest {
    @Test
    fun reserveOpensTheSearch() {
        val app = AppRun.start()
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(OnScreen.composeTexts(home).containsAll(listOf("Reserve", "Drive-up search")))

        OnScreen.click(home, "Reserve")
        shadowOf(Looper.getMainLooper()).idle()

        val next = shadowOf(app).nextStartedActivity
        assertEquals(SearchPlaceAndPickTimeActivity::class.java.name, next.component?.className)
    }
}
