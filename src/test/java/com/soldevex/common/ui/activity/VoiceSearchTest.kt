/*
 * Simulates an assistant request carrying a latitude and a longitude, and checks that the main
 * screen passes it on to the parking search with that place as the destination.
 * launchFromAssistant gives the intent the main screen is built from. The search intent is then
 * read from the main activity's shadow.
 */
package com.soldevex.common.ui.activity

import android.Manifest
import android.content.Intent
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.providers2.SearchMetaData
import com.google.android.gms.maps.model.LatLng
import com.soldevex.AppRun
import com.soldevex.OnScreen
import com.soldevex.SignedIn
import com.soldevex.StartTest
import com.soldevex.feature.splash.launchFromAssistant
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** "Book parking near ..." from the assistant: the app opens the parking search at that place. */
@RunWith(AndroidJUnit4::class)
@Config(shadows = [StartTest.PlayServicesPresent::class], instrumentedPackages = ["com.google.android.gms.common"])
class VoiceSearchTest {

    @Test
    fun assistantPlaceOpensTheSearchThere() {
        val app = AppRun.start()
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        SignedIn.existingDriver(app)
        // The coordinates go in as string pairs; the same numbers come back as doubles in the
        // destination checked below.
        val home = launchFromAssistant(app, "latitude" to "53.4808", "longitude" to "-2.2426")
        val main = Robolectric.buildActivity(MainActivity::class.java, home).setup().get()

        var search: Intent? = null
        OnScreen.waitUntil("the parking search") {
            // Kept in search as soon as it appears, since nextStartedActivity removes it from the
            // queue.
            shadowOf(main).nextStartedActivity?.also { search = it } != null
        }
        assertEquals(com.soldevex.reservation.searchparking.SearchParkingActivity::class.java.name, search!!.component?.className)
        @Suppress("DEPRECATION")
        val query = search!!.getParcelableExtra<SearchMetaData>("key_search_meta_data")!!
        // "53.4808" and "-2.2426" must arrive as exactly LatLng(53.4808, -2.2426).
        assertEquals(LatLng(53.4808, -2.2426), query.destination?.latLng)
        // Only the presence of a start date is checked, since its value depends on when the test
        // runs.
        assertTrue(query.dateStart != null)
    }
}
