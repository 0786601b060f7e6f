/*
 * Robolectric tests that walk the driver into help. The first test launches the screen that
 * FromSearch.help returns and forces the article list through a measure and layout so that its
 * rows exist as children. It checks the titles and the toolbar, then taps self-service and waits
 * until the container's child navigation shows AppHelpFragment before it reads the version label
 * and four buttons. The second test opens home's drawer by calling a Compose node's click action
 * and checks that the drawer's help entry starts AppHelpActivity.
 */
package com.soldevex.feature.help

import com.soldevex.OnScreen
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ActivityScenario
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.soldevex.AppRun
import com.soldevex.StartTest
import com.soldevex.feature.listing.FromSearch
import com.soldevex.feature.help.ui.activity.HelpActivity
import com.soldevex.feature.help.ui.fragment.AppHelpFragment
import com.soldevex.jp.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.soldevex.common.ui.activity.AppHelpActivity
import com.soldevex.home.ui.view.HomeActivity
import org.robolectric.Robolectric
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Help and FAQs: the help screen (opened from the search screen's help icon) lists the help-centre articles
 * that the backend holds, and its self-service button leads on to the help page of the same screen.
 */
@RunWith(AndroidJUnit4::class)
@Config(shadows = [StartTest.PlayServicesPresent::class], instrumentedPackages = ["com.google.android.gms.common"])
class HelpTest {

    @Test
    fun faqsListTheHelpCentreArticlesAndLeadToSelfServiceHelp() {
        // The app must be started first, because FromSearch.help drives it from home through the
        // Events card to the search screen's help icon.
        val app = AppRun.start()
        ActivityScenario.launch<HelpActivity>(FromSearch.help(app)).use { scenario ->
            lateinit var activity: HelpActivity
            // The activity is captured from the scenario's callback and then used directly for the
            // rest of the test.
            scenario.onActivity { activity = it }
            val list = activity.findViewById<RecyclerView>(R.id.recycler_articles)
            // A missing adapter counts as zero items, so this also waits until the adapter is set.
            OnScreen.waitUntil("the articles") { (list.adapter?.itemCount ?: 0) > 0 }
            // A RecyclerView only creates its row views when laid out, so without this measure and
            // layout childCount stays empty; only rows laid out within 1080 by 1920 are read as
            // titles.
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST))
            list.layout(0, 0, 1080, 1920)
            val titles = (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.article_title).text.toString() }
            // List equality also checks the order of the articles.
            assertEquals(listOf("How do I extend my booking?", "How do I cancel a booking?", "How do I add a vehicle?"), titles)
            assertEquals(activity.getString(R.string.faqs_title), activity.findViewById<androidx.appcompat.widget.Toolbar>(R.id.toolbar).title)

            activity.findViewById<View>(R.id.btn_start_self_service).performClick()
            OnScreen.waitUntil("the help page") {
                // Each safe call turns a fragment that is not yet attached into null, which is not
                // AppHelpFragment, so the wait keeps polling.
                activity.supportFragmentManager.findFragmentById(R.id.container)?.childFragmentManager?.primaryNavigationFragment is AppHelpFragment
            }
            val version = activity.findViewById<TextView>(R.id.title_text).text.toString()
            // matches needs the whole text to fit, so "Version 4.12" passes but "App Version 4"
            // fails; the text itself is the failure message.
            assertTrue(version, version.matches(Regex("Version \\d.*")))
            // Its buttons say where they lead; the help centre opens in the web view (contact: ContactSupportTest).
            val buttons = listOf(R.id.save_button, R.id.cancel_button, R.id.back_button, R.id.next_button).map { activity.findViewById<TextView>(it) }
            // The ids' names do not match their labels; buttons[0] is the Help centre button that
            // is clicked next.
            assertEquals(listOf("Help centre", "Contact us", "My bookings", "Chat with us"), buttons.map { it.text.toString() })
            buttons[0].performClick()
            // peek leaves the intent queued, so the next line can still take it.
            OnScreen.waitUntil("the help centre") { shadowOf(activity).peekNextStartedActivity() != null }
            assertEquals(com.soldevex.common.ui.activity.WebViewActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
        }
    }

    @Test
    fun homeDrawerHelpOpensTheHelpPage() {
        val app = AppRun.start()
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        // Idling the main looper runs the work that setup queued, so the Compose nodes exist
        // before they are searched.
        shadowOf(Looper.getMainLooper()).idle()
        // The top bar's menu icon: its first clickable node that shows no text.
        val menu = OnScreen.nodes(home).first { n ->
            n.config.getOrNull(SemanticsActions.OnClick) != null && n.config.getOrNull(SemanticsProperties.Text).isNullOrEmpty() &&
                n.children.none { !it.config.getOrNull(SemanticsProperties.Text).isNullOrEmpty() }
        }
        // The node's click action is called directly rather than through a touch.
        menu.config[SemanticsActions.OnClick].action!!.invoke()
        OnScreen.waitUntil("the drawer") { OnScreen.composeTexts(home).contains(home.getString(R.string.help)) }

        OnScreen.click(home, home.getString(R.string.help))
        shadowOf(Looper.getMainLooper()).idle()
        // The start is read from the application's record, and the safe calls make a missing start
        // fail as a mismatch rather than throw.
        assertEquals(AppHelpActivity::class.java.name, shadowOf(app).nextStartedActivity?.component?.className)
    }
}
