/*
 * Packs two unrelated actions into one function object chosen by an integer kind. One builds the
 * offer view model from creation extras, using a SavedStateHandle and the given factory. The other
 * stores a popup content size on a navigator and then signals that it changed.
 */
package app.offer.ui

import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.viewmodel.CreationExtras
import app.di3.ViewModelFactory
import layout.PopupContentSize
import marketing.offer.MarketingOfferViewModel
import popup.NavigatorCallback

// Kind 0 creates the offer view model; any other kind updates a popup's content size.
internal class DispatchLambda(
    private val kind: Int,
    private val target: Any,
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> {
            // If the argument or target does not match the kind, these casts throw
            // ClassCastException.
            val extras = p1 as CreationExtras
            val handle = extras.createSavedStateHandle()
            (target as ViewModelFactory).create(MarketingOfferViewModel::class.java, handle)
        }
        else -> {
            val size = p1 as PopupContentSize
            val navigator = target as NavigatorCallback
            navigator.setPopupContentSize(size)
            navigator.notifyChanged()
            // Returns Unit explicitly so this branch fits the Any? result shared with the
            // view-model branch.
            Unit
        }
    }
}
