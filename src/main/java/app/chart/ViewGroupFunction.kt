/*
 * Makes an adapter view holder from the parent ViewGroup and CheckoutBannerInflater, whatever the
 * kind.
 */
package app.chart

import app.adapter.createViewHolder
import app.checkout.ui2.CheckoutBannerInflater
import kotlin.Function3

class ViewGroupFunction(private val kind: Int) : Function3<Any?, Any?, Any?, app.adapter.BindingViewHolder<*>> {
    override fun invoke(parent: Any?, viewType: Any?, scope: Any?): app.adapter.BindingViewHolder<*> {
        when (kind) {
            else -> {
                (parent as android.view.ViewGroup); (viewType as kotlin.Int); (scope as ui.adapter.AdapterScope<*>)
                
                return createViewHolder(parent, CheckoutBannerInflater)
            }
        }
    }
}
