/*
 * Maps the app's own text styles onto Material 3 typography slots. ThemeHost installs the result
 * through MaterialTheme, so Material components that read MaterialTheme.typography use these
 * styles, while any slot not set here keeps Material's default.
 */
package app.searchparking.theme

import androidx.compose.material3.Typography as MaterialTypography

object AppTypography {
    val appTypography = MaterialTypography(
        headlineLarge = Typography.SubtitleStyles.subtitleStyle,
        headlineMedium = Typography.LabelStyles.labelLargeStyle,
        headlineSmall = Typography.CaptionStyles.captionStyle,
        bodyLarge = Typography.HeadlineStyles.headlineLargeStyle,
        bodyMedium = Typography.HeadlineStyles.headlineMediumStyle,
        bodySmall = Typography.HeadlineStyles.headlineSmallStyle,
        labelLarge = Typography.titleTextStyle,
        labelMedium = Typography.labelTextStyle,
        labelSmall = Typography.captionTextStyle,
    )
}
