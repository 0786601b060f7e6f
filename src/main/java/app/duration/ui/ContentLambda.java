/*
 * Holds the arguments for one VehicleSelectionKt.SummaryCard call and makes that call when invoked
 * with a Composer, returning Unit.
 */
package app.duration.ui;

import duration.viewmodel.DurationSelectViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;

public final class ContentLambda implements Function2 {
    public final DurationSelectViewModel.DurationOption form;
    public final String onClick;
    public final int flags;
    public final String label;
    public final Function0 viewModel;

    /**
     * The first string is stored in label and the second in onClick; invoke passes label before
     * onClick, so SummaryCard receives them in constructor order.
     */
    public ContentLambda(DurationSelectViewModel.DurationOption durationOption, String str, String str2, Function0 function0, int i) {
        this.form = durationOption;
        this.label = str;
        this.onClick = str2;
        this.viewModel = function0;
        this.flags = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Changed flags are the stored flags with bit 0 set, e.g. flags 4 becomes 5 before
        // updateChangedFlags.
        VehicleSelectionKt.SummaryCard(this.form, this.label, this.onClick, this.viewModel, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
        return Unit.INSTANCE;
    }
}
