package com.soldevex.feature.listing.ui.activity

import android.app.Activity
import com.google.android.material.snackbar.Snackbar

/** Shows [message] in a snackbar over the screen's content; no message shows nothing. */
fun Activity.showSnackbar(message: CharSequence?) {
    if (message.isNullOrEmpty()) return
    Snackbar.make(findViewById(android.R.id.content), message, Snackbar.LENGTH_LONG).show()
}
