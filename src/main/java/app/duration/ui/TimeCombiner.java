/*
 * A three-argument callback with two behaviours picked by kind. Kind 0 turns a days, hours and
 * minutes triple into one minute count and stores it in a DurationSelectViewModel's
 * selectedDuration flow; any other kind forwards two booleans and a payment incentive to
 * DefaultVerticalModeFormInteractor.a on the target.
 */
package app.duration.ui;

import app.callbacks.ResultCallback;

import com.stripe.android.paymentsheet.model.PaymentMethodIncentive;
import com.stripe.android.paymentsheet.verticalmode.DefaultVerticalModeFormInteractor;

import kotlinx.coroutines.flow.MutableStateFlow;

import duration.viewmodel.DurationSelectViewModel;

import kotlin.Unit;

public final class TimeCombiner implements ResultCallback {
    public final int kind;
    public final Object target;

    public TimeCombiner(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override // app.callbacks.ResultCallback
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.kind) {
            case 0:
                // Argument order is days, hours, minutes; e.g. (1, 2, 30) gives 1440 + 120 + 30 =
                // 1590 minutes.
                int i = ((Integer) obj).intValue();
                // Total in minutes: 1440 per day, 60 per hour
                int i2 = (((Integer) obj2).intValue() * 60) + (i * 1440) + ((Integer) obj3).intValue();
                DurationSelectViewModel durationSelectViewModel = (DurationSelectViewModel) this.target;
                // Retry until the compare-and-set succeeds
                while (true) {
                    MutableStateFlow stateFlow = durationSelectViewModel.selectedDuration;
                    Object value = stateFlow.getValue();
                    ((Number) value).intValue();
                    if (stateFlow.b(value, Integer.valueOf(i2))) {
                        return Unit.INSTANCE;
                    }
                }
            default:
                // This branch returns the interactor call's result instead of Unit.INSTANCE.
                return DefaultVerticalModeFormInteractor.a((DefaultVerticalModeFormInteractor) this.target, ((Boolean) obj).booleanValue(), (PaymentMethodIncentive) obj2, ((Boolean) obj3).booleanValue());
        }
    }
}
