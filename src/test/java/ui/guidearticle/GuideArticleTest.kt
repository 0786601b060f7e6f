/*
 * Launches the help screen as the search screen would, and waits until its RecyclerView adapter
 * has more than one article. The list is then measured and laid out by hand so its rows exist as
 * views, and the second row is clicked. The intent that click starts is taken from the
 * application's shadow and launched as GuideArticleActivity. There the test waits for the title,
 * reads the body from the WebView's last loadDataWithBaseURL call, and expects the error view to
 * be gone.
 */
package ui.guidearticle

import android.view.View
import android.webkit.WebView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ActivityScenario
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.soldevex.AppRun
import com.soldevex.OnScreen
import com.soldevex.StartTest
import com.soldevex.feature.listing.FromSearch
import com.soldevex.feature.help.ui.activity.HelpActivity
import com.soldevex.jp.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Help-centre articles: an article picked in the help screen's list (the search screen's help) opens in the article screen, which fetches it
 * from the help centre (the backend stand-in) by its link and shows its title and body.
 */
@RunWith(AndroidJUnit4::class)
@Config(shadows = [StartTest.PlayServicesPresent::class], instrumentedPackages = ["com.google.android.gms.common"])
class GuideArticleTest {

    @Test
    fun anArticleOfTheHelpListOpensWithItsTitleAndBody() {
        val app = AppRun.start()
        // use() closes the scenario once the click is done.
        ActivityScenario.launch<HelpActivity>(FromSearch.help(app)).use { scenario ->
            lateinit var help: HelpActivity
            // onActivity runs on the main thread; the activity is kept so it can be used outside
            // that call.
            scenario.onActivity { help = it }
            val list = help.findViewById<RecyclerView>(R.id.recycler_articles)
            OnScreen.waitUntil("the articles") { (list.adapter?.itemCount ?: 0) > 1 }
            // Without a measure and layout pass the RecyclerView has no child views, and
            // getChildAt(1) would be null. The width is exactly 1080 and the height at most 1920.
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST))
            list.layout(0, 0, 1080, 1920)
            // Index 1 is the second row, which is why the wait above needs more than one item.
            list.getChildAt(1).performClick()
        }
        var started: android.content.Intent? = null
        // nextStartedActivity removes the intent it returns, so the intent is kept in started the
        // moment it is seen.
        OnScreen.waitUntil("the article screen") { shadowOf(app).nextStartedActivity?.also { started = it } != null }
        assertEquals(GuideArticleActivity::class.java.name, started!!.component!!.className)

        ActivityScenario.launch<GuideArticleActivity>(started).use { scenario ->
            lateinit var activity: GuideArticleActivity
            scenario.onActivity { activity = it }
            val title = activity.findViewById<TextView>(R.id.guide_article_title)
            OnScreen.waitUntil("the article") { title.text.isNotEmpty() }
            assertEquals("How do I cancel a booking?", title.text.toString())
            // The body is read from the HTML last passed to the WebView, since nothing is rendered
            // here.
            val body = shadowOf(activity.findViewById<WebView>(R.id.guide_article_body)).lastLoadDataWithBaseURL
            assertTrue(body.data, body.data.contains("choose Cancel booking"))
            assertEquals(View.GONE, activity.findViewById<View>(R.id.guide_article_error).visibility)
        }
    }
}
