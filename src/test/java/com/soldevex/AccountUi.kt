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
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Test helper for the account screens: waits, visible texts of views and of Compose semantics nodes, clicks. */
object AccountUi {
    /** Runs the main looper's due work and one frame's time (Compose recomposes on frames). */
    fun idle() = shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(16))

    /** Waits (idle + short sleeps, at most ~5 s) until [cond] holds. */
    fun waitFor(cond: () -> Boolean): Boolean {
        repeat(100) { if (cond()) return true; idle(); Thread.sleep(50) }
        return cond()
    }

    private fun views(v: View): List<View> =
        listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    /** Every text shown by a visible TextView under [root]. */
    fun viewTexts(root: View): List<String> =
        views(root).filter { it is TextView && it.isShown }.map { (it as TextView).text.toString() }

    /** The visible text fields under [root], in layout order. */
    fun edits(root: View): List<EditText> = views(root).filter { it is EditText && it.isShown }.map { it as EditText }

    /** Types [text] into [field] as a user would (focus, then the text). */
    fun type(field: EditText, text: String) {
        field.requestFocus()
        field.setText(text)
        idle()
    }

    /** The first view under [root] of type [T]. */
    inline fun <reified T : View> first(root: View): T = all(root).first { it is T } as T

    fun all(root: View): List<View> = views(root)

    /** The texts of the dialog on screen (empty when none is showing). */
    fun dialogTexts(): List<String> =
        ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView?.let(::viewTexts).orEmpty()

    private fun roots(v: View): List<RootForTest> = views(v).filterIsInstance<RootForTest>()

    fun nodes(a: Activity): List<SemanticsNode> {
        val out = mutableListOf<SemanticsNode>()
        fun walk(n: SemanticsNode) { out += n; n.children.forEach(::walk) }
        roots(a.window.decorView).forEach { walk(it.semanticsOwner.unmergedRootSemanticsNode) }
        return out
    }

    fun texts(n: SemanticsNode): List<String> =
        (n.config.getOrNull(SemanticsProperties.Text).orEmpty() +
            listOfNotNull(n.config.getOrNull(SemanticsProperties.EditableText))).map(AnnotatedString::text)

    fun composeTexts(a: Activity): List<String> = nodes(a).flatMap(::texts)

    /** Clicks the first clickable Compose node that shows [text] or holds a child that does. */
    fun clickCompose(a: Activity, text: String) {
        fun shows(n: SemanticsNode): Boolean = texts(n).any { it == text } || n.children.any(::shows)
        val n = nodes(a).last { it.config.getOrNull(SemanticsActions.OnClick) != null && shows(it) }
        n.config[SemanticsActions.OnClick].action!!.invoke()
        idle()
    }
}
