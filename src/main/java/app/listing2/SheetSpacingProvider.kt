package app.listing2

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.runtime.Composable
import app.searchparking.theme.Dimens

// Insets for the bottom sheet content: only the top edge is inset.
@Composable
internal fun SheetSpacingProvider(): WindowInsets = WindowInsets(top = Dimens.sheetTopInset)
