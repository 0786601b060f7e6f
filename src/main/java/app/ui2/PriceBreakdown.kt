/*
 * Renders a price summary card entirely from preformatted strings, so it does no arithmetic of its
 * own. A row split in half pairs the monthly label with its value, and a divider separates it from
 * the total row. Below that, a tinted, centred row shows the savings. The one interactive element
 * is the info icon, which forwards taps to the optional onDetailsClick callback.
 */
package app.ui2

import com.soldevex.jp.R

import app.searchparking.theme.ContentColors
import app.searchparking.theme.Corners
import app.searchparking.theme.Dimens
import app.searchparking.theme.DividerColors
import app.searchparking.theme.SemanticColors
import app.searchparking.theme.StatusColors
import app.searchparking.theme.ThemeColors
import app.searchparking.theme.Typography
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

// Card with the monthly price, the total (with an info icon) and a highlighted savings row
@Composable
fun PriceBreakdown(
  modifier: Modifier = Modifier,
  pricePerMonth: String,
  total: String,
  months: Int,
  savings: String,
  onDetailsClick: (() -> Unit)?,
) {
  // fillMaxWidth is applied first, and the caller's modifier is chained after it instead of
  // replacing it.
  Card(
    modifier = Modifier.fillMaxWidth().then(modifier),
    colors = CardDefaults.cardColors().copy(containerColor = ThemeColors.cardBackground),
  ) {
    Column(
      modifier = Modifier.padding(horizontal = Dimens.spacingLarge, vertical = Dimens.spacingXLarge),
    ) {
      // Both texts have weight 0.5, so the label and the value each take exactly half the row
      // width, whatever their lengths.
      Row {
        Text(
          text = stringResource(R.string.price_per_month_label),
          modifier = Modifier.weight(0.5f),
          color = ContentColors.primary,
          style = Typography.bodyBold,
        )
        // This joins the formatted price and the localized month word with a slash. For example,
        // "£120" and "month" give "£120/month".
        Text(
          text = "$pricePerMonth/${stringResource(R.string.month)}",
          modifier = Modifier.weight(0.5f),
          color = ContentColors.primary,
          textAlign = TextAlign.End,
          style = Typography.body,
        )
      }
      // Equal top and bottom padding of spacingLarge spaces the divider evenly between the two
      // rows.
      HorizontalDivider(
        modifier = Modifier.padding(top = Dimens.spacingLarge, bottom = Dimens.spacingLarge),
        thickness = 1.dp,
        color = DividerColors.line,
      )
      // The label and the icon keep their natural widths. The total, weighted 1f, takes all the
      // remaining space and is end-aligned, so it sits flush right.
      Row {
        Text(
          text = stringResource(R.string.total),
          color = ContentColors.primary,
          style = Typography.body,
        )
        // The padding sits outside the fixed 16dp size, so it spaces the icon from its neighbours
        // instead of narrowing it. When onDetailsClick is null, the icon still receives clicks but
        // does nothing.
        Icon(
          painter = painterResource(R.drawable.ic_info),
          contentDescription = stringResource(R.string.info),
          modifier =
            Modifier
              .padding(horizontal = Dimens.spacingSmall)
              .size(16.dp, 16.dp)
              .clickable { onDetailsClick?.invoke() },
          tint = ContentColors.secondary,
        )
        Text(
          text = total,
          modifier = Modifier.weight(1f),
          color = ContentColors.primary,
          textAlign = TextAlign.End,
          style = Typography.body,
        )
      }
      // Modifier order matters here. The first vertical padding lies outside the background and
      // acts as a margin, while the second lies inside it and pads the text within the rounded
      // highlight.
      Row(
        modifier =
          Modifier
            .fillMaxWidth()
            .padding(vertical = Dimens.spacingMedium)
            .background(StatusColors.highlightBackground, RoundedCornerShape(Corners.medium))
            .padding(vertical = Dimens.spacingSmall),
        horizontalArrangement = Arrangement.Center,
      ) {
        // The label and the amount stay side by side and are centred together as a group by
        // Arrangement.Center.
        Text(
          text = stringResource(R.string.savings),
          color = SemanticColors.highlight,
          style = Typography.bodyBold,
        )
        // This start padding is the only gap between the savings label and the amount.
        Text(
          text = savings,
          modifier = Modifier.padding(start = Dimens.spacingXSmall),
          color = SemanticColors.highlight,
          style = Typography.body,
        )
      }
    }
  }
}
