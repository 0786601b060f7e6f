/*
 * Provides a checkout view model that adds no state or behaviour of its own and passes each
 * injected dependency unchanged to CheckoutViewModel.
 */
package com.soldevex.feature.checkout.viewmodel

import analytics.AnalyticsTracker
import app.camera3.FeatureFlagManager
import booking.BookingCheckoutService
import booking.CheckoutRequestFactory
import booking.CheckoutSubmitter
import com.soldevex.feature.checkout.data.manager.PreCheckoutController
import helper.SearchHelper
import app.listing.suspend.ListingRepository
import navigation.CheckoutNavigator
import payment.CheckoutPaymentHandler
import search.SearchController
import app.payment.intent.UserManager

/**
 * Named arguments bind each parameter to the base parameter with the matching role. The only
 * renamed one is submitter, which maps to checkoutSubmitter, so reordering the base signature
 * cannot swap two dependencies of the same type.
 */
class PreBookCheckoutViewModel(
    analytics: AnalyticsTracker,
    listingRepository: ListingRepository,
    userManager: UserManager,
    bookingService: BookingCheckoutService,
    submitter: CheckoutSubmitter,
    controller: PreCheckoutController,
    requestFactory: CheckoutRequestFactory,
    paymentHandler: CheckoutPaymentHandler,
    searchController: SearchController,
    stateHolder: CheckoutStateHolder,
    vehicleController: VehicleController,
    vehicleControllerContract: VehicleControllerContract,
    featureFlagManager: FeatureFlagManager,
    searchHelper: SearchHelper,
    navigator: CheckoutNavigator
) : CheckoutViewModel(
    analytics = analytics,
    listingRepository = listingRepository,
    userManager = userManager,
    bookingService = bookingService,
    checkoutSubmitter = submitter,
    controller = controller,
    requestFactory = requestFactory,
    paymentHandler = paymentHandler,
    searchController = searchController,
    stateHolder = stateHolder,
    vehicleController = vehicleController,
    vehicleControllerContract = vehicleControllerContract,
    featureFlagManager = featureFlagManager,
    searchHelper = searchHelper,
    navigator = navigator
)
