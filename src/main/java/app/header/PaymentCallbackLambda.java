/*
 * Holds three callbacks behind one Function2, each chosen by a constructor. Kind 0 re-invokes
 * MainTopBar with a title and two handlers. Kind 2 re-invokes TopBarTitle.renderTopBar with a
 * title, a TextStyle and a back handler. Kind 1 is a completion handler taking (Booking,
 * Throwable). For a non-null booking it updates the selected vehicle, the multi-book flag and the
 * last-used payment method, and in every case it then forwards the result to the ResultCallback.
 */
package app.header;

import app.booking3.BookingExtensionsKt;
import app.checkout4.CheckoutController;
import app.driveup2.TopBarTitle;
import app.payment.intent.UserManager;

import checkout.model2.CheckoutData;

import results.ResultCallback;

import androidx.compose.ui.text.TextStyle;

import com.soldevex.feature.usermanagement.data.model.PaymentMethodDisplayable;
import com.soldevex.feature.usermanagement.data.model.domain.soldevex.Booking;
import com.soldevex.feature.usermanagement.data.model.domain.soldevex.Vehicle;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;

public final class PaymentCallbackLambda implements Function2 {
    public final int kind;
    /**
     * Holds the title String for kinds 0 and 2 and the CheckoutData for kind 1.
     */
    public final Object name;
    /**
     * Holds the onBack handler for kinds 0 and 2 and the CheckoutController for kind 1.
     */
    public final Object vehicleHolder;
    /**
     * Holds onAction for kind 0, the TextStyle for kind 2 and the ResultCallback for kind 1.
     */
    public final Object callback;

    public PaymentCallbackLambda(int changed, String title, Function0 onBack, Function0 onAction) {
        this.kind = 0;
        this.name = title;
        this.vehicleHolder = onBack;
        this.callback = onAction;
    }

    public PaymentCallbackLambda(String title, TextStyle style, Function0 onBack, int changed) {
        this.kind = 2;
        this.name = title;
        this.callback = style;
        this.vehicleHolder = onBack;
    }

    public PaymentCallbackLambda(CheckoutData checkoutData, CheckoutController controller, ResultCallback callback) {
        this.kind = 1;
        this.name = checkoutData;
        this.vehicleHolder = controller;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = kind;
        switch (i) {
            case 0: {
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                // Uses the fixed mask 1 rather than a stored changed value.
                int $changed = RecomposeScopeImplKt.updateChangedFlags(1);
                Function0 onBack = (Function0) vehicleHolder;
                Function0 onAction = (Function0) callback;
                TopBarsKt.MainTopBar((String) name, onBack, onAction, composer2, $changed);
                return Unit.INSTANCE;
            }

            case 1: {
                Booking booking = (Booking) obj;
                Throwable th2 = (Throwable) obj2;
                CheckoutData checkoutData = (CheckoutData) name;

                // A null booking skips all the updates but still reaches the callback below.
                if (booking != null) {
                    Vehicle vehicle = booking.getVehicle();
                    CheckoutController controller = (CheckoutController) vehicleHolder;
                    // The vehicle is selected only when the booking carries one.
                    if (vehicle != null) {
                        int vehicleId = vehicle.getId();
                        controller.vehiclesRepository.select(vehicleId);
                    }
                    Boolean partOfMultiBook = checkoutData.getCheckoutBooking().isPartOfMultiBook();
                    // A null isPartOfMultiBook counts as false.
                    boolean isMultiBook = partOfMultiBook != null ? partOfMultiBook.booleanValue() : false;
                    booking.setPartOfMultiBook(isMultiBook);

                    UserManager userManager = controller.userManager;
                    PaymentMethodDisplayable displayable = BookingExtensionsKt.paymentMethodDisplayable(booking);
                    Integer id = displayable != null ? displayable.getId() : null;
                    // The preference is written only when the booking maps to a displayable
                    // payment method with an id. For example, id 12 stores 12 under
                    // key_last_used_payment_method, and apply writes it asynchronously.
                    if (id != null) {
                        int paymentMethodId = id.intValue();
                        userManager.preferences.edit().putInt("key_last_used_payment_method", paymentMethodId).apply();
                    } else {
                        userManager.getClass();
                    }
                }

                ((ResultCallback) this.callback).invoke(booking, checkoutData, th2);

                return Unit.INSTANCE;
            }

            default: {
                Composer composer4 = (Composer) obj;
                ((Integer) obj2).getClass();
                int $changed2 = RecomposeScopeImplKt.updateChangedFlags(1);
                TextStyle style = (TextStyle) callback;
                Function0 onBack2 = (Function0) vehicleHolder;
                TopBarTitle.renderTopBar((String) name, style, onBack2, composer4, $changed2);
                return Unit.INSTANCE;
            }
        }
    }
}
