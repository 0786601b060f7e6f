package pages

import android.app.Activity
import androidx.fragment.app.Fragment

/** The pages a plugin may open screens from: the fragment that hosts it, and its activity once attached. */
class Pages(val fragment: Fragment) {
    val activity: Activity? get() = fragment.activity
}
