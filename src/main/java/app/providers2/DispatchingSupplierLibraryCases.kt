// Cases of the R8-merged DispatchingSupplier that no class of this app constructs (library lambda bodies; their real home is the library). Kept aside, out of the build.
import app.listing.Listing
import app.model.ModelItem
import app.remote.price.LightBookingModel
import app.checkout.model.MembershipType
import app.registration.screen.LocalResources
import checkout.model2.CheckoutEnd
import com.soldevex.feature.checkout.data.model.EndStartStopCheckoutSubmission
import com.stripe.android.customersheet.CustomerSheetViewModel
import com.stripe.android.link.ui.signup.SignUpScreenKt
import com.stripe.android.ui.core.elements.BlikConfig
import com.stripe.android.uicore.StripeThemeKt
import com.stripe.android.view.PaymentAuthWebView
import belritec.styles.DefaultStyle
import app.messaging.MessageContent
import app.messaging.ConfigCompanion
import app.messaging.Message2
import app.messaging.NavigatorCallback
import kotlinx.serialization.ContextualSerializer
import org.joda.time.LocalDate
import parking.search.model.ParkingSearchResult
import kotlinx.serialization.internal.StringSerializer
import kotlinx.serialization.internal.LinkedHashMapSerializer
import kotlinx.serialization.internal.ArrayListSerializer
import kotlinx.serialization.internal.ObjectSerializer

            /**
             * The integer case index picks one branch, and each branch hands back an object of its
             * own type: a serializer, a size, Unit or a library call's result.
             */
            0 -> DurationType.serializer()
            /**
             * Cases 1, 5 and 17 give back Unit, so asking for them yields no usable value.
             */
            1 -> Unit
            2 -> ParkingSearchResult.eventsSerializer()
            /**
             * Wraps the element serializer in a list serializer, so the result encodes a whole
             * list of those elements.
             */
            3 -> ArrayListSerializer(StringSerializer.a)
            4 -> ArrayListSerializer(rn.n_2.a)
            5 -> Unit
            /**
             * A zero dp size.
             */
            7 -> androidx.compose.ui.unit.Dp(0)
            8 -> EndStartStopCheckoutSubmission.additionalCheckoutFieldsSerializer()
            9 -> CustomerSheetViewModel.s0()
            10 -> SignUpScreenKt.b()
            11 -> BlikConfig.a()
            12 -> StripeThemeKt.l()
            13 -> PaymentAuthWebView.a()
            /**
             * Keys are Strings and values are resolved contextually as Any with no fallback, so
             * each value's serializer must be registered in the serializers module at runtime.
             * Case 15 builds an equal but separate instance.
             */
            14 -> LinkedHashMapSerializer(StringSerializer.a, ContextualSerializer(Any::class, null, arrayOf()))
            15 -> LinkedHashMapSerializer(StringSerializer.a, ContextualSerializer(Any::class, null, arrayOf()))
            16 -> ArrayListSerializer(ModelItem.Companion.serializer())
            17 -> Unit
            18 -> LightBookingModel.createSerializer()
            19 -> Listing.addressSerializer()
            20 -> ArrayListSerializer(NavigatorCallback.Companion.serializer())
            21 -> MessageContent.Companion.serializer()
            22 -> ConfigCompanion.serializer()
            23 -> ArrayListSerializer(Message2.Companion.serializer())
            24 -> MembershipType.Companion.serializer()
            25 -> rn.d_2.b
            /**
             * The date is taken for today in the default time zone before A() is called on it.
             */
            26 -> LocalDate().A()
            27 -> CheckoutEnd.createSerializer()
            /**
             * Encodes the DefaultStyle object under the given serial name with no fields, and
             * decoding gives back that same object.
             */
            28 -> ObjectSerializer("com.soldevex.auth.navigation.RegisterTabRoute", DefaultStyle, arrayOf<Annotation>())
            else -> {
                // Any index not listed above lands here: the field read forces its class to
                // initialize, and the result is null.
                val localResources = LocalResources.instance
                null
            }
