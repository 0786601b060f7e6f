package searchprobe

import android.app.Activity
import app.places.LocationType
import app.click.SearchRequestResult
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.soldevex.AppRun
import com.soldevex.StartTest
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(AndroidJUnit4::class)
@Config(shadows = [StartTest.PlayServicesPresent::class], instrumentedPackages = ["com.google.android.gms.common"])
class SearchProbeTest {
    private fun dump(v: View, d: Int = 0) {
        val name = try { if (v.id != View.NO_ID) v.resources.getResourceEntryName(v.id) else "" } catch (e: Exception) { "?" }
        println("  ".repeat(d) + v.javaClass.simpleName + " " + name + (if (v is TextView) " '" + v.text + "'" else "") + " vis=" + v.visibility)
        if (v is ViewGroup) for (i in 0 until v.childCount) dump(v.getChildAt(i), d + 1)
    }
    private fun <T : Activity> probe(c: Class<T>, intent: android.content.Intent? = null) {
        AppRun.start()
        try {
            val a = Robolectric.buildActivity(c, intent).setup().get()
            repeat(40) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(50) }
            println("PROBE OK " + c.name); dump(a.window.decorView)
        } catch (e: Throwable) { println("PROBE FAIL " + c.name); e.printStackTrace(System.out) }
    }
    @Test fun searchParking() {
        val app = AppRun.start()
        val place = com.soldevex.domain.place.PlaceItem(LocationType.GOOGLE_LOCATION, "Manchester Piccadilly", "", "pl_manchester_piccadilly", com.google.android.gms.maps.model.LatLng(53.4774, -2.2309))
        val start = org.joda.time.DateTime.now().plusDays(1).withTime(10, 0, 0, 0)
        val intent = android.content.Intent(app, com.soldevex.reservation.searchparking.SearchParkingActivity::class.java)
            .putExtra("key_search_request", SearchRequestResult(start, start.plusHours(3), place, false, null))
        probe(com.soldevex.reservation.searchparking.SearchParkingActivity::class.java, intent)
    }
    @Test fun placeAndTime() = probe(com.soldevex.feature.searchparking.ui.activity.SearchPlaceAndPickTimeActivity::class.java)
    @Test fun reservation() = probe(com.soldevex.prebook.ui.ReservationActivity::class.java)
    @Test fun airports() = probe(com.soldevex.feature.searchparking.ui.activity.SearchAirportsActivity::class.java)
    @Test fun driveUp() = probe(com.soldevex.driveup.search.ui.view.SearchDriveUpActivity::class.java)
    @Test fun driveUpLocation() = probe(com.soldevex.feature.searchparking.ui.activity.DriveUpSearchLocationActivity::class.java)
    @Test fun onDemand() = probe(com.soldevex.ondemand.OnDemandActivity::class.java)
}
