package app.chart

import app.adapter.createViewHolder
import app.checkout.ui2.CheckoutBannerInflater
import kotlin.Function3

class ViewGroupFunction(private val kind: Int) : Function3<Any?, Any?, Any?, app.adapter.BindingViewHolder<*>> {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): app.adapter.BindingViewHolder<*> {
        when (kind) {
            else -> {
                (p1 as android.view.ViewGroup); (p2 as kotlin.Int); (p3 as ui.adapter.AdapterScope<*>)
                
                // Only the ViewGroup is used; the Int and the scope are type-checked and then
                // ignored.
                return createViewHolder(p1, CheckoutBannerInflater)
            }
        }
    }
}
