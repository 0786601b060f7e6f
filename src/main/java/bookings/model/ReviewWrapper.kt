/*
 * Wraps a leave-review request under a data field, so it can be serialized and also passed between
 * Android components as a Parcelable.
 */
package bookings.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import request.LeaveReviewRequest

/**
 * Parcelize only works if the wrapped request type can itself be parcelled.
 */
@Serializable
@SerialName("com.soldevex.feature.bookings.data.model.domain.soldevex.ReviewWrapper")
@Parcelize
data class ReviewWrapper(val data: LeaveReviewRequest) : Parcelable
