/*
 * Shows a frameless, transparent rating prompt for the booking selected in
 * BookingOverviewViewModel. A rating change hands the selected LightBooking and the value to a
 * RatingListener, then closes the dialog. The close icon only closes it. Cancelling instead, by
 * back press or outside touch, clears the booking manager's cached current booking, but only when
 * a booking is selected.
 */
package app.booking.dialog

import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.viewModels
import app.extensions.autoCleared
import app.dialog3.BaseDialogFragment
import app.places.search.BookingOverviewViewModel
import bookings.model.LightBooking
import com.soldevex.common.ui.widget.CompatRatingBar
import com.soldevex.core.databinding.DialogLeaveDriverBookingReviewBinding

class LeaveDriverReviewDialog : BaseDialogFragment() {

    private val viewModel: BookingOverviewViewModel by viewModels()

    private var binding: DialogLeaveDriverBookingReviewBinding by autoCleared()

    var ratingListener: RatingListener? = null

    interface RatingListener {
        fun onRatingChanged(booking: LightBooking, rating: Float)
    }

    /**
     * DialogFragment calls onCancel only on cancellation, not for the dismiss() calls below. So
     * closing with the icon or by rating keeps the cached booking.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        if (viewModel.selectedBooking.value != null) {
            val manager = viewModel.bookingManager
            manager.currentBooking?.let {
                manager.bookingRepository.clearCachedBooking(it.id)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This combines no frame with the full-screen platform theme. Together with the
        // transparent window background set below, only the layout itself is visible.
        setStyle(STYLE_NO_FRAME, android.R.style.Theme)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        // Both calls use ?. because dialog is null when the fragment is not shown as a dialog.
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // The binding is fully set up before it is stored
        binding = DialogLeaveDriverBookingReviewBinding.inflate(inflater, container, false).apply {
            lifecycleOwner = viewLifecycleOwner
            viewModel = this@LeaveDriverReviewDialog.viewModel
            // Close
            icon.setOnClickListener {
                dismiss()
            }
            ratingBar.apply {
                setEnabled(true)
                setOnRatingChanged(object : CompatRatingBar.OnRatingChangedListener {
                    override fun onRatingChanged(rating: Float) {
                        // With no selected booking the rating is dropped, yet the dialog still
                        // closes. The listener is called at most once per rating change.
                        this@LeaveDriverReviewDialog.viewModel.selectedBooking.value?.let {
                            ratingListener?.onRatingChanged(it, rating)
                        }
                        dismiss()
                    }

                })
            }
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observing starts only after the binding has been stored in onCreateView.
        observeViewModel(viewModel)
    }

}
