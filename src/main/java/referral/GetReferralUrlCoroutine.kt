package referral

import com.soldevex.feature.usermanagement.data.model.domain.soldevex.User
import app.telvato.ReferralRequestInfo
import app.telvato.RequestWithVariantType

/**
 * Get referral URL where user can share to friends to refer a friend.
 * @param user User who is referring a friend.
 * @param referralCode Referral code sent with the referrer request.
 */
suspend fun getReferralUrlCoroutine(
  user: User,
  repository: ReferralRepository,
  referralCode: String,
): Any? {
  // The role is always DRIVER, whoever the user is. If any name or email field is null, toString()
  // sends the text "null" instead of failing.
  val referrer = ReferralRequestInfo(user.email.toString(), user.firstName.toString(), user.lastName.toString(), ReferralRepository.UserRole.DRIVER.value)
  val referrerRequest = RequestWithVariantType.referrer("MENTION_ME_PARTNER_CODE", referralCode)
  return repository.remoteDataSource.getReferralUrl(referrer, referrerRequest)
}
