package app.activityresult

import android.view.View
import app.listitems.BasicItem
import app.ui.binding.FourColumnBinding
import app.ui.binding.ExpandableItemBinding
import com.soldevex.feature.usermanagement.ui.fragment.AutoPaySetupFragment
import app.usermanagement.viewmodel.AutoPaySetupViewModel

class ClickDispatcher(
    val kind: Int,
    val target: Any
) : View.OnClickListener {

    /**
     * Any kind of 9 or above goes to dispatch9; target must match the kind or the cast throws.
     */
    override fun onClick(view: View) {
        when (kind) {
            1 -> dispatch1(view)
            5 -> dispatch5(view)
            9 -> dispatch9(view)
            else -> dispatch6(view)
        }
    }

    /**
     * A null onClick makes the click do nothing.
     */
    private fun dispatch1(view: View) {
        (target as BasicItem).onClickListener?.invoke()
    }

    private fun dispatch6(view: View) {
        val binding = target as FourColumnBinding
        binding.labelTwo.visibility = 8
        binding.columnThree.visibility = 0
    }

    private fun dispatch5(view: View) {
        val fragment = target as AutoPaySetupFragment
        val viewModel = fragment.viewModel
        // Null when payment methods haven't loaded; excluded payment types are dropped before
        // choosing.
        val paymentMethods = viewModel.paymentMethods.value?.filterNot {
            viewModel.excludedPaymentTypes.contains(it.paymentType)
        }
        // With nothing selectable, the setup is saved directly without asking for a method.
        if (paymentMethods.isNullOrEmpty()) {
            viewModel.sendEvent(AutoPaySetupViewModel.AutoPaySetupEvent.Saved)
        } else {
            viewModel.sendEvent(
                AutoPaySetupViewModel.AutoPaySetupEvent.ShowSelectPaymentMethod(
                    paymentMethods = ArrayList(paymentMethods),
                    selectedPaymentMethodId = viewModel.selectedPaymentMethod.value?.id
                )
            )
        }
    }

    /** A listing disruption row (ListingDisruptionAdapter): a tap opens its details when closed, and closes them when open. */
    private fun dispatch9(view: View) {
        val expandableLayout = (target as ExpandableItemBinding).expandableLayout
        expandableLayout.expandOrCollapse(expand = expandableLayout.expansionFraction == 0f, animate = true)
    }
}
