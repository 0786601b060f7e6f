/*
 * Builds the car-screen checkout for a pre-booking: a back header, a price-labelled action that
 * starts booking, and list sections for vehicles and payment methods. The screen keeps its own
 * copy of the paymentsAndVehicles list; each new value replaces it and invalidate() makes the host
 * call onGetTemplate again. Payment and vehicle selection events, and row toggles, rewrite
 * isSelected in that copy the same way. onCreate wires every observer and hands formModel to the
 * checkout view model, errors push a failure screen and finish, and onDestroy tears the checkout
 * view model down by hand.
 */
package app.checkout

import com.soldevex.jp.R

import android.app.Application
import androidx.car.app.CarContext
import androidx.car.app.model.Action
import androidx.car.app.model.ActionStrip
import androidx.car.app.model.ListTemplate
import androidx.car.app.model.SectionedItemList
import androidx.car.app.model.Template
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.viewModelScope
import app.car.CarState
import app.car.screen.EntryPointScreen
import app.car.templates.CarActionFactory
import checkout.model2.VehicleAndPaymentItem
import checkout.model2.getPaymentMethodList
import checkout.model2.getVehicleList
import app.checkout5.PreBookCheckoutFormModel
import kotlinx.coroutines.cancel

/**
 * price is used only as the argument of the pre-book action title, and formModel is passed to the
 * checkout view model once, in onCreate.
 */
class PreBookCheckoutScreen(
    carContext: CarContext,
    private val application: Application,
    private val formModel: PreBookCheckoutFormModel,
    private val price: String,
) : EntryPointScreen<CarState>(carContext, application, CarState::class.java) {

    private val bookingRepository = Graph.get()
    private val viewModel = Graph.getViewModelProvider()
    private val checkoutViewModel = Graph.getCheckoutViewModel()

    private var vehicles: List<VehicleAndPaymentItem>? = null
    /**
     * Cleared on error, dismiss and destroy; the book action also hands bookAnd a setter for it.
     */
    private var active = false

    init {
        // Registering the screen as its own lifecycle observer is what makes the onCreate and
        // onDestroy overrides below run.
        lifecycle.addObserver(this)
    }

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        checkoutViewModel.attached = true
        checkoutViewModel.loadFormModel(formModel)
        // Observers use this screen as owner, so they stay tied to its lifecycle; each list update
        // replaces the local copy, discarding earlier local selections.
        this.viewModel.paymentsAndVehicles.observe(this) { paymentsAndVehicles ->
            this.vehicles = paymentsAndVehicles
            invalidate()
        }
        checkoutViewModel.refreshEvents.observe(this) {
        }
        checkoutViewModel.errors.observe(this) { it ->
            active = false
            // The when has no else branch, so as an expression it compiles only while these three
            // cases cover every CheckoutError.
            val errorCategory = when (it) {
                is CheckoutError.Booking -> StoredErrorCategoryRecord.BOOKING
                is CheckoutError.Cancellation -> StoredErrorCategoryRecord.CANCELLATION
                is CheckoutError.GoToPosition -> StoredErrorCategoryRecord.GO_TO_POSITION
            }
            // The failure screen is pushed before finish() removes this one, so it replaces the
            // checkout on the stack.
            screenManager.push(CheckoutFailureScreen(
                carContext,
                errorCategory,
                it.errorCode,
                it.description))
            finish()
        }
        checkoutViewModel.paymentFieldViewModel.selectionEvents.observe(this) {
            // A null selection is ignored and leaves the list untouched.
            val payment = it ?: return@observe
            // Only payment items whose paymentId matches become selected, other payment items are
            // cleared and vehicle items are kept. Before the list has loaded this does nothing.
            this.vehicles = this.vehicles?.map {
                if (it.type == VehicleAndPaymentItem.Type.PAYMENT) it.copy(isSelected = it.paymentId == payment) else it
            }
            invalidate()
        }
        checkoutViewModel.vehicleFieldViewModel.selectionEvents.observe(this) {
            val vehicle = it ?: return@observe
            // Vehicle rows are matched by vehicleId and payment rows keep their state; selecting
            // vehicle 7 marks that row selected and clears every other vehicle row.
            this.vehicles = this.vehicles?.map {
                if (it.type == VehicleAndPaymentItem.Type.VEHICLE) it.copy(isSelected = it.vehicleId == vehicle) else it
            }
            invalidate()
        }
        checkoutViewModel.dismissRequests.observe(this) {
            active = false
            finish()
        }
    }

    override fun onDestroy(owner: LifecycleOwner) {
        // Teardown order: cleanedUp is set, viewModelScope is cancelled so coroutines launched
        // there stop, then onCleared is called directly on the checkout view model.
        active = false
        checkoutViewModel.cleanedUp = true
        checkoutViewModel.viewModelScope.cancel()
        checkoutViewModel.onCleared()
        super.onDestroy(owner)
    }

    override fun onGetTemplate(): Template {
        // Until the first paymentsAndVehicles value arrives, vehicles is null and only a loading
        // template is returned.
        val builder = ListTemplate.Builder()
        builder.setHeaderAction(Action.BACK)
        val actionStrip = ActionStrip.Builder()
        actionStrip.addAction(
            CarActionFactory.createTextAction(
                title = carContext.getString(R.string.actions_prebook_now, price),
                context = carContext,
                callback = { checkoutViewModel.bookAnd(active = { active = it }, { }) }
            )
        )
        val strip = actionStrip.build()
        builder.setActionStrip(strip)

        this.vehicles?.let {
            val vehicles = getVehicleList(it)
            // Exactly one vehicle means no vehicle section is shown. Zero vehicles adds no
            // section either. initialize runs again on every template rebuild.
            if (vehicles.size == 1) {
                // A single vehicle is handed to the view model instead of being listed.
                val vehicleDetails = vehicles.firstOrNull()
                checkoutViewModel.initialize(vehicleId = vehicleDetails?.id)
            } else if (vehicles.isNotEmpty()) {
                // The toggle callback rebuilds the list from it, the list this template was built
                // from, changing isSelected only on entries equal to the toggled item.
                val itemList = buildItemList(vehicles) { isChecked, item ->
                    this.vehicles = it.map { entry -> if (entry == item) entry.copy(isSelected = isChecked) else entry }
                    invalidate()
                }
                builder.addSectionedList(
                    SectionedItemList.create(itemList, carContext.getString(R.string.vehicle))
                )
            }
            val paymentList = buildItemList(getPaymentMethodList(it)) { isChecked, item ->
                this.vehicles = it.map { entry -> if (entry == item) entry.copy(isSelected = isChecked) else entry }
                invalidate()
            }
            // Example: two vehicles and no payments give only the vehicle section; one vehicle and
            // no payments fall through to the empty single list.
            if (paymentList.items.isNotEmpty()) {
                builder.addSectionedList(SectionedItemList.create(paymentList, carContext.getString(R.string.payment)))
            } else if (vehicles.size <= 1) {
                // With no section at all the template needs a list: an empty one shows instead.
                builder.setSingleList(paymentList)
            }
            return builder.build()
        } ?: run {
            builder.setLoading(true)
            return builder.build()
        }
    }
}
