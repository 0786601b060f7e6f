/*
 * Captures every argument of SearchContentKt.SearchFilterScreen so invoke can call that screen
 * again with a supplied composer. The UI state, lists, title and ten callbacks are stored as given
 * and passed back in the same order. The constructor's changed value is not kept. invoke ignores
 * its Integer argument and always derives the flags from the constant 1.
 */
package app.listing2;

import java.util.List;

import app.reservation.viewmodel.SearchLocationViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class SearchFilterContent implements Function2<androidx.compose.runtime.Composer, Integer, Unit> {
    public final androidx.compose.ui.Modifier $modifier;
    public final String $title;
    /**
     * The screen state is stored as passed; a later change in the view model is only seen if the
     * object itself is mutated, not if it is replaced.
     */
    public final SearchLocationViewModel.UiState $state;
    public final List $items;
    public final List $options;
    public final Function1 $onSelect;
    public final Function0 $onCancel;
    public final Function0 $onReset;
    public final Function1 $onClear;
    public final Function1 $onReview;
    public final Function1 $onFilter;
    public final Function0 $onRetry;
    public final Function1 $onExpand;
    public final Function1 $onCollapse;

    /**
     * changed is accepted for the signature but not stored, so it has no effect on invoke.
     */
    public SearchFilterContent(androidx.compose.ui.Modifier modifier, String title, SearchLocationViewModel.UiState state, List items, List options, Function1 onSelect, Function0 onCancel, Function0 onReset, Function1 onClear, Function1 onReview, Function1 onFilter, Function0 onRetry, Function1 onExpand, Function1 onCollapse, int changed) {
        this.$modifier = modifier;
        this.$title = title;
        this.$state = state;
        this.$items = items;
        this.$options = options;
        this.$onSelect = onSelect;
        this.$onCancel = onCancel;
        this.$onReset = onReset;
        this.$onClear = onClear;
        this.$onReview = onReview;
        this.$onFilter = onFilter;
        this.$onRetry = onRetry;
        this.$onExpand = onExpand;
        this.$onCollapse = onCollapse;
    }

    @Override
    public final Unit invoke(androidx.compose.runtime.Composer composer, Integer changed) {
        // The flags do not depend on construction or on invoke's argument, so every call passes
        // the same value.
        int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(1);
        // The callbacks are positional and several share the same raw type, such as Function1 or
        // Function0, so a reordering would still compile but would wire handlers to the wrong
        // events.
        SearchContentKt.SearchFilterScreen(this.$modifier, this.$title, this.$state, this.$items, this.$options, this.$onSelect, this.$onCancel, this.$onReset, this.$onClear, this.$onReview, this.$onFilter, this.$onRetry, this.$onExpand, this.$onCollapse, composer, updatedChanged);
        return Unit.INSTANCE;
    }
}
