/*
 * Binds one setup requirement row of a card from the preferences and profile state. bindRow
 * decides, per permission type, whether the requirement is complete, which icon and strings to
 * show and whether the card reacts to taps. It then writes these into the views. A complete row
 * shows its value in the display field with a green tint; an incomplete row shows it in the add
 * field with a muted tint.
 */
package quavemex.autosetup

import android.view.View
import app.booking.AccountViewModel.PermissionType
import app.booking3.getPaymentMethodsForCarAndVoice
import app.preferences.PreferencesAndProfileState
import app.ui.binding.CardItemBinding2
import androidx.core.content.ContextCompat
import com.soldevex.jp.R

/**
 * Attaches the tap handler only when the row is clickable; a non-clickable bind adds no listener.
 */
fun CardItemBinding2.setRowClickable(clickable: Boolean, onClick: () -> Unit) {
    cardView.isClickable = clickable
    if (clickable) cardView.setOnClickListener { onClick() }
}

fun CardItemBinding2.bindRow(
    preferencesAndProfileState: PreferencesAndProfileState,
    profileRequiredMetaData: PermissionType,
    onClick: () -> Unit,
) {
    val context = cardView.context
    // Stays null for the location and microphone rows, which hides both value fields further down.
    var text: String? = null
    val title: Int
    val description: Int
    val icon: Int
    val isComplete: Boolean
    // Each row picks its icon, title, description and value text from the current state.
    when (profileRequiredMetaData) {
        PermissionType.SESSION -> {
            isComplete = preferencesAndProfileState.isAuthenticated
            icon = when {
                isComplete -> R.drawable.ic_pref_vehicle_done
                else -> R.drawable.ic_pref_vehicle
            }
            text = when {
                isComplete -> preferencesAndProfileState.user?.email
                else -> context.getString(R.string.preferences_email_none)
            }
            // The sign-in row can be tapped only while signed out.
            setRowClickable(!isComplete, onClick)
            title = R.string.preferences_email_title
            description = R.string.preferences_email_description
        }
        PermissionType.VEHICLE -> {
            isComplete = preferencesAndProfileState.hasOneOrMoreVehicle
            icon = when {
                isComplete -> R.drawable.ic_pref_email_done
                // With no user, the row gets the signed-out icon instead of the plain one.
                preferencesAndProfileState.user == null -> R.drawable.ic_pref_email_signed_out
                else -> R.drawable.ic_pref_email
            }
            // Takes the primary vehicle, else the first one. For example, [A, B primary] shows
            // "B.make - B.registration". A null user or an empty list shows the "none" string.
            text = (preferencesAndProfileState.user?.vehicles ?: listOf()).run {
                firstOrNull { it.isPrimary } ?: firstOrNull()
            }?.run { "$make - $registration" } ?: context.getString(R.string.preferences_vehicle_none)
            // Vehicle and payment rows stay tappable whenever signed in, even once complete.
            setRowClickable(preferencesAndProfileState.isAuthenticated, onClick)
            title = R.string.preferences_vehicle_title
            description = R.string.preferences_vehicle_description
        }
        PermissionType.PAYMENT_METHOD -> {
            // Completion here depends only on whether any method comes back from
            // getPaymentMethodsForCarAndVoice.
            val paymentMethod = getPaymentMethodsForCarAndVoice(preferencesAndProfileState.user?.paymentMethods).run {
                firstOrNull { it.isPrimary } ?: firstOrNull()
            }
            // For example, displayName "Visa" with lastFour "1234" gives "Visa ****1234".
            text = paymentMethod?.run { "${paymentType.displayName} ****$lastFour" }
                ?: run { context.getString(R.string.preferences_payment_none) }
            isComplete = paymentMethod != null
            icon = when {
                isComplete -> R.drawable.ic_pref_payment_done
                preferencesAndProfileState.user == null -> R.drawable.ic_pref_payment_signed_out
                else -> R.drawable.ic_pref_payment
            }
            setRowClickable(preferencesAndProfileState.isAuthenticated, onClick)
            title = R.string.preferences_payment_title
            description = R.string.preferences_payment_description
        }
        PermissionType.LOCATION, PermissionType.LOCATION_PERMISSION -> {
            // Both location rows need the permission and location services turned on; either one
            // off keeps the row incomplete and tappable.
            isComplete = preferencesAndProfileState.hasLocationPermission &&
                preferencesAndProfileState.isLocationServiceEnabled
            icon = when {
                isComplete -> R.drawable.ic_pref_location_done
                else -> R.drawable.ic_pref_location
            }
            setRowClickable(!isComplete, onClick)
            title = R.string.preferences_phone_title
            description = R.string.preferences_phone_description
        }
        PermissionType.MICROPHONE_PERMISSION -> {
            isComplete = preferencesAndProfileState.isMicrophonePermissionGranted
            setRowClickable(!isComplete, onClick)
            icon = when {
                isComplete -> R.drawable.ic_pref_notifications_done
                else -> R.drawable.ic_pref_notifications
            }
            title = R.string.preferences_notifications_title
            description = R.string.preferences_notifications_description
        }
    }
    // The title resource goes into subtitleText and the description into titleText. getText keeps
    // any styling in the description resource.
    subtitleText.text = context.getString(title)
    titleText.text = context.getText(description)
    // Both fields get the text; only their visibility switches on completion.
    text?.run {
        textAddItem.visibility = if (!isComplete) View.VISIBLE else View.GONE
        textAddItem.text = this
        textDisplayItem.text = this
        textDisplayItem.visibility = if (!isComplete) View.GONE else View.VISIBLE
    } ?: run {
        textAddItem.visibility = View.GONE
        textDisplayItem.visibility = View.GONE
    }
    photoImage.apply { setImageDrawable(ContextCompat.getDrawable(this.context, icon)) }
    // The tint reflects completion only, whatever the row type.
    iconImage.setColorFilter(ContextCompat.getColor(iconImage.context, when {
        isComplete -> R.color.green_active
        else -> R.color.text_muted_icon
    }))
}
