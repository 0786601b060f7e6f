package app.searchparking.theme

import androidx.compose.ui.unit.Dp

/** Corner radii of the rounded shapes (cards, dialogs, fields): the theme's standard corner radius. */
object Corners {
    val radius: Dp = Dimens.cornerRadius
    val medium: Dp = Dimens.cornerRadius
}
