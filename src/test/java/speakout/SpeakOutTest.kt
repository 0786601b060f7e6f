package speakout

import android.os.Looper
import android.speech.tts.TextToSpeech
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.soldevex.AppRun
import com.soldevex.OnScreen
import com.soldevex.SignedIn
import com.soldevex.StartTest
import com.soldevex.common.ui.activity.MainActivity
import com.soldevex.feature.splash.launchFromAssistant
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowTextToSpeech

/**
 * "Book parking near ..." from the assistant while the app may not use the microphone: the app says (out loud,
 * in the speak-out dialog) what it needs before a voice booking can go on.
 */
@RunWith(AndroidJUnit4::class)
@Config(shadows = [StartTest.PlayServicesPresent::class], instrumentedPackages = ["com.google.android.gms.common"])
class SpeakOutTest {

    @Test
    fun missingMicrophoneIsSpokenOut() {
        val app = AppRun.start()
        SignedIn.existingDriver(app)
        val home = launchFromAssistant(app, "latitude" to "53.4808", "longitude" to "-2.2426")
        val main = Robolectric.buildActivity(MainActivity::class.java, home).setup().get()

        OnScreen.waitUntil("the speak-out dialog") {
            main.supportFragmentManager.findFragmentByTag("voice_integration_dialog_frag_tag") is SpeakOutDialog
        }
        // The speech engine comes up and the dialog speaks.
        val tts = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance())
        tts.onInitListener.onInit(TextToSpeech.SUCCESS)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Allow microphone access to use voice.", tts.lastSpokenText)
    }
}
