package app.cardscan

import android.content.Intent

/**
 * Starts the screens that the links of a text open.
 */
fun interface Navigator {
    fun startActivity(intent: Intent)
}
