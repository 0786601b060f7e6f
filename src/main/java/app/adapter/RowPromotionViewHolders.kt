package app.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import app.hilt.promotion.RowPromotionViewHolder
import app.ui.binding.RowPromotionBinding

/** Inflates a promotion row with [creator] into this parent, unattached, and wraps it. */
fun ViewGroup.createViewHolder(
    creator: (inflater: LayoutInflater, parent: ViewGroup, attachToRoot: Boolean) -> RowPromotionBinding
): RowPromotionViewHolder = RowPromotionViewHolder(creator(LayoutInflater.from(context), this, false))
