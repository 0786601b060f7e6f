// Cases of the R8-merged LambdaDispatcher that no class of this app constructs (library lambda bodies; their real home is the library). Kept aside, out of the build.
import com.google.maps.android.compose.MarkerKt
import com.google.maps.android.compose.streetview.StreetViewKt
import com.stripe.android.customersheet.CustomerSheetViewModel
import com.stripe.android.link.ui.verification.VerificationViewState
import com.stripe.android.link.verification.DefaultLinkInlineInteractor
import com.stripe.android.lpmfoundations.paymentmethod.PaymentMethodMetadata
import com.stripe.android.model.CardBrand
import com.stripe.android.paymentelement.embedded.EmbeddedCommonModule
import com.stripe.android.paymentsheet.paymentdatacollection.ach.USBankAccountFormViewModel
import com.stripe.android.paymentsheet.ui.PrimaryButton
import com.stripe.android.ui.core.FieldValuesToParamsMapConverter
import com.stripe.android.ui.core.elements.CardDetailsElement
import com.stripe.android.uicore.elements.TextFieldUIKt
import com.stripe.android.uicore.forms.FormFieldEntry
import com.stripe.android.view.CardNumberEditText
import app.callbacks.MappingFunction1
import app.nearby.ui.ItemComposables
import app.compose.ComposeMessage
import app.compose.SemanticsConfig
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import app.map.ClusterMarker
import app.chat.Conversation
import app.reservation.viewmodel.SearchLocationViewModel
import app.events.ClickEvent
import app.animation.AnimationFloat
import app.keyvalue.KeyValue
import app.lazylist.ItemListScope
import app.textfield.TextFieldModel
import app.ui.TrackedView
import com.soldevex.feature.usermanagement.data.model.domain.soldevex.User
import lanrenor.ConversationKitEvent
import androidx.compose.ui.semantics.contentDescription
            /**
             * Case 1 only checks the argument's type: the cast throws ClassCastException for
             * anything that is not a ComposeMessage, and the same object is returned unchanged.
             */
            1 -> p1 as ComposeMessage
            2 -> {
                // Adds items to the given list scope using a MappingFunction1 built with 18 and
                // the shared itemContent composable; whatever items returns is dropped, and the
                // case yields Unit.
                ItemListScope.items(p1 as ItemListScope, 2, MappingFunction1(18), ItemComposables.itemContent, 4)
                Unit
            }
            3 -> {
                // The incoming config is only type-checked; the case returns a new SemanticsConfig
                // built from a fresh Builder rather than the argument.
                p1 as SemanticsConfig
                SemanticsConfig(SemanticsConfig.Builder())
            }
            4 -> {
                // Cases 4 and 5 only type-check their argument and return Unit, so the only way
                // they can fail is an argument of the wrong type.
                p1 as SemanticsPropertyReceiver
                Unit
            }
            5 -> {
                p1 as String
                Unit
            }
            /**
             * Wraps the conversation in a ConversationSelected event and returns that event; a
             * null argument fails the cast because Conversation is non-null here.
             */
            6 -> ConversationKitEvent.ConversationSelected(p1 as Conversation)
            /**
             * Sets a fixed accessibility content description on the receiver, so screen readers
             * announce that label for the duration text fields.
             */
            7 -> {
                (p1 as SemanticsPropertyReceiver).contentDescription = "Duration textboxes"
                Unit
            }
            /**
             * Cases 8 to 18 each cast the argument to the type the named helper takes and return
             * whatever that helper returns.
             */
            8 -> MarkerKt.W(p1 as ClusterMarker)
            9 -> MarkerKt.e0(p1 as ClusterMarker)
            10 -> StreetViewKt.d(p1 as com.google.android.gms.maps.model.a_2)
            11 -> CustomerSheetViewModel.n0(p1 as PrimaryButton.State)
            12 -> DefaultLinkInlineInteractor.c(p1 as VerificationViewState)
            13 -> EmbeddedCommonModule.Companion.a(p1 as PaymentMethodMetadata)
            14 -> USBankAccountFormViewModel.n0(p1 as FormFieldEntry)
            15 -> CardDetailsElement.f(p1 as FormFieldEntry)
            16 -> TextFieldUIKt.s(p1 as TextFieldModel)
            17 -> CardNumberEditText.c(p1 as CardBrand)
            18 -> FieldValuesToParamsMapConverter.Companion.b(p1 as MatchResult)
            /**
             * The cast accepts null, and a null user yields null instead of a vehicle list.
             */
            19 -> (p1 as User?)?.vehicles
            20 -> AnimationFloat(p1 as Float)
            /**
             * Binds the tracked view only for its side effect and returns Unit.
             */
            21 -> {
                (p1 as TrackedView).bindView()
                Unit
            }
            22 -> {
                val item = p1 as SearchLocationViewModel.SearchItem
                // The key is the place id when there is one; otherwise description and
                // sub-description are joined by an underscore, e.g. "Main St" and "Leeds" give
                // "Main St_Leeds".
                item.placeItem.placeId ?: item.placeItem.let { "${it.description}_${it.subDescription}" }
            }
            23 -> {
                // A null click event passes the cast, and for any event the result is true.
                p1 as ClickEvent?
                true
            }
            else -> {
                // Any other index treats the argument as a KeyValue and renders it as key=value,
                // e.g. key "zone" with value 5 gives "zone=5".
                val kv = p1 as KeyValue
                "${kv.key}=${kv.value}"
            }
