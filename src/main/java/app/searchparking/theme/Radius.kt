package app.searchparking.theme

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** Corner radii of the app's surfaces. */
object Radius {
    /** Small elements: input borders, chips. */
    val small: Dp = Dimens.cornerRadius
    /** Cards and the search card. */
    val card: Dp = Dimens.sheetCornerRadius
    /** Dialogs and pickers shown as dialogs. */
    val dialog: Dp = 28.dp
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
