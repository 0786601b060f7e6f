// Cases of the R8-merged ModuleProviderA that no class of this app constructs (library lambda bodies; their real home is the library). Kept aside, out of the build.
import kotlinx.serialization.SealedClassSerializer
import kotlinx.serialization.internal.ObjectSerializer
import to.c_2
import I0.l_2
import S0.H1_2
import S0.m4_2
import S0.w_2
import app.searchparking.ui.CameraMoveReason
import com.soldevex.feature.checkout.holextras.data.remote.response.AncillaryResponse
import com.soldevex.feature.listing.data.model.domain.soldevex.space.JpListing
import com.soldevex.feature.usermanagement.data.model.domain.soldevex.Booking
import com.soldevex.prebook.ui.navigation.ReservationUSRoute
import com.stripe.android.financialconnections.model.OwnershipRefresh
import com.stripe.android.link.theme.ThemeKt
import com.stripe.android.uicore.elements.TextFieldUIKt
import app.model.F_2
import app.model.s_2
import app.bridge.DebugFlags
import details.DetailsModel
import element.ElementWrapper
import features.FeatureModel
import general.GeneralModel
import ip.H_2
import ip.g_2
import ip.t_2
import kotlinx.serialization.ContextualSerializer
import kotlinx.serialization.internal.ArrayListSerializer
import kotlinx.serialization.internal.LinkedHashMapSerializer
import kotlinx.serialization.internal.StringSerializer
import kotlinx.serialization.internal.createSimpleEnumSerializer
import locals.CompositionLocals
import org.joda.time.DateTime
import shared.SharedTypes
import java.util.concurrent.TimeUnit

            /**
             * Each index yields one fixed value; most are serializers, but cases 2, 3, 4, 5 and 12
             * yield null, Unit or an enum constant, so a caller can't count on a serializer for
             * every index.
             */
            0 -> return AncillaryResponse.childSerializer()
            1 -> return SharedTypes.childSerializer()
            2 -> {
                // The value read is discarded; case 2 always returns null.
                CompositionLocals.localValue
                return null
            }
            3 -> {
                // As in case 2, the read value is dropped, and case 3 returns Unit.
                DebugFlags.value
                return Unit
            }
            4 -> return CameraMoveReason.CAMERA_IDLE
            5 -> {
                l_2.a
                return null
            }
            /**
             * A map from String keys to ElementWrapper values, decoded into a LinkedHashMap, so
             * entry order is kept.
             */
            6 -> return LinkedHashMapSerializer(StringSerializer, ElementWrapper.serializer())
            /**
             * Cases 7 and 27 build the same contextual DateTime serializer with no fallback, so
             * encoding fails unless the serializers module in use registers one for DateTime.
             */
            7 -> return ContextualSerializer(DateTime::class, null, emptyArray())
            8 -> {
                w_2.a
                return H1_2.a_5
            }
            9 -> return m4_2()
            10 -> return OwnershipRefresh.Status.e()
            11 -> return FeatureModel.childSerializer()
            12 -> return Unit
            13 -> return ThemeKt.d()
            14 -> return TextFieldUIKt.x()
            15 -> return ArrayListSerializer(s_2.a_2.a)
            /**
             * The two subclasses and the two serializers line up by position; swapping either
             * array pairs a subclass with the wrong serializer.
             */
            16 -> return SealedClassSerializer(
                "zendesk.conversationkit.android.internal.rest.model.SendMessageDto",
                F_2::class,
                arrayOf(F_2.b_2::class, F_2.c_2::class),
                arrayOf(F_2.b_2.a_2.a, F_2.c_2.a_2.a),
                emptyArray()
            )
            17 -> return DetailsModel.childSerializer()
            /**
             * An object serializer for the route object, with no annotations, so encoding it
             * writes no fields.
             */
            18 -> return ObjectSerializer(
                "com.soldevex.prebook.ui.navigation.ReservationUSRoute",
                ReservationUSRoute,
                emptyArray()
            )
            /**
             * Cases 19 to 21 take the second or third child serializer of their models, not the
             * first.
             */
            19 -> return Booking.secondChildSerializer()
            20 -> return GeneralModel.secondChildSerializer()
            21 -> return JpListing.thirdChildSerializer()
            22 -> return g_2.e()
            23 -> return t_2.Companion.serializer()
            /**
             * Every map value goes through the contextual serializer for Any, so encoding needs a
             * contextual serializer registered for Any.
             */
            24 -> return LinkedHashMapSerializer(
                StringSerializer,
                ContextualSerializer(Any::class, null, emptyArray())
            )
            25 -> return H_2.Companion.serializer()
            /**
             * Encodes each TimeUnit constant by its name, with the constants listed in the order
             * TimeUnit.values() gives.
             */
            26 -> return createSimpleEnumSerializer("java.util.concurrent.TimeUnit", TimeUnit.values())
            /**
             * Repeats case 7; any index not listed, negative ones included, passes this case and
             * ends at the AnalyticsValueType sealed serializer below.
             */
            27 -> return ContextualSerializer(DateTime::class, null, emptyArray())
            // fallback (else) of ModuleProviderA.invoke:
        // This is reached for every caseIndex not listed above. The five subclasses line up by
        // position with the five serializers, and the object subclass uses an ObjectSerializer.
        return SealedClassSerializer(
            "zendesk.analyticskit.android.model.AnalyticsValueType",
            c_2::class,
            arrayOf(c_2.a_2::class, c_2.c_3::class, c_2.d_2::class, c_2.e_2::class, c_2.f_2::class),
            arrayOf(
                c_2.a_2.a_3.a,
                c_2.c_3.a_2.a,
                c_2.d_2.a_2.a,
                ObjectSerializer(
                    "zendesk.analyticskit.android.model.AnalyticsValueType.DefaultValueType",
                    c_2.e_2,
                    emptyArray()
                ),
                c_2.f_2.a_2.a
            ),
            emptyArray()
        )
