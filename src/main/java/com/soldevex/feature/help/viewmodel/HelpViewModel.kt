package com.soldevex.feature.help.viewmodel

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData

import base.BaseViewModel

import bookings.BookingRepository
import bookings.BookingsResource

import com.soldevex.data.model.domain.soldevex.BookingSummary

import event.ViewModelEvent

import help.HelpResources

import services.Analytics
import services.ChatSupport

import user.UserManager

class HelpViewModel(
    private val analytics: Analytics,
    private val userManager: UserManager,
    bookingRepository: BookingRepository,
    private val bookingSummary: BookingSummary,
    private val chatSupport: ChatSupport,
    private val helpResources: HelpResources,
) : BaseViewModel() {
    val isLoading = MutableLiveData<Boolean>()

    init {
        isLoading.value = false
    }

    sealed class HelpEvent : ViewModelEvent() {
        object OpenChat : HelpEvent()
        object OpenFaq : HelpEvent()
        object ContactUs : HelpEvent()
        object ShowBookings : HelpEvent()
    }

    data class UserHelpContract(
        val hasBookings: Boolean,
        val isFenbeRoUser: Boolean,
    )

    val userHelp = BookingsResource(bookingRepository).asLiveData().let { booking ->
        MediatorLiveData<UserHelpContract>().apply {
            addSource(booking) {
                // A missing bookings resource counts as zero, so a positive totalBookingsMade in
                // the summary still counts as having bookings.
                val hasBookings = (it?.bookings?.size ?: 0) > 0 || bookingSummary.totalBookingsMade > 0
                // Defaults to false when the session has no user.
                val fenbeRoUser = userManager.session.user?.fenbeRo ?: false

                // Logged-out users are never reported as having bookings.
                value = UserHelpContract(
                    hasBookings = userManager.isLoggedIn() && hasBookings,
                    isFenbeRoUser = fenbeRoUser,
                )
            }
        }
    }
}
