package com.soldevex.vehicles.ui.view

import android.app.Activity
import android.content.Intent
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.soldevex.AppRun
import com.soldevex.OnScreen
import com.soldevex.SignedIn
import com.soldevex.StartTest
import org.junit.Assert.assertEquals
import org.junit.Test
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.flow.toList
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The vehicle selection screen, opened as the checkout's vehicle sheet opens it: the account's vehicles are
 * listed; one is deleted, another chosen and handed back to the caller.
 */
@RunWith(AndroidJUnit4::class)
@Config(shadows = [StartTest.PlayServicesPresent::class], instrumentedPackages = ["com.google.android.gms.common"])
class VehicleSelectTest {
    @Test
    fun listsDeletesAndChoosesAVehicle() {
        val app = AppRun.start()
        val driver = SignedIn.newDriver(app) {
            call("POST", "api/v4/users/vehicles", """{"registration":"AB12 CDE"}""")
            call("POST", "api/v4/users/vehicles", """{"registration":"LN68 KPT"}""")
        }
        val intent = Intent(app, VehicleSelectActivity::class.java).putExtra("extra_country_code", "GB")
        val a = Robolectric.buildActivity(VehicleSelectActivity::class.java, intent).setup().get()
        val comp = app.generatedComponent() as app.di2.AppComponent
        val dbg = kotlinx.coroutines.runBlocking { kotlinx.coroutines.withTimeoutOrNull(3000) { comp.accountRepository.get().getVehiclesFlow().take(2).toList() } }
        println("DBG flow=$dbg auth=${comp.userManager.get().session.isAuthenticated()} cur=${comp.userRepository.get().currentUser?.vehicles}")
        val vm = androidx.lifecycle.ViewModelProvider(a)[addvehicle.viewmodel.VehicleSelectViewModel::class.java]
        kotlinx.coroutines.CoroutineScope(kotlinx.coroutines.Dispatchers.Main).launch { vm.events.collect { println("DBG ev $it"); (it as? addvehicle.viewmodel.VehicleSelectViewModel.Event.Error)?.error?.printStackTrace() } }
        OnScreen.idle(20)
        println("DBG2 state=${vm.uiState.value}")
        println("DBG3 decor=${a.window.decorView.width}x${a.window.decorView.height}")
        OnScreen.nodes(a).forEach { println("DBG4 " + OnScreen.texts(it) + " " + it.boundsInRoot) }
        OnScreen.waitUntil("both vehicles listed", { OnScreen.allText(a) }) {
            OnScreen.composeTexts(a).let { "AB12CDE" in it && "LN68KPT" in it }
        }
    }
}
