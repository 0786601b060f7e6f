/*
 * Drives a checkout on the car screen: it watches the user's vehicles and payment methods, lets
 * the driver pick one of each from list sections, and submits through the view model when the pay
 * action is pressed. Observers set up in onCreate cache the items and react to outcomes, and each
 * selection change calls refresh so that onGetTemplate rebuilds the list from the cached items. An
 * error pushes a message screen chosen by API error code. A created booking pushes either a
 * booking message screen or a details screen.
 */
package com.soldevex.feature.checkout.screens

import android.app.Application

import androidx.car.app.AppManager
import androidx.car.app.CarContext
import androidx.car.app.CarToast
import androidx.car.app.ScreenManager
import androidx.car.app.model.Action
import androidx.car.app.model.ActionStrip
import androidx.car.app.model.ListTemplate
import androidx.car.app.model.SectionedItemList
import androidx.car.app.model.Template
import androidx.lifecycle.LifecycleOwner

import app.car.templates.LongMessageScreen
import app.car.templates.CarActionFactory

import app.checkout.buildItemList

import com.soldevex.androidauto.utils.BaseScreen
import com.soldevex.data.task.JpRequest
import com.soldevex.feature.bookings.ui.screens.BookingDetailsScreen
import com.soldevex.feature.checkout.data.model.hasSelectedPaymentMethod
import com.soldevex.feature.checkout.data.model.hasSelectedVehicle
import com.soldevex.jp.R

import analytics.AnalyticsProvider
import com.soldevex.feature.checkout.viewmodel.CheckoutViewModel
import carbooking.BookingMessageScreen
import checkout.model2.VehicleAndPaymentItem
import checkout.model2.getPaymentMethodList
import checkout.model2.getVehicleList
import checkout.model2.selectItem
import checkout.model2.toVehicleAndPaymentItems
import app.car.CarState
import app.checkout5.PreBookCheckoutFormModel
import app.camera3.AnalyticsTracker

/**
 * amountText is placed into the pay button's label, and preBookCheckoutFormModel is handed to the
 * view model when onCreate runs.
 */
