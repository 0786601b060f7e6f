package app.searchparking.theme

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Corner radii of the Compose screens; medium and pickerCorner are the app's standard corner
 * (Dimens.cornerRadius), dialog the sheet corner (Dimens.sheetCornerRadius).
 */
object Radius {
    val small: Dp = 4.dp
    val medium: Dp = Dimens.cornerRadius
    val card: Dp = 12.dp
    val dialog: Dp = Dimens.sheetCornerRadius
    val pickerCorner: Dp = Dimens.cornerRadius
}
