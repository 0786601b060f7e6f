/*
 * A Compose restart lambda over two object slots and an int, dispatching on variant to one of four
 * composables. For variants 0, 1 and 3 the int is a changed mask that is ORed with 1 and passed
 * through updateChangedFlags. For variant 2 the int is an item index, and flags are computed from
 * the constant 1. Every branch returns Unit.INSTANCE.
 */
package app.booking.ui3;

import home.viewmodel.HomeViewModel;

import material.CornerShape;
import androidx.compose.material3.ListItemKt;

import animation.AnimationSpec;

import androidx.compose.runtime.Composer;

import lazylayout.ItemProvider;

import action.ActionContent;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class MultiVariantLambda implements Function2 {
    public final int variant;
    public final Object first;
    public final Object second;
    public final int number;

    /**
     * What each slot means depends on variant. If variant 2 is passed here, number is treated as
     * an item index rather than a mask.
     */
    public MultiVariantLambda(int number, int variant, Object first, Object second) {
        this.variant = variant;
        this.first = first;
        this.second = second;
        this.number = number;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // The Composer and Integer casts happen before the switch, so a wrong argument type throws
        // ClassCastException in every variant.
        int variant = this.variant;
        Object value = this.second;
        Composer composer = (Composer) obj;
        Integer num = (Integer) obj2;
        switch (variant) {
            case 0:
                num.getClass();
                int flags = RecomposeScopeImplKt.updateChangedFlags(this.number | 1);
                HomeViewModel.UiState.CurrentBookingState bookingState = (HomeViewModel.UiState.CurrentBookingState) value;
                BookingStateContentKt2Kt.bookingStateContent((androidx.compose.ui.Modifier) this.first, bookingState, composer, flags);
                return Unit.INSTANCE;
            case 1:
                // Like getClass in the other branches, intValue throws NullPointerException on a
                // null Integer. The result is discarded.
                num.intValue();
                int flags2 = RecomposeScopeImplKt.updateChangedFlags(this.number | 1);
                ListItemKt.ListItem((CornerShape) this.first, (AnimationSpec) value, composer, flags2);
                return Unit.INSTANCE;
            case 2:
                num.getClass();
                int flags3 = RecomposeScopeImplKt.updateChangedFlags(1);
                int index = this.number;
                ((ItemProvider) this.first).Item(index, value, composer, flags3);
                return Unit.INSTANCE;
            default:
                num.getClass();
                int flags4 = RecomposeScopeImplKt.updateChangedFlags(this.number | 1);
                ActionContent.ActionContent((androidx.compose.ui.Modifier) this.first, (Function0) value, composer, flags4);
                return Unit.INSTANCE;
        }
    }

    /**
     * Fixes variant 2, with the item provider in first, the index in number and the key in second.
     */
    public MultiVariantLambda(ItemProvider itemProvider, int index, Object key, int changed) {
        this.variant = 2;
        this.first = itemProvider;
        this.number = index;
        this.second = key;
    }
}
