/*
 * Draws one selectable price option card: an optional header when recommended, a per-month price
 * with a radio indicator, the month count, and a footer with the savings text. The whole card
 * calls onSelected when clicked, and the isRecommended and isAvailable flags pick its border,
 * section backgrounds and text colors.
 */
package app.checkout

import com.soldevex.jp.R

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.RadioButton
import androidx.compose.material3.RadioButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.checkout.ui.Colors
import app.checkout.ui.Typography
import app.searchparking.theme.AccentColors
import app.searchparking.theme.ScrimColors
import app.searchparking.theme.SemanticColors
import app.searchparking.theme.StatusColors
import app.searchparking.theme.ThemeColors
import app.searchparking.theme.Typography as SearchTypography

/**
 * pricePerMonth and savingsString are inserted into string resources as given; months both picks
 * the plural form and fills its number.
 */
@Composable
fun PriceOptionCard(
    months: Int,
    pricePerMonth: String,
    savingsString: String,
    isRecommended: Boolean,
    isAvailable: Boolean,
    onSelected: () -> Unit,
) {
    // One shape is shared by clip and border so the drawn outline follows the clipped corners.
    val shape = RoundedCornerShape(dimensionResource(R.dimen.radius_card))

    // The combined case must come first: if isRecommended were tested alone first, a recommended
    // and available card would take the accent color instead of the warning color.
    val borderColor = when {
        isRecommended && isAvailable -> StatusColors.warningColor
        isRecommended -> AccentColors.accentColor
        isAvailable -> StatusColors.successColor
        else -> Colors.Border.borderInverse
    }

    // Bottom padding comes before clip, background, border and clickable, so the gap below the
    // card lies outside its rounded, clickable area; clip precedes background so the fill is cut
    // to the corners.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(bottom = dimensionResource(R.dimen.padding_normal))
            .clip(shape)
            .background(Colors.Surface.surfacePrimary, RectangleShape)
            .border(1.dp, borderColor, shape)
            .clickable { onSelected() }
    ) {
        // The header band appears only for the recommended option and spans the card's full width.
        if (isRecommended) {
            Text(
                text = stringResource(R.string.actions_current),
                modifier = Modifier
                    .fillMaxWidth()
                    .background(StatusColors.warningColor, RectangleShape)
                    .padding(dimensionResource(R.dimen.padding_header)),
                color = ThemeColors.highlightColor,
                textAlign = TextAlign.Center,
                style = SearchTypography.headlineMediumBold,
            )
        }
        // The middle section's background switches on availability alone, independent of
        // isRecommended.
        Column(
            modifier = Modifier
                .background(if (isAvailable) ScrimColors.overlayColor else SemanticColors.onBackgroundColor, RectangleShape)
                .fillMaxWidth()
                .padding(dimensionResource(R.dimen.padding_normal))
        ) {
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(
                    text = stringResource(R.string.guide_checkout_amount_per_month, pricePerMonth),
                    modifier = Modifier.weight(1f),
                    style = Typography.headlineLargeBold,
                )
                // With enabled set to false the disabled colors apply, both transparent, so
                // selectedColor and unselectedColor here are not the ones drawn.
                RadioButton(
                    selected = isAvailable,
                    onClick = onSelected,
                    modifier = Modifier.size(20.dp),
                    enabled = false,
                    colors = RadioButtonDefaults.colors(
                        selectedColor = StatusColors.warningColor,
                        unselectedColor = AccentColors.accentColor,
                        disabledSelectedColor = Color.Transparent,
                        disabledUnselectedColor = Color.Transparent
                    ),
                )
            }
            Text(
                modifier = Modifier,
                text = pluralStringResource(R.plurals.plural_x_month, months, months),
                color = Colors.Overlay.overlayBackground,
                style = Typography.bodyLarge,
                textAlign = TextAlign.End
            )
        }

        // Footer background and text color both flip with isAvailable, separate from the middle
        // section's colors.
        Text(
            modifier = Modifier
                .fillMaxWidth()
                .background(if (isAvailable) StatusColors.onPrimaryColor else SemanticColors.surfaceColor, RectangleShape)
                .padding(dimensionResource(R.dimen.padding_compact)),
            text = stringResource(R.string.guide_checkout_annual_locks, savingsString),
            color = if (isAvailable) ThemeColors.secondaryBrandColor else ThemeColors.primaryBrandColor,
            textAlign = TextAlign.Center,
            style = Typography.bodyLarge
        )
    }
}
