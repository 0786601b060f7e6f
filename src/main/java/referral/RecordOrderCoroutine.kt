package referral

import com.soldevex.feature.usermanagement.data.model.domain.soldevex.Booking
import com.soldevex.feature.usermanagement.data.model.domain.soldevex.User
import app.telvato.Order
import app.telvato.ReferralRequestInfo
import app.telvato.RequestWithVariantType
import org.joda.time.DateTime

/**
 * Records the given booking as an order in TelvaTo.
 * @param booking User booking that requires to be recorded in TelvaTo.
 */
suspend fun recordOrderCoroutine(
  user: User,
  booking: Booking,
  time: DateTime,
  repository: ReferralRepository,
): Any? {
  val referrer = ReferralRequestInfo(user.email.toString(), user.firstName.toString(), user.lastName.toString(), ReferralRepository.UserRole.DRIVER.value)
  // A missing driverTotal or currency turns into the text "null" through the safe call and
  // toString(), so the order is still sent.
  val order = Order(booking.id.toString(), booking.driverTotal?.value.toString(), booking.currency?.code.toString(), time)
  // The trigger is always POST_CHECKOUT, whatever the caller, and the referrer is always recorded
  // as a DRIVER.
  val referrerRequest = RequestWithVariantType.recordOrder("MENTION_ME_PARTNER_CODE", ReferralRepository.ReferralTrigger.POST_CHECKOUT.value)
  return repository.remoteDataSource.recordOrder(referrer, order, referrerRequest)
}
