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

/** Corner radii of dialogs and buttons, for the shapes built from them. */
object CornerRadius {
    val dialog: Dp = Radius.dialog
    /** Text buttons are fully rounded at their 40dp height. */
    val textButton: Dp = 20.dp
    val outlinedTextButton: Dp = 20.dp
}

/** Shape sizes of the outlined buttons. */
object ShapeSizes {
    val cornerRadius: Dp = Dimens.cornerRadius
}

/** Fixed layout sizes: sizeV100 is the 1dp stroke of outlines. */
object LayoutSize {
    val sizeV100: Dp = 1.dp
}
