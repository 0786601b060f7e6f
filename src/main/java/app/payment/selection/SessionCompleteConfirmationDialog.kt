/*
 * Shows a summary of a finished session: the price, the highlighted listing title, the start date
 * and time, and the duration. newInstance turns a Booking into a parcelable model passed as
 * arguments. onCreate takes the model from saved state if there is any, otherwise from arguments,
 * and dismisses when neither has one. onSaveInstanceState writes the model back so it survives
 * recreation. The injected text formatter must be set before onCreateView, which uses it for the
 * highlight and the date formatting.
 */
package app.payment.selection

import com.soldevex.jp.R

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import app.extensions.autoCleared
import app.format.MessageFormatter
import advertising.formatDateTimeDefault
import advertising.formatPeriod
import advertising.toDefaultZone
import app.dialog3.BaseDialogFragment
import com.soldevex.core.databinding.DialogStartStopSessionCompleteConfirmationBinding
import com.soldevex.feature.usermanagement.data.model.domain.soldevex.Booking
import javax.inject.Inject
import org.joda.time.Period

class SessionCompleteConfirmationDialog : BaseDialogFragment() {

    private var binding by autoCleared<DialogStartStopSessionCompleteConfirmationBinding>()

    private var model: StartStopSessionCompleteConfirmationModel? = null

    @Inject
    lateinit var textFactory: MessageFormatter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        model = if (savedInstanceState == null) {
            arguments?.getParcelable("extra_model")
        } else {
            savedInstanceState.getParcelable("extra_model")
        }
        if (model == null) {
            dismiss()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogStartStopSessionCompleteConfirmationBinding.inflate(inflater, container, false)
        return binding
            .apply {
                subtitleText.text = model?.priceFormatted
                messageText.text = textFactory.buildHighlighted(model?.listingTitle, R.color.tealBrand, null)
                actionText.text = model?.startDate.formatDateTimeDefault(textFactory.context)
                // Joda treats a null instant as now and a null PeriodType as the standard type.
                // For example, a start of 10:00 and an end of 11:30 gives 1 hour 30 minutes, and
                // "-" is shown if formatting returns null.
                titleText.text = Period(model?.startDate, model?.endDate, null).formatPeriod(textFactory.context) ?: "-"
                // The only button simply closes the dialog.
                retryButton.setOnClickListener {
                    dismiss()
                }
            }.root
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putParcelable("extra_model", model)
    }

    companion object Factory {
        fun newInstance(booking: Booking): SessionCompleteConfirmationDialog {
            // The end date falls back to maxBookingDate when the booking has no local end date.
            // Both dates are converted to the default zone before they are stored.
            val model = StartStopSessionCompleteConfirmationModel(
                booking.driverTotal?.formatted,
                booking.listing.title,
                booking.localStartDate?.toDefaultZone(),
                booking.localEndDate?.toDefaultZone() ?: booking.maxBookingDate?.toDefaultZone()
            )
            return SessionCompleteConfirmationDialog().apply {
                arguments = bundleOf("extra_model" to model)
            }
        }
    }
}
