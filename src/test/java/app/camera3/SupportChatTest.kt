/*
 * Gets the app's Hilt component, asks its chat support to show the chat, and catches the intent
 * that starts the conversations list, which the test then launches itself through
 * ActivityScenario. On that screen it waits for the one starting conversation, taps new
 * conversation, and catches the intent for the messaging screen, which must carry a conversation
 * id. On the messaging screen it types and sends two messages, waiting after each send, and checks
 * that the list shows them in the order they were sent. The shared variable started carries each
 * caught intent from one step to the next.
 */
package app.camera3

import com.soldevex.OnScreen
import android.os.Looper
import android.widget.Button
import android.widget.EditText
import android.widget.ListView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ActivityScenario
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.di2.AppComponent
import com.soldevex.AppRun
import com.soldevex.StartTest
import dagger.hilt.internal.GeneratedComponentManager
import lanrenor.ConversationsListScreenActivity
import lanrenor.MessagingScreenActivity
import com.soldevex.jp.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * In-app messaging with support: the app's chat support starts the messaging kit (its messaging user signed in at
 * the backend stand-in through the app's messaging REST client) and opens the conversations list, where a new
 * conversation is started; the user's messages are sent and listed in it.
 */
@RunWith(AndroidJUnit4::class)
@Config(shadows = [StartTest.PlayServicesPresent::class], instrumentedPackages = ["com.google.android.gms.common"])
class SupportChatTest {

    @Test
    fun chatWithSupportSendsAndListsMessages() {
        val app = AppRun.start()
        // The application is cast to GeneratedComponentManager to reach the same AppComponent that
        // the running app uses.
        val component = (app as GeneratedComponentManager<*>).generatedComponent() as AppComponent
        component.chatSupport.get().showChat()
        var started: android.content.Intent? = null
        // Robolectric records startActivity calls without running them, so the intent is read from
        // the application shadow and launched by hand below.
        OnScreen.waitUntil("the conversations list") { shadowOf(app).nextStartedActivity?.also { started = it } != null }
        assertEquals(ConversationsListScreenActivity::class.java.name, started!!.component!!.className)
        ActivityScenario.launch<ConversationsListScreenActivity>(started).use { list ->
            lateinit var activity: ConversationsListScreenActivity
            // onActivity runs on the main thread; the lateinit variable lets the rest of the block
            // use the activity outside that callback.
            list.onActivity { activity = it }
            val conversations = activity.findViewById<RecyclerView>(R.id.conversations_list_recycler)
            // The conversation the messaging user started with.
            OnScreen.waitUntil("the first conversation", { OnScreen.viewTexts(activity.window.decorView) }) { conversations.adapter?.itemCount == 1 }
            activity.findViewById<Button>(R.id.conversations_list_new_conversation).performClick()
            started = null
            // The button starts the activity from the list activity, so the intent is taken from
            // that activity's shadow rather than the application's.
            OnScreen.waitUntil("the new conversation") { shadowOf(activity).nextStartedActivity?.also { started = it } != null }
        }
        assertEquals(MessagingScreenActivity::class.java.name, started!!.component!!.className)
        // The id comes from the backend, so only its presence is checked.
        assertTrue(started!!.getStringExtra(MessagingScreenActivity.EXTRA_CONVERSATION_ID) != null)

        ActivityScenario.launch<MessagingScreenActivity>(started).use { scenario ->
            lateinit var activity: MessagingScreenActivity
            scenario.onActivity { activity = it }
            val root = activity.window.decorView
            // The messaging views are looked up by tag rather than by resource id.
            val list = root.findViewWithTag<ListView>("messaging_list")
            val input = root.findViewWithTag<EditText>("messaging_input")
            val send = root.findViewWithTag<Button>("messaging_send")

            input.setText("My barrier did not open")
            send.performClick()
            // Waiting for the count to reach 1 before typing the second message keeps the two
            // sends in order.
            OnScreen.waitUntil("the first message") { list.adapter.count == 1 }
            input.setText("Booking 1001, this morning")
            send.performClick()
            OnScreen.waitUntil("the second message") { list.adapter.count == 2 }
            val lines = (0 until list.adapter.count).map { list.adapter.getItem(it).toString() }
            // endsWith leaves unchecked whatever each item's text puts in front of the message.
            assertTrue(lines.toString(), lines[0].endsWith("My barrier did not open") && lines[1].endsWith("Booking 1001, this morning"))
        }
    }
}
