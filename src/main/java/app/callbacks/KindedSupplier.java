/*
 * Acts as a lazy factory for unrelated values selected by kind. It returns serializers for list,
 * map and model types, a zero PackedSize, a false snapshot state, the current time, and results of
 * library helpers. Kinds 2, 4 and 26 only touch a static field and return Unit or null, so for
 * them the caller gets a side effect rather than a value. Any kind outside 0 to 26 gets the
 * checkout summary items serializer.
 */
package app.callbacks;

import builtins.BuiltinSerializers;

import com.soldevex.feature.checkout.data.model.NormalCheckoutSubmission;
import com.soldevex.feature.usermanagement.data.model.domain.soldevex.Booking;
import com.soldevex.feature.usermanagement.data.model.domain.soldevex.User;
import com.stripe.android.financialconnections.lite.FinancialConnectionsSheetLiteActivity;
import com.stripe.android.ui.core.elements.Capitalization;
import com.stripe.android.ui.core.elements.TranslationId;
import com.stripe.android.uicore.StripeThemeKt;

import components.LocalValues;
import app.consent.ConsentData;
import debug.DebugFlags;
import app.dialog5.SingleOptionDialog;
import app.ev.domain.Evse;
import app.listing.Listing;
import messaging.ConversationMessage;
import messaging.ConversationStatus;
import messaging.MessageDelivery;
import messaging.RouteLeg;
import models.Envelope;
import parking.search.model.Event;
import places.PlaceFeature;
import places.PlaceGroup;
import app.remote.price.LightBookingModel;
import request.CheckoutSummaryRequest;
import runtime.SnapshotStates;
import runtime.ValueHolder;
import serializers.ListSerializer;
import serializers.MapSerializer;
import serializers.StringSerializer;
import checkout.model2.CheckoutSummary;
import units.PackedSize;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** Supplies the value selected by {@code kind}. */
public final class KindedSupplier implements Function0 {
    /**
     * Fixed at construction; each call to invoke fetches or builds the value for this kind again.
     */
    public final int kind;

    public KindedSupplier(int kind) { this.kind = kind; }

    @Override
    public final Object invoke() {
        switch (kind) {
            // A new PackedSize built from 0L is returned on every call.
            case 0: return new PackedSize(0L);
            case 1: return Event.dateTimeSerializer();
            case 2: {
                // reading the field initialises its class
                int value = DebugFlags.value;
                return Unit.INSTANCE;
            }
            // Autoboxed to a Long holding milliseconds since the epoch.
            case 3: return System.currentTimeMillis();
            case 4: {
                // Only reads LocalValues.holder, then returns null instead of the holder.
                ValueHolder holder = LocalValues.holder;
                return null;
            }
            case 5: return Envelope.Payload.Companion.serializer();
            case 6: {
                StringSerializer stringSerializer;
                // Key and value serializers are both nullable-wrapped string serializers, so the
                // map accepts null keys and null values.
                return new MapSerializer<>(BuiltinSerializers.nullable(stringSerializer = StringSerializer.INSTANCE), BuiltinSerializers.nullable(stringSerializer));
            }
            case 7: return SnapshotStates.create(Boolean.FALSE);
            case 8: return Evse.connectorsSerializer();
            case 9: return NormalCheckoutSubmission.vehicleSerializer();
            // Kinds 10 to 13 return the library methods' results unchanged.
            case 10: return FinancialConnectionsSheetLiteActivity.M();
            case 11: return Capitalization.e();
            case 12: return TranslationId.e();
            case 13: return StripeThemeKt.g();
            // Kinds 14, 15 and 24 wrap an element serializer in a new ListSerializer on each call.
            case 14: return new ListSerializer<>(PlaceGroup.Serializer.INSTANCE);
            case 15: return new ListSerializer<>(PlaceFeature.Serializer.INSTANCE);
            case 16: return ConsentData.consentedSerializer();
            case 17: return Booking.startDateSerializer();
            case 18: return User.paymentMethodsSerializer();
            case 19: return LightBookingModel.bookingPaymentsTypeSerializer();
            case 20: return CheckoutSummaryRequest.datesSerializer();
            case 21: return Listing.evsesSerializer();
            case 22: return ConversationStatus.valuesSerializer();
            case 23: return ConversationMessage.Companion.serializer();
            case 24: return new ListSerializer<>(RouteLeg.Serializer.INSTANCE);
            case 25: return MessageDelivery.Receipt.Companion.serializer();
            case 26: {
                // reading the field initialises its class
                SingleOptionDialog.Companion companion = SingleOptionDialog.Companion;
                return Unit.INSTANCE;
            }
            // Kinds 27 and above, and any negative kind, land here.
            default: return CheckoutSummary.itemsSerializer();
        }
    }
}
