package app.lightbox.ui

import android.view.View
import android.view.ViewGroup
import androidx.core.graphics.Insets
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import com.google.android.libraries.places.widget.internal.photoviewer.PlacesLightboxActivity

// Listener for applying insets to the top, start and end margins of a view
class MarginInsetsListener(activity: PlacesLightboxActivity, val marginOffset: Float) : OnApplyWindowInsetsListener {
    override fun onApplyWindowInsets(view: View, windowInsets: WindowInsetsCompat): WindowInsetsCompat {
        // 519 is the type mask of the insets taken into account
        val insets: Insets = windowInsets.getInsets(519)
        val layoutParams = view.layoutParams as ViewGroup.MarginLayoutParams
        // The top margin takes the raw inset with no offset, unlike the start and end margins.
        layoutParams.topMargin = insets.top // Adjust the top margin to account for the top inset.
        // Depending on the layout direction, adjust the start and end margins to account for the insets.
        if (view.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL) {
            // Start and end swap physical sides in RTL, so each takes the inset of the opposite
            // edge. Both add the same truncated offset.
            layoutParams.marginStart = insets.right + marginOffset.toInt()
            layoutParams.marginEnd = insets.left + marginOffset.toInt()
        } else {
            layoutParams.marginStart = insets.left + marginOffset.toInt()
            layoutParams.marginEnd = insets.right + marginOffset.toInt()
        }
        view.layoutParams = layoutParams // Apply the updated layout params to the view.
        // The insets are returned unconsumed, so other views still receive them.
        return windowInsets
    }
}
