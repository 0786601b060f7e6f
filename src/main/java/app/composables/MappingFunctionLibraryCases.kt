// Cases of the R8-merged MappingFunction that no class of this app constructs (library lambda bodies; their real home is the library). Kept aside, out of the build.
import android.content.Context
import androidx.compose.ui.semantics.contentDescription
import androidx.sqlite.SQLiteStatement
import builders.BuilderFunction
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.Polyline
import com.google.maps.android.compose.MarkerKt
import com.google.maps.android.compose.PolylineKt
import com.stripe.android.challenge.confirmation.IntentConfirmationChallengeUIKt
import com.stripe.android.link.LinkAccountUpdate
import com.stripe.android.link.RealLinkConfigurationCoordinator
import com.stripe.android.link.verification.DefaultLinkInlineInteractor
import com.stripe.android.link.verification.LinkInlineState
import com.stripe.android.model.CardBrand
import com.stripe.android.model.PaymentMethod
import com.stripe.android.networking.StripeApiRepository
import com.stripe.android.paymentelement.embedded.manage.ManageNavigator
import com.stripe.android.payments.core.authentication.RealRedirectResolver
import com.stripe.android.paymentsheet.DeferredIntentValidator
import com.stripe.android.paymentsheet.SavedPaymentMethodMutator
import com.stripe.android.paymentsheet.ui.CommonTextFieldKt
import com.stripe.android.paymentsheet.ui.PrimaryButtonNewKt
import com.stripe.android.ui.core.cardscan.PaymentCardRecognitionClient
import com.stripe.android.ui.core.elements.CardDetailsElement
import com.stripe.android.uicore.elements.DropdownFieldController
import events.Event
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import providers.FactoryFunction
import providers.ProviderFunction
import suppliers.SupplierFunction
import values.ValueHolder
import conversationheader.ConversationHeaderRendering
import zendesk.ui.android.conversation.header.ConversationHeaderView
import zendesk.ui.android.conversation.quickreply.QuickReplyRendering
import zendesk.ui.android.conversation.quickreply.QuickReplyView
import javax.net.ssl.HttpsURLConnection
			/**
			 * Each branch takes the single argument p1 and casts it to the type its case expects,
			 * so an argument of another type throws ClassCastException. Case 1 returns the
			 * holder's value.
			 */
			1 -> (p1 as ValueHolder).value
			/**
			 * Cases 2 and 5 only check p1's type through the cast and return Unit, so they act as
			 * callbacks that ignore their input.
			 */
			2 -> {
				p1 as String
				Unit
			}
			/**
			 * Cases 3 and 4 read a static member of the view class, then return p1 cast to that
			 * view's rendering type.
			 */
			3 -> {
				ConversationHeaderView.g
				p1 as ConversationHeaderRendering
			}
			4 -> {
				QuickReplyView.g
				p1 as QuickReplyRendering
			}
			5 -> {
				p1 as Event
				Unit
			}
			/**
			 * Describes a serial class with three elements in this order: an Int error, a String
			 * message, and a JsonElement meta that may be absent from the input.
			 */
			6 -> {
				val builder = p1 as ClassSerialDescriptorBuilder
				builder.element("error", Int.serializer().descriptor)
				builder.element("message", String.serializer().descriptor)
				builder.element("meta", kotlinx.serialization.json.JsonElement.Companion.serializer().descriptor, isOptional = true)
				Unit
			}
			/**
			 * Returns true only when p1 is null.
			 */
			7 -> p1 == null
			/**
			 * Steps through every row the statement yields and collects column 0 of each. toInt
			 * keeps only the low 32 bits, so a stored 4294967297 comes back as 1.
			 */
			8 -> {
				val statement = p1 as SQLiteStatement
				buildList {
					while (statement.step()) {
						add(statement.getLong(0).toInt())
					}
				}
			}
			/**
			 * Sets the semantics label that accessibility services read for the field, as a fixed
			 * literal rather than a string resource.
			 */
			9 -> {
				val receiver = p1 as SemanticsPropertyReceiver
				receiver.contentDescription = "Enter vehicle number text box"
				Unit
			}
			/**
			 * Cases 10 to 24 each cast p1 to the nullable type that one library member takes, pass
			 * it straight to that member and return its result.
			 */
			10 -> MarkerKt.h(p1 as Marker?)
			11 -> PolylineKt.d(p1 as Polyline?)
			12 -> IntentConfirmationChallengeUIKt.d(p1 as Context?)
			13 -> RealLinkConfigurationCoordinator.c(p1 as LinkAccountUpdate.Value?)
			14 -> DefaultLinkInlineInteractor.e(p1 as LinkInlineState?)
			15 -> StripeApiRepository.G(p1 as com.stripe.android.core.networking.ApiRequest.Options?)
			16 -> ManageNavigator.a(p1 as ManageNavigator.Screen?)
			17 -> RealRedirectResolver.a(p1 as HttpsURLConnection?)
			18 -> DeferredIntentValidator.c(p1 as PaymentMethod?)
			19 -> SavedPaymentMethodMutator.g(p1 as PaymentMethod?)
			20 -> CommonTextFieldKt.c(p1 as String?)
			21 -> PrimaryButtonNewKt.h(p1 as androidx.compose.animation.AnimatedContentTransitionScope?)
			22 -> PaymentCardRecognitionClient.DefaultImpls.a(p1 as Throwable?)
			23 -> CardDetailsElement.a(p1 as CardBrand?)
			24 -> DropdownFieldController.e(p1 as Int?)
			25 -> (p1 as k0.n_2).a
			/**
			 * Describes five elements named after the JSON element kinds, in this order. Each is
			 * built by rn.o_2 from a function object made with its own case number.
			 */
			27 -> {
				val builder = p1 as ClassSerialDescriptorBuilder
				builder.element("JsonPrimitive", rn.o_2(ProviderFunction(26)))
				builder.element("JsonNull", rn.o_2(FactoryFunction(28)))
				builder.element("JsonLiteral", rn.o_2(rn.m_2(0)))
				builder.element("JsonObject", rn.o_2(SupplierFunction(29)))
				builder.element("JsonArray", rn.o_2(BuilderFunction(25)))
				Unit
			}
			else -> {
				// Reached by any case number not matched above. p1 must be a list of at least two
				// numbers, or the indexing throws. For example, [3, 120] gives a grid state whose
				// first visible item is index 3, scrolled 120 pixels into it.
				val pairList = p1 as List<*>
				androidx.compose.foundation.lazy.grid.LazyGridState((pairList[0] as Number).toInt(), (pairList[1] as Number).toInt())
			}
