package payment

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * A booking's cancellation policy in short: the text shown at checkout and a link to the full
 * policy.
 */
@Serializable
@Parcelize
data class CancellationPolicySummary(
    val text: String?,
    val link: String?,
) : Parcelable
