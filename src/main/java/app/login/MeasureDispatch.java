/*
 * Acts as a three-argument callback in two modes selected by kind. Kind 0 only type-checks its
 * arguments and then runs the Function0 held in state. Any other kind acts as a layout measure
 * block. It measures the child with constraints built from a packed pair in state, clamped into
 * the incoming constraints, and reports a layout of the placeable's size.
 */
package app.login;

import B0.J1_2;
import B0.K1_2;

import androidx.compose.ui.layout.Measurable;

import app.account.ConsentWallModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class MeasureDispatch implements kotlin.jvm.functions.Function3 {

    public final int kind;

    public final Object state;

    public MeasureDispatch(int i, Object obj) {
        this.kind = i;
        this.state = obj;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.kind) {
            case 0:
                ((Integer) obj).intValue();
                ConsentWallModel consentWallModel = (ConsentWallModel) obj2;
                ((Boolean) obj3).booleanValue();
                ((Function0) this.state).invoke();
                return Unit.INSTANCE;
            default:
                androidx.compose.ui.layout.MeasureScope scope = (androidx.compose.ui.layout.MeasureScope) obj;
                Measurable measurable = (Measurable) obj2;
                androidx.compose.ui.unit.Constraints constraints = (androidx.compose.ui.unit.Constraints) obj3;
                // The long packs two ints: the shift by 32 below takes the high half as the first
                // value and the mask takes the low half as the second.
                long bounds = ((J1_2) this.state).f;
                long value = constraints.a;
                int lower = androidx.compose.ui.unit.Constraints.j(value);
                long current = constraints.a;
                // Each packed value is coerced into the range given by two of the incoming
                // constraint's accessors; with a range of 0 to 300, 500 becomes 300 and -5 becomes
                // 0.
                androidx.compose.ui.layout.Placeable placeable = measurable.U(androidx.compose.ui.unit.Constraints.a(
                        kotlin.ranges.RangesKt.coerceIn((int) (bounds >> 32), lower, androidx.compose.ui.unit.Constraints.h(current)),
                        0,
                        kotlin.ranges.RangesKt.coerceIn((int) (bounds & 4294967295L), androidx.compose.ui.unit.Constraints.i(current), androidx.compose.ui.unit.Constraints.g(current)),
                        0,
                        10,
                        value));
                // The reported size is the placeable's two dimensions, and a new K1_2 built from
                // the placeable and 0 is passed as the last argument.
                return androidx.compose.ui.layout.MeasureScope.q1(
                        scope, placeable.a_5, placeable.d_4, new K1_2(placeable, 0));
        }
    }
}
