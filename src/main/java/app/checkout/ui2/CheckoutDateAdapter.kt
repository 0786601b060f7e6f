/*
 * Shows a list of MultiBookCheckoutDate rows, each inflated from trip_details with data binding
 * and diffed by PaymentMethodDiffCallback. Binding fills a row with the shared view model, the
 * item's end and start, and the formatter. It then wires three click listeners that carry the
 * adapter and the item: the second divider calls onChangeDate with the start-picker key, the first
 * divider calls it with the end-picker key, and the icon removes the row from the view model's
 * additional times. A row with errors shows its first error in an inline banner.
 */
package app.checkout.ui2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.checkout3.CheckoutViewModelVariantA
import checkout2.CheckoutBannerUiState
import app.dialog.Function2Dispatcher
import app.ui.binding.TripDetailsBinding
import com.soldevex.feature.checkout.data.model.MultiBookCheckoutDate
import com.soldevex.jp.R

class CheckoutDateAdapter(
    val viewModel: CheckoutViewModelVariantA,
    val checkoutTextFactory: DateSelectionFormatter,
    val onChangeDate: (MultiBookCheckoutDate, String) -> Unit,
) : ListAdapter<MultiBookCheckoutDate, RecyclerView.ViewHolder>(PaymentMethodDiffCallback())
{

    inner class DateViewHolder(
        val binding: TripDetailsBinding
    ) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        /**
         * attachToRoot is false because RecyclerView attaches the row itself.
         */
        return DateViewHolder(
            DataBindingUtil.inflate<TripDetailsBinding>(
                /* inflater = */
                LayoutInflater.from(
                    /* context = */ parent.context
                ),
                /* layoutId = */
                R.layout.trip_details,
                /* parent = */
                parent,
                false,
                null
            )
        )
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        // The cast holds because onCreateViewHolder only creates DateViewHolder.
        val viewHolder = holder as DateViewHolder
        val item = getItem(position)

        with(viewHolder.binding) {
            tripModel = viewModel
            pricingModel = item.end
            bannerModel = item.start
            walletModel = checkoutTextFactory
            // New listeners are built on each bind, so a recycled view reports the item it now
            // shows.
            headerInclude.secondDivider.setOnClickListener(
                CheckoutClickListener(0, this@CheckoutDateAdapter, item)
            )
            headerInclude.firstDivider.setOnClickListener(
                DateActionClickListener(0, this@CheckoutDateAdapter, item)
            )
            iconView.setOnClickListener(
                MiscClickListener(0, this@CheckoutDateAdapter, item)
            )

            // Show the per-row error banner only when this row carries an error.
            val errors = item.errors
            if (!errors.isNullOrEmpty()) {
                // Visibility is set on both paths because a recycled row that once showed an error
                // would otherwise keep its banner.
                footerInclude.root.visibility = View.VISIBLE
                CheckoutBannerStyler.bindBanner(
                    binding = footerInclude,
                    bannerUiState = CheckoutBannerUiState(
                        type = CheckoutBannerUiState.BannerType.ERROR,
                        message = errors.first(),
                        isInline = true,
                    ),
                )
            } else {
                footerInclude.root.visibility = View.GONE
            }

            // Applies the new variables now, so the row is drawn with this item's values before
            // layout.
            executePendingBindings()
        }
    }
}
