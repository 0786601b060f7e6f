/*
 * A restart lambda that re-invokes the vehicle summary composable with the captured modifier,
 * selected flag, vehicle and editable flag.
 */
package app.booking.ui3;

import com.soldevex.feature.usermanagement.data.model.domain.soldevex.Vehicle;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class VehicleLambda implements Function2 {
    public final androidx.compose.ui.Modifier modifier;
    public final boolean selected;
    public final Vehicle vehicle;
    public final boolean editable;
    public final int changed;

    public VehicleLambda(androidx.compose.ui.Modifier modifier, boolean selected, Vehicle vehicle, boolean editable, int changed) {
        this.modifier = modifier;
        this.selected = selected;
        this.vehicle = vehicle;
        this.editable = editable;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Bit 0 is added to the captured mask before the update, so a mask of 2 becomes 3.
        int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        Vehicle vehicle = this.vehicle;
        boolean editable = this.editable;
        VehicleSummaryKt.VehicleSummary(this.modifier, this.selected, vehicle, editable, composer, flags);
        return Unit.INSTANCE;
    }
}