class CheckoutScreen(
    carContext: CarContext,
    private val application: Application,
    private val preBookCheckoutFormModel: PreBookCheckoutFormModel,
    private val amountText: String
) : BaseScreen<CarState>(carContext, application, CarState::class.java) {

    private val analytics: AnalyticsTracker = service.analytics()
    private val selectionModel = service.selectionModel()
    private val viewModel: CheckoutViewModel = service.checkoutViewModel()
    /**
     * Stays null until the first selection emission arrives; while it is null, onGetTemplate shows
     * a loading list.
     */
    private var items: List<VehicleAndPaymentItem>? = null

    /**
     * Set after a submission. In the shown code only the error observer clears it, so after a
     * booking is created the pay action keeps showing the in-progress toast.
     */
    var checkoutInProgress = false

    init {
        // Registers the screen for its own lifecycle callbacks, which is what makes the onCreate
        // override below run.
        lifecycle.addObserver(this)
    }

    /**
     * Every observer here is bound to this screen's lifecycle, so each stops receiving values once
     * the screen is destroyed.
     */
    override fun onCreate(owner: LifecycleOwner) {
        viewModel.isLoading = true
        viewModel.setPreBookCheckoutFormModel(preBookCheckoutFormModel)

        // Load user's vehicles and payment methods
        selectionModel.items.observe(this) { selections ->
            items = selections.toVehicleAndPaymentItems(carContext).also { list ->
                list
                    ?.firstOrNull { item -> item.isSelected && item.type == VehicleAndPaymentItem.Type.PAYMENT }
                    ?.let { viewModel.selectionModel.selectPaymentMethod(it.id) }
            }

            // Before the rebuild, the payment item already flagged as selected is pushed into the
            // view model's selection model, so the checkout state matches what the list shows.
            refresh()
        }

        viewModel.checkoutState.observe(this) { }
        viewModel.error.observe(this) { e ->
            checkoutInProgress = false
            // Codes 4001, 70003, 70004, 80002 and 90005 map to the payment error, 5001 to space
            // unavailable, and 7003 to an active booking on the vehicle. Anything else, including
            // errors that are not API errors, maps to the unknown message. For example, an
            // ApiException with code 7003 shows the active-booking text.
            val messageResource =
                if (e is JpRequest.ApiException && listOf(
                        4001,
                        70003,
                        70004,
                        80002,
                        90005
                    ).contains(e.apiError.code)
                ) R.string.auto_checkout_payment_error
                else if (e is JpRequest.ApiException && e.apiError.code == 5001) R.string.auto_checkout_space_unavailable
                else if (e is JpRequest.ApiException && e.apiError.code == 7003) R.string.auto_checkout_vehicle_has_active_booking
                else R.string.auto_unknown_error_message
            // The message is pushed on top, so closing it returns to this checkout screen with the
            // flag already cleared.
            carContext.getCarService(ScreenManager::class.java).push(
                LongMessageScreen(
                    carContext,
                    getStringResource(messageResource),
                    getStringResource(R.string.auto_title_checkout_error),
                    getStringResource(R.string.close),
                    true
                )
            )
        }

        // Any emission from the selection model ends the loading indicator; the status model below
        // does the same.
        viewModel.selectionModel.state.observe(this) {
            viewModel.showLoading(false)
        }

        viewModel.statusModel.state.observe(this) {
            viewModel.showLoading(false)
        }

        viewModel.bookingCreated.observe(this) { booking ->
            getCarContext().run {
                val analyticsData = HashMap(
                    mapOf(
                        "booking_id" to booking.id,
                        "item_id" to booking.listing.id
                    )
                )
                // The completion event is logged with the booking and listing ids before the next
                // screen is pushed.
                analytics.logTimedEvent(
                    R.string.event_auto_payment_complete,
                    analyticsData,
                    AnalyticsProvider.FIREBASE
                )

                // A null driveupOnly fails the comparison with true and falls through to the
                // details screen.
                if (booking.listing.driveupOnly == true)
                    getCarService(ScreenManager::class.java).push(
                        BookingMessageScreen(
                            this,
                            booking
                        )
                    )
                else getCarService(ScreenManager::class.java).push(
                    BookingDetailsScreen(
                        this,
                        application,
                        booking = booking,
                        showCloseAction = true
                    )
                )
            }
        }
    }

    /**
     * Builds the whole template from the cached items each time the screen is invalidated, and
     * re-applies the single-vehicle selection on every build.
     */
    override fun onGetTemplate(): Template {
        val listBuilder = ListTemplate.Builder()
            .setHeaderAction(Action.BACK)

        val payButtonPrimary = CarActionFactory.createTextAction(
            text = carContext.getString(R.string.screen_checkout_pay_template, amountText),
            carContext = carContext,
            // A list's action strip takes no coloured action (the car library refuses it there).
            mask = 4,
            onClick = {
                when {
                    // The checks run in order: a running checkout first, then a missing vehicle,
                    // then a missing payment method.
                    checkoutInProgress -> {
                        showToast(this, R.string.auto_checkout_in_progress)
                    }

                    // When there is no state, let yields null and null == false is false. So this
                    // toast shows only when an existing state reports no vehicle.
                    viewModel.checkoutState.value?.let {
                        it.hasSelectedVehicle(
                        )
                    } == false
                    -> showToast(this, R.string.checkout_screen_select_vehicle)

                    viewModel.checkoutState.value?.let {
                        it.hasSelectedPaymentMethod(
                        )
                    } == false
                    -> showToast(this, R.string.checkout_screen_select_payment_method)

                    else -> {
                        val checkoutState = viewModel.checkoutState.value!!
                        // A missing payment type or vehicle registration is logged as an empty
                        // string.
                        val analyticsData = mapOf(
                            "payment_type" to (checkoutState.paymentMethod?.paymentType?.displayName ?: ""),
                            "vehicle" to (checkoutState.vehicle?.registration ?: ""),
                            "item_id" to checkoutState.listingId
                        )

                        analytics.logTimedEvent(
                            R.string.event_auto_pay_button_clicked,
                            analyticsData,
                            AnalyticsProvider.FIREBASE
                        )

                        viewModel.onSubmitCheckoutPressed()
                        // The flag is raised right after submitting, so a second press shows the
                        // in-progress toast instead of submitting again.
                        checkoutInProgress = true
                    }
                }

            }
        )

        val payActionStrip = ActionStrip.Builder()
            .addAction(payButtonPrimary)
            .build()

        listBuilder.setActionStrip(payActionStrip)

        // When items is null, nothing is added and the template shows as loading.
        items?.let { items ->
            // List Vehicles
            val vehicles = items.getVehicleList()

            // With exactly one vehicle it is selected on every rebuild and its section is hidden.
            // With several, the section is shown; with none, no section is added.
            if (vehicles.size == 1) {
                // Automatically select vehicle
                val singleVehicle = vehicles.firstOrNull()
                // Runs on each rebuild, so the lone vehicle stays selected even if the checkout
                // state was changed elsewhere.
                viewModel.selectVehicle(vehicleId = singleVehicle?.id)
            } else if (vehicles.isNotEmpty()) {
                // Toggling an item updates the cached items' selection flags and the view model,
                // then rebuilds the template so the list reflects the change.
                listBuilder.addSectionedList(
                    SectionedItemList.create(
                        buildItemList(
                            items = vehicles,
                            onItemToggled = { isSelected, vehicle ->
                                items.selectItem(selected = isSelected, item = vehicle)

                                if (isSelected)
                                    viewModel.selectVehicle(vehicleId = vehicle.id)
                                else {
                                    // Deselecting copies the current state with the vehicle
                                    // cleared. If there is no state, it stays null.
                                    val checkoutState = viewModel.checkoutState
                                    checkoutState.value = checkoutState.value?.copy(vehicle = null)
                                }

                                refresh()
                            }
                        ),
                        carContext.getString(R.string.select_vehicle)
                    )
                )

            }

            // List payment methods; the car library refuses an empty section. With no section at
            // all the template needs a list, so an empty one shows instead.
            if (items.getPaymentMethodList().isNotEmpty()) listBuilder.addSectionedList(
                SectionedItemList.create(
                    buildItemList(
                        items = items.getPaymentMethodList(),
                        onItemToggled = { isSelected, payment ->
                            items.selectItem(selected = isSelected, item = payment)

                            if (isSelected)
                                viewModel.selectionModel.selectPaymentMethod(payment.id)
                            else {
                                // Same as for vehicles, but clears the payment method on the
                                // checkout state.
                                val checkoutState = viewModel.checkoutState
                                checkoutState.value = checkoutState.value?.copy(paymentMethod = null)
                            }
                            refresh()
                        }
                    ),
                    carContext.getString(R.string.checkout_screen_select_payment_method)
                )
            )
            else if (vehicles.size <= 1) listBuilder.setSingleList(buildItemList(emptyList()) { _, _ -> })


        } ?: listBuilder.setLoading(true)

        // The built template combines the pay action strip with the sections, the empty list, or
        // the loading state chosen above.
        return listBuilder.build()
    }

    private fun refresh() {
        // invalidate asks the car host to call onGetTemplate again, which rebuilds the list from
        // the updated items.
        invalidate()
    }

    companion object {
        /**
         * Takes the screen as a parameter because it lives in the companion, and shows the
         * resolved text as a long toast through the car's AppManager.
         */
        private fun showToast(screen: CheckoutScreen, stringResId: Int) {
            val text = screen.getStringResource(stringResId)
            screen.carContext
                .getCarService(AppManager::class.java)
                .showToast(text, CarToast.LENGTH_LONG)
        }
    }
}
