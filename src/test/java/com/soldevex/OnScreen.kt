package com.soldevex

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import org.junit.Assert.fail
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowSystemClock
import java.time.Duration

/**
 * Test helper: runs the main looper, reads and drives the screens under Robolectric: the views and the Compose
 * semantics nodes of every window (dialogs and bottom sheets have their own; the compose ui-test rule stalls here).
 */
object OnScreen {
    init {
        // The app's errors (its logger has no destination in tests) go to the test output.
        logging.AppLogger.plant(object : logging.AppLogger.Tree() {
            override fun log(tag: String?, priority: Int, message: String, e: Throwable?) {
                if (priority >= android.util.Log.WARN) println("APPLOG $tag: $message")
            }
        })
    }

    /**
     * Moves the clock on by one frame (Compose recomposes on frames) and runs the main looper's due tasks, at most
     * 400 a round (a blinking cursor animates for ever); more than one round sleeps a little between them.
     */
    fun idle(times: Int = 1) = repeat(times) {
        ShadowSystemClock.advanceBy(Duration.ofMillis(16))
        val looper = shadowOf(Looper.getMainLooper())
        var n = 0
        while (!looper.isIdle && n++ < 400) looper.runOneTask()
        if (times > 1) Thread.sleep(50)
    }

    /** Waits (idle + short sleeps: background calls answer meanwhile, at most ~15 s on a busy machine) until [cond] holds. */
    fun waitFor(cond: () -> Boolean): Boolean {
        repeat(300) { if (cond()) return true; idle(); Thread.sleep(50) }
        return cond()
    }

    /** As [waitFor], failing with [what] (and what [seen] shows) when it doesn't come. */
    fun waitUntil(what: String, seen: () -> Any? = { null }, done: () -> Boolean) {
        if (!waitFor(done)) fail("timed out waiting until $what; seen: ${seen()}")
    }

    /** Moves the clock on (timers, auto-closing dialogs), then runs what became due. */
    fun advance(seconds: Long) = repeat(seconds.toInt()) {
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1))
        idle()
    }

    /** Every window's root view, the newest last. */
    private fun windows(): List<View> {
        val global = Class.forName("android.view.WindowManagerGlobal")
        val instance = global.getMethod("getInstance").invoke(null)
        val field = global.getDeclaredField("mViews").apply { isAccessible = true }
        @Suppress("UNCHECKED_CAST")
        return ArrayList(field.get(instance) as List<View>)
    }

    fun all(root: View): List<View> =
        listOf(root) + ((root as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { all(g.getChildAt(it)) } } ?: emptyList())

    /** The first view under [root] of type [T]. */
    inline fun <reified T : View> first(root: View): T = all(root).first { it is T } as T

    /** Every text shown by a visible TextView under [root]. */
    fun viewTexts(root: View): List<String> =
        all(root).filter { it is TextView && it.isShown && it.text.isNotEmpty() }.map { (it as TextView).text.toString() }

    /** Texts of the plain views of every window (dialogs, toasts' windows) on screen. */
    fun viewTexts(): List<String> = windows().flatMap(::viewTexts)

    /** The texts of the dialog on screen (empty when none is showing). */
    fun dialogTexts(): List<String> =
        ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView?.let(::viewTexts).orEmpty()

    /** The visible view under [root] showing exactly [text]. */
    fun viewWithText(root: View, text: String): View? =
        all(root).firstOrNull { it is TextView && it.isShown && it.text.toString() == text }

    /** The visible text fields under [root], in layout order. */
    fun edits(root: View): List<EditText> = all(root).filter { it is EditText && it.isShown }.map { it as EditText }

    /** Types [text] into [field] as a user would (focus, then the text). */
    fun type(field: EditText, text: String) {
        field.requestFocus()
        field.setText(text)
        idle()
    }

    /** Clicks the shown plain view (a dialog button) whose text is [text], or the nearest clickable around it. */
    fun clickView(text: String): Boolean {
        val hit = windows().reversed().flatMap(::all)
            .firstOrNull { it is TextView && it.isShown && it.text.toString().equals(text, true) }
        var target: View? = hit
        while (target != null && !target.hasOnClickListeners()) target = target.parent as? View
        (target ?: hit)?.performClick()
        idle(3)
        return hit != null
    }

    /**
     * The Compose semantics nodes of [activity]'s window then of the other windows (all windows when null);
     * [merged]: the merged tree (a clickable row holds its children's texts). Each root is laid out first, as a frame
     * would (Robolectric draws none, and Compose measures a changed lazy list only in the draw that it asks for).
     */
    @OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)
    fun nodes(activity: Activity? = null, merged: Boolean = false): List<SemanticsNode> {
        val own = activity?.window?.decorView
        val roots = (listOfNotNull(own) + windows().filter { it !== own }).flatMap(::all).filterIsInstance<RootForTest>()
        roots.forEach { it.measureAndLayoutForTest() }
        val out = mutableListOf<SemanticsNode>()
        fun walk(n: SemanticsNode) { out += n; n.children.forEach(::walk) }
        roots.forEach { walk(if (merged) it.semanticsOwner.rootSemanticsNode else it.semanticsOwner.unmergedRootSemanticsNode) }
        return out
    }

    /** A node's texts: its text, its field's text and its content description. */
    fun texts(n: SemanticsNode): List<String> =
        (n.config.getOrNull(SemanticsProperties.Text).orEmpty() + listOfNotNull(n.config.getOrNull(SemanticsProperties.EditableText)))
            .map(AnnotatedString::text) + n.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty()

    fun composeTexts(activity: Activity? = null): List<String> = nodes(activity).flatMap(::texts)

    fun allText(activity: Activity? = null): String = composeTexts(activity).joinToString(" | ")

    fun dump(activity: Activity? = null) = nodes(activity).forEach { n ->
        println("SEM " + texts(n) + " tag=" + n.config.getOrNull(SemanticsProperties.TestTag) + " actions=" + n.config.map { it.key.name })
    }

    /** Clicks the nearest clickable node at or above the first node showing [text] that has one. */
    fun click(activity: Activity?, text: String) {
        val all = nodes(activity)
        fun clickable(n: SemanticsNode?): SemanticsNode? =
            if (n == null || n.config.getOrNull(SemanticsActions.OnClick) != null) n else clickable(n.parent)
        val hit = all.filter { n -> texts(n).any { it.equals(text, true) } }.firstNotNullOfOrNull(::clickable)
            ?: error("No clickable '$text' in: " + all.flatMap(::texts))
        hit.config[SemanticsActions.OnClick].action!!.invoke()
        idle(3)
    }

    fun clickTag(tag: String) {
        val n = nodes().first { it.config.getOrNull(SemanticsProperties.TestTag) == tag }
        n.config[SemanticsActions.OnClick].action!!.invoke(); idle(3)
    }

    /** Types into the [index]-th text field of the screen. */
    fun type(activity: Activity?, index: Int, value: String) {
        val n = nodes(activity).filter { it.config.getOrNull(SemanticsActions.SetText) != null }[index]
        n.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(value)); idle()
    }
}
