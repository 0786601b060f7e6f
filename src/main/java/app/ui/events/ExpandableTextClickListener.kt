package app.ui.events

import android.text.TextUtils
import android.view.View
import app.providers2.SealedUiState
import app.ui.binding.BookingBinding
import app.ui.binding.SearchTabsBindingBase
import com.google.android.material.textview.MaterialTextView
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
        // type picks the branch. view and target must be the types cast in that branch, or the
        // click throws ClassCastException.
        when (this.type) {
            0 -> {
                (boundView as ListingTabView).selectTab(
                    (boundTarget as SearchTabsBindingBase).thirdTab.greenSelector,
                    SealedUiState.ErrorState
                )
            }

            else -> {
                val textView = boundView as MaterialTextView
                // The button's own text holds the state. If it matches the resource set by the
                // collapse branch, the status is collapsed and gets expanded; any other text
                // collapses it.
                val ellipsize = textView.text == textView.context.getString(2132082991)
                val binding = (boundTarget as BookingBinding)
                if (ellipsize) {
                    // Unlimited lines with no ellipsis show the full status text.
                    binding.statusText.maxLines = Int.MAX_VALUE
                    binding.statusText.ellipsize = null
                    textView.text = textView.context.getString(2132082990)
                } else {
                    // Collapsing returns to five lines with a trailing ellipsis, and the label is
                    // reset so the next click expands again.
                    binding.statusText.maxLines = 5
                    binding.statusText.ellipsize = TextUtils.TruncateAt.END
                    textView.text = textView.context.getString(2132082991)
                }
            }
        }
    }
}
