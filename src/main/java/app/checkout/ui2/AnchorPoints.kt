package app.checkout.ui2

import android.view.View
import androidx.core.widget.NestedScrollView

/** Positions in PersonalDetailsBaseBinding.anchorPoints: the form top, then the vehicle, payment, email and phone fields. */
enum class AnchorPointIndex(val value: Int) {
    TOP(0),
    VEHICLE(1),
    PAYMENT(2),
    EMAIL(3),
    PHONE(4)
}

/** Smoothly scrolls so that [view], a descendant of this scroll view, starts at the top. */
fun NestedScrollView.scrollToView(view: View) {
    var top = 0
    var current: View = view
    while (current !== this) {
        top += current.top
        current = current.parent as? View ?: break
    }
    smoothScrollTo(0, top)
}

/** Scrolls [scrollView] to the field that [anchorPointView] marks. */
fun scrollToAnchorPoint(scrollView: NestedScrollView, anchorPointView: View) {
    scrollView.scrollToView(anchorPointView)
}
