package app.home.model

import com.soldevex.jp.R

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

/**
 * The two parking options of the home screen's option cards: drive up now (outdoor) or reserve
 * ahead (indoor). Each pairs the card's icon with its title and subtitle.
 */
enum class ContentStyle(
    @DrawableRes val iconRes: Int,
    @StringRes val titleRes: Int,
    @StringRes val subtitleRes: Int,
) {
    DRIVE_UP(R.drawable.ic_drive_up, R.string.exterior_parking_label, R.string.exterior_parking_description),
    RESERVATION(R.drawable.ic_calendar_prebook, R.string.interior_parking_label, R.string.interior_parking_description),
}
