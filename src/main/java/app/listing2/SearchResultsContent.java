/*
 * Captures two lists and six callbacks for SearchContentKt.SearchResults and replays that call in
 * invoke with the supplied composer. The flags come from the changed value stored at construction.
 * The Integer passed to invoke plays no part.
 */
package app.listing2;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class SearchResultsContent implements Function2<androidx.compose.runtime.Composer, Integer, Unit> {
    public final List $items;
    public final List $options;
    public final Function0 $onBack;
    public final Function1 $onSearch;
    public final Function1 $onClear;
    public final Function0 $onFilter;
    public final Function1 $onReview;
    public final Function1 $onClose;
    /**
     * Only input to the flag calculation; the other fields are forwarded unchanged.
     */
    public final int $underbar_changed;

    public SearchResultsContent(List items, List options, Function0 onBack, Function1 onSearch, Function1 onClear, Function0 onFilter, Function1 onReview, Function1 onClose, int changed) {
        this.$items = items;
        this.$options = options;
        this.$onBack = onBack;
        this.$onSearch = onSearch;
        this.$onClear = onClear;
        this.$onFilter = onFilter;
        this.$onReview = onReview;
        this.$onClose = onClose;
        this.$underbar_changed = changed;
    }

    @Override
    public final Unit invoke(androidx.compose.runtime.Composer composer, Integer changed) {
        // Setting bit 0 first means a stored 2 is turned into 3 before updateChangedFlags, while 3
        // stays 3.
        int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(this.$underbar_changed | 1);
        // Callback order matters: Function0 and Function1 values sit next to each other, and a
        // swap between two of the same type would compile.
        SearchContentKt.SearchResults(this.$items, this.$options, this.$onBack, this.$onSearch, this.$onClear, this.$onFilter, this.$onReview, this.$onClose, composer, updatedChanged);
        return Unit.INSTANCE;
    }
}
