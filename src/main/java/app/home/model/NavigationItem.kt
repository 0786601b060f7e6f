/*
 * Describes one navigation menu entry: its NavigationType supplies the title resource, while an
 * optional badge count and Bundle carry extra per-item data.
 */
package app.home.model

import com.soldevex.jp.R

import android.os.Bundle
import androidx.annotation.StringRes

data class NavigationItem(
  val type: NavigationType,
  val badgeCount: Int? = null,
  val data: Bundle? = null,
) {
  /**
   * Each destination carries its own title resource ID, so a new destination needs only a new
   * constant with its string.
   */
  enum class NavigationType(@StringRes val titleRes: Int) {
    HOME(R.string.home),
    MY_BOOKINGS(R.string.my_bookings),
    RECEIVED_BOOKINGS(R.string.received_bookings),
    MESSAGES(R.string.messages),
    MANAGE_MY_SPACE(R.string.manage_my_space),
    ADD_SPACE(R.string.add_space),
    PROMO_CODES(R.string.promo_codes),
    CAR_SETUP(R.string.car_setup),
    SEASON_TICKET(R.string.season_ticket),
    REFER_FRIEND(R.string.refer_friend),
    AUTO_PAY_SETTINGS(R.string.auto_pay_settings),
    DEBUG_MENU(R.string.debug_menu),
    REPORT_BUG(R.string.report_bug),
    HELP(R.string.help)
  }
}
