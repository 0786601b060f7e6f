package com.soldevex

import android.Manifest
import android.os.Looper
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.google.firebase.FirebaseApp
import com.soldevex.common.ui.activity.MainActivity
import com.soldevex.home.ui.view.HomeActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.backend.BackendServer

@RunWith(AndroidJUnit4::class)
@Config(shadows = [StartTest.PlayServicesPresent::class], instrumentedPackages = ["com.google.android.gms.common"])
class HomeProbeTest {
    @Test
    fun home() {
        AppRun.start()
        ActivityScenario.launch(HomeActivity::class.java).use {
            shadowOf(Looper.getMainLooper()).idle()
            it.onActivity { a -> println("HOME state ok " + a.window.decorView) }
        }
    }
}
