package com.soldevex.feature.listing.ui.activity

import com.soldevex.OnScreen
import androidx.test.core.app.ActivityScenario
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.di2.AppComponent
import app.listing.barrier.ListingDetailsExtras
import com.soldevex.AppRun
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
 * A listing's details: the screen opened with a listing (as a search result or the drawer opens it) loads the listing
 * from the server and shows its title and its reviews' rating and count.
 */
@RunWith(AndroidJUnit4::class)
@Config(shadows = [StartTest.PlayServicesPresent::class], instrumentedPackages = ["com.google.android.gms.common"])
class ListingDetailsTest {

    @Test
    fun showsTheListingFromTheServer() {
        val app = AppRun.start()
        val repository = (app.generatedComponent() as AppComponent).listingRepository.get()
        val fetch = GlobalScope.async(Dispatchers.IO) { repository.getListing(1001) }
        OnScreen.waitUntil("the listing is fetched") { fetch.isCompleted }
        val listing = (fetch.getCompleted() as Result.Success<JpListing>).value
        // The screen is opened with what the opener had: here the listing without its reviews' summary.
        val intent = ListingDetailsActivity.createIntent(app, ListingDetailsExtras(listing.copy(feedback = null), fromNavigation = true))

        ActivityScenario.launch<ListingDetailsActivity>(intent).use { scenario ->
            scenario.onActivity { activity ->
                OnScreen.waitUntil("the listing's reviews show") { OnScreen.viewTexts(activity.window.decorView).contains("(2)") }
                val texts = OnScreen.viewTexts(activity.window.decorView)
                assertTrue(texts.toString(), texts.any { "Baker Street Car Park" in it })
            }
        }
    }
}
