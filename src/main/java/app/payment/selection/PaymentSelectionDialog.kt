/*
 * Presents a dialog for picking or deleting a stored payment method, with
 * PaymentSelectionViewModel holding the state. The arguments written by newInstance seed the model
 * in onCreate, and onCreateView binds the layout and the adapter made in onCreate. onViewCreated
 * then observes the model's LiveData to push the selection, rows and mode into the adapter, and to
 * pass selections and deletions to the Listener. Requests arriving on the model's navigation
 * stream go to the RequestHandlers registered in onCreate.
 */
package app.payment.selection

import app.checkout3.PaymentMethodDeletionResult
import com.soldevex.jp.R

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import app.checkout.ui2.DateSelectionFormatter
import app.checkout.ui2.PaymentMethodAdapter
import app.dialog3.BaseDialogFragment
import app.checkout3.PaymentSelectionViewModel
import app.checkout3.PaymentSelectionViewModel.Request
import app.checkout3.PaymentSelectionViewModel.Request.RefreshRequest
import app.events.CallbackAdapter
import app.extensions.autoCleared
import app.payment.ParcelPaymentMethod
import app.requests.RequestCallback
import app.requests.RequestHandler
import app.ui.decoration.SkippableDividerDecoration
import app.viewstate.EventObserver
import app.ui.binding.ToolbarListBindingBase as DialogSelectPaymentBinding
import com.soldevex.feature.listing.data.model.domain.soldevex.space.PaymentProvider

class PaymentSelectionDialog : BaseDialogFragment() {

    private var binding by autoCleared<DialogSelectPaymentBinding>()

    /**
     * Created in onCreate, before any view exists, so onCreateView can attach it. Every use is
     * null-safe.
     */
    private var paymentMethodAdapter: PaymentMethodAdapter? = null
    /**
     * Set by the host. While it is null, selection and deletion events are dropped.
     */
    var listener: Listener? = null

    val viewModel by viewModels<PaymentSelectionViewModel>()

