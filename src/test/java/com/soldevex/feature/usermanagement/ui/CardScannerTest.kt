/*
 * Runs the add-card form through the card scanner under Robolectric. The camera-icon tap only
 * requests CAMERA. The test grants it and delivers the result by hand, which starts
 * CardScannerActivity for a result. That result is then handed back to the form. CameraSeesCard
 * replaces CardScannerFactory.startScanningCard with a main-looper loop that feeds fixed card text
 * to CardScannerFactory.readCard. OnDeviceReader makes TextRecognition.getClient return a proxy,
 * so no text model is loaded. The instrumentedPackages list lets Robolectric shadow those library
 * classes.
 */
package com.soldevex.feature.usermanagement.ui

import android.Manifest
import android.app.Activity
import android.os.*
import android.view.MotionEvent
import android.view.View
import androidx.camera.view.PreviewView
import androidx.lifecycle.*
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.cardscan.CardScannerFactory
import app.usermanagement.viewmodel.CardData
import com.google.mlkit.vision.text.*
import java.lang.reflect.Proxy
import com.soldevex.*
import com.soldevex.feature.usermanagement.FromProfile
import com.soldevex.feature.usermanagement.ui.activity.UserManagementActivity
import com.soldevex.jp.R
import java.util.concurrent.Executor
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.*

/** The add-card form's camera icon opens the card scanner; a card held to the camera fills the form's number and expiry. */
@RunWith(AndroidJUnit4::class)
@Config(shadows = [StartTest.PlayServicesPresent::class, CardScannerTest.CameraSeesCard::class, CardScannerTest.OnDeviceReader::class],
    instrumentedPackages = ["com.google.android.gms.common", "app.cardscan", "com.google.mlkit.vision.text"])
class CardScannerTest {
    /** Device stand-in: the back camera, with a card held to it; each frame's printed text goes to the scanner's reader. */
    @Implements(CardScannerFactory::class)
    class CameraSeesCard {
        /**
         * Replaces the factory's scanning call. The preview view, executor and recognizer go
         * unused; only the lifecycle owner and the two callbacks are used.
         */
        @Implementation
        fun startScanningCard(view: PreviewView, owner: LifecycleOwner, executor: Executor, recognizer: TextRecognizer,
                              onCardInvalid: () -> Unit, onCardDetected: (CardData) -> Unit) {
            // Frames are posted to the main looper, so they run only when the test idles it.
            val handler = Handler(Looper.getMainLooper())
            fun frame() {
                // The loop ends once the scanner's lifecycle drops below STARTED, for example
                // after it finishes, so no frame runs against a closed screen.
                if (!owner.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) return
                CardScannerFactory.readCard("ADA LANE\n4242 4242 4242 4242\nVALID THRU 12/30", onCardInvalid, onCardDetected)
                // Reposts itself every 300 ms of looper time, so the same text is read again until
                // the lifecycle check stops the loop.
                handler.postDelayed({ frame() }, 300)
            }
            // Nothing is read inside the call itself; the first frame runs at a later idle.
            handler.postDelayed({ frame() }, 300)
        }
    }

    /** Device stand-in: the on-device text model (no JVM build of it); the camera stand-in above reads the card itself. */
    @Implements(TextRecognition::class)
    class OnDeviceReader {
        companion object {
            @Implementation @JvmStatic
            fun getClient(options: TextRecognizerOptionsInterface): TextRecognizer =
                Proxy.newProxyInstance(TextRecognizer::class.java.classLoader, arrayOf(TextRecognizer::class.java)) { proxy, m, args ->
                    when (m.name) { "hashCode" -> System.identityHashCode(proxy); "equals" -> proxy === args?.get(0); "toString" -> "reader"; else -> null }
                } as TextRecognizer
        }
    }

    @Test
    fun scannedCardFillsTheForm() {
        val app = AppRun.start()
        SignedIn.newDriver(app)
        // Opens the main screen, taps the profile's add-payment-method row and builds the
        // UserManagementActivity that the tap started.
        val a = FromProfile.open<UserManagementActivity>(R.id.container_profile_add_new_payment_method)
        OnScreen.idle()
        // The card number is the first edit inside fifth_field; the expiry is read from
        // third_field at the end.
        val number = OnScreen.edits(a.findViewById<View>(R.id.fifth_field)).first()
        // A raw ACTION_UP at the field's right end, one pixel inside it, where the camera icon
        // sits; a plain click on the field would not hit the icon.
        number.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, number.right - 1f, 1f, 0))
        val asked = shadowOf(a).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.CAMERA), asked.requestedPermissions.toList())
        // Grant 0 is PERMISSION_GRANTED. The callback is called by hand after the app-level grant,
        // so the form continues as if the user had allowed the camera.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        a.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, intArrayOf(0))
        OnScreen.idle()
        // The scanner is started for a result, so it is read from the for-result queue.
        val opened = shadowOf(a).nextStartedActivityForResult
        assertEquals(CardScannerActivity::class.java.name, opened.intent.component?.className)
        val scanner = Robolectric.buildActivity(CardScannerActivity::class.java, opened.intent).setup().get()
        // waitFor idles the looper until a frame reads the card and the scanner finishes itself.
        assertTrue(OnScreen.waitFor { scanner.isFinishing })
        // The scanner's result is passed back to the form by hand, because the two activities were
        // built separately.
        shadowOf(a).receiveResult(opened.intent, shadowOf(scanner).resultCode, shadowOf(scanner).resultIntent)
        OnScreen.idle()
        assertEquals(Activity.RESULT_OK, shadowOf(scanner).resultCode)
        assertEquals("4242 4242 4242 4242", number.text.toString())
        assertEquals("12/30", OnScreen.edits(a.findViewById<View>(R.id.third_field)).first().text.toString())
    }
}
