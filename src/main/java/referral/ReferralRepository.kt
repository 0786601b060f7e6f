/*
 * Groups the referral calls for one user around the shared remoteDataSource. trackBooking passes
 * the booking to recordOrderCoroutine, and both getReferralUrl overloads reach
 * getReferralUrlCoroutine, each passing this repository along. The menu overload fixes the
 * menu-invite trigger and delegates to the String overload.
 */
package referral

import app.ui4.EnvConfig
import app.di2.InjectingApplication
import app.data.remote.ReferralRemoteDataSource
import app.util3.DispatcherProvider

class ReferralRepository(
  context: InjectingApplication,
  val remoteDataSource: ReferralRemoteDataSource,
  val dispatcherProvider: DispatcherProvider,
  val envConfig: EnvConfig,
) {
  /**
   * Each value is the role string sent to the remote source; both shown callers send DRIVER.
   */
  enum class UserRole(val value: String) {
    DRIVER("driver"),
    SPACE_OWNER("space_owner"),
  }

  /**
   * The wire strings for where a referral started; recordOrderCoroutine sends POST_CHECKOUT.
   */
  enum class ReferralTrigger(val value: String) {
    MENU_INVITE_FRIEND("app-menu-invite-friend"),
    POST_LEAVE_REVIEW("app-post-leave-review"),
    PUSH_NOTIFICATION("app-push-notification"),
    POST_CHECKOUT("app-post-checkout")
  }

  /** Records the user's new booking as an order for referrals (made at [time]). */
  suspend fun trackBooking(user: com.soldevex.feature.usermanagement.data.model.domain.soldevex.User, booking: com.soldevex.feature.usermanagement.data.model.domain.soldevex.Booking, time: org.joda.time.DateTime) =
    recordOrderCoroutine(user, booking, time, this)

  /**
   * The situation string becomes the referral code; the unchecked cast verifies only ApiResult,
   * not its type argument.
   */
  @Suppress("UNCHECKED_CAST") suspend fun getReferralUrl(user: com.soldevex.feature.usermanagement.data.model.domain.soldevex.User, situation: String) = getReferralUrlCoroutine(user, this, situation) as com.soldevex.networkutil.ApiResult<telvato.TelvaToResponse>

  /** The referral link asked for from the navigation menu's invite entry ([item]): the menu-invite trigger. */
  suspend fun getReferralUrl(user: com.soldevex.feature.usermanagement.data.model.domain.soldevex.User, item: com.soldevex.common.ui.widget.navigation.NavigationItem.ReferralItem) =
    getReferralUrl(user, ReferralTrigger.MENU_INVITE_FRIEND.value)
}
