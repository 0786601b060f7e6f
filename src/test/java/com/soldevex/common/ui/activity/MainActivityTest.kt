/*
 * Launches MainActivity directly, without the splash. It checks that the navigation host lands on
 * the home fragment, with the map and the current-location search button visible, and that the
 * actions sheet fills in its texts. The fragment checks run inside onActivity after the main
 * looper has been idled.
 */
package com.soldevex.common.ui.activity

import android.os.Looper
import android.view.View
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ActivityScenario
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.soldevex.AppRun
import com.soldevex.OnScreen
import com.soldevex.R
import com.soldevex.StartTest
import com.soldevex.feature.home.HomeFragment
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(AndroidJUnit4::class)
@Config(shadows = [StartTest.PlayServicesPresent::class], instrumentedPackages = ["com.google.android.gms.common"])
class MainActivityTest {

    /** The main screen opens on its navigation graph's start: the home fragment with its map and search button. */
    @Test
    fun opensOnHome() {
        AppRun.start()
        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            shadowOf(Looper.getMainLooper()).idle()
            scenario.onActivity { activity ->
                val host = activity.supportFragmentManager.findFragmentById(R.id.nav_main_container) as NavHostFragment
                assertTrue(host.navController.currentDestination?.id == R.id.homeFragment)
                // primaryNavigationFragment is the fragment the host's controller is showing, so
                // it is the instance for the current destination checked above.
                val home = host.childFragmentManager.primaryNavigationFragment
                assertTrue("home fragment shown: $home", home is HomeFragment)
                val view = home!!.requireView()
                assertNotNull(view.findViewById<View>(R.id.map))
                val search = view.findViewById<View>(R.id.btn_current_location_search)
                // isShown is true only when the view and all its ancestors are visible, not just
                // the view itself.
                assertTrue(search.isShown)
            }
            // The actions sheet's standard-booking row shows its rows' titles and subtitles and the greeting.
            OnScreen.waitUntil("the standard-booking row's texts", { OnScreen.viewTexts() }) {
                // The greeting's wording is not fixed, so it is matched only by its trailing "!".
                OnScreen.viewTexts().let { "Prebook" in it && "Book a space ahead of time" in it && it.any { t -> t.endsWith("!") } }
            }
        }
    }
}
