/*
 * Supplies one of many preset values, mostly serializers and codecs, picked by the integer case
 * index fixed at construction. Each invoke runs only the matching branch of one when, so an
 * instance always yields the same kind of value. Several indices give equal configurations and
 * some return Unit, so callers must know their index and cast the Any? result.
 */
package app.booking.ui

import accounts.AccountDetails
import actiondto.ActionDto
import bootstrap.Bootstrap
import builtins.ArrayListCodec
import builtins.HashMapCodec
import builtins.StringCodec
import com.soldevex.feature.checkout.data.model.CheckoutSummary
import com.soldevex.feature.usermanagement.data.model.domain.soldevex.Booking
import com.stripe.android.paymentelement.embedded.content.DefaultEmbeddedWalletsHelper
import com.stripe.android.ui.core.elements.DefaultCardNumberController
import conversation.MessageMetadata
import eventdto.EventDto
import fielddto.FieldDto
import hoststate.HostState
import itemdto.ItemDto
import jsonelements.JsonCodecs
import listings.ListingDetails
import locations.LocationDetails
import modifier.ModifierDefaults
import optiondto.OptionSerializer
import places.PlaceAddress
import profile.ProfileDetails
import serializers.ContextSerializer
import serializers.Serializer
import shared.CreationLambda
import tariffdto.TariffDto
import vehicles.VehicleDetails
import viewmodels.InitializerFactoryBuilder
import java.util.Date

/**
 * Nothing is cached here: every invoke reruns the chosen branch, so callers that need one shared
 * instance must keep the result themselves.
 */
class CaseValueSupplier(@JvmField val caseIndex: Int) : () -> Any? {
    override fun invoke(): Any? {
        when (this.caseIndex) {
            // Cases 0 to 3 just forward to the type's own serializer factory.
            0 -> {
                return PlaceAddress.createSerializer()
            }
            1 -> {
                return LocationDetails.createSerializer()
            }
            2 -> {
                return ActionDto.serializer()
            }
            3 -> {
                return ProfileDetails.createSerializer()
            }
            4 -> {
                // Cases 4, 23 and 24 build the same Date context serializer, passing null and an
                // empty serializer array.
                return ContextSerializer(Date::class, null, arrayOf<Serializer<*>>())
            }
            5 -> {
                // The HostState.Model initializer is registered before build is called, and the
                // built factory is what this case returns.
                val builder = InitializerFactoryBuilder()
                val initializer = CreationLambda(2)
                builder.addInitializer(HostState.Model::class, initializer)
                return builder.build()
            }
            6 -> {
                val marker = Bootstrap.marker
                return Unit
            }
            7 -> {
                // Cases 7, 8, 10 and 17 wrap one element serializer in an ArrayListCodec to handle
                // lists of that element.
                return ArrayListCodec(FieldDto.ElementSerializer)
            }
            8 -> {
                return ArrayListCodec(OptionSerializer)
            }
            9 -> {
                return ModifierDefaults.defaultValue
            }
            10 -> {
                return ArrayListCodec(ItemDto.ElementSerializer)
            }
            11 -> {
                return CheckoutSummary.createSerializer()
            }
            12 -> {
                return DefaultEmbeddedWalletsHelper.c()
            }
            13 -> {
                return com.stripe.android.paymentsheet.verticalmode.a()
            }
            14 -> {
                return DefaultCardNumberController.b()
            }
            15 -> {
                return com.stripe.android.uicore.image.a()
            }
            16 -> {
                // Cases 16 and 25 both build a map codec with string keys and Any values resolved
                // by a context serializer.
                return HashMapCodec(StringCodec, ContextSerializer(Any::class, null, arrayOf<Serializer<*>>()))
            }
            17 -> {
                return ArrayListCodec(StringCodec)
            }
            18 -> {
                return EventDto.serializer()
            }
            19 -> {
                return AccountDetails.createSerializer()
            }
            20 -> {
                return Booking.createSerializer()
            }
            21 -> {
                return VehicleDetails.createSerializer()
            }
            22 -> {
                return ListingDetails.createSerializer()
            }
            23 -> {
                return ContextSerializer(Date::class, null, arrayOf<Serializer<*>>())
            }
            24 -> {
                return ContextSerializer(Date::class, null, arrayOf<Serializer<*>>())
            }
            25 -> {
                return HashMapCodec(StringCodec, ContextSerializer(Any::class, null, arrayOf<Serializer<*>>()))
            }
            26 -> {
                return MessageMetadata.createSerializer()
            }
            27 -> {
                // Like case 6, this case returns Unit rather than a value.
                return Unit
            }
            28 -> {
                return TariffDto.serializer()
            }
            else -> {
                // Any index without its own branch, such as 29 or -1, lands here and returns
                // JsonCodecs.elementCodec instead of failing.
                return JsonCodecs.elementCodec
            }
        }
    }
}
