package app.searchparking.theme

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Spacing and size scale shared by the Compose screens. The general steps run 4, 8, 12, 16, 24 dp;
 * the named paddings and spacings below take one of those steps. The time input sizes are those of
 * the Material 3 time input field (96 x 72 dp).
 */
object Dimens {
    val spacingXSmall: Dp = 4.dp
    val spacingSmall: Dp = 8.dp
    val spacingMedium: Dp = 12.dp
    val spacingLarge: Dp = 16.dp
    val spacingXLarge: Dp = 24.dp

    val paddingXSmall: Dp = 4.dp
    val paddingSmall: Dp = 8.dp
    val paddingMedium: Dp = 16.dp
    val paddingLarge: Dp = 24.dp

    val spacing: Dp = 8.dp
    val spacingHorizontal: Dp = 16.dp
    val spacingVertical: Dp = 8.dp
    val horizontalSpacing: Dp = 8.dp
    val verticalSpacing: Dp = 8.dp
    val itemSpacing: Dp = 8.dp
    val textSpacing: Dp = 4.dp
    val messageSpacing: Dp = 8.dp
    val sectionSpacing: Dp = 24.dp
    val headerSpacing: Dp = 16.dp
    val headerSpacingFirst: Dp = 8.dp
    val buttonSpacing: Dp = 8.dp
    val iconTextSpacing: Dp = 8.dp
    val contentSpacing: Dp = 16.dp

    val contentPadding: Dp = 16.dp
    val contentPaddingHorizontal: Dp = 16.dp
    val contentPaddingVertical: Dp = 12.dp
    val defaultPadding: Dp = 16.dp
    val screenPadding: Dp = 16.dp
    val horizontalPadding: Dp = 16.dp
    val verticalPadding: Dp = 8.dp
    val compactPadding: Dp = 4.dp
    val cardPadding: Dp = 16.dp
    val cardContentPadding: Dp = 16.dp
    val dialogHorizontalPadding: Dp = 24.dp
    val dialogTitlePadding: Dp = 16.dp
    val topPadding: Dp = 16.dp
    val bottomPadding: Dp = 24.dp
    val titleBottomPadding: Dp = 8.dp
    val textTopPadding: Dp = 4.dp
    val textBottomPadding: Dp = 4.dp
    val textEndPadding: Dp = 8.dp
    val itemBottomPadding: Dp = 8.dp
    val listBottomPadding: Dp = 24.dp
    val selectorBottomPadding: Dp = 16.dp
    val pickerColumnBottomPadding: Dp = 8.dp
    val indicatorTopPadding: Dp = 8.dp
    val skeletonPadding: Dp = 16.dp
    val iconPadding: Dp = 8.dp
    val iconPaddingHorizontal: Dp = 8.dp
    val iconPaddingVertical: Dp = 4.dp
    val buttonRowPadding: Dp = 16.dp
    val buttonRowBottomPadding: Dp = 16.dp
    val menuPadding: Dp = 8.dp
    val menuOffset: Dp = 4.dp
    val sheetTopPadding: Dp = 16.dp
    val sheetTopInset: Dp = 16.dp
    val sheetCornerRadius: Dp = 16.dp
    val cornerRadius: Dp = 8.dp
    val iconSize: Dp = 24.dp
    val topBarHeight: Dp = 56.dp
    val topBarVerticalPadding: Dp = 8.dp

    val timeFieldWidth: Dp = 96.dp
    val timeFieldHeight: Dp = 72.dp
    val separatorHeight: Dp = 72.dp
}
