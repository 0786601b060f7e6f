/*
 * Captures a modifier, a duration option, two no-argument callbacks, two one-argument callbacks
 * and a result callback, and on invoke renders VehicleSelectionKt.VehicleListItem with them in the
 * same order the constructor received them.
 */
package app.duration.ui;

import app.callbacks.ResultCallback;

import duration.viewmodel.DurationSelectViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;

public final class ContentWrapper implements Function2 {
    public final androidx.compose.ui.Modifier formatter;
    /**
     * Despite its name, onChange holds the duration option the item shows, not a callback, and
     * viewModel holds the second Function1 argument.
     */
    public final DurationSelectViewModel.DurationOption onChange;
    public final Function0 onClick;
    public final Function0 onLongClick;
    public final Function1 onSelect;
    public final Function1 viewModel;
    public final ResultCallback onResult;

    public ContentWrapper(androidx.compose.ui.Modifier modifier, DurationSelectViewModel.DurationOption durationOption, Function0 function0, Function0 function02, Function1 function1, Function1 function12, ResultCallback resultCallback, int i) {
        this.formatter = modifier;
        this.onChange = durationOption;
        this.onClick = function0;
        this.onLongClick = function02;
        this.onSelect = function1;
        this.viewModel = function12;
        this.onResult = resultCallback;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The changed flags are the constant updateChangedFlags(7) on every invocation; the
        // caller's int is unboxed, which throws ClassCastException if it is not an Integer, but is
        // not passed on.
        VehicleSelectionKt.VehicleListItem(this.formatter, this.onChange, this.onClick, this.onLongClick, this.onSelect, this.viewModel, this.onResult, composer, RecomposeScopeImplKt.updateChangedFlags(7));
        return Unit.INSTANCE;
    }
}
