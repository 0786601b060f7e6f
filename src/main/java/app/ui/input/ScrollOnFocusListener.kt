/*
 * When the field gains focus, this scrolls the scroll view smoothly to 10 dp above the field's
 * top. It then collapses, with animation, every app bar that is a direct child of the coordinator
 * layout holding the scroll view.
 */
package app.ui.input

import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.widget.NestedScrollView
import com.google.android.material.appbar.AppBarLayout
import com.soldevex.common.ui.widget.NewInputField
import app.ui4.DimensionUtils

/**
 * Scrolls the scroll view to the field when it gains focus.
 *
 * Collapses the app bars of the surrounding coordinator layout.
 */
class ScrollOnFocusListener(
    private val field: NewInputField,
    private val scrollView: NestedScrollView
) : View.OnFocusChangeListener {
    override fun onFocusChange(view: View, focused: Boolean) {
        if (focused) {
            scrollView.run {
                (field.top - DimensionUtils.dpToPx(10, view.context)).takeIf { it > 0 }?.also {
                    smoothScrollTo(0, it)
                    (parent as? CoordinatorLayout)?.let { parent ->
                        (0 until parent.childCount).map(parent::getChildAt)
                            .filterIsInstance<AppBarLayout>().forEach {
                                it.setExpanded(false, true)
                            }
                    }
                }
            }
        }
    }
}
