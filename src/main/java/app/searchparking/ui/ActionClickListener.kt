/*
 * Routes a view click by the kind number given at construction. Kind 0 casts action to a callback
 * and payload to a SearchResultItem, and any other kind casts action to the manual barcode entry
 * binding and payload to its fragment. The casts are unchecked, so a mismatched pair throws
 * ClassCastException on click.
 */
package app.searchparking.ui

import android.view.View
import app.dialog6.ManualBarcodeEntryFragment
import app.providers2.SearchResultItem
import app.ui.binding.FragmentManualBarcodeEntryBinding

class ActionClickListener(
    private val kind: Int,
    private val action: Any,
    private val payload: Any
) : View.OnClickListener {
    override fun onClick(value: View?) {
        when (this.kind) {
            0 -> {
                val item = this.payload as SearchResultItem
                val state = SearchResultAction.Details(item = item)
                (this.action as Function1<SearchResultAction.Details, Unit>).invoke(state)
            }
            else -> {
                val text = (this.action as FragmentManualBarcodeEntryBinding).tiOuter.editText?.text?.toString()
                // A null text leaves the fragment open and skips the callback, while an empty
                // string is still passed on.
                if (text != null) {
                    val manualEntryController = (this.payload as ManualBarcodeEntryFragment).manualEntryController
                    manualEntryController?.callback?.invoke(text)
                    (this.payload as ManualBarcodeEntryFragment).dismiss()
                }
            }
        }
    }

}
