/*
 * Tests the parking search map under Robolectric with a hand-built GoogleMap whose delegates are
 * Java proxies, so the camera moves the app makes are recorded and read back. Each test calls
 * map() first, then searchAtTheUser, which sets the device fix, builds the search activity, hands
 * the map to the fragment's maps controller and waits for the camera to reach the fix. The tests
 * then check the camera, the nearby-spaces count, the cluster renderer's zoom or the drop pin
 * after calling the camera callbacks directly.
 */
package com.soldevex.reservation.searchparking

import android.content.Intent
import android.view.View
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.searchparking.ui3.SearchParkingFragment
import com.google.android.gms.dynamic.ObjectWrapper
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate
import com.google.android.gms.maps.internal.IGoogleMapDelegate
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.soldevex.AppRun
import com.soldevex.DeviceLocation
import com.soldevex.OnScreen
import com.soldevex.StartTest
import com.soldevex.jp.R
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.annotation.Config

/**
 * The search map opened with no destination, the device at Manchester Piccadilly: its camera goes to the user's fix, and
 * the drop pin's caption counts the spaces near it.
 */
@RunWith(AndroidJUnit4::class)
@Config(
    shadows = [StartTest.PlayServicesPresent::class, DeviceLocation::class],
    instrumentedPackages = ["com.google.android.gms.common", "com.google.android.gms.location"],
)
class SearchMapTest {
    /** A stand-in for the map Play services would give (none runs here): its camera sits where the app last moved it. */
    private fun map(): GoogleMap {
        // Shared with the map delegate below. It holds 0,0 at zoom 0 until the app moves it, and
        // getCameraPosition returns it.
        var camera = CameraPosition(LatLng(0.0, 0.0), 0f, 0f, 0f)
        // Builds a proxy for an interface. The answer gets first say by method name; on null,
        // toString gives the type name, boolean, int and float returns give false, 0 and 0f, and
        // interface returns give another stub that answers null to everything.
        fun stub(type: Class<*>, answer: (String, Array<out Any?>) -> Any?): Any =
            Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { _, method, args ->
                answer(method.name, args ?: emptyArray()) ?: when {
                    method.name == "toString" -> type.name
                    method.returnType == Boolean::class.javaPrimitiveType -> false
                    method.returnType == Int::class.javaPrimitiveType -> 0
                    method.returnType == Float::class.javaPrimitiveType -> 0f
                    method.returnType.isInterface -> stub(method.returnType) { _, _ -> null }
                    else -> null
                }
            }
        // Lets CameraUpdateFactory work without Play services. For example, newLatLngZoom(fix,
        // 21f) yields a wrapped CameraPosition at the fix with zoom 21, which the map stub can
        // unwrap; any other factory call falls to the stub defaults.
        CameraUpdateFactory.zza(stub(ICameraUpdateFactoryDelegate::class.java) { name, args ->
            when (name) {
                "newLatLngZoom" -> ObjectWrapper.wrap(CameraPosition(args[0] as LatLng, args[1] as Float, 0f, 0f))
                "newCameraPosition" -> ObjectWrapper.wrap(args[0] as CameraPosition)
                else -> null
            }
        } as ICameraUpdateFactoryDelegate)
        return GoogleMap(stub(IGoogleMapDelegate::class.java) { name, args ->
            if (name.endsWith("Camera") || name.startsWith("animateCameraWith")) {
                camera = (args[0] as? ObjectWrapper<*>)?.let { ObjectWrapper.unwrap(it) as? CameraPosition } ?: camera
            }
            if (name == "getCameraPosition") camera else null
        } as IGoogleMapDelegate)
    }

    @Test
    fun theCameraGoesToTheUserAndThePinCountsTheSpacesNearby() {
        val map = map()
        val fragment = searchAtTheUser(map)
        // The app's move to the fix was recorded with zoom 15.
        assertEquals(15f, map.cameraPosition.zoom)

        val counts = fragment.viewModel.nearbySpacesCountLiveData
        // The count is posted later; waiting until it is non-null keeps the assertion from reading
        // an empty value.
        OnScreen.waitUntil("the spaces nearby counted", { counts.value }) { counts.value != null }
        // One space is near Piccadilly station.
        assertEquals(1, counts.value)
        assertEquals(fragment.getString(R.string.selected_zones_one), fragment.binding.dropSearchPin.captionText.text.toString())
    }

    /** The search map, its camera settled on the user's fix at Manchester Piccadilly. */
    private fun searchAtTheUser(map: GoogleMap): SearchParkingFragment {
        val app = AppRun.start()
        // Set before the activity is built, so the fix is there once the search starts.
        DeviceLocation.fix = DeviceLocation.at(53.4774, -2.2309)
        val search = Robolectric.buildActivity(SearchParkingActivity::class.java, Intent(app, SearchParkingActivity::class.java)).setup().get()
        val fragment = search.supportFragmentManager.findFragmentById(R.id.frame_layout) as SearchParkingFragment
        // No Play services hands out a map here, so the stub goes to the controller directly;
        // without it the camera never moves and the wait below fails.
        fragment.mapsController.onMapReady(map)
        OnScreen.waitUntil("the camera at the user", { map.cameraPosition }) { map.cameraPosition?.target == LatLng(53.4774, -2.2309) }
        return fragment
    }

    @Test
    fun aPinchZoomReachesTheClusterRenderer() {
        val map = map()
        val fragment = searchAtTheUser(map)
        // A pinch zooms the map in without any click; the camera then settles.
        map.moveCamera(CameraUpdateFactory.newLatLngZoom(LatLng(53.4774, -2.2309), 21f))
        fragment.mapsController.cameraState!!.onCameraIdle()
        // The zoom of 21 set above must reach the renderer unchanged.
        assertEquals(21f, fragment.searchMapClusterController.clusterManager!!.renderer.zoomLevel)
    }

    @Test
    fun thePinDropsAndShowsItsCaptionOnceTheCameraSettles() {
        val fragment = searchAtTheUser(map())
        val pin = fragment.binding.dropSearchPin
        val camera = fragment.mapsController.cameraState!!
        // A gesture start hides the caption at once.
        camera.onCameraMoveStarted(GoogleMap.OnCameraMoveStartedListener.REASON_GESTURE)
        assertEquals(View.GONE, pin.captionText.visibility)
        camera.onCameraIdle()
        // Waits for the spring to stop, not for a fixed time; the extra idle then lets the caption
        // show.
        OnScreen.waitUntil("the pin's spring settled", { pin.rootLayout.translationY }) { pin.viewModel?.verticalSpringContainer?.isRunning == false }
        OnScreen.idle(3)
        assertEquals(View.VISIBLE, pin.captionText.visibility)
        assertEquals(0f, pin.rootLayout.translationY)
    }
}
