/*
 * Lists the explore shortcuts; each constant pairs a title string resource with an icon drawable
 * resource for display.
 */
package app.home.model

import com.soldevex.jp.R

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

enum class ExploreCategory(
  @StringRes val titleRes: Int,
  @DrawableRes val iconRes: Int,
) {
  AIRPORT(R.string.explore_airport, R.drawable.baseline_local_airport_24),
  MONTHLY(R.string.explore_monthly, R.drawable.ic_calendar_month),
  EVENTS(R.string.explore_events, R.drawable.baseline_event_24),
}
