/*
 * Maps a fixed integer id to a value produced on each invoke, mostly kotlinx serializers for
 * model, chat and listing types, plus a few plain defaults. The class is itself a no-argument
 * function, so an instance can be handed to anything that takes such a function. The id chosen at
 * construction fixes which branch runs on every call.
 */
package parking.search.model

import compose.StaticComposeLocal
import navigation.SearchDriveUpRoute
import app.checkout.model.MembershipType
import app.remote.price.ConsentsDataModel
import bookings.model.LightBooking
import com.soldevex.feature.usermanagement.data.model.domain.soldevex.Booking
import com.soldevex.feature.listing.data.model.domain.soldevex.space.JpListing
import com.stripe.android.financialconnections.model.Balance
import com.stripe.android.link.theme.e
import com.stripe.android.link.ui.wallet.d
import com.stripe.android.paymentsheet.paymentdatacollection.ach.b
import com.stripe.android.view.CvcEditText
import com.stripe.hcaptcha.config.HCaptchaSize
import conversation.ActionMapper
import conversation.AuthorRole
import conversation.ChatField
import conversation.ConversationType
import events.ConversationEvent
import searchhistory2.SearchTimesDto
import androidx.compose.runtime.IntState
import zendesk.conversationkit.android.internal.rest.model.SendFieldResponseDto
import java.util.Date
import kotlinx.serialization.ContextualSerializer
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer

/**
 * Supplies a serializer or default value, chosen by [id].
 */
class SerializerProvider(val id: Int) : () -> Any? {

  override fun invoke(): Any? {
    return when (id) {
      0 -> Occupancy.serializer()
      // Ids 1, 3, 25 and 28 return Unit, and 2 and 14 return null, as plain defaults rather than
      // serializers.
      1 -> Unit
      2 -> null
      3 -> Unit
      // Id 4 calls fail with a message marking this as a provider that is not expected to run.
      4 -> StaticComposeLocal.fail("Unexpected call to default provider")
      5 -> SearchDriveUpRoute.serializer()
      6 -> Balance.Type.e()
      7 -> LightBooking.rawStatusSerializer()
      8 -> e()
      9 -> d()
      10 -> b()
      11 -> CvcEditText.d()
      12 -> ConversationType.serializer()
      13 -> SendFieldResponseDto.serializer()
      14 -> null
      15 -> Booking.ancillariesSerializer()
      16 -> ConsentsDataModel.footerSerializer()
      17 -> HCaptchaSize.e()
      18 -> JpListing.facilitiesSerializer()
      19 -> AuthorRole.serializer()
      20 -> ListSerializer(ChatField.serializer())
      // Map values have no static type, so their serializer is looked up in the serializers module
      // at run time; with no fallback given, a value type that is not registered cannot be
      // serialized.
      21 -> MapSerializer(String.serializer(), ContextualSerializer(Any::class, null, emptyArray<KSerializer<*>>()))
      22 -> ActionMapper.serializer()
      23 -> ContextualSerializer(Date::class, null, emptyArray<KSerializer<*>>())
      24 -> IntState(0)
      25 -> Unit
      26 -> MembershipType.serializer()
      27 -> SearchTimesDto.serializer()
      28 -> Unit
      else -> ConversationEvent.create()
    }
  }
}
