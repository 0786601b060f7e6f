package app.lightbox.ui

import android.view.View
import android.view.ViewGroup
import androidx.core.graphics.Insets
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import com.google.android.libraries.places.widget.internal.photoviewer.PlacesLightboxActivity

// Listener for applying insets to the margin end of a view
class MarginEndInsetsListener(activity: PlacesLightboxActivity, val marginOffset: Float) : OnApplyWindowInsetsListener {
    /**
     * The type mask 519 is passed as it stands. The cast on the next line throws
     * ClassCastException unless the parent gives this view margin-carrying layout params.
     */
    override fun onApplyWindowInsets(view: View, windowInsets: WindowInsetsCompat): WindowInsetsCompat {
        // 519 is the type mask of the insets taken into account
        val insets: Insets = windowInsets.getInsets(519)
        val layoutParams = view.layoutParams as ViewGroup.MarginLayoutParams
        // Depending on the layout direction, adjust the end margin to account for the insets.
        // If the layout direction is RTL, use the left inset, otherwise use the right inset.
        layoutParams.marginEnd = insets.right.let {
            // In RTL the end edge is on the left. The offset is truncated, not rounded: right
            // inset 24 plus 16.7 gives 40.
            if (view.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL) insets.left else insets.right
        } + marginOffset.toInt() // Add the margin offset to the layout params.
        view.layoutParams = layoutParams // Apply the updated layout params to the view.
        // The insets are returned unconsumed, so later listeners still see them.
        return windowInsets
    }
}
