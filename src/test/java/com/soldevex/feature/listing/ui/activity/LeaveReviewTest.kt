/*
 * Robolectric tests of the review form. The first test makes a signed-in driver with a booking of
 * listing 1001 that began 180 minutes ago and lasted an hour, so it ended two hours ago. It hands
 * FcmMessagingService a review push naming that booking, launches the form from the posted
 * notification, rates and answers the form, submits it and polls the server's reviews for the
 * comment. It then feeds back the referral page's close and checks that the form finishes with its
 * booking. The second test launches the form for a booking id the driver does not have and waits
 * for the error dialog.
 */
package com.soldevex.feature.listing.ui.activity

import android.app.NotificationManager
import android.content.Context
import android.widget.RadioButton
import androidx.test.core.app.ActivityScenario
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.google.firebase.messaging.RemoteMessage
import com.soldevex.AppRun
import com.soldevex.OnScreen
import com.soldevex.SignedIn
import com.soldevex.StartTest
import com.soldevex.common.ui.widget.CompatRatingBar
import com.soldevex.fcm.FcmMessagingService
import com.soldevex.jp.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * A finished booking's review push opens the review form; the driver rates the space, answers and sends it. A booking
 * that fails to load shows the general error.
 */
@RunWith(AndroidJUnit4::class)
@Config(shadows = [StartTest.PlayServicesPresent::class], instrumentedPackages = ["com.google.android.gms.common"])
class LeaveReviewTest {

    @Test
    fun ratesAFinishedBookingFromItsReviewPush() {
        val app = AppRun.start()
        val driver = SignedIn.newDriver(app) { addVehicleAndCard() }
        val id = driver.book(1001, startsInMinutes = -180, hours = 1)
        // The service is only created, not bound; the push is delivered by calling
        // onMessageReceived the way the messaging library would.
        val service = Robolectric.buildService(FcmMessagingService::class.java).create().get()
        // The custom field carries the booking as JSON; with an id of 42 it reads
        // {"booking_id":42}.
        service.onMessageReceived(RemoteMessage.Builder("sender@fcm.example").addData("source", "com.soldevex.app")
            .addData("type", "review").addData("title", "How was your parking?").addData("message", "Rate the space")
            .addData("custom", """{"booking_id":$id}""").build())
        val notifications = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
        // single fails unless exactly one notification was posted; savedIntent is the intent its
        // PendingIntent wraps, so the form opens the way a tap on the notification would open it.
        val opens = shadowOf(notifications.allNotifications.single().contentIntent).savedIntent
        ActivityScenario.launch<LeaveReviewActivity>(opens).use { scenario ->
            scenario.onActivity { activity ->
                OnScreen.waitUntil("the booking to review loads") { activity.viewModel.booking.value?.id == id }
                val root = activity.window.decorView
                // Four stars here is what the saved review's rating of 4.0 checks below.
                OnScreen.first<CompatRatingBar>(root).selectRating(4)
                root.findViewById<RadioButton>(R.id.radioOne).performClick()
                root.findViewById<RadioButton>(R.id.radioTwo).performClick()
                (OnScreen.viewWithText(root, activity.getString(R.string.review_question_safe_leaving_vehicle))!!.parent as android.view.View)
                    .let { OnScreen.all(it) }.filterIsInstance<RadioButton>().last().performClick()
                // single also proves that the form has just one text field.
                OnScreen.type(OnScreen.edits(root).single(), "Easy to find, next to the station")
                // Idling lets the typed text reach the views before they are counted.
                OnScreen.idle()
                // The comment is the form's own: nothing else on screen repeats it.
                assertEquals(1, OnScreen.viewTexts().count { it == "Easy to find, next to the station" })
                OnScreen.clickView(activity.getString(R.string.review_submit))
                // The save goes through the server, so the wait polls the listing's reviews until
                // one carries the comment.
                OnScreen.waitUntil("the review is saved", { driver.call("GET", "api/v5/listings/1001/reviews") }) {
                    // A comment that the server stores as JSON null is dropped by takeIf, so
                    // asString is never called on it.
                    driver.call("GET", "api/v5/listings/1001/reviews")!!.getAsJsonArray("data")
                        .any { it.asJsonObject["comment"]?.takeIf { c -> !c.isJsonNull }?.asString == "Easy to find, next to the station" }
                }
                // single fails if the comment was saved more than once.
                val saved = driver.call("GET", "api/v5/listings/1001/reviews")!!.getAsJsonArray("data")
                    .map { it.asJsonObject }.single { it["comment"]?.takeIf { c -> !c.isJsonNull }?.asString == "Easy to find, next to the station" }
                // A delta of 0.0 demands exactly 4.
                assertEquals(4.0, saved["rating"].asDouble, 0.0)
                // The saved review offers the referral link for after a review; its page's close closes the form with
                // its booking.
                OnScreen.waitUntil("the referral page opens") { shadowOf(activity).peekNextStartedActivityForResult() != null }
                // This takes the started activity off the queue, unlike the peek in the wait
                // above.
                val referral = shadowOf(activity).nextStartedActivityForResult
                assertEquals(com.soldevex.common.ui.activity.WebViewActivity::class.java.name, referral.intent.component?.className)
                val page = referral.intent.getParcelableExtra<app.ui7.WebViewState>("extra_web_view_config")!!
                assertTrue(page.url, page.url!!.endsWith("situation=app-post-leave-review"))
                // Sending RESULT_CANCELED with no data stands for the page being closed.
                shadowOf(activity).receiveResult(referral.intent, android.app.Activity.RESULT_CANCELED, null)
                OnScreen.waitUntil("the form closes") { activity.isFinishing }
                assertEquals(android.app.Activity.RESULT_OK, shadowOf(activity).resultCode)
                // The default of -1 makes a missing data extra fail instead of passing.
                assertEquals(id, shadowOf(activity).resultIntent.getIntExtra("data", -1))
            }
        }
    }

    @Test
    fun aBookingThatFailsToLoadShowsTheGeneralError() {
        val app = AppRun.start()
        SignedIn.newDriver(app) { addVehicleAndCard() }
        // A booking the driver does not have: the server answers with no booking.
        ActivityScenario.launch<LeaveReviewActivity>(LeaveReviewActivity.createIntent(app, 999_999, 4f)).use {
            // Both lines must be in the dialog at once; either one alone keeps the wait going.
            OnScreen.waitUntil("the error shows", { OnScreen.dialogTexts() }) {
                OnScreen.dialogTexts().containsAll(listOf("Something went wrong", "Please try again later."))
            }
        }
    }
}
