/*
 * Defines two composables. BookingCard shows a booking's action content, which expands and fades
 * in while enabled is true and shrinks and fades out when it turns false. It gets a HomeViewModel
 * from Hilt and a dimension-resource padding, then passes both to BookingActionsAnimatedContent
 * along with the booking and the settings callback. LabelledRow draws a full-width clickable row
 * with a label and a trailing tinted icon. Accessibility services read that row as one element
 * described only by its label.
 */
package app.booking.ui3

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.hilt.navigation.compose.hiltViewModel
import app.checkout.ui.Colors
import app.checkout.ui.Typography
import home.viewmodel.HomeViewModel

/**
 * When enabled turns false, the exit animation runs before the content leaves composition. A null
 * onSettings is passed on unchanged.
 */
@androidx.compose.runtime.Composable
fun BookingCard(
    modifier: androidx.compose.ui.Modifier = androidx.compose.ui.Modifier,
    booking: com.soldevex.feature.usermanagement.data.model.domain.soldevex.Booking,
    enabled: Boolean,
    onSettings: (() -> Unit)?
) {
    // hiltViewModel() returns the instance scoped to the nearest ViewModelStoreOwner, so every
    // card under the same owner shares it.
    val viewModel: HomeViewModel = hiltViewModel()
    // This is the same dimension resource LabelledRow uses, so both keep matching spacing.
    val padding = dimensionResource(id = 2131166162)
    AnimatedVisibility(
        visible = enabled,
        modifier = modifier,
        enter = expandVertically() + fadeIn(),
        exit = shrinkVertically() + fadeOut()
    ) {
        BookingActionsAnimatedContent(
            padding = padding,
            booking = booking,
            viewModel = viewModel,
            onSettings = onSettings
        )
    }
}

@androidx.compose.runtime.Composable
fun LabelledRow(
    label: String, icon: Painter, onClick: (() -> Unit)?,
    modifier: androidx.compose.ui.Modifier = androidx.compose.ui.Modifier
) {
    val padding = dimensionResource(id = 2131166162)
    // clickable is attached even when onClick is null. A tap then invokes nothing, because of the
    // safe call.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .clickable(onClick = { onClick?.invoke() })
            .padding(padding)
            // The row is read out as one element, described by its label.
            .semantics(mergeDescendants = true) { contentDescription = label }
    ) {
        // The empty clearAndSetSemantics block hides this text from accessibility, so the label is
        // not read twice beside the row's contentDescription.
        Text(
            text = label,
            modifier = Modifier.weight(1f).clearAndSetSemantics { },
            color = Colors.warning,
            style = Typography.bodyMedium
        )
        // A null contentDescription marks the icon as decorative. Its start padding reuses the row
        // padding as the gap after the label.
        Icon(
            painter = icon,
            contentDescription = null,
            modifier = Modifier.padding(start = padding),
            tint = Colors.brandPrimary
        )
    }
}
