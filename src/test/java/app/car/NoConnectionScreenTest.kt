package app.car

import android.content.Intent
import androidx.car.app.CarAppService
import androidx.car.app.Screen
import androidx.car.app.Session
import androidx.car.app.model.Action
import androidx.car.app.model.MessageTemplate
import androidx.car.app.validation.HostValidator
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.car.message.MessageScreen
import carhost.CarHostStandIn
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith

/** The car's no-connection screen, drawn by a car host. */
@RunWith(AndroidJUnit4::class)
class NoConnectionScreenTest {

    /** A car app whose session opens on the no-connection screen. */
    class OfflineCarAppService : CarAppService() {
        override fun createHostValidator(): HostValidator = HostValidator.ALLOW_ALL_HOSTS_VALIDATOR
        override fun onCreateSession(): Session = object : Session() {
            override fun onCreateScreen(intent: Intent): Screen = MessageScreen(carContext)
        }
    }

    @Test
    fun tellsTheDriverToCheckThePhonesConnection() {
        val template = CarHostStandIn(OfflineCarAppService::class.java).connect().template() as MessageTemplate
        assertEquals("No internet", template.title.toString())
        assertEquals("Check your phone's internet connection.", template.message.toString())
        assertEquals(Action.APP_ICON, template.headerAction)
    }
}
