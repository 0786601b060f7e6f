/*
 * Maps an integer kind to a value built on demand, mostly kotlinx serialization serializers, some
 * used directly and some wrapped in list serializers, plus one sealed-class serializer assembled
 * inline and a few non-serializer values or Unit. The kind is fixed when the object is built, and
 * each invoke runs only the branch for that kind, keeping no state of its own.
 */
package parking.search.model

import defaults.DefaultValues
import app.bridge.DebugFlags
import com.soldevex.feature.usermanagement.data.model.domain.soldevex.Booking
import com.soldevex.feature.listing.data.model.domain.soldevex.space.SpaceListing
import com.stripe.android.customersheet.injection.CustomerSheetDataCommonModule
import com.stripe.android.financialconnections.model.BalanceRefresh
import com.stripe.android.link.theme.b
import com.stripe.hcaptcha.config.HCaptchaTheme
import app.model.ArgSerializerHolder
import app.model.SerializerCompanion
import app.remote.price.ConsentsDataModel
import bookings.model.LightBooking
import checkout.model2.VehicleAndPaymentItem
import params.ParamsFactory
import chat.ChatField
import chat.ItemSerializerHolder
import chat.ListSerializerHolder
import chat.MessageElement
import kotlinx.serialization.SealedClassSerializer
import kotlinx.serialization.internal.ArrayListSerializer
import searchhistory2.SearchTimesDto

/**
 * As a () -> Any? it can be passed where a no-argument factory lambda is expected, and the caller
 * must cast the result to the type that belongs to its kind.
 */
class FactoryDispatcher(val kind: Int) : () -> Any? {

    override fun invoke(): Any? {
        // Kinds 0 to 19 each have their own branch, and any other value, negatives included, falls
        // to the VehicleAndPaymentItem type serializer instead of failing.
        return when (kind) {
            0 -> ParkingSearchMeta.experimentsSerializer()

            1 -> {
                // the field is only read; its value is not used
                DebugFlags.flags
                // Yields Unit, so callers get the same result for kind 1 as for kind 2.
                Unit
            }

            2 -> Unit

            3 -> DefaultValues.DEFAULT

            4 -> BalanceRefresh.BalanceRefreshStatus.e()

            5 -> LightBooking.photosSerializer()

            6 -> CustomerSheetDataCommonModule.a()

            7 -> b()

            8 -> SerializerCompanion.serializer()

            // Wrapping the element serializer makes the result encode a whole list of those
            // elements.
            9 -> ArrayListSerializer(ArgSerializerHolder.ArgSerializer.instance)

            // Unlike most branches, this one constructs a new ParamsFactory on every invoke.
            10 -> ParamsFactory(0)

            11 -> Booking.selectedDaysSerializer()

            12 -> ConsentsDataModel.introSerializer()

            13 -> HCaptchaTheme.e()

            14 -> SpaceListing.excludedPaymentMethodsSerializer()

            15 -> ArrayListSerializer(ListSerializerHolder.serializer())

            16 -> ArrayListSerializer(ChatField.ItemMetaSerializer.instance)

            17 -> ItemSerializerHolder.serializer()

            18 -> ArrayListSerializer(MessageElement.serializer())

            // The two subclass arrays are paired by index and must stay the same length and order,
            // so a new SearchTimesDto subclass needs an entry in both, and the empty last array
            // means no class annotations.
            19 -> SealedClassSerializer(
                "com.soldevex.database.searchhistory.SearchTimesDto",
                SearchTimesDto::class,
                arrayOf(SearchTimesDto.HourlyDaily::class, SearchTimesDto.Monthly::class),
                arrayOf(
                    SearchTimesDto.HourlyDaily.HourlyDailySerializer.instance,
                    SearchTimesDto.Monthly.MonthlySerializer.instance
                ),
                arrayOf()
            )

            else -> VehicleAndPaymentItem.typeSerializer()
        }
    }
}
