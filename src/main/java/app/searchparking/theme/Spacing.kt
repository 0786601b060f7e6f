package app.searchparking.theme

import androidx.compose.ui.unit.Dp

/** Section insets of the home screen, from the Dimens scale. */
object Spacing {
    val horizontal: Dp = Dimens.horizontalPadding
    val bottom: Dp = Dimens.sectionSpacing
    val pickerPadding: Dp = Dimens.paddingSmall
}
