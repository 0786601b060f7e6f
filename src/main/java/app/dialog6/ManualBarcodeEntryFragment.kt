/*
 * Shows a screen for typing a barcode by hand, made of a toolbar, a text input with an end icon
 * and an action button. onCreateView inflates the binding and wires each view to a listener object
 * that receives either this fragment or the binding. The binding is stored only after everything
 * is wired.
 */
package app.dialog6

import com.soldevex.jp.R

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.checkout.ui2.ClickToggleListener
import app.checkout.ui2.SwitchClickListener
import app.extensions.autoCleared
import app.manualentry.ManualEntryController
import app.navigation.handlers.NavigationCallbackHandler
import app.searchparking.ui.ActionClickListener
import app.ui.binding.FragmentManualBarcodeEntryBinding
import app.ui.layout.FunctionTextWatcher

class ManualBarcodeEntryFragment : HiltSubFragment() {

    /* **********************************************************************************************
     * Properties
     * *********************************************************************************************/

    var manualEntryController: ManualEntryController? = null

    /* **********************************************************************************************
     * ViewBinding
     * *********************************************************************************************/

    var binding: FragmentManualBarcodeEntryBinding by autoCleared()

    /* **********************************************************************************************
     * Lifecycle
     * *********************************************************************************************/

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FragmentManualBarcodeEntryBinding.inflate(inflater, container, false)
            .let { vb ->
                with(vb) {
                    with(toolbar) {
                        setNavigationIcon(R.drawable.ic_left_arrow)
                        setNavigationOnClickListener(ClickToggleListener(6, this@ManualBarcodeEntryFragment))
                        title = getString(R.string.manual_barcode_entry_heading)
                    }

                    with(tiOuter) {
                        setEndIconOnClickListener(SwitchClickListener(8, this@ManualBarcodeEntryFragment))

                        // The watcher receives the local binding vb instead of the binding
                        // property, because the property is not assigned until the end of this
                        // block.
                        editText?.addTextChangedListener(
                            FunctionTextWatcher(NavigationCallbackHandler(8, vb))
                        )
                    }

                    with(btnAction) {
                        // The check runs only once, at creation. A missing editText, empty text or
                        // whitespace-only text such as "  " leaves the button disabled.
                        isEnabled = tiOuter.editText?.text.isNullOrBlank().not()
                        setOnClickListener(ActionClickListener(1, vb, this@ManualBarcodeEntryFragment))
                    }
                }
                // The binding is assigned after wiring. The listeners capture vb directly and
                // never read it through the autoCleared property.
                binding = vb
                binding.root
            }
}
