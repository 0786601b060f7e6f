package app.checkout2

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import app.camera3.AnalyticsTracker
import app.checkout3.CheckoutViewModel
import app.checkout3.PaymentMethodsContract.GooglePayEvent
import app.booking.datepicker.DateSelectionController
import app.booking.datepicker.DateSelectionController.SelectionEvent
import app.picker.model.DateTimePickerListener
import checkout.model2.CheckoutEnd
import org.joda.time.DateTime
import payment.getMinDurationDefaultInMinutes
import ui.host.FragmentHost
import com.soldevex.data.manager.payment.GooglePayManager
import kotlinx.coroutines.launch
import app.fragment.BaseFragment
import javax.inject.Inject
import ui.viewmodel.BaseViewModel

/**
 * Base of the checkout fragments (pay on exit): holds the screen's checkout view model, made by
 * createViewModel when the fragment is created. Requests, dialogs and loading go through
 * BaseFragment once registerViewModel is called with the view in place.
 */
abstract class BaseCheckoutFragment<VM : CheckoutViewModel<*>> : BaseFragment() {

    @Inject
    lateinit var analytics: AnalyticsTracker

    lateinit var viewModel: VM
        private set

    /** Set by FragmentInjector with the activity's Google Pay manager, date picker, feature flags and JSON. */
    lateinit var googlePayManager: GooglePayManager
    lateinit var dateTimePicker: DateTimePickerListener
    lateinit var featureFlagManager: app.camera3.FeatureFlagSource
    lateinit var json: kotlinx.serialization.json.Json

    /** A picked date goes to the screen's date fields, as the checkout activities take it. */
    private val dateChangeListener = object : DateTimePickerListener.DateChangeListener {
        override fun onDateChanged(tag: String, dateTime: DateTime) {
            when (tag) {
                "key_start_date_picker" -> (viewModel as? DateSelectionController)?.setStartDateTime(dateTime, getMinDurationDefaultInMinutes(featureFlagManager, json))
                "key_end_date_picker" -> (viewModel as? DateSelectionController)?.setEndDateTime(CheckoutEnd.EndDateTime(dateTime))
            }
        }
    }

    abstract fun createViewModel(): VM

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = createViewModel()
        dateTimePicker.onPicked(dateChangeListener)
    }

    override fun onDestroy() {
        super.onDestroy()
        dateTimePicker.onCancelled(dateChangeListener)
    }

    /** Routes the view model's requests, dialogs and loading states to this fragment. */
    fun registerViewModel(viewModel: BaseViewModel) {
        observeViewModel(viewModel)
    }

    /** The screen's view model, for the hosting activity's callbacks. */
    fun getViewModelActivity(): VM = viewModel

    /**
     * Answers a view model's event as the checkout activities' delegate observer does: a Google Pay
     * availability check asks the Google Pay manager, then loads the listing's payment methods with
     * that answer; a date field's picker request opens the date picker. Any other event goes to the screen's handlers in the order they were added; the
     * first that takes it (returns true) ends the search, and an event nobody takes is dropped.
     */
    fun navigateTo(event: Any?) {
        if (event is GooglePayEvent.CheckGooglePayAvailability) {
            lifecycleScope.launch {
                val status = googlePayManager.selectPaymentMethod(viewModel.paymentFieldViewModel.excludedPaymentTypes, false)
                viewModel.loadPaymentMethods(event.listing, status, event.triggerAddOrChangePaymentFlow, false)
            }
            return
        }
        if (event is SelectionEvent.ChangeStartDate) return dateTimePicker.onConfigured(event.config, FragmentHost(this))
        if (event is SelectionEvent.ChangeEndDate) return dateTimePicker.onConfigured(event.config, FragmentHost(this))
        val handlers = lifecycleActions.iterator()
        while (handlers.hasNext() && handlers.next().handler(event) != true) {
        }
    }

    /** Shows the message [messageRes] at the bottom of the screen; null (no message) shows nothing. */
    fun showBanner(messageRes: Int?) {
        val root = view ?: return
        if (messageRes != null) {
            com.google.android.material.snackbar.Snackbar.make(root, messageRes, com.google.android.material.snackbar.Snackbar.LENGTH_LONG).show()
        }
    }
}
