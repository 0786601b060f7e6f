package faqs

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * The arguments of the FAQ screen (destination faqsFragment of navigation_help): whether it was opened from a
 * booking (bookingId: the booking FAQs), whether it offers the way back to sign-in, and whether it was opened from
 * the support SDK. Each is false when absent.
 */
data class FaqsArgs(
    val bookingId: Boolean = false,
    val showBackToLogin: Boolean = false,
    val isFromZendesk: Boolean = false,
) : NavArgs {

    fun toBundle(): Bundle = Bundle().apply {
        putBoolean("bookingId", bookingId)
        putBoolean("showBackToLogin", showBackToLogin)
        putBoolean("isFromZendesk", isFromZendesk)
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): FaqsArgs {
            bundle.classLoader = FaqsArgs::class.java.classLoader
            return FaqsArgs(
                bookingId = bundle.getBoolean("bookingId", false),
                showBackToLogin = bundle.getBoolean("showBackToLogin", false),
                isFromZendesk = bundle.getBoolean("isFromZendesk", false),
            )
        }
    }
}
