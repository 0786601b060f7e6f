package com.soldevex.auth.ui

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import org.robolectric.Shadows.shadowOf

/** Test helper: reads and drives a Compose screen through its semantics tree (the ui-test rule stalls here). */
object ComposeUi {
    init {
        // The app's errors (its logger has no destination in tests) go to the test output.
        logging.AppLogger.plant(object : logging.AppLogger.Tree() {
            override fun log(tag: String?, priority: Int, message: String, e: Throwable?) {
                if (priority >= android.util.Log.WARN) println("APPLOG $tag: $message")
            }
        })
    }

    /** Runs the main looper's due tasks, at most 400 a round (a blinking cursor animates for ever). */
    fun idle(times: Int = 1) = repeat(times) {
        val looper = shadowOf(Looper.getMainLooper())
        var n = 0
        while (!looper.isIdle && n++ < 400) looper.runOneTask()
        if (times > 1) Thread.sleep(50)
    }

    private fun roots(v: View): List<RootForTest> =
        (if (v is RootForTest) listOf(v) else emptyList()) +
            ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { roots(g.getChildAt(it)) } } ?: emptyList())

    /** Every window's views (bottom sheets and dialogs have their own window). */
    private fun windows(): List<View> {
        val global = Class.forName("android.view.WindowManagerGlobal")
        val instance = global.getMethod("getInstance").invoke(null)
        val field = global.getDeclaredField("mViews").apply { isAccessible = true }
        @Suppress("UNCHECKED_CAST")
        return ArrayList(field.get(instance) as List<View>)
    }

    fun nodes(@Suppress("UNUSED_PARAMETER") a: Activity? = null): List<SemanticsNode> {
        val out = mutableListOf<SemanticsNode>()
        fun walk(n: SemanticsNode) { out += n; n.children.forEach(::walk) }
        windows().flatMap(::roots).forEach { walk(it.semanticsOwner.unmergedRootSemanticsNode) }
        return out
    }

    fun texts(n: SemanticsNode): List<String> =
        (n.config.getOrNull(SemanticsProperties.Text).orEmpty() + listOfNotNull(n.config.getOrNull(SemanticsProperties.EditableText)))
            .map(AnnotatedString::text) + n.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty()

    fun allText(a: Activity? = null): String = nodes(a).flatMap(::texts).joinToString(" | ")

    fun dump(a: Activity? = null) = nodes(a).forEach { n ->
        println("SEM " + texts(n) + " tag=" + n.config.getOrNull(SemanticsProperties.TestTag) + " actions=" + n.config.map { it.key.name })
    }

    /** Waits (idle + short sleeps, at most ~5 s) until [cond] holds. */
    fun waitFor(cond: () -> Boolean): Boolean {
        repeat(100) { if (cond()) return true; idle(); Thread.sleep(50) }
        return cond()
    }

    /** Clicks the clickable node showing [text], or the clickable node around it. */
    fun click(a: Activity?, text: String) {
        val all = nodes(a)
        val hit = all.firstOrNull { n -> texts(n).any { it.equals(text, true) } && n.config.getOrNull(SemanticsActions.OnClick) != null }
            ?: all.firstOrNull { n -> n.config.getOrNull(SemanticsActions.OnClick) != null && under(n, text) }
            ?: error("No clickable '$text' in: " + all.flatMap(::texts))
        hit.config[SemanticsActions.OnClick].action!!.invoke(); idle(3)
    }

    fun clickTag(tag: String) {
        val n = nodes().first { it.config.getOrNull(SemanticsProperties.TestTag) == tag }
        n.config[SemanticsActions.OnClick].action!!.invoke(); idle(3)
    }

    private fun under(n: SemanticsNode, text: String): Boolean =
        n.children.any { c -> texts(c).any { it.equals(text, true) } || under(c, text) }

    /** Types into the [index]-th text field of the screen. */
    fun type(a: Activity?, index: Int, value: String) {
        val n = nodes(a).filter { it.config.getOrNull(SemanticsActions.SetText) != null }[index]
        n.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(value)); idle()
    }

    /** Texts of the plain views (dialogs, toasts' windows) on screen. */
    fun viewTexts(): List<String> {
        val out = mutableListOf<String>()
        fun walk(v: View) {
            if (v is android.widget.TextView && v.isShown) out += v.text.toString()
            (v as? ViewGroup)?.let { g -> (0 until g.childCount).forEach { walk(g.getChildAt(it)) } }
        }
        windows().forEach(::walk)
        return out
    }

    /** Clicks the shown plain view (a dialog button) whose text is [text]. */
    fun clickView(text: String): Boolean {
        var hit: View? = null
        fun walk(v: View) {
            if (hit == null && v is android.widget.TextView && v.isShown && v.text.toString().equals(text, true)) hit = v
            (v as? ViewGroup)?.let { g -> (0 until g.childCount).forEach { walk(g.getChildAt(it)) } }
        }
        windows().reversed().forEach(::walk)
        // The label's own view or the nearest clickable around it takes the click.
        var target: View? = hit
        while (target != null && !target.hasOnClickListeners()) target = target.parent as? View
        (target ?: hit)?.performClick()
        idle(3)
        return hit != null
    }

    /** Moves the clock on (timers, auto-closing dialogs), then runs what became due. */
    fun advance(seconds: Long) = repeat(seconds.toInt()) {
        org.robolectric.shadows.ShadowSystemClock.advanceBy(java.time.Duration.ofSeconds(1))
        idle()
    }
}
