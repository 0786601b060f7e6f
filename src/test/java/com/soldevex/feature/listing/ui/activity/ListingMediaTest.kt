package com.soldevex.feature.listing.ui.activity

import androidx.test.core.app.ActivityScenario
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.soldevex.AppRun
import com.soldevex.OnScreen
import com.soldevex.StartTest
import com.soldevex.feature.listing.FromSearch
import com.soldevex.common.ui.activity.ImagePagerActivity
import com.soldevex.common.ui.activity.StreetViewActivity
import com.soldevex.feature.listing.ui.widget.ListingMediaGridView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * A listing's photos and street view, its details opened from home (the Events card's search for the boat race,
 * the Baker Street car park's marker among the results at its venue): a tap on a photo of the details screen opens
 * the photo pager at that photo, a tap on street view opens the street view at the listing.
 */
@RunWith(AndroidJUnit4::class)
@Config(shadows = [StartTest.PlayServicesPresent::class], instrumentedPackages = ["com.google.android.gms.common"])
class ListingMediaTest {

    @Test
    fun opensThePhotosAndTheStreetView() {
        val app = AppRun.start()
        FromSearch.details(app, "Thames", "Thames Boat Race at Putney Embankment", 1001).let { activity ->
            val grid = OnScreen.first<ListingMediaGridView>(activity.window.decorView)
            OnScreen.waitUntil("the photos show") { grid.isShown && grid.childCount > 0 }
            grid.getChildAt(0).performClick()
            OnScreen.idle(3)
            val photos = shadowOf(activity).nextStartedActivity
            assertEquals(ImagePagerActivity::class.java.name, photos.component?.className)
            ActivityScenario.launch<ImagePagerActivity>(photos).use { pager ->
                pager.onActivity { assertTrue(OnScreen.viewTexts(it.window.decorView).toString(), "1/2" in OnScreen.viewTexts(it.window.decorView)) }
            }

            assertTrue(OnScreen.clickView("Street view"))
            val streetView = shadowOf(activity).nextStartedActivity
            assertEquals(StreetViewActivity::class.java.name, streetView.component?.className)
            ActivityScenario.launch<StreetViewActivity>(streetView).use { street ->
                assertEquals(androidx.lifecycle.Lifecycle.State.RESUMED, street.state)
            }
        }
    }
}
