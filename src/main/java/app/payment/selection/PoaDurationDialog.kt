/*
 * Shows a dialog for editing the timing of a pay-later checkout. In onCreate it reads a form model
 * from the arguments and asks the view model's listing loader to fetch that listing, or dismisses
 * itself if the model is absent. It registers itself with the duration and date-time pickers in
 * onCreate and unregisters in onDestroy, and those callbacks write into the view model: an item
 * selection updates the duration state, and a date change sets the start or end time. On
 * dismissal, the mediator's current value, if any, is passed to the host activity's checkout view
 * model before the dialog closes.
 */
package app.payment.selection

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import app.activityresult.ClickHandler
import app.callbacks.CallbackDispatcher
import app.callbacks.CallbackDispatcher3
import app.callbacks.CallbackRouter
import app.callbacks.ResultMapper
import app.camera3.FeatureFlagSource
import app.checkout.ui2.DateSelectionFormatter
import app.checkout3.CheckoutNavigationViewModel
import app.checkout3.CheckoutResultCallback
import app.checkout5.PoaCheckoutFormModel
import app.format.MessageFormatter
import app.functions.SearchCallback
import app.soldevex.R
import app.picker.model.DateTimePickerListener
import app.picker.model.DurationPicker
import app.picker.model.PickerItem
import app.requests.RequestHandler
import app.ui.binding.ToolbarActionBinding
import app.viewstate.EventObserver
import checkout.model2.CheckoutEnd
import com.soldevex.feature.checkout.ui.activity.PoaCheckoutActivity
import javax.inject.Inject
import listing.picker.ListingTimingViewModel
import org.joda.time.DateTime
import payment.getMinDurationDefaultInMinutes
import kotlinx.serialization.json.Json
import ui.host.DialogHost
import app.dialog3.BaseDialogFragment

class PoaDurationDialog : BaseDialogFragment(), DurationPicker.DurationPickerCallback,
    DateTimePickerListener.DateChangeListener {
    @Inject lateinit var durationPicker: DurationPicker
    @Inject lateinit var dateTimePicker: DateTimePickerListener
    @Inject lateinit var jpTextFactory: MessageFormatter
    @Inject lateinit var featureFlagManager: FeatureFlagSource
    @Inject lateinit var json: Json
    private val viewModel: ListingTimingViewModel by viewModels()
    lateinit var binding: ToolbarActionBinding
    var checkoutActivityHost: PoaCheckoutActivity.ActivityHolder? = null

    /**
     * Back presses go through the dismiss override below, so the host still receives the latest
     * listing data, and this method always returns true.
     */
    override fun isBackBlocked(): Boolean {
        dismiss()
        return true
    }

    /**
     * The hand-off needs both a mediator value and a host holder. If either is null, the dialog
     * closes without notifying the host.
     */
    override fun dismiss() {
        viewModel.mediator.value?.let { data ->
            checkoutActivityHost?.let { it.activity.checkoutViewModel.loadListing(data) }
        }
        super.dismiss()
    }

    /**
     * Only the selected picker item changes, through copy. If the state has no value yet, the
     * result of the safe call is null, so the state stays null.
     */
    override fun onItemSelected(item: PickerItem?) {
        val state = viewModel.durationField.state
        state.value = state.value?.copy(selectedPickerItem = item)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lifecycleCallbacks.add(CheckoutNavigationViewModel(DialogHost(this)))
        lifecycleCallbacks.add(RequestHandler(CallbackDispatcher(9, this)))
        // Registration is paired with removal in onDestroy, so picker callbacks reach this
        // fragment for its whole lifetime, not only while its view exists.
        durationPicker.addCallback(this)
        dateTimePicker.onPicked(this)
        // Without a form model there is no listing id to fetch, so the dialog closes at once.
        val formModel: PoaCheckoutFormModel? = arguments?.getParcelable("extra_form_model")
        if (formModel != null) {
            viewModel.listingLoader.fetchListing(formModel.listingId, CheckoutResultCallback(2, viewModel, formModel))
        } else {
            // form model missing, dismiss dialog
            dismiss()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.layout_poa_edit_pay_later, container, false)
        // The view lifecycle owner stops bound LiveData updates when the view is destroyed, even
        // if the fragment instance is kept.
        binding.setLifecycleOwner(this@PoaDurationDialog.viewLifecycleOwner)
        binding.setDataModel(viewModel)
        binding.setPaymentState(DateSelectionFormatter(requireContext()))
        binding.toolbarModel = jpTextFactory
        binding.toolbar.apply {
            setNavigationIcon(app.soldevex.R.drawable.ic_close_grey_800_24dp)
            setNavigationOnClickListener(ClickHandler(1, this@PoaDurationDialog))
            title = ""
        }
        return binding.root
    }

    /**
     * Detaching from both pickers keeps them from calling back into a destroyed dialog.
     */
    override fun onDestroy() {
        super.onDestroy()
        durationPicker.removeCallback(this)
        dateTimePicker.onCancelled(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindViewModel(viewModel)
        // Each observer is tied to viewLifecycleOwner, so it is removed with the view and added
        // again if the view is recreated.
        viewModel.events.observe(viewLifecycleOwner, EventObserver(SearchCallback(1, this)))
        viewModel.listingField.updates.observe(viewLifecycleOwner, CallbackRouter(10, this))
        viewModel.mediator.observe(viewLifecycleOwner, ResultMapper(5))
        viewModel.durationField.state.observe(viewLifecycleOwner, CallbackDispatcher3(6, this))
    }

    /**
     * The tag chooses the setter. A start date also passes the default minimum duration in
     * minutes, worked out from the feature flags and JSON. An end date is wrapped in
     * CheckoutEnd.EndDateTime. Any other tag is ignored.
     */
    override fun onDateChanged(tag: String, dateTime: DateTime) {
        when (tag) {
            "key_start_date_picker" -> viewModel.setStartDateTime(dateTime, getMinDurationDefaultInMinutes(featureFlagManager, json))
            "key_end_date_picker" -> viewModel.setEndDateTime(CheckoutEnd.EndDateTime(dateTime))
        }
    }
}
