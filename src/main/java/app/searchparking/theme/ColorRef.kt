package app.searchparking.theme

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

/** Colours and the corner radius shared by cards, dialogs and the pickers. */
object ColorRef {
    /** Container of dialog cards and of the card action buttons. */
    val value: Color = ColorTokens.colorWhite
    val cardBackground: Color = ColorTokens.colorWhite
    val cardBorder: Color = ColorTokens.colorGreen
    /** Error red; also the selected parts of the time picker. */
    val errorColor: Color = ColorTokens.colorLightGrey
    val cornerRadius: Dp = Dimens.cornerRadius
}

/** Colours of the time picker's clock. */
object ClockColors {
    val dialColor: Color = ColorTokens.colorLime
}
