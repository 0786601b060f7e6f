package app.help

import com.soldevex.OnScreen
import android.app.Activity
import android.net.Uri
import android.os.Looper
import android.webkit.WebResourceRequest
import android.webkit.WebView
import androidx.test.core.app.ActivityScenario
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.ui7.WebViewState
import com.soldevex.AppRun
import com.soldevex.StartTest
import com.soldevex.common.ui.activity.AppHelpActivity
import com.soldevex.common.ui.activity.SendQueryToCsWebviewActivity
import com.soldevex.jp.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Contact support: from the help page's contact options, the ticket form opens on the UK support page; once the form is sent and the page moves on to
 * the user's request list, the form screen closes as done.
 */
@RunWith(AndroidJUnit4::class)
@Config(shadows = [StartTest.PlayServicesPresent::class], instrumentedPackages = ["com.google.android.gms.common"])
class ContactSupportTest {

    private fun request(url: String) = object : WebResourceRequest {
        override fun getUrl(): Uri = Uri.parse(url)
        override fun isForMainFrame() = true
        override fun isRedirect() = false
        override fun hasGesture() = true
        override fun getMethod() = "GET"
        override fun getRequestHeaders(): MutableMap<String, String> = mutableMapOf()
    }

    @Test
    fun ticketFormClosesAsDoneOnTheRequestList() {
        val app = AppRun.start()
        ActivityScenario.launch(AppHelpActivity::class.java).use { help ->
            OnScreen.idle(10)
            // The help page's "Contact us" offers its options; the user sends a message.
            help.onActivity { it.findViewById<android.view.View>(R.id.cancel_button).performClick() }
            OnScreen.waitUntil("the contact options", { OnScreen.dialogTexts() }) { OnScreen.dialogTexts().contains("Send us a message") }
            assertTrue(OnScreen.clickView("Send us a message"))
        }
        val form = shadowOf(app).nextStartedActivity
        assertEquals(SendQueryToCsWebviewActivity::class.java.name, form.component!!.className)
        val config = form.getParcelableExtra<WebViewState>("extra_web_view_config")!!
        assertEquals(app.getString(R.string.send_query_to_cs_title), config.title)

        ActivityScenario.launch<SendQueryToCsWebviewActivity>(form).use { scenario ->
            OnScreen.idle(10)
            scenario.onActivity { activity ->
                val webView = activity.binding.webView
                assertEquals("https://support-uk.helpdesk.example/hc/en-gb/articles/360003145098-How-do-I-contact-us", shadowOf(webView).lastLoadedUrl)
                val client = shadowOf(webView).webViewClient
                // Another page of the help centre loads in place.
                client.shouldOverrideUrlLoading(webView, request("https://support-uk.helpdesk.example/hc/en-gb/articles/1"))
                assertFalse(activity.isFinishing)
                // The request list: the form was sent.
                assertTrue(client.shouldOverrideUrlLoading(webView, request("https://help.example/hc/en-gb?return_to=%2Fhc%2Frequests")))
                assertTrue(activity.isFinishing)
                assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
            }
        }
    }
}
