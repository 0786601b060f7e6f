package plansui;

import androidx.compose.runtime.Composer;
import checkout.model2.AvailablePayPeriod;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Calls the PaymentPlanList composable through its compiled form (composer and changed flags last). */
public final class PaymentPlanListCall {
    private PaymentPlanListCall() {
    }

    public static void call(String savingsMax, List<AvailablePayPeriod> plans, Integer selectedInterval,
            Function1<Integer, Unit> onPlanSelected, Composer composer, int changed) {
        PaymentPlanListKt.PaymentPlanList(savingsMax, plans, selectedInterval, onPlanSelected, composer, changed);
    }
}
