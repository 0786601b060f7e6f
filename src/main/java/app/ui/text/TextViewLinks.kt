package app.ui.text

import android.text.method.LinkMovementMethod
import android.widget.TextView

/** Lets the clickable spans set on this text view receive taps. */
fun TextView.enableLinks() {
    movementMethod = LinkMovementMethod.getInstance()
}
