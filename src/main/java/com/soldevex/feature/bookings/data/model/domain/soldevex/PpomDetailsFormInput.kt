/*
 * Parcelable input for a details form, built from a Booking plus a billing flag, an expiry
 * timestamp and an optional formatted total.
 */
package com.soldevex.feature.bookings.data.model.domain.soldevex

import android.os.Parcelable
import com.soldevex.feature.usermanagement.data.model.domain.soldevex.Booking
import kotlinx.parcelize.Parcelize

@Parcelize
data class PpomDetailsFormInput(
    val booking: Booking,
    val isAlreadyBilled: Boolean = false,
    val expiresTimestamp: Long = INVALID_EXPIRE_TIMESTAMP,
    val totalPriceFormatted: String? = null
) : Parcelable

/**
 * Default expiry, marking that no expiry was supplied.
 */
private const val INVALID_EXPIRE_TIMESTAMP = -1L
