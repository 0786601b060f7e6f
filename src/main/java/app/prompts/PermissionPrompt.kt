package app.prompts

import com.soldevex.jp.R

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

/**
 * A system permission prompt: an icon, a title, a supporting message and a
 * call-to-action text.
 */
enum class PermissionPrompt(
    @param:DrawableRes val iconRes: Int,
    @param:StringRes val titleRes: Int,
    @param:StringRes val messageRes: Int,
    @param:StringRes val ctaRes: Int,
) {
    /**
     * Each entry ties together the four resources shown for one prompt. No parameter has a
     * default, so a new entry must supply all four.
     */
    LOCATION(
        iconRes = R.drawable.permission_pin,
        titleRes = R.string.location_permission_title,
        messageRes = R.string.location_permission_message,
        ctaRes = R.string.location_permission_cta,
    ),

    NOTIFICATION(
        iconRes = R.drawable.permission_bell,
        titleRes = R.string.notification_permission_title,
        messageRes = R.string.notification_permission_message,
        ctaRes = R.string.notification_permission_cta,
    );

    /** The system permissions that the prompt's call to action requests. */
    val permissions: List<String>
        get() = when (this) {
            LOCATION -> listOf("android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION")
            NOTIFICATION -> listOf("android.permission.POST_NOTIFICATIONS")
        }
}
