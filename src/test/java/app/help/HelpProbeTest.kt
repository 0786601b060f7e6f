package app.help

import android.content.Intent
import android.os.Looper
import android.view.View
import android.webkit.WebView
import androidx.test.core.app.ActivityScenario
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.soldevex.AppRun
import com.soldevex.SignedIn
import com.soldevex.StartTest
import com.soldevex.common.ui.activity.AppHelpActivity
import com.soldevex.common.ui.activity.SendQueryToCsWebviewActivity
import com.soldevex.common.ui.activity.SolvemateActivity
import com.soldevex.feature.help.ui.activity.HelpActivity
import app.di2.AppComponent
import dagger.hilt.internal.GeneratedComponentManager
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(AndroidJUnit4::class)
@Config(shadows = [StartTest.PlayServicesPresent::class], instrumentedPackages = ["com.google.android.gms.common"])
class HelpProbeTest {
    private fun idle(ms: Long = 1000) {
        val end = System.currentTimeMillis() + ms
        while (System.currentTimeMillis() < end) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(50) }
    }

    private fun dump(v: View, depth: Int = 0) {
        val id = if (v.id > 0) try { v.resources.getResourceEntryName(v.id) } catch (e: Exception) { "?" } else "-"
        val t = (v as? android.widget.TextView)?.text
        println("PROBE " + "  ".repeat(depth) + v.javaClass.simpleName + " id=" + id + " vis=" + v.visibility + " en=" + v.isEnabled + (if (t != null) " text='$t'" else ""))
        if (v is android.view.ViewGroup) for (i in 0 until v.childCount) dump(v.getChildAt(i), depth + 1)
    }

    @Test fun appHelp() {
        val app = AppRun.start()
        SignedIn.asUser(app)
        ActivityScenario.launch(AppHelpActivity::class.java).use { s ->
            idle(3000)
            s.onActivity { dump(it.window.decorView) }
        }
    }

    @Test fun helpActivity() {
        AppRun.start()
        ActivityScenario.launch(HelpActivity::class.java).use { s ->
            idle(2000)
            s.onActivity { dump(it.window.decorView) }
            s.onActivity { it.findViewById<View>(com.soldevex.jp.R.id.btn_start_self_service).performClick() }
            idle(1000)
            s.onActivity { dump(it.window.decorView) }
        }
    }

    @Test fun sendQuery() {
        val app = AppRun.start()
        ActivityScenario.launch(AppHelpActivity::class.java).use { s ->
            idle(500)
            s.onActivity { ContactHelper.sendQueryToCustomerService(it, false) }
            val next = shadowOf(app).nextStartedActivity
            println("PROBE next=" + next)
            ActivityScenario.launch<SendQueryToCsWebviewActivity>(next).use { q ->
                idle(1500)
                q.onActivity { dump(it.window.decorView); val wv = it.findViewById<WebView>(com.soldevex.jp.R.id.web_view2); println("PROBE url=" + shadowOf(wv).lastLoadedUrl) }
            }
        }
    }

    @Test fun solvemate() {
        val app = AppRun.start()
        ActivityScenario.launch<SolvemateActivity>(SolvemateActivity.createIntent(app)).use { q ->
            idle(1500)
            q.onActivity { dump(it.window.decorView) }
        }
    }

    @Test fun chat() {
        val app = AppRun.start()
        SignedIn.asUser(app)
        val component = (app as GeneratedComponentManager<*>).generatedComponent() as AppComponent
        component.chatSupport.get().showChat()
        idle(3000)
        val next = shadowOf(app).nextStartedActivity
        println("PROBE chat next=" + next)
    }
}