    /**
     * Back dismisses the dialog and reports true.
     */
    override fun isBackBlocked() = run {
        dismiss()
        true
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // All three conditions must hold. A cancelled result, another request code or a missing
        // intent leaves the selection unchanged.
        if (requestCode == 711 && resultCode == Activity.RESULT_OK && data != null) {
            val paymentMethod = data.getParcelableExtra<ParcelPaymentMethod>("data")
            if (paymentMethod != null) {
                // The id is set before RefreshRequest is sent, so the reload runs with this method
                // already selected. The observer on selectedPaymentMethodId also marks it in the
                // adapter.
                viewModel.selectedPaymentMethodId.value = paymentMethod.id
                viewModel.send(RefreshRequest)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        lifecycleCallbacks.add(RequestHandler {
            // A deletion result is forwarded only when it succeeded and carries a non-zero id.
            if (it is PaymentMethodDeletionResult && it.success && it.data != 0) {
                listener?.onPaymentMethodDeleted(it.data)
            }
        })
        lifecycleCallbacks.add(RequestHandler(app.checkout.ui2.CallbackDispatcher(5, this)))

        arguments?.let { extras ->
            viewModel.isSelectingForAutopay = extras.getBoolean(EXTRA_IS_SELECTING_FOR_AUTOPAY, false)
            // A missing list becomes empty rather than null.
            val usablePaymentMethods = extras.getIntegerArrayList(EXTRA_USABLE_PAYMENT_METHODS) ?: listOf()
            viewModel.usablePaymentMethodIds.set(usablePaymentMethods)
            // An absent id reads as -2, the same value newInstance stores for a null selection, so
            // the model sees both cases alike.
            viewModel.selectedPaymentMethodId.value = extras.getInt(EXTRA_SELECTED_PAYMENT_METHOD_ID, -2)
            // Missing excluded types become an empty list.
            viewModel.excludedPaymentTypes = extras.getParcelableArrayList<Parcelable>(EXTRA_EXCLUDED_PAYMENT_TYPES) ?: listOf()
        }

        val context = requireContext()
        // The adapter keeps a reference back to this dialog through its fragment property.
        paymentMethodAdapter = PaymentMethodAdapter(DateSelectionFormatter(context))
                .apply { fragment = this@PaymentSelectionDialog }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflated through data binding, so the model assigned below drives the layout's
        // expressions. viewLifecycleOwner ties their updates to the view's lifetime.
        binding = androidx.databinding.DataBindingUtil.inflate(inflater, R.layout.dialog_select_payment, container, false)
        binding.apply {
            lifecycleOwner = viewLifecycleOwner
            viewModel = this@PaymentSelectionDialog.viewModel
            toolbar.apply {
                setNavigationIcon(R.drawable.iconic_close)
                setNavigationOnClickListener { dismiss() }
                title = getString(R.string.booking_edit_payment)
                // Menu clicks go to CallbackAdapter with this dialog, so this listener is set
                // before inflateMenu adds the items.
                setOnMenuItemClickListener(CallbackAdapter(this@PaymentSelectionDialog))
                inflateMenu(R.menu.menu_payment_edit)
                try {
                    // Hides the first entry in the submenu of the second menu item. Null steps are
                    // skipped, and an exception from a shorter menu is swallowed so view creation
                    // still finishes.
                    menu?.getItem(1)?.subMenu?.getItem(0)?.isVisible = false
                } catch (ignore: Exception) {
                    // Ignore
                }
            }
            recyclerView.apply {
                adapter = paymentMethodAdapter
                addItemDecoration(SkippableDividerDecoration(requireContext(), R.drawable.divider_wide_feed))
            }
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        observeViewModel(viewModel)

        // Only PaymentMethodSelected events reach the listener. Any other event on this stream is
        // ignored here.
        viewModel.viewEvent.observe(viewLifecycleOwner, EventObserver {
            if (it is PaymentSelectionViewModel.Event.PaymentMethodSelected) {
                listener?.onPaymentMethodSelected(it.paymentMethodId)
            }
        })
        // Only Request values are passed to send. Any other value is dropped.
        viewModel.navigation.observe(viewLifecycleOwner, {
            when (it) {
                is Request -> send(it)
            }
        })

        // Every row is redrawn on each change, so both the previously selected row and the newly
        // selected row update.
        viewModel.selectedPaymentMethodId.observe(viewLifecycleOwner, {
            paymentMethodAdapter?.selectedId = it
            paymentMethodAdapter?.notifyDataSetChanged()
        })

        // The list's rows and their SELECT/DELETE mode follow the model (what the layout's bindings hand the adapter).
        viewModel.paymentMethods.observe(viewLifecycleOwner, { methods ->
            paymentMethodAdapter?.items?.run { clear(); addAll(methods) }
            paymentMethodAdapter?.notifyDataSetChanged()
        })
        viewModel.mode.observe(viewLifecycleOwner, { mode ->
            paymentMethodAdapter?.mode = mode
            paymentMethodAdapter?.notifyDataSetChanged()
        })

        viewModel.deletedPaymentMethodId.observe(viewLifecycleOwner, { deletedPaymentMethodId ->
            if (deletedPaymentMethodId != null) {
                listener?.onPaymentMethodDeleted(deletedPaymentMethodId)
                // The list loads again without the deleted method.
                viewModel.send(RefreshRequest)
                paymentMethodAdapter?.notifyDataSetChanged()
            }
        })
    }

    /** Hands a request of the sheet's model to this dialog's own request handlers. */
    private fun send(request: app.requests.Request) = RequestCallback(0, this)(request)

    /**
     * Implemented by the host to receive payment method ids chosen or removed in this dialog.
     */
    interface Listener {
        fun onPaymentMethodDeleted(id: Int)
        fun onPaymentMethodSelected(id: Int)
    }

    companion object {
        const val EXTRA_USABLE_PAYMENT_METHODS = "extra_usable_payment_methods"
        const val EXTRA_EXCLUDED_PAYMENT_TYPES = "extra_excluded_payment_types"
        const val EXTRA_SELECTED_PAYMENT_METHOD_ID = "extra_selected_payment_method_id"
        const val EXTRA_IS_SELECTING_FOR_AUTOPAY = "extra_is_selecting_for_autopay"
        const val EXTRA_IS_FROM_CHECKOUT = "extra_is_from_checkout"
        const val EXTRA_IS_STRIPE = "extra_is_stripe"
        const val EXTRA_PAYMENT_PROVIDER = "extra_payment_provider"

        /** The auto-pay form: no checkout, not a Stripe sheet, no provider. */
        fun newInstance(
            exclusivePaymentMethodIds: List<Int>,
            selectedPaymentMethodId: Int?,
            excludedPaymentTypes: List<Parcelable>,
            isSelectingForAutopay: Boolean,
        ) = newInstance(ArrayList(exclusivePaymentMethodIds), selectedPaymentMethodId, excludedPaymentTypes, isSelectingForAutopay, false, false, null)

        /**
         * A null selectedPaymentMethodId is stored as -2, which matches the default onCreate
         * reads. The provider may be null.
         */
        fun newInstance(
            exclusivePaymentMethodIds: ArrayList<Int>,
            selectedPaymentMethodId: Int?,
            excludedPaymentTypes: List<Parcelable>,
            isSelectingForAutopay: Boolean = false,
            isFromCheckout: Boolean = false,
            isStripe: Boolean,
            provider: PaymentProvider?
        ) =
            PaymentSelectionDialog().apply {
                // The lists are copied into ArrayList values so the bundle holds list types it can
                // write and later return through getIntegerArrayList and getParcelableArrayList.
                arguments = bundleOf(
                    EXTRA_USABLE_PAYMENT_METHODS to ArrayList(exclusivePaymentMethodIds),
                    EXTRA_SELECTED_PAYMENT_METHOD_ID to (selectedPaymentMethodId ?: -2),
                    EXTRA_EXCLUDED_PAYMENT_TYPES to ArrayList(excludedPaymentTypes),
                    EXTRA_IS_SELECTING_FOR_AUTOPAY to isSelectingForAutopay,
                    EXTRA_IS_FROM_CHECKOUT to isFromCheckout,
                    EXTRA_IS_STRIPE to isStripe,
                    EXTRA_PAYMENT_PROVIDER to provider
                )

            }
    }
}
