/*
 * Function object that reacts to UI data according to kind. Kind 29 rebuilds an insurance fee
 * breakdown from a map of prices, and kind 11 pushes a search query into a fragment's adapter.
 * Every other kind shows one membership container of a checkout activity according to a
 * concession. Each branch casts captured to the screen it drives and returns Unit, and invoke only
 * delegates to invoke1.
 */
package app.callbacks

import android.view.View
import app.chart.BookingFragmentAction
import app.checkout.ui2.bind
import app.checkout3.CheckoutViewModel
import app.ui.binding.ResultsBinding
import com.soldevex.feature.checkout.ui.activity.PoaCheckoutActivity
import bookings.model.FeeType
import com.soldevex.feature.bookings.ui.fragment.InsuranceBreakdownFragment
import payment.Price
import com.soldevex.feature.searchparking.ui.fragment.SearchPlaceFragment

/** Shared callback; [kind] selects which body runs against [captured]. */
class PropertyMapper(
    val kind: Int,
    val captured: Any?,
) : Function1<Any?, Any?> {

    @Suppress("UNCHECKED_CAST")
    private fun invoke1(p1: Any?): Any? = when (kind) {
        29 -> {
            val map = p1 as Map<String, Price>?
            if (!map.isNullOrEmpty()) {
                val fragment = captured as InsuranceBreakdownFragment
                val container = fragment.binding.container
                // Clearing first keeps repeated calls from stacking duplicate rows.
                container.removeAllViews()

                // The two date rows come first, formatted from the same booking with true and then
                // false.
                val bookingFrom = fragment.formatBookingDate(fragment.args.formInput?.booking, true)
                container.addView(fragment.inflateRow(2131231377, bookingFrom, 2132084624))
                val bookingTo = fragment.formatBookingDate(fragment.args.formInput?.booking, false)
                container.addView(fragment.inflateRow(2131231377, bookingTo, 2132084620))

                // Fee rows follow FeeType.entries order and skip keys absent from the map. A price
                // with null formatted text shows an empty title.
                for (entry in FeeType.entries) {
                    val fee = map[entry.key] ?: continue
                    val title = fee.formatted ?: ""
                    container.addView(fragment.inflateRow(entry.iconRes, title, entry.nameRes))
                }
                val total = map[FeeType.TOTAL_FEE.key]
                // totalFee becomes null when the map has no total entry.
                fragment.totalFee = total?.formatted
            }
            Unit
        }
        11 -> {
            val query = p1 as String
            val fragment = captured as SearchPlaceFragment
            val adapter = fragment.adapter
            if (adapter != null) {
                // The comparison must run before the assignment, so the adapter is refreshed only
                // when the query changed. With a null adapter the query is dropped.
                val unchanged = adapter.searchQuery == query
                adapter.searchQuery = query
                if (unchanged.not()) {
                    adapter.notifyDataSetChanged()
                }
            }
            Unit
        }
        else -> {
            // For every kind other than 29 and 11, p1 must be a Concession, or this cast throws.
            val concession = p1 as CheckoutViewModel.Concession
            val activity = captured as PoaCheckoutActivity
            // NoConcession only hides the add-membership layout.
            // The other two cases hide one container and bind the other.
            when (concession) {
                is CheckoutViewModel.Concession.NoConcession -> {
                    val view = (activity.getBinding2() as ResultsBinding).containerAddMembership.root
                    view.visibility = View.GONE
                }
                is CheckoutViewModel.Concession.ApplicableConcession -> {
                    val view = (activity.getBinding2() as ResultsBinding).containerViewMembership.root
                    view.visibility = View.GONE
                    val containerAddMembership = (activity.getBinding2() as ResultsBinding).containerAddMembership
                    containerAddMembership.bind(concession, ActionCallback(4, activity))
                }
                is CheckoutViewModel.Concession.AvailableConcession -> {
                    val root = (activity.getBinding2() as ResultsBinding).containerAddMembership.root
                    root.visibility = View.GONE
                    val containerViewMembership = (activity.getBinding2() as ResultsBinding).containerViewMembership
                    containerViewMembership.bind(concession, BookingFragmentAction(3, activity))
                }
            }
            Unit
        }
    }

    override fun invoke(p1: Any?): Any? = invoke1(p1)
}
