/*
 * Opens the chat the way the app does and catches the intent for the conversations list. Before
 * launching that list, the test uses the running ConversationKit to make a second conversation
 * next to the default one and sends one message into each. The list must show exactly two rows,
 * each with its last message; tapping the row with the first message must open the messaging
 * screen for the default conversation's id. The ids list links the conversations created here to
 * the rows and the intent checked later.
 */
package app.conversationslist

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ActivityScenario
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.di2.AppComponent
import com.soldevex.AppRun
import com.soldevex.OnScreen
import com.soldevex.StartTest
import com.soldevex.jp.R
import dagger.hilt.internal.GeneratedComponentManager
import kotlinx.coroutines.runBlocking
import lanrenor.ConversationKit
import lanrenor.ConversationsListScreenActivity
import lanrenor.MessagingScreenActivity
import lanrenor.Result
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * In-app messaging: the chat entry opens the user's conversations list, which lists the conversations the backend
 * holds for the messaging user (each with its last message) and opens the one tapped.
 */
@RunWith(AndroidJUnit4::class)
@Config(shadows = [StartTest.PlayServicesPresent::class], instrumentedPackages = ["com.google.android.gms.common"])
class ConversationsListTest {

    @Test
    fun listsTheUsersConversationsAndOpensOne() {
        val app = AppRun.start()
        ((app as GeneratedComponentManager<*>).generatedComponent() as AppComponent).chatSupport.get().showChat()
        var started: android.content.Intent? = null
        OnScreen.waitUntil("the conversations list") { shadowOf(app).nextStartedActivity?.also { started = it } != null }
        assertEquals(ConversationsListScreenActivity::class.java.name, started!!.component!!.className)
        // The conversation the messaging user started with and a second one, each with a message.
        val kit = ConversationKit.current!!
        val ids = runBlocking {
            // The cast to Result.Success makes the test fail with a ClassCastException if creating
            // the conversation fails.
            listOf(kit.defaultConversation().id, (kit.createConversation(null) as Result.Success).value.id)
        }
        // Both messages are sent before the list is launched, so its first load already holds
        // them.
        runBlocking {
            kit.sendMessage(ids[0], "My barrier did not open")
            kit.sendMessage(ids[1], "Refund for booking 1001")
        }

        ActivityScenario.launch<ConversationsListScreenActivity>(started).use { scenario ->
            lateinit var activity: ConversationsListScreenActivity
            scenario.onActivity { activity = it }
            val list = activity.findViewById<RecyclerView>(R.id.conversations_list_recycler)
            OnScreen.waitUntil("two conversations", { OnScreen.viewTexts(activity.window.decorView) }) { list.adapter?.itemCount == 2 }
            // A RecyclerView only creates its row views during layout, so it is measured at 1080
            // wide and up to 1920 tall and then laid out; without this childCount would stay 0.
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST))
            list.layout(0, 0, 1080, 1920)
            val rows = (0 until list.childCount).map { list.getChildAt(it) }
            val lines = rows.map { it.findViewById<TextView>(R.id.conversation_cell_last_message).text.toString() }
            assertTrue(lines.toString(), lines.any { "My barrier did not open" in it } && lines.any { "Refund for booking 1001" in it })

            // The row is found by its message text, so the test does not depend on the order the
            // rows are listed in.
            rows[lines.indexOfFirst { "My barrier did not open" in it }].performClick()
            val opened = shadowOf(activity).nextStartedActivity
            assertEquals(MessagingScreenActivity::class.java.name, opened.component!!.className)
            // The row holding the first message must open the default conversation, ids[0].
            assertEquals(ids[0], opened.getStringExtra(MessagingScreenActivity.EXTRA_CONVERSATION_ID))
        }
    }
}
