package com.soldevex.consent.ui

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.account.ConsentWallModel
import app.booking3.ConsentName
import app.di2.AppComponent
import com.soldevex.AppRun
import com.soldevex.SignedInSession
import com.soldevex.StartTest
import dagger.hilt.internal.GeneratedComponentManager
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The consent wall shows each pending consent in turn; agreeing to the last one saves the answers. */
@RunWith(AndroidJUnit4::class)
@Config(shadows = [StartTest.PlayServicesPresent::class], instrumentedPackages = ["com.google.android.gms.common"])
class ConsentWallTest {

    private fun nodes(root: View): List<SemanticsNode> {
        val out = mutableListOf<SemanticsNode>()
        fun walk(n: SemanticsNode) { out += n; n.children.forEach(::walk) }
        fun roots(v: View): List<RootForTest> = (if (v is RootForTest) listOf(v) else emptyList()) +
            ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { roots(g.getChildAt(it)) } } ?: emptyList())
        roots(root).forEach { walk(it.semanticsOwner.unmergedRootSemanticsNode) }
        return out
    }

    private fun texts(n: SemanticsNode) = n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text }

    private fun idle() {
        val looper = shadowOf(Looper.getMainLooper())
        var n = 0
        while (!looper.isIdle && n++ < 400) looper.runOneTask()
    }

    private fun waitFor(cond: () -> Boolean): Boolean {
        repeat(100) { if (cond()) return true; idle(); Thread.sleep(50) }
        return cond()
    }

    private fun shown(a: Activity) = nodes(a.window.decorView).flatMap(::texts).joinToString(" | ")

    private fun click(a: Activity, text: String) {
        val all = nodes(a.window.decorView)
        fun under(n: SemanticsNode): Boolean = n.children.any { c -> text in texts(c) || under(c) }
        val hit = all.first { it.config.getOrNull(SemanticsActions.OnClick) != null && (text in texts(it) || under(it)) }
        hit.config[SemanticsActions.OnClick].action!!.invoke()
        idle()
    }

    @Test
    fun agreeingToEachConsentSavesThem() {
        val app = AppRun.start()
        // An account made on the website, whose consents are still to be answered.
        SignedInSession.register("new.driver@example.com")
        SignedInSession.asUser(app, "new.driver@example.com")
        AppRun.backend().setLogRequests(true)
        val consents = ((app as GeneratedComponentManager<*>).generatedComponent() as AppComponent).pricingRepositoryImpl.get()
        val pending = runBlocking {
            consents.getPendingConsents(listOf(ConsentName.STANDARD, ConsentName.MARKETING))
        }.getOrThrow().first
        assertEquals(2, pending.size)

        val intent = ConsentWallActivity.ConsentWallActivityContract().createIntent(app, ConsentWallModel(ArrayList(pending), false))
        val activity = Robolectric.buildActivity(ConsentWallActivity::class.java, intent).setup().get()

        assertTrue(shown(activity), waitFor { "I accept the terms and conditions" in shown(activity) })
        click(activity, "Next")
        assertTrue(shown(activity), waitFor { "Send me offers and news by email." in shown(activity) })
        click(activity, "Next")

        if (!waitFor { activity.isFinishing }) {
            val direct = runBlocking { consents.updateConsents(mapOf(pending[1] to true)) }.exceptionOrNull()
            direct?.printStackTrace()
            org.junit.Assert.fail("wall still open: " + shown(activity) + " / direct save: " + direct)
        }
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        val left = runBlocking {
            consents.getPendingConsents(listOf(ConsentName.STANDARD, ConsentName.MARKETING))
        }.getOrThrow().first
        assertEquals(emptyList<Any>(), left)
        AppRun.backend().setLogRequests(false)
    }
}
