/*
 * Packs two unrelated two-argument callbacks into one class, chosen by the kind that each
 * constructor sets. Kind 0 draws the event dialog in Compose from a stored list, style, select
 * callback and click action. Kind 1 receives a user-or-error result. On success it adds the stored
 * vehicle to the user through DefaultVehiclesRepository, saves the user and reports the vehicle;
 * otherwise it reports the error. Both kinds reuse the four Object fields, and invoke casts them
 * back according to kind.
 */
package app.ui.events;

import app.searchparking.ui3.EventSelectCallback;

import com.soldevex.feature.usermanagement.data.model.domain.soldevex.User;
import com.soldevex.feature.usermanagement.data.model.domain.soldevex.Vehicle;

import style.DimensionStyle;

import nl.h_2;

import paymentrepo.DefaultVehiclesRepository;

import request.AddVehicleRequest;

import java.util.List;

import ui.animation.ClickAction;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

public final class VehicleUpdateFunction implements Function2 {

    /**
     * 0 for the dialog and 1 for the vehicle update. invoke sends every value other than 0 down
     * the vehicle branch.
     */
    public final int kind;
    public final Object first;
    public final h_2 fourth;
    public final Object second;
    public final Object third;

    public VehicleUpdateFunction(
            DefaultVehiclesRepository defaultVehiclesRepository,
            Vehicle vehicle,
            AddVehicleRequest vehicleLookupRequest,
            Function2 function2) {
        this.kind = 1;
        this.first = defaultVehiclesRepository;
        this.second = vehicle;
        this.third = vehicleLookupRequest;
        // The callback must be an h_2 instance, otherwise this cast throws ClassCastException at
        // construction.
        this.fourth = (h_2) function2;
    }

    public VehicleUpdateFunction(
            List list,
            DimensionStyle dimensionStyle,
            EventSelectCallback eventSelectCallback,
            ClickAction clickAction,
            int i) {
        this.kind = 0;
        this.first = list;
        this.second = dimensionStyle;
        this.third = eventSelectCallback;
        this.fourth = (h_2) clickAction;
    }

    @Override
    public final Object invoke(Object composerOrUser, Object flagsOrError) {
        switch (kind) {
            case 0:
                Composer composer = (Composer) composerOrUser;
                ((Integer) flagsOrError).getClass();
                // The flags argument is only null-checked by getClass(); the dialog always
                // receives the fixed value from RecomposeScopeImplKt.updateChangedFlags(3073).
                int t = RecomposeScopeImplKt.updateChangedFlags(3073);
                EventSelectCallback eventSelectCallback = (EventSelectCallback) this.third;
                ClickAction clickAction = (ClickAction) this.fourth;
                EventDialogs.showEventDialog(
                        (List) this.first,
                        (DimensionStyle) this.second,
                        eventSelectCallback,
                        clickAction,
                        composer,
                        t);
                return Unit.INSTANCE;
            default:
                User user = (User) composerOrUser;
                Throwable error = (Throwable) flagsOrError;
                Function2 function2 = (Function2) this.fourth;
                // A non-null user means success, and the error argument is then ignored.
                if (user != null) {
                    DefaultVehiclesRepository defaultVehiclesRepository =
                            (DefaultVehiclesRepository) this.first;
                    // getClass() here only forces a NullPointerException if the stored repository
                    // is null.
                    defaultVehiclesRepository.getClass();
                    Vehicle vehicle = (Vehicle) this.second;
                    User user2 =
                            DefaultVehiclesRepository.withVehicleAdded(
                                    user, vehicle, (AddVehicleRequest) this.third);
                    // updateUser is called before the callback is invoked, and on failure nothing
                    // is saved.
                    defaultVehiclesRepository.userRepository.updateUser(user2);
                    function2.invoke(vehicle, null);
                } else {
                    function2.invoke(null, error);
                }
                return Unit.INSTANCE;
        }
    }
}
