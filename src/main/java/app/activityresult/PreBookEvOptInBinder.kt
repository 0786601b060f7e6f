package app.activityresult

import com.soldevex.feature.checkout.ui.activity.PreBookCheckoutActivity
import com.soldevex.feature.listing.data.model.domain.soldevex.space.JpListing
import app.listing.data.evConnectors
import weldalor.ui.WeldaLorInfoAdapter

class PreBookEvOptInBinder(
    val activity: PreBookCheckoutActivity,
    val kind: Int
) : Function1<Any?, Any> {
    /**
     * kind 0 expects a Boolean, and any other kind expects a JpListing or null. Both paths return
     * Unit.
     */
    override fun invoke(value: Any?): Any {
        val activity = this.activity
        when (kind) {
            0 -> {
                val isVisible = value as Boolean
                val binding = activity.binding
                // 0 shows the header and 8 (gone) removes it from layout.
                binding.header.root.visibility = if (isVisible) 0 else 8
                return Unit
            }
            else -> {
                val listing = value as JpListing?
                val binding = activity.binding
                val chargeBinding = binding.evOptInField
                // A null listing gives an empty connector list, which keeps the opt-in hidden.
                val connectors = listing?.let { evConnectors(it) } ?: emptyList()
                // The opt-in is only offered for listings with connectors outside a private network
                val shouldShow = connectors.isNotEmpty() &&
                    (listing != null && listing.privateNetwork == false)
                chargeBinding.containerEvOptIn.visibility = if (shouldShow) 0 else 8
                val adapter = chargeBinding.recyclerView.getAdapter()
                // If the adapter is not an WeldaLorInfoAdapter, the list is left unchanged but
                // visibility is still updated.
                val typed = adapter as? WeldaLorInfoAdapter
                typed?.setItems(connectors)
                return Unit
            }
        }
    }
}
