package com.soldevex.feature.listing.ui.activity

import androidx.test.core.app.ActivityScenario
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.di2.AppComponent
import app.listing.barrier.ListingDetailsExtras
import com.soldevex.AppRun
import com.soldevex.OnScreen
import com.soldevex.StartTest
import com.soldevex.data.model.Result
import com.soldevex.feature.listing.data.model.domain.soldevex.space.JpListing
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

/**
 * A listing's reviews: the details screen lists the reviews' summary from the server; opening it lists each review.
 */
@RunWith(AndroidJUnit4::class)
@Config(shadows = [StartTest.PlayServicesPresent::class], instrumentedPackages = ["com.google.android.gms.common"])
class ListingReviewsTest {

    @Test
    fun readsTheListingsReviews() {
        val app = AppRun.start()
        val repository = (app.generatedComponent() as AppComponent).listingRepository.get()
        val fetch = GlobalScope.async(Dispatchers.IO) { repository.getListing(1001) }
        OnScreen.waitUntil("the listing is fetched") { fetch.isCompleted }
        val listing = (fetch.getCompleted() as Result.Success<JpListing>).value
        val intent = ListingDetailsActivity.createIntent(app, ListingDetailsExtras(listing, fromNavigation = true))

        ActivityScenario.launch<ListingDetailsActivity>(intent).use { scenario ->
            scenario.onActivity { activity ->
                val root = activity.window.decorView
                OnScreen.waitUntil("the reviews' summary shows", { OnScreen.viewTexts(root) }) { "2 reviews" in OnScreen.viewTexts(root) }
                OnScreen.clickView("Reviews")
                OnScreen.waitUntil("the reviews show", { OnScreen.viewTexts(root) }) {
                    OnScreen.viewTexts(root).containsAll(listOf("Easy to find and very secure.", "Tight ramps but good location."))
                }
            }
        }
    }
}
