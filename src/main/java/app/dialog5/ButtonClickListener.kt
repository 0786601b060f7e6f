/*
 * Runs a footnote link's action with the activity when its span is tapped; the view argument is
 * ignored.
 */
package app.dialog5

import android.content.Context
import android.view.View
import app.text.spans.ClickableLinkSpan

internal class ButtonClickListener(
        val pair: Pair<Int, (Context) -> Unit>,
        val context: androidx.activity.ComponentActivity,
    ) : ClickableLinkSpan.OnSpanClickListener {
    override fun onClick(view: View?) {
        pair.second.invoke(context)
    }
}
