// Cases of the R8-merged ModuleProviderB that no class of this app constructs (library lambda bodies; their real home is the library). Kept aside, out of the build.
import wallet.WalletItem
import N0.M0_2
import N0.t0_2
import S0.M1_2
import S0.w_2
import advertising.logInfo
import com.soldevex.feature.checkout.holextras.data.remote.response.AvailableAncillariesResponse
import com.soldevex.feature.listing.data.model.domain.soldevex.space.JpListing
import com.soldevex.feature.usermanagement.data.model.domain.soldevex.Booking
import com.soldevex.prebook.ui.navigation.ReservationV2Route
import com.stripe.android.link.ui.paymentmenthod.PaymentMethodScreenKt
import com.stripe.android.paymentsheet.PaymentSheetComposeKt
import com.stripe.android.paymentsheet.verticalmode.PaymentMethodVerticalLayoutUIKt
import com.stripe.android.view.ExpiryDateEditText
import details.DetailsItem
import f1.k_2
import general.GeneralModel
import ip.B_2
import ip.j
import ip.t_2
import kotlinx.serialization.ContextualSerializer
import kotlinx.serialization.internal.ArrayListSerializer
import kotlinx.serialization.internal.LinkedHashMapSerializer
import kotlinx.serialization.internal.ObjectSerializer
import kotlinx.serialization.internal.StringSerializer
import org.joda.time.DateTime
import qn.X_2
import rn.D_2
import shared.SharedValues
import wallet.WalletModel

            /**
             * Each index yields one fixed value; besides serializers, 6 yields true, 7 logs and
             * yields Unit, 16 yields null, and 3, 5, 8 to 11, 20, 21 and 26 yield whatever the
             * named members hold or return.
             */
            0 -> return AvailableAncillariesResponse.secondChildSerializer()
            1 -> return SharedValues.secondChildSerializer()
            2 -> return LinkedHashMapSerializer(X_2.a, nn.a_2.c(StringSerializer))
            3 -> {
                M0_2.a
                // The value read first is discarded; the case returns t0_2.a.
                return t0_2.a
            }
            4 -> return ContextualSerializer(DateTime::class, null, emptyArray())
            5 -> {
                w_2.a
                return M1_2.a_5
            }
            /**
             * The constant true, whatever the caller asked for.
             */
            6 -> return true
            7 -> {
                // Only logs the success under the PhoneVerification tag; the case yields nothing
                // but Unit.
                logInfo("PhoneVerification", "smsRetriever task success")
                return Unit
            }
            8 -> return PaymentMethodScreenKt.b()
            9 -> return PaymentSheetComposeKt.b()
            10 -> return PaymentMethodVerticalLayoutUIKt.h()
            11 -> return ExpiryDateEditText.d()
            /**
             * Cases 12 and 13 build equal serializers: String keys, and values through the
             * contextual serializer for Any, so one must be registered for Any.
             */
            12 -> return LinkedHashMapSerializer(
                StringSerializer,
                ContextualSerializer(Any::class, null, emptyArray())
            )
            13 -> return LinkedHashMapSerializer(
                StringSerializer,
                ContextualSerializer(Any::class, null, emptyArray())
            )
            14 -> return DetailsItem.secondChildSerializer()
            15 -> return ObjectSerializer(
                "com.soldevex.prebook.ui.navigation.ReservationV2Route",
                ReservationV2Route,
                emptyArray()
            )
            16 -> {
                // The read value is discarded and case 16 returns null.
                k_2.a
                return null
            }
            /**
             * Cases 17 to 19 take the third or second child serializer of their models.
             */
            17 -> return Booking.thirdChildSerializer()
            18 -> return GeneralModel.thirdChildSerializer()
            19 -> return JpListing.secondChildSerializer()
            20 -> return ip.h_2.e()
            21 -> return t_2.e()
            22 -> return B_2.Companion.serializer()
            /**
             * Lists whose elements all use that companion's serializer.
             */
            23 -> return ArrayListSerializer(ip.w_2.Companion.serializer())
            24 -> return ArrayListSerializer(j.a_2.a)
            /**
             * The same contextual DateTime serializer as case 4, with no fallback.
             */
            25 -> return ContextualSerializer(DateTime::class, null, emptyArray())
            26 -> return D_2.b
            /**
             * Same serial name and same object as the object serializer in ModuleProviderA's
             * fallback, so both encode that object alike.
             */
            27 -> return ObjectSerializer(
                "zendesk.analyticskit.android.model.AnalyticsValueType.DefaultValueType",
                to.c_2.e_2,
                emptyArray()
            )
            /**
             * The last listed index; any other value, negative included, falls to the WalletItem
             * serializer below.
             */
            28 -> return WalletModel.childSerializer()
            // else branch of ModuleProviderB.invoke:
        // Any caseIndex outside 0..28 ends here.
        return WalletItem.childSerializer()
