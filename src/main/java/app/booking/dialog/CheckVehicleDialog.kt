/*
 * Shows a confirm-or-skip prompt for a booking's vehicle and reports the choice to an
 * ActionListener. The Factory puts the booking in the arguments. onCreate restores the listener if
 * needed, registers a RequestHandler, and copies the booking into the BookingActionViewModel.
 * onCreateView then reads that booking to build the header text. Confirm and Dismiss requests each
 * call the listener once and then close the dialog.
 */
package app.booking.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import app.camera3.NavigationLauncher
import app.extensions.autoCleared
import app.format.MessageFormatter
import app.places.search.BookingActionViewModel
import app.requests.RequestHandler
import com.soldevex.core.R
import com.soldevex.core.databinding.DialogNavigationCheckVehicleBinding
import com.soldevex.feature.usermanagement.data.model.domain.soldevex.Booking
import javax.inject.Inject

class CheckVehicleDialog : CheckVehicleDialogBase() {

    private val viewModel: BookingActionViewModel by viewModels()

    private var binding: DialogNavigationCheckVehicleBinding by autoCleared()

    @Inject
    lateinit var formatter: NavigationLauncher

    @Inject
    lateinit var jpTextFactory: MessageFormatter

    var actionListener: ActionListener? = null

    companion object Factory {
        /**
         * The booking goes through arguments so it outlives recreation. The listener is only a
         * field; a recreated dialog takes its target or parent fragment as the listener.
         */
        /** A dialog with no booking in its arguments: its vehicle header stays empty. */
        fun newInstance(onActionListener: ActionListener): CheckVehicleDialog {
            val dialog = CheckVehicleDialog()
            dialog.actionListener = onActionListener
            return dialog
        }

        fun newInstance(booking: Booking, onActionListener: ActionListener): CheckVehicleDialog {
            val dialog = CheckVehicleDialog()
            dialog.arguments = bundleOf("extra_booking" to booking)
            dialog.actionListener = onActionListener
            return dialog
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This runs only when the field is empty, as after recreation. The target fragment is
        // tried first, then the parent. If neither implements ActionListener, choices still
        // dismiss the dialog but reach no listener.
        if (actionListener == null) actionListener = targetFragment as? ActionListener ?: parentFragment as? ActionListener
        // Any request other than Confirm or Dismiss is ignored. In both handled cases the listener
        // is called before dismiss().
        lifecycleCallbacks.add(RequestHandler { request ->
            if (request is BookingActionViewModel.BookingAction.Confirm) {
                actionListener?.onConfirm()
                dismiss()
            } else if (request is BookingActionViewModel.BookingAction.Dismiss) {
                actionListener?.onSkip()
                dismiss()
            }
        })
        // Without a booking argument the view model's booking is left unchanged. The view model is
        // scoped to this fragment, so it is the same one onCreateView reads.
        arguments?.let {
            it.getParcelable<Booking>("extra_booking")?.let { booking ->
                viewModel.booking = booking
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DialogNavigationCheckVehicleBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.state = viewModel
        // "<make> - <registration>", falling back to a default make and to the model
        var vehicleText: String? = null
        viewModel.booking?.let { booking ->
            val textFactory = jpTextFactory
            booking.vehicle?.let {
                // Example: an empty make and registration "AB12CD" give "<catchall text> -
                // AB12CD". The model is used only when the registration is null or empty.
                val make = if (!it.make.isNullOrEmpty()) it.make else textFactory.context.getString(R.string.catchall)
                vehicleText = "$make - ${if (!it.registration.isNullOrEmpty()) it.registration else it.model}"
            }
        }
        // This is null when there is no booking or no vehicle, which leaves the header blank.
        binding.header.text = vehicleText
        // The local binding shadows the auto-cleared property, so it is stored here and the root
        // is read back from the property.
        this.binding = binding
        return this.binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observation starts only after onCreateView has stored the binding and set the header.
        observeViewModel(viewModel)
    }

    interface ActionListener {
        fun onConfirm()
        fun onSkip()
    }

}
