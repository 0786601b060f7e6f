package plansui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import checkout.model2.AvailablePayPeriod
import com.soldevex.jp.R

/**
 * The monthly payment plans to choose from: a header with the largest saving, then one row per
 * plan (its months, price per month and saving). The row whose months equal selectedInterval is
 * checked; tapping a row reports its months to onPlanSelected.
 */
@Composable
fun PaymentPlanList(
    savingsMax: String,
    plans: List<AvailablePayPeriod>,
    selectedInterval: Int?,
    onPlanSelected: (Int) -> Unit,
) {
    Column(Modifier.fillMaxWidth().padding(16.dp)) {
        Text(stringResource(R.string.savings_plan_start_save_up_to, savingsMax))
        plans.forEach { plan ->
            Row(
                Modifier
                    .fillMaxWidth()
                    .clickable { onPlanSelected(plan.months) }
                    .padding(vertical = 8.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                RadioButton(selected = plan.months == selectedInterval, onClick = { onPlanSelected(plan.months) })
                Column(Modifier.weight(1f)) {
                    Text(pluralStringResource(R.plurals.duration_months, plan.months, plan.months))
                    Text(stringResource(R.string.guide_checkout_amount_per_month, plan.pricePerMonth.formatted))
                }
                Text(plan.savings.formatted)
            }
        }
    }
}

/**
 * The same list called the way compiled lambda classes call it, with their composer and changed
 * flags (SavingsMaxContent); it hands them on to the composable above.
 */
@JvmName("PaymentPlanListWithComposer")
fun PaymentPlanList(
    savingsMax: String,
    plans: List<AvailablePayPeriod>,
    selectedInterval: Int?,
    onPlanSelected: Function1<Int, Unit>,
    composer: Composer,
    changed: Int,
) {
    PaymentPlanListCall.call(savingsMax, plans, selectedInterval, onPlanSelected, composer, changed)
}
