// Cases of the R8-merged LazyProvider that no class of this app constructs (library lambda bodies; their real home is the library). Kept aside, out of the build.
import android.database.sqlite.SQLiteDatabase
import app.cache.driveup.SearchCacheEntry
import app.common.CommonProviders
import app.ev.domain.ChargingStatus
import app.model.LayoutType
import app.model.ListItem
import app.ui.components.ComponentDefaults
import app.ui.components.ComponentLocals
import com.soldevex.feature.checkout.data.model.ExtendCheckoutSubmission
import payment.PaymentMethod2
import com.stripe.android.core.frauddetection.FraudDetectionDataRepositoryKt
import com.stripe.android.link.onramp.ui.OnrampKYCRefreshScreenKt
import com.stripe.android.link.ui.LinkContentScrollHandlerKt
import com.stripe.android.link.ui.wallet.LinkInline2FASectionKt
import com.stripe.android.paymentelement.embedded.content.DefaultEmbeddedContentHelper
import com.stripe.android.payments.StripeBrowserLauncherActivity
import com.stripe.android.paymentsheet.DefaultFormHelper
import com.stripe.android.uicore.StripeThemeKt
import com.stripe.android.uicore.text.HtmlKt
import kotlinx.serialization.ContextualSerializer
import kotlinx.serialization.SealedClassSerializer
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.internal.ObjectSerializer
import payment.UrlResourceData
import zendesk.android.messaging.MessagingScreen
import java.lang.reflect.Method
import java.util.Date
import java.util.UUID

            /**
             * A serializer for a JSON array whose elements are each decoded with the
             * ParkingSearchResult serializer.
             */
            0 -> ListSerializer(ParkingSearchResult.serializer())
            /**
             * Date has no built-in serializer, so this resolves one from the serializers module at
             * run time; with a null fallback, a Date the module does not register fails to
             * serialize.
             */
            1 -> ContextualSerializer(Date::class, null, emptyArray())
            /**
             * Cases 2, 10, 11 and 27 yield Unit, a result carrying no value.
             */
            2 -> Unit
            3 -> CommonProviders.provide()
            4 -> ComponentDefaults.create(0L, 0L, 0L, 0L, 4095)
            /**
             * Reads sharedLocal only for the access itself and drops its value; the branch's
             * result is true.
             */
            5 -> {
                ComponentLocals.sharedLocal
                true
            }
            /**
             * The subclass array and the serializer array pair up by index, so an entry added to
             * one needs its partner at the same position in the other.
             */
            6 -> SealedClassSerializer(
                "zendesk.android.messaging.MessagingScreen",
                MessagingScreen::class,
                arrayOf(
                    MessagingScreen.b_2::class,
                    MessagingScreen.ConversationsList::class,
                    MessagingScreen.e_2::class,
                    MessagingScreen.f_2::class,
                ),
                arrayOf(
                    MessagingScreen.b_2.a_2.a,
                    ObjectSerializer(
                        "zendesk.android.messaging.MessagingScreen.ConversationsList",
                        MessagingScreen.ConversationsList,
                        emptyArray(),
                    ),
                    MessagingScreen.e_2.a_2.a,
                    MessagingScreen.f_2.a_2.a,
                ),
            )
            8 -> 1.0f
            9 -> SearchCacheEntry.createChildSerializers()
            10 -> Unit
            11 -> Unit
            12 -> ChargingStatus.buildSerializer()
            13 -> {
                // Reflective lookup; stays null when the method is unavailable.
                var method: Method? = null
                try {
                    // getDeclaredMethod finds only a method that SQLiteDatabase itself declares,
                    // public or not, and throws NoSuchMethodException when the running platform
                    // lacks it.
                    val function = SQLiteDatabase::class.java.getDeclaredMethod("getThreadSession")
                    // Access is opened before the method is kept, so a non-null result has already
                    // passed this step.
                    function.isAccessible = true
                    method = function
                } catch (th: Throwable) {
                }
                method
            }
            14 -> ExtendCheckoutSubmission.checkoutTypeSerializer()
            15 -> FraudDetectionDataRepositoryKt.a()
            16 -> OnrampKYCRefreshScreenKt.a()
            17 -> LinkContentScrollHandlerKt.a()
            18 -> LinkInline2FASectionKt.g()
            19 -> DefaultEmbeddedContentHelper.f()
            20 -> StripeBrowserLauncherActivity.Q()
            21 -> DefaultFormHelper.Companion.b()
            22 -> StripeThemeKt.b()
            23 -> HtmlKt.c()
            /**
             * Cases 24 and 25 build list serializers the same way as case 0, for ListItem and
             * LayoutType elements.
             */
            24 -> ListSerializer(ListItem.serializer())
            25 -> ListSerializer(LayoutType.serializer())
            26 -> UrlResourceData.childSerializers3()
            27 -> Unit
            /**
             * A fresh random UUID on each call, returned as its 36-character hyphenated text; case
             * 7 and every number above 28 reach the else branch below.
             */
            28 -> UUID.randomUUID().toString()
            else -> PaymentMethod2.createDateTimeSerializer()
