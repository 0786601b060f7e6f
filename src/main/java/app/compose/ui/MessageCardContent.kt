/*
 * Renders the inside of a message card from an IterableMessage: a cropped banner image with
 * rounded top corners, a bold title, body text, and then a row of action buttons. A null title,
 * body or button label becomes an empty string, and a null action list produces no buttons. Each
 * button passes its action's deeplink, which may be null, to onActionClick, and the caller decides
 * what to do with it.
 */
package app.compose.ui

import app.checkout.ui.Typography
import app.searchparking.theme.ColorRef
import app.searchparking.theme.Dimens
import app.searchparking.theme.ThemeColors
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import iterable.messages.IterableActions
import iterable.messages.IterableMessage

/**
 * The function is inline with a crossinline lambda because onActionClick is called from inside
 * each button's onClick closure, where a non-local return would not be allowed.
 */
@Composable
internal inline fun ColumnScope.MessageCardContent(
    message: IterableMessage,
    crossinline onActionClick: (String?) -> Unit
) {
    Column {
        val messageContent = message.title ?: ""
        // Only the top corners are rounded, so the image follows the card's rounded top edge. Crop
        // fills the 104dp height without leaving empty bands.
        AsyncImage(
            modifier = Modifier
                .fillMaxWidth()
                .height(104.dp)
                .clip(
                    RoundedCornerShape(
                        topStart = ColorRef.cornerRadius,
                        topEnd = ColorRef.cornerRadius
                    )
                ),
            model = message.imageUrl,
            contentDescription = null,
            contentScale = ContentScale.Crop
        )
        Text(
            modifier = Modifier.padding(
                start = Dimens.spacingHorizontal,
                top = Dimens.spacingVertical,
                end = Dimens.spacingHorizontal
            ),
            text = messageContent,
            color = ThemeColors.primaryBrandColor,
            style = Typography.titleLargeBold.copy(fontSize = 14.sp)
        )
        val contentText = message.body ?: ""
        // This text has no top padding, so the body sits directly under the title.
        Text(
            modifier = Modifier.padding(
                start = Dimens.spacingHorizontal,
                end = Dimens.spacingHorizontal
            ),
            text = contentText,
            color = ThemeColors.secondaryBrandColor,
            style = Typography.bodyMedium.copy(fontSize = 12.sp),
        )
        // One equally weighted button per action
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            (message.actions ?: emptyList()).forEach { action: IterableActions ->
                val buttonLabel = action.ctaLabel ?: ""
                // Each button has weight(1f) inside the Row, so all actions split the width
                // evenly. For example, two actions each get half of the width, minus the 8dp gap
                // and their own padding.
                ActionButton(
                    label = buttonLabel,
                    modifier = Modifier
                        .padding(
                            start = Dimens.spacingHorizontal,
                            top = Dimens.spacingVertical,
                            end = Dimens.spacingHorizontal,
                            bottom = Dimens.spacingVertical
                        )
                        .weight(1f),
                    onClick = { onActionClick(action.deeplink) }
                )
            }
        }
    }
}
