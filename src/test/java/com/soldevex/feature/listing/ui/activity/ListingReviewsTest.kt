package com.soldevex.feature.listing.ui.activity

import androidx.test.ext.junit.runners.AndroidJUnit4
import com.soldevex.AppRun
import com.soldevex.OnScreen
import com.soldevex.StartTest
import com.soldevex.feature.listing.FromSearch
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

/**
 * A listing's reviews, its details opened from home (the Events card's search for the boat race, the Baker Street
 * car park's marker among the results at its venue): the details screen lists the reviews' summary from the server;
 * opening it lists each review.
 */
@RunWith(AndroidJUnit4::class)
@Config(shadows = [StartTest.PlayServicesPresent::class], instrumentedPackages = ["com.google.android.gms.common"])
class ListingReviewsTest {

    @Test
    fun readsTheListingsReviews() {
        val app = AppRun.start()
        FromSearch.details(app, "Thames", "Thames Boat Race at Putney Embankment", 1001).let { activity ->
            val root = activity.window.decorView
            OnScreen.waitUntil("the reviews' summary shows", { OnScreen.viewTexts(root) }) { "2 reviews" in OnScreen.viewTexts(root) }
            OnScreen.clickView("Reviews")
            OnScreen.waitUntil("the reviews show", { OnScreen.viewTexts(root) }) {
                OnScreen.viewTexts(root).containsAll(listOf("Easy to find and very secure.", "Tight ramps but good location."))
            }
        }
    }
}
