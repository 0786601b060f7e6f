/*
 * Composable content lambda that, when invoked with a Composer and an Integer, renders
 * ReservationNavHost with the twelve values captured at construction and returns Unit. It lets a
 * caller hold a prepared ReservationNavHost call as a plain Function2 and run it later with a
 * fresh Composer.
 */
package app.inject;

import androidx.compose.runtime.Composer;

import java.io.Serializable;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;
public final class ListingDetailsCallback implements Function2 {
    /**
     * A Modifier despite the field name; passed as ReservationNavHost's first argument.
     */
    public final androidx.compose.ui.Modifier composition;
    public final Serializable item;
    public final boolean enabled;
    public final Function0 onClick;
    public final Function0 onLongClick;
    public final Function0 onChange;
    public final Function0 onRefresh;
    public final Function2 content;
    public final List items;
    public final Function0 onAction;
    public final Function1 onSelect;
    public final Function1 onDismiss;

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The flags come from a fixed constant rather than the caller's Integer, so every
        // invocation passes the same value.
        int changedBits = RecomposeScopeImplKt.updateChangedFlags(134217735);
        Function1 function1 = this.onSelect;
        Function1 function12 = this.onDismiss;
        // Argument order mirrors the constructor, ending with the composer and flags; reordering
        // here would shift callbacks into the wrong slots.
        ReservationNavHostKt.ReservationNavHost(composition, item, enabled, onClick, onLongClick, onChange, onRefresh, content, items, onAction, function1, function12, composer, changedBits);
        return Unit.INSTANCE;
    }

    public ListingDetailsCallback(androidx.compose.ui.Modifier modifier, Serializable serializable, boolean z, Function0 function0, Function0 function02, Function0 function03, Function0 function04, Function2 function2, List list, Function0 function05, Function1 function1, Function1 function12, int i) {
        this.composition = modifier;
        this.item = serializable;
        this.enabled = z;
        this.onClick = function0;
        this.onLongClick = function02;
        this.onChange = function03;
        this.onRefresh = function04;
        this.content = function2;
        this.items = list;
        this.onAction = function05;
        this.onSelect = function1;
        this.onDismiss = function12;
    }
}
