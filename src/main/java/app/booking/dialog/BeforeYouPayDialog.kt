/*
 * Shows a confirmation dialog before payment, built from one parking search result passed in its
 * arguments. onCreate copies that result into a ConfirmLocationViewModel before onCreateView reads
 * it to fill the detail, title, footer and button text, so that order must hold. onCreate also
 * registers two request handlers. One of them turns an activity-stack event into an intent built
 * from the same selected result.
 */
package app.booking.dialog

import com.soldevex.jp.R

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import app.callbacks.CallbackDispatcher
import app.camera3.FeatureFlagSource
import app.extensions.autoCleared
import app.launcher.DriveUpIntentFactory
import app.places.search.ConfirmLocationViewModel
import app.requests.RequestHandler
import app.ui.binding.DialogBeforeYouPayBinding
import androidx.databinding.DataBindingUtil
import parking.search.model.ParkingSearchResultType
import app.dialog3.BaseDialogFragment

class BeforeYouPayDialog : BaseDialogFragment() {

    /**
     * Must be assigned before an ActivityStackActionEvent arrives, or the handler throws
     * UninitializedPropertyAccessException.
     */
    lateinit var onDemandNavigation: DriveUpIntentFactory

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The event value is ignored; the intent is built from the selected result only, and
        // requireNotNull throws if the arguments held no result.
        requests.add(
            RequestHandler<ParkingDetailsDialog.ActivityStackActionEvent> { nextActivity ->
                start(onDemandNavigation.build(requireContext(), requireNotNull(viewModel.selectedResult)))
            }
        )
        // The view model's events (the button's confirmed location id): CallbackDispatcher kind 17.
        requests.add(RequestHandler(CallbackDispatcher(17, this)))
        // Runs on every onCreate, so a recreated dialog reloads the result from its arguments.
        viewModel.selectedResult = arguments?.getParcelable(ARGS_SEARCH_RESULT)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate<DialogBeforeYouPayBinding>(inflater, R.layout.dialog_before_you_pay, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.setViewModel(viewModel)
        // DRIVEUP_OFFSTREET gets the drive-up text; any other type, or a missing result, falls to
        // the arrive-parked text.
        binding.detailText.text =
            getString(
                if (viewModel.selectedResult?.parkingSearchResult?.type ==
                    ParkingSearchResultType.DRIVEUP_OFFSTREET
                ) {
                    R.string.you_will_drive_up_to
                } else {
                    R.string.you_will_arrive_parked
                }
            )
        // Stays null, showing no text, when the listing or its display id is missing.
        binding.footerText.text = viewModel.selectedResult?.listing?.displayIdSafe?.toString()
        binding.titleText.text = viewModel.selectedResult?.listing?.title
        // With no display id, the let yields null and the button shows no label.
        binding.primaryButton.text =
            viewModel.selectedResult?.listing?.displayIdSafe?.let { displayId ->
                getString(R.string.book_space, displayId)
            }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindViewModel(viewModel)
    }

    private val viewModel: ConfirmLocationViewModel by viewModels()
    lateinit var featureFlagManager: FeatureFlagSource
    private var binding: DialogBeforeYouPayBinding by autoCleared()

    companion object {
        private const val ARGS_SEARCH_RESULT = "extra_search_result"
    }
}
