package app.links

import android.content.Intent
import androidx.fragment.app.Fragment
import app.cardscan.Navigator

/**
 * Opens the screens of a text's links from a fragment.
 */
class FragmentSpanProvider(private val fragment: Fragment) : Navigator {
    override fun startActivity(intent: Intent) {
        fragment.startActivity(intent)
    }
}
