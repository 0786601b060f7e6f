/*
 * Previews the refund for cancelling a booking, lets the user pick a cancellation reason, and then
 * hands the resulting CancelRequest to a listener. newInstance stores the refund and two flags in
 * the arguments and the listener in a field. onCreate copies the arguments into
 * CancelBookingViewModel, and onCreateView binds the layout to that view-model and fills the
 * reason dropdown. Picking a reason sets the view-model's cancelRequest through
 * CancelReasonClickListener. The observer set up in onViewCreated then forwards that request to
 * the first OnActionListener it finds.
 */
package booking.dialogs

import com.soldevex.jp.R

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import app.ui.binding.FormBinding as DialogCancelBookingPreviewBinding
import app.booking.detail.BookingDetailsBinder
import app.extensions.autoCleared
import app.dialog3.BaseDialogFragment
import payment.Refund
import request.CancelRequest
import app.requests.RequestHandler
import app.ui3.SwitchLambda
import app.ui.dispatch.CancelBookingViewModel

class CancelBookingDialog : BaseDialogFragment() {

    val viewModel: CancelBookingViewModel by viewModels()
    /**
     * Set only by newInstance and not kept in the arguments, so after the dialog is recreated it
     * is null and the fallback lookup in onViewCreated applies.
     */
    private var listener: OnActionListener? = null

    var binding: DialogCancelBookingPreviewBinding by autoCleared()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lifecycleCallbacks += RequestHandler(BookingDetailsBinder(this))
        lifecycleCallbacks += RequestHandler(SwitchLambda(3, this))
        viewModel.submitting = requireArguments().getBoolean(KEY_IS_MONTH_BOOKING)
        // The refund argument is required, so requireNotNull throws without it; setting it here
        // means the cancelState observer receives it as soon as the view starts observing.
        viewModel.cancelState.value = requireNotNull(requireArguments().getParcelable<Refund>(KEY_REFUND))
        viewModel.cancelled = requireArguments().getBoolean(KEY_PRIVATE_NETWORK)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = androidx.databinding.DataBindingUtil.inflate<DialogCancelBookingPreviewBinding>(inflater, R.layout.dialog_cancel_booking_preview, container, false).apply {
            // Lets the layout's binding expressions follow the view-model's LiveData for as long
            // as the view exists.
            lifecycleOwner = viewLifecycleOwner
            viewModel = this@CancelBookingDialog.viewModel
        }
        val choices = resources.getStringArray(R.array.cancellation_reasons)
        // The displayed labels come from cancellation_reasons, while the click listener reads
        // cancellation_reasons_values at the same position, so both arrays must keep the same
        // order and length.
        val choicesAdapter = ArrayAdapter(requireContext(), R.layout.reason_cancellation_dropdown_item, choices)
        binding.input.setAdapter(choicesAdapter)
        binding.input.onItemClickListener = CancelReasonClickListener(this)
        // The hint is hidden when the flag passed as isPrivateNetwork, held in cancelled, is true.
        binding.hint.visibility = if(viewModel.cancelled) View.GONE else View.VISIBLE
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeViewModel(viewModel)
        viewModel.cancelState.observe(viewLifecycleOwner) {
            binding.cost = it.totalCost
            binding.currency = it.userCurrency
            binding.payout = it.payoutSummary
        }
        viewModel.cancelRequest.observe(viewLifecycleOwner) {
            // With no listener set or found on the target fragment or host, the request is dropped.
            (listener ?: targetFragment as? OnActionListener ?: parentFragment as? OnActionListener
                ?: activity as? OnActionListener)?.onRefundAction(it)
        }
    }

    companion object {

        private const val KEY_REFUND = "key_refund"
        private const val KEY_IS_MONTH_BOOKING = "key_is_monthly_booking"
        private const val KEY_PRIVATE_NETWORK = "key_private_network"

        fun newInstance(
            refund: Refund,
            isMonthBooking: Boolean,
            isPrivateNetwork: Boolean,
            onActionListener: OnActionListener
        ): CancelBookingDialog {
            val fragment = CancelBookingDialog()
            fragment.arguments = bundleOf(
                KEY_REFUND to refund,
                KEY_IS_MONTH_BOOKING to isMonthBooking,
                KEY_PRIVATE_NETWORK to isPrivateNetwork
            )
            fragment.listener = onActionListener
            return fragment
        }

    }

    interface OnActionListener {
        fun onRefundAction(cancelRequest: CancelRequest)
    }


}

/** The dialog's cancel request as it is observed: none yet (null) is not passed on. */
fun CancelBookingDialog.OnActionListener.onRefundAction(cancelRequest: CancelRequest?) {
    cancelRequest?.let { onRefundAction(it) }
}
