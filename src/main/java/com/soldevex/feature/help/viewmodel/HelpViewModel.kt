/*
 * Holds help screen state: a loading flag that starts false, event types for help actions and
 * navigation, and a mediator that turns loaded booking data into a contract. The contract says
 * whether the signed-in user has bookings and carries the current user's fenbeRo flag.
 */
package com.soldevex.feature.help.viewmodel

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData

import ui.viewmodel.BaseViewModel

import app.booking.flow.BookingRepository
import app.booking.flow.BookingCacheLoader

import payment.BookingSummary

import app.requests.Request

import app.booking.ui.BookingHelpNavigator as HelpResources

import app.camera3.AnalyticsTracker
import app.camera3.SdkBootstrap

import app.payment.intent.UserManager

class HelpViewModel(
    private val analytics: AnalyticsTracker,
    private val userManager: UserManager,
    bookingRepository: BookingRepository,
    private val bookingSummary: BookingSummary,
    private val chatSupport: SdkBootstrap,
    private val helpResources: HelpResources,
) : BaseViewModel() {
    val isLoading = MutableLiveData<Boolean>()

    init {
        isLoading.value = false
    }

    sealed class HelpEvent : Request() {
        object OpenChat : HelpEvent()
        object OpenFaq : HelpEvent()
        object ContactUs : HelpEvent()
        object ShowBookings : HelpEvent()
    }

    /** Help screen navigation that the search screen's handler runs (phone help, EV charging help). */
    sealed class NavigationEvent : Request() {
        object ShowExternalNavigationApp : NavigationEvent()
        object ShowOpenDialer : NavigationEvent()
    }

    data class UserHelpContract(
        val hasBookings: Boolean,
        val isFenbeRoUser: Boolean,
    )

    /**
     * Recomputed on each emission of the booking cache. The user has bookings if the loaded list
     * is non-empty or the summary counts any made, and only while the session is authenticated. A
     * null result with zero bookings made gives false.
     */
    val userHelp = BookingCacheLoader(bookingRepository).result.let { booking ->
        MediatorLiveData<UserHelpContract>().apply {
            addSource(booking) {
                val hasBookings = (it?.bookings?.size ?: 0) > 0 || bookingSummary.totalBookingsMade > 0
                // When there is no current user, the flag is false.
                val fenbeRoUser = userManager.userRepository.currentUser?.fenbeRo ?: false

                value = UserHelpContract(
                    hasBookings = userManager.session.isAuthenticated() && hasBookings,
                    isFenbeRoUser = fenbeRoUser,
                )
            }
        }
    }
}
