/*
 * When a view gains focus, scrolls the NestedScrollView to the binding root's top minus 10 dp,
 * converted to pixels, leaving that gap above it; losing focus does nothing.
 */
package app.cardscan

import android.view.View
import androidx.core.widget.NestedScrollView
import app.ui.binding.SpinnerFieldBinding
import app.ui4.DimensionUtils

class FocusScrollListener internal constructor(
    sv: NestedScrollView,
    ui: SpinnerFieldBinding
): View.OnFocusChangeListener {

    private val sv = sv
    private val ui = ui

    override fun onFocusChange(view: View, hasFocus: Boolean) {
        if (hasFocus) {
            sv.smoothScrollTo(0,
                ui.root.top - DimensionUtils.dpToPx(10, view.context)
            )
        }
    }

}
