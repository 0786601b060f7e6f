/*
 * Creates promotion row view holders for the adapter by inflating through RowPromotionInflater;
 * position and scope are not used.
 */
package app.hilt.promotion

import android.view.ViewGroup
import app.adapter.createViewHolder
import ui.adapter.AdapterScope
import promotions.Promotion

class PromotionBindingFactory : (ViewGroup, Int, AdapterScope<Promotion>) -> RowPromotionViewHolder {

    override fun invoke(
        parent: ViewGroup,
        position: Int,
        scope: AdapterScope<Promotion>,
    ): RowPromotionViewHolder {
        return parent.createViewHolder(RowPromotionInflater)
    }
}
