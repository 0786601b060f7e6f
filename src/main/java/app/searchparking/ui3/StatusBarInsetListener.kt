/*
 * Paints the view in a fixed color and sets its top padding to the status bar height, returning
 * the insets unconsumed.
 */
package app.searchparking.ui3

import android.view.View
import android.view.WindowInsets

class StatusBarInsetListener(private val backgroundColor: Int) : View.OnApplyWindowInsetsListener {
    override fun onApplyWindowInsets(view: View, insets: WindowInsets): WindowInsets {
        val statusBarInsets =
            insets.getInsets(WindowInsets.Type.statusBars())

        view.setBackgroundColor(backgroundColor)
        // Left, right and bottom padding are reset to zero, replacing any padding set earlier.
        view.setPadding(0, statusBarInsets.top, 0, 0)

        return insets
    }
}
