/*
 * Lazy factory that returns one default value or serializer per type code, looked up each time
 * invoke runs. Codes 0 to 28 each have an explicit case, several of which simply yield Unit. Any
 * other code falls through to the RegistrationArgs.Step serializer. Cases that call new build a
 * fresh object on every invocation, while the rest return whatever the called factory or companion
 * supplies.
 */
package parking.search.model;

import api.errors.MetaDataBlock;

import app.compose.lambdas.ScaffoldColors;
import app.compose.lambdas.StyleSet;
import app.compose.lambdas.StyleTokens;
import app.consent.ConsentData;
import app.ev.domain.Evse;
import app.listing.Listing;
import app.model.EntryRecord;
import app.model.ItemRecord;
import app.remote.price.PaymentMethodModel;

import builtins.BuiltinSerializers;

import chat.ActionMapper;
import chat.ConversationType;
import chat.ItemSerializerHolder;
import chat.RegistrationArgs;

import com.soldevex.feature.checkout.data.model.NormalCheckoutSubmission;
import com.soldevex.feature.usermanagement.data.model.domain.soldevex.Booking;
import com.soldevex.feature.usermanagement.data.model.domain.soldevex.Vehicle;
import com.stripe.android.link.ui.inline.LinkInlineSignupFieldsKt;
import com.stripe.android.ui.core.elements.UpiConfig;
import com.stripe.android.uicore.StripeThemeKt;
import com.stripe.android.uicore.elements.DropdownFieldUIKt;

import debug.DebugFlags;

import java.util.Date;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import network.Payload;

import request.CheckoutSummaryRequest;

import serializers.ListSerializer;
import serializers.MapSerializer;
import serializers.StringSerializer;

import status.ConversationStatus;

public final class DefaultsProvider implements Function0 {
    /**
     * The code is fixed at construction. Each invoke re-evaluates the switch, so results are not
     * cached between calls.
     */
    public final int type;

    public DefaultsProvider(int type) {
        this.type = type;
    }

    @Override
    public final Object invoke() {
        switch (this.type) {
            case 0:
                return Event.dateTimeSerializer0();
            case 1:
                int flags = DebugFlags.flags;
                return Unit.INSTANCE;
            case 2:
                return Unit.INSTANCE;
            case 3:
                // This yields the current time at each invoke, not at construction. Two calls a
                // second apart give two different dates.
                return new Date();
            case 4:
                return Payload.Kind.Companion.serializer();
            case 5:
                // This builds a map serializer whose keys are nullable strings and whose values
                // are nullable lists of MetaDataBlock, with new instances on every call.
                return new MapSerializer<>(BuiltinSerializers.nullable(StringSerializer.instance), BuiltinSerializers.nullable(new ListSerializer<>(MetaDataBlock.MetaDataBlockSerializer.instance)));
            case 6:
                return ScaffoldColors.create(0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, -1);
            case 7:
                // The result is boxed, because invoke must return an Object.
                return Float.valueOf(0.0f);
            case 8:
                // A new StyleSet is assembled from the eight shared StyleTokens on each call. The
                // tokens themselves are the shared static values.
                StyleSet styles = new StyleSet(StyleTokens.display, StyleTokens.headline, StyleTokens.title, StyleTokens.body, StyleTokens.caption, StyleTokens.label, StyleTokens.button, StyleTokens.overline);
                return styles;
            case 9:
                return ConversationStatus.DEFAULT;
            case 10:
                return Unit.INSTANCE;
            case 11:
                return Evse.directionsSerializer();
            case 12:
                return Unit.INSTANCE;
            case 13:
                return NormalCheckoutSubmission.holidayExtrasSerializer();
            case 14:
                return LinkInlineSignupFieldsKt.c();
            case 15:
                return UpiConfig.a();
            case 16:
                return StripeThemeKt.h();
            case 17:
                return DropdownFieldUIKt.d();
            case 18:
                // A new list wrapper is created on each call around the shared element serializer
                // instance, as in case 19.
                return new ListSerializer<>(ItemRecord.ItemRecordSerializer.instance);
            case 19:
                return new ListSerializer<>(EntryRecord.EntryRecordSerializer.instance);
            case 20:
                return ConsentData.childSerializer();
            case 21:
                return Booking.barcodeTypeSerializer();
            case 22:
                return Vehicle.createDateTimeSerializer();
            case 23:
                return PaymentMethodModel.dateTimeSerializer();
            case 24:
                return CheckoutSummaryRequest.selectedDaysSerializer();
            case 25:
                return Listing.monthlyFromPriceSerializer();
            case 26:
                return ConversationType.childSerializer();
            case 27:
                return ItemSerializerHolder.Companion.serializer();
            case 28:
                return ActionMapper.Companion.serializer();
            // This catches every code outside 0 to 28, for example 29 or -1, so an unrecognised
            // code still returns a serializer rather than failing.
            default:
                return RegistrationArgs.Step.Companion.serializer();
        }
    }
}
