package app.remote.price;

import bindings.FragmentLoginBinding;

import defaults.LoginDefaults;

import app.listing.Listing;

import model.ConversationStatus;
import model.Dimension;
import model.ItemSerializerHolder;
import model.MessageDelivery;

import java.lang.annotation.Annotation;

import kotlin.jvm.functions.Function0;

import belritec.styles.CustomStyle;

import checkout.model2.CheckoutMeta;

/**
 * Function0 whose invoke returns a serialization object chosen by the index fixed at construction,
 * calling the matching factory each time it is invoked. Indexes 0 and 2 to 7 each map to one
 * serializer source; any other value, such as 8 or -1, falls to the default.
 */
public final class RouteProvider implements Function0 {
    public final int index;

    public RouteProvider(int i) {
        this.index = i;
    }

    public final Object invoke() {
        switch (this.index) {
            case 0:
                return LightBookingModel.rawStatusSerializer();
            case 1:
                {
                    FragmentLoginBinding loginBinding = LoginDefaults.loginBinding;
                    return null;
                }
            case 2:
                return Listing.facilitiesSerializer();
            case 3:
                return ConversationStatus.Companion.serializer();
            case 4:
                return ItemSerializerHolder.Companion.serializer();
            case 5:
                return Dimension.createSerializer();
            case 6:
                return MessageDelivery.Delivery.Companion.serializer();
            case 7:
                return CheckoutMeta.childSerializers4();
            // Builds a kotlinx ObjectSerializer named by the given string, wrapping
            // CustomStyle.INSTANCE with an empty annotation array; it is created anew on each
            // call.
            default:
                return new kotlinx.serialization.internal.ObjectSerializer<>("com.soldevex.auth.navigation.SetPasswordRoute", CustomStyle.INSTANCE, new Annotation[0]);
        }
    }
}
