/*
 * Draws a selectable list card. ItemCard wraps a swipe-capable ActionCard around a bordered
 * Material Card and passes the row layout to ItemCardWithImage. The selected flag drives the
 * colors, the accessibility block built by ItemCardAction, and a LaunchedEffect on the shared card
 * state. The row shows a 34dp image loaded from a string, two text lines and an optional icon
 * button that reuses the card's click.
 */
package app.composables

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.driveup2.ActionCard
import app.driveup2.DismissDirection
import app.driveup2.animateSnap
import app.driveup2.rememberCardState
import app.searchparking.theme.BackgroundColors
import app.searchparking.theme.BrandColors
import app.searchparking.theme.ContentColors
import app.searchparking.theme.Dimens
import app.searchparking.theme.HighlightColors
import app.searchparking.theme.NeutralColors
import app.searchparking.theme.OutlineColors
import app.searchparking.theme.Radius
import app.searchparking.theme.TextStyles
import coil.compose.AsyncImage
import coil.request.ImageRequest

@Composable
fun ItemCard(
    modifier: Modifier,
    title: String,
    subtitle: String,
    label: String?,
    primaryImage: Painter?,
    secondaryImage: Painter? = null,
    /* card is selected */
    selected: Boolean = false,
    enabled: Boolean,
    onClick: () -> Unit,
    onLongClick: () -> Unit = {}
) {
    // The state allows only the EndToStart direction. The same instance goes to the effect below
    // and to ActionCard.
    val cardState = rememberCardState(directions = setOf(DismissDirection.EndToStart))
    // Keyed on selected, so the effect restarts on every change of it and also runs on first
    // composition. animateSnap runs only when the card is not selected, for example when selection
    // goes from true to false.
    LaunchedEffect(selected) {
        if (!selected) animateSnap(cardState)
    }

    // The block is rebuilt only when title, subtitle or selected change. With title "A" and
    // subtitle "B", the description becomes "A. B.".
    val enhancedAccessibility = remember(title, subtitle, selected) {
        ItemCardAction(
            title = title,
            subtitle = subtitle,
            selected = selected
        )
    }

    // clearAndSetSemantics drops the semantics of everything inside. Screen readers hear only the
    // description, the selected state and the Button role, not the inner texts or the icon.
    val cardModifier = modifier.clearAndSetSemantics(enhancedAccessibility)

    // onDismiss and both side slots are empty, so a swipe triggers nothing here. In the content
    // slot, selected picks the border and inner fill colors, and the shape ActionCard supplies is
    // reused for the Card and the fill.
    ActionCard(
        modifier = cardModifier,
        enabled = enabled,
        onClick = { onClick() },
        onDismiss = {},
        onLongClick = { onLongClick() },
        shape = RoundedCornerShape(Radius.card),
        containerColor = Color.Transparent,
        backgroundColor = BackgroundColors.card,
        startContent = {},
        cardState = cardState,
        endContent = {},
        content = { shape ->
            val borderColor = if (selected) BrandColors.primary else OutlineColors.standard
            val contentColor = if (selected) HighlightColors.surface else NeutralColors.surface
            Card(
                shape = shape,
                colors = CardDefaults.cardColors(containerColor = NeutralColors.surface),
                elevation = CardDefaults.cardElevation(defaultElevation = 0.dp),
                border = BorderStroke(1.dp, borderColor)
            ) {
                // label goes in as imageUrl and becomes the image request's data. The inner click
                // is gated on enabled, and ActionCard receives enabled directly.
                ItemCardWithImage(
                    modifier = Modifier.background(contentColor, shape),
                    title = title,
                    subtitle = subtitle,
                    imageUrl = label,
                    primaryImage = primaryImage,
                    secondaryImage = secondaryImage,
                    onClick = { if (enabled) onClick() }
                )
            }
        }
    )
}

@Composable
fun ItemCardWithImage(
    modifier: Modifier,
    title: String,
    subtitle: String,
    imageUrl: String?,
    primaryImage: Painter?,
    secondaryImage: Painter?,
    onClick: () -> Unit,
) {
    // The caller's modifier sits between fillMaxWidth and padding. A background passed from
    // ItemCard therefore covers the whole padded row.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .then(modifier)
            .padding(Dimens.contentPadding)
    ) {
        Box(
            modifier = Modifier
                .align(Alignment.CenterVertically)
                .size(34.dp)
        ) {
            // primaryImage is shown while loading, on error, and as the fallback when imageUrl is
            // null. If primaryImage is also null, the 34dp box stays empty.
            AsyncImage(
                model = ImageRequest.Builder(LocalContext.current)
                    .data(imageUrl)
                    .crossfade(true)
                    .build(),
                contentDescription = subtitle,
                modifier = Modifier.align(Alignment.Center),
                placeholder = primaryImage,
                error = primaryImage,
                fallback = primaryImage
            )
        }
        // weight(1f) gives this column only the width left after the image box and the icon, so
        // long text cannot push the icon out.
        Column(
            modifier = Modifier
                .padding(horizontal = Dimens.contentPadding)
                .weight(1f)
        ) {
            Text(
                text = subtitle,
                color = ContentColors.secondary,
                overflow = TextOverflow.Ellipsis,
                style = TextStyles.body
            )
            Text(
                text = title,
                overflow = TextOverflow.Ellipsis,
                style = TextStyles.Emphasis.body
            )
        }
        // The icon button appears only when secondaryImage is set. Its null description is hidden
        // anyway by the card's cleared semantics.
        if (secondaryImage != null) {
            IconButton(
                onClick = onClick,
                modifier = Modifier
                    .align(Alignment.CenterVertically)
                    .size(24.dp),
                colors = IconButtonDefaults.iconButtonColors(
                    containerColor = Color.Transparent,
                    contentColor = ContentColors.icon
                )
            ) {
                Icon(painter = secondaryImage, contentDescription = null)
            }
        }
    }
}
