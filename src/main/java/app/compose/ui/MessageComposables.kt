/*
 * Provides the public card and button composables for in-app messages. MessageCard wraps
 * MessageCardContent in a clickable, rounded Card. MessageCardContent draws one ActionButton per
 * action, and each button lays out its label and icon through ButtonContent. Taps on the card and
 * taps on its buttons reach the same onClick callback: the card sends the default action, and each
 * button sends its deeplink.
 */
package app.compose.ui

import app.checkout.ui.Colors
import app.graphics.ColorValue
import app.searchparking.theme.ColorRef
import app.searchparking.theme.StatusColors
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import iterable.messages.IterableMessage
import ui.ForwardArrowIcons

@Composable
fun ActionButton(
    label: String,
    onClick: () -> Unit,
    modifier: Modifier,
    icon: ImageVector = ForwardArrowIcons.forwardArrow,
    backgroundColor: Color = StatusColors.successColor,
    contentColor: Color = ColorValue.contentColor
) {
    // The height is fixed at 40dp on top of the caller's modifier. Only horizontal content padding
    // is given, so the vertical content padding is zero.
    Button(
        onClick = onClick,
        modifier = modifier.height(40.dp),
        shape = RoundedCornerShape(ColorRef.cornerRadius),
        colors = ButtonDefaults.buttonColors(
            containerColor = backgroundColor,
            contentColor = contentColor
        ),
        contentPadding = PaddingValues(horizontal = 16.dp),
        content = {
            ButtonContent(label, icon)
        }
    )
}

@Composable
fun MessageCard(
    modifier: Modifier? = Modifier,
    iterableMessage: IterableMessage,
    onClick: (String?) -> Unit
) {
    // A null modifier falls back to a plain Modifier, so wrapContentWidth still applies.
    val modifierMessageCard = (modifier ?: Modifier).wrapContentWidth()
    Card(
        modifier = modifierMessageCard.clickable {
            // A missing default action is sent as an empty string, while a missing button deeplink
            // is passed on as null.
            onClick(iterableMessage.defaultAction ?: "")
        }.semantics(mergeDescendants = true) {},
        shape = RoundedCornerShape(ColorRef.cornerRadius),
        colors = CardDefaults.cardColors(containerColor = Colors.Brand.brandLight),
        content = {
            MessageCardContent(iterableMessage, onClick)
        }
    )
}
