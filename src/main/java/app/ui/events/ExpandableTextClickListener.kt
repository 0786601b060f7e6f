/*
 * On a click it selects the third tab's greenSelector in a ListingTabView and passes ErrorState.
 * The view and the binding are given at construction and cast only when the click arrives.
 */
package app.ui.events

import android.view.View
import app.providers2.SealedUiState
import app.ui.binding.SearchTabsBindingBase
import com.soldevex.feature.searchparking.ui.view.ListingTabView

class ExpandableTextClickListener(
    private val type: Int,
    private val view: View,
    private val target: Any,
) : View.OnClickListener {
    override fun onClick(
        clickedView: View,
    ) {
        val boundTarget = this.target
        val boundView = this.view
        // The when has only an else branch, so every type value takes it; a view or target of
        // another class makes the cast throw ClassCastException.
        when (this.type) {
            else -> {
                (boundView as ListingTabView).selectTab(
                    (boundTarget as SearchTabsBindingBase).thirdTab.greenSelector,
                    SealedUiState.ErrorState
                )
            }

        }
    }
}
