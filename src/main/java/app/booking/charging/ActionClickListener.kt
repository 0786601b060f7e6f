/*
 * Adapts a SwitchLambda0 into a span click listener, invoking it on every click regardless of the
 * view.
 */
package app.booking.charging

import android.view.View
import app.auth.mfa.SwitchLambda0
import app.text.spans.ClickableLinkSpan

class ActionClickListener(private val callback: SwitchLambda0) : ClickableLinkSpan.OnSpanClickListener {

    override fun onClick(view: View?) {
        callback.invoke()
    }
}
