/*
 * Holds a query string, a SearchTimes.Monthly value and three callbacks for
 * SearchParkingScreenPartsKt.MonthlySearchFields, and replays that call in invoke with the given
 * composer. The flag argument is derived from the changed value stored at construction. invoke's
 * Integer argument is ignored.
 */
package app.listing2;

import com.soldevex.feature.searchparking.data.model.SearchTimes;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class SearchTimesContent implements Function2<androidx.compose.runtime.Composer, Integer, Unit> {
    public final String $query;
    public final SearchTimes.Monthly $times;
    public final Function0 $onSearch;
    public final Function0 $onClear;
    public final Function1 $onFilter;
    /**
     * Drives the flag argument; the query, times and callbacks are forwarded as stored.
     */
    public final int $underbar_changed;

    public SearchTimesContent(String query, SearchTimes.Monthly times, Function0 onSearch, Function0 onClear, Function1 onFilter, int changed) {
        this.$query = query;
        this.$times = times;
        this.$onSearch = onSearch;
        this.$onClear = onClear;
        this.$onFilter = onFilter;
        this.$underbar_changed = changed;
    }

    @Override
    public final Unit invoke(androidx.compose.runtime.Composer composer, Integer changed) {
        // Bit 0 is set before conversion: a stored 8 is turned into 9, and a stored 9 stays 9.
        int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(this.$underbar_changed | 1);
        SearchParkingScreenPartsKt.MonthlySearchFields(this.$query, this.$times, this.$onSearch, this.$onClear, this.$onFilter, composer, updatedChanged);
        return Unit.INSTANCE;
    }
}
