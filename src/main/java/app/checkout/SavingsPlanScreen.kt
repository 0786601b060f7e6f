/*
 * Renders a savings-plan panel that shows a headline with the maximum savings, a horizontal row of
 * pay-period cards and a confirm button. The chosen period is kept in local Compose state, seeded
 * once from selectedPeriodMonths. Tapping a card only changes that local choice and its highlight.
 * The caller's onMonthlyIntervalSelected runs only when the button is pressed, and it receives the
 * months of the chosen period.
 */
package app.checkout

import com.soldevex.jp.R

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.checkout.ui.Colors
import app.checkout.ui.Typography
import app.compose.button.OutlinedTextButton
import checkout.model2.AvailablePayPeriod

object SavingsPlanScreen {

    /**
     * Selection follows a two-step flow. For example, with periods of 12 and 6 months and no
     * initial selection, the button stays disabled until a card is tapped. Tapping the 6 card
     * highlights it, and pressing the button then calls onMonthlyIntervalSelected(6).
     */
    @Composable
    fun SavingsPlanContent(
        maxSavings: String,
        payPeriods: List<AvailablePayPeriod>,
        selectedPeriodMonths: Int?,
        onMonthlyIntervalSelected: (Int) -> Unit
    ) {
        // remember has no keys here, so this value is read from selectedPeriodMonths only on first
        // composition. A different selectedPeriodMonths passed later is not picked up while this
        // call stays in the composition.
        var selectedOption by remember { mutableStateOf(selectedPeriodMonths) }
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(
                    color = Colors.Brand.brandLight,
                    shape = RectangleShape
                )
                .padding(
                    horizontal = dimensionResource(id = R.dimen.space_m_16dp),
                    vertical = dimensionResource(id = R.dimen.space_l_24dp)
                ),
        ) {
            Icon(
                modifier = Modifier
                    .padding(end = dimensionResource(id = R.dimen.space_xs_4dp))
                    .size(width = 20.dp, height = 28.dp),
                painter = painterResource(
                    id = R.drawable.icon_savings
                ),
                contentDescription =  "",
                tint = Colors.Surface2.surface
            )
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(dimensionResource(id = R.dimen.space_m_16dp)),
            ) {
                // maxSavings is passed as a format argument into the string resource, so the
                // resource text decides where the amount appears.
                Text(
                    text = stringResource(id = R.string.savings_plan_start_save_up_to, maxSavings),
                    modifier = Modifier.padding(bottom = dimensionResource(id = R.dimen.space_xs_4dp)),
                    style = Typography.labelSmall,
                    color = Colors.Overlay.content
                )
                Text(
                    text = stringResource(id = R.string.savings_plan_dynamic_title),
                    modifier = Modifier.padding(bottom = dimensionResource(id = R.dimen.space_l_24dp)),
                    style = Typography.bodyLargeBold,
                    color = Colors.Overlay.content
                )
                LazyRow(
                    modifier = Modifier
                        .fillMaxWidth(1f)
                        .weight(1f),
                ) {
                    itemsIndexed(
                        items = payPeriods,
                        key = { _, period -> period.months }
                    ) { index, period ->
                        val periodMonths = period.months
                        val price = period.pricePerMonth.formatted
                        val savings = period.savings.formatted
                        // The popular badge depends only on position: whichever period comes first
                        // in the list gets it.
                        val isMostPopular = index == 0

                        val selected = selectedOption
                        // While selectedOption is null no card is highlighted; otherwise only the
                        // card whose months equals it is.
                        val isSelected = selected != null && selected == period.months

                        PriceOptionCard(
                            title = periodMonths,
                            price = price,
                            savings = savings,
                            isSelected = isSelected,
                            isPopular = isMostPopular,
                            onSelect = {
                                selectedOption = period.months
                            }
                        )
                    }
                }
                // The button is disabled while nothing is chosen, and onClick also skips the
                // callback on null, so the callback never receives a missing value.
                OutlinedTextButton(
                    modifier = Modifier
                        .fillMaxWidth(1f),
                    onClick = {
                        selectedOption?.let(onMonthlyIntervalSelected)
                    },
                    text = stringResource(
                        id = R.string.purchase_button_update_plan_cta
                    ),
                    enabled = selectedOption != null,
                )
            }
        }
    }
}
