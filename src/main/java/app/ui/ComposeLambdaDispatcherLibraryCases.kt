// Cases of the R8-merged ComposeLambdaDispatcher that no class of this app constructs (library lambda bodies; their real home is the library). Kept aside, out of the build.
import android.content.Context
import android.content.res.Resources
import app.animation.AnimationKeyframes
import app.animation.easing.Easings
import app.logging.AppLogger
import app.maps.MapMarker
import app.messaging.persistence.MessagingUiPersistence
import app.payments.PrimaryButtonInput
import app.ui.input.FieldValue
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import app.ui.text.ShiftValue
import com.google.maps.android.compose.MarkerKt
import com.stripe.android.challenge.confirmation.IntentConfirmationChallengeUIKt
import com.stripe.android.challenge.confirmation.IntentConfirmationChallengeWebView
import com.stripe.android.core.networking.SendAnalyticsRequestV2Worker
import com.stripe.android.paymentelement.embedded.manage.ManageNavigator
import com.stripe.android.paymentsheet.CustomerStateHolder
import com.stripe.android.paymentsheet.paymentdatacollection.ach.USBankAccountFormArguments
import com.stripe.android.paymentsheet.state.CustomerState
import com.stripe.android.paymentsheet.ui.PrimaryButton
import com.stripe.android.paymentsheet.verticalmode.ManageScreenInteractor
import com.stripe.android.paymentsheet.viewmodels.PrimaryButtonUiStateMapper
import com.stripe.android.ui.core.elements.CardDetailsElement
import com.stripe.android.ui.core.elements.IbanConfig
import com.stripe.android.uicore.elements.AddressElement
import com.stripe.android.uicore.elements.DropdownFieldUIKt
import com.stripe.android.uicore.forms.FormFieldEntry
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.heading
import app.ui.tree.GroupNode
import app.messaging.MessagingStore
import app.ui.callbacks.StoreListener
            /**
             * Kinds 1, 2, 7, 10 and 27 do nothing and yield Unit.
             */
            1 -> Unit
            2 -> Unit
            /**
             * Kind 5 returns the copy made by copyWith from the persistence object, an empty
             * string, null and 5.
             */
            5 -> MessagingUiPersistence.copyWith(o as MessagingUiPersistence, "", null, 5)
            6 -> {
                // Kind 6 shapes a 1332 ms keyframe curve: 0f at 666 ms, half the duration, using
                // standard easing, and 290f at the end.
                val config = o as AnimationKeyframes.Config
                config.durationMillis = 1332
                config.at(666, 0.0f).easing = Easings.standard
                // The last keyframe is placed at durationMillis, so it follows the duration set
                // two lines above; at this point that is 1332.
                config.at(config.durationMillis, 290.0f)
                Unit
            }
            7 -> Unit
            8 -> {
                (o as SemanticsPropertyReceiver).heading()
                Unit
            }
            /**
             * Kind 9 wraps the Float in a ShiftValue; an argument that is not a Float fails the
             * cast.
             */
            9 -> ShiftValue(o as Float)
            10 -> Unit
            11 -> {
                (o as SemanticsPropertyReceiver).contentDescription = "Vehicle info"
                Unit
            }
            12 -> {
                (o as SemanticsPropertyReceiver).contentDescription = "How long would you like to park for?"
                Unit
            }
            13 -> {
                // Kind 13 only logs the SMS retriever task failure; it returns Unit and starts no
                // retry.
                AppLogger.log("PhoneVerification", "smsRetriever task failure")
                Unit
            }
            /**
             * Kinds 14 through 25 each cast the argument to one type and return whatever the
             * matching library function returns for it.
             */
            14 -> MarkerKt.D(o as MapMarker)
            15 -> MarkerKt.K(o as MapMarker)
            16 -> IntentConfirmationChallengeUIKt.b(o as IntentConfirmationChallengeWebView)
            17 -> SendAnalyticsRequestV2Worker.a(o as Context)
            18 -> ManageNavigator.Screen.All.i(o as ManageScreenInteractor.State)
            19 -> CustomerStateHolder.c(o as CustomerState)
            20 -> USBankAccountFormArguments.Companion.b(o as PrimaryButton.State)
            21 -> PrimaryButtonUiStateMapper.b(o as PrimaryButtonInput)
            22 -> CardDetailsElement.e(o as FormFieldEntry)
            23 -> IbanConfig.b(o as MatchResult)
            24 -> AddressElement.c(o as List<Nothing>)
            25 -> DropdownFieldUIKt.a(o as FieldValue)
            26 -> {
                // Kind 26 yields a Boolean: for example, uiMode 0x21 masked with 0x30 gives 0x20,
                // which equals 32, so true; 0x11 masks to 0x10, so false.
                val resources = o as Resources
                // Night mode is active when the UI mode's night bits are set to "yes".
                (resources.configuration.uiMode and 0x30) == 32
            }
            27 -> Unit
            else -> {
                // The else branch returns the node's parent only when that parent is itself a
                // GroupNode; any other parent, or none, gives null.
                val node = o as GroupNode
                val parent = node.parent
                if (parent is GroupNode) parent else null
            }
            else -> StoreListener(7, o as MessagingStore)
