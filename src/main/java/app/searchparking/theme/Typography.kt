package app.searchparking.theme

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

object Typography {
    /**
     * Most styles below copy this one, so its colour and titleStyle family carry through to them.
     */
    val bodyTextStyle = TextStyle(
        color = ThemeColors.primaryBrandColor,
        fontWeight = FontWeight.Normal,
        fontFamily = TextStyles.titleStyle,
    )
    /**
     * Only labelMediumStyle and labelSmallEmphasisStyle build on this bodyStyle family.
     */
    val bodyTextEmphasisStyle = TextStyle(
        color = ThemeColors.primaryBrandColor,
        fontWeight = FontWeight.Normal,
        fontFamily = TextStyles.bodyStyle,
    )
    /**
     * copy keeps every property it does not set, here the colour, Normal weight and font family.
     */
    val titleTextStyle = bodyTextStyle.copy(fontSize = 12.sp, lineHeight = 16.sp)
    val titleEmphasisStyle = titleTextStyle.copy(fontWeight = FontWeight.Bold)
    val labelTextStyle = bodyTextStyle.copy(fontSize = 12.sp, lineHeight = 14.sp)
    val captionTextStyle = bodyTextStyle.copy(fontSize = 10.sp, fontWeight = FontWeight.Medium, lineHeight = 14.sp)
    /** Labels of dialog and picker buttons (the colour is given by the button's state). */
    val buttonLabelTextStyle = bodyTextStyle.copy(fontSize = 14.sp, fontWeight = FontWeight.Bold, lineHeight = 20.sp)

    /** Captions (small notes under fields): the caption text style. */
    val caption = captionTextStyle

    /** Title styles by size, bold, of the body family. */
    object Title {
        val large = bodyTextStyle.copy(fontSize = 20.sp, fontWeight = FontWeight.Bold, lineHeight = 26.sp)
        val medium = bodyTextStyle.copy(fontSize = 14.sp, fontWeight = FontWeight.Bold, lineHeight = 20.sp)
    }

    /** Body text styles by size (regular is the usual running text). */
    object Body {
        val regular = bodyTextStyle.copy(fontSize = 14.sp, lineHeight = 20.sp)
        val medium = bodyTextStyle.copy(fontSize = 16.sp, lineHeight = 22.sp)
        val small = bodyTextStyle.copy(fontSize = 12.sp, lineHeight = 16.sp)
    }

    /** The headline styles, as [HeadlineStyles]. */
    val Headline get() = HeadlineStyles

    object HeadlineStyles {
        val headlineLargeStyle = bodyTextStyle.copy(fontSize = 18.sp, lineHeight = 24.sp)
        val headlineMediumStyle = bodyTextStyle.copy(fontSize = 16.sp, fontWeight = FontWeight.Medium, lineHeight = 22.sp)
        val headlineSmallStyle = bodyTextStyle.copy(fontSize = 14.sp, fontWeight = FontWeight.Medium, lineHeight = 20.sp)
        // Built on headlineSmallStyle, so this is 14.sp bold. It is the recent searches title
        // style.
        val headlineLargeEmphasisStyle = headlineSmallStyle.copy(fontWeight = FontWeight.Bold)
        val headlineMediumEmphasisStyle = headlineMediumStyle.copy(fontWeight = FontWeight.Bold)
        // Built on headlineLargeStyle, so this is 18.sp bold.
        val headlineSmallEmphasisStyle = headlineLargeStyle.copy(fontWeight = FontWeight.Bold)
    }

    object SubtitleStyles {
        val subtitleStyle = bodyTextStyle.copy(fontSize = 32.sp, fontWeight = FontWeight.Bold, lineHeight = 38.sp)
    }

    object LabelStyles {
        val labelLargeStyle = bodyTextStyle.copy(fontSize = 24.sp, fontWeight = FontWeight.Bold, lineHeight = 30.sp)
        val labelMediumStyle = bodyTextEmphasisStyle.copy(fontSize = 24.sp, lineHeight = 32.sp)
        /**
         * labelMediumStyle at SemiBold. The bodyStyle family has a SemiBold face for this weight.
         */
        val labelSmallEmphasisStyle = labelMediumStyle.copy(fontWeight = FontWeight.SemiBold)
    }

    object CaptionStyles {
        val captionStyle = bodyTextStyle.copy(fontSize = 20.sp, fontWeight = FontWeight.Bold, lineHeight = 26.sp)
    }

    val captionEmphasisStyle = captionTextStyle.copy(fontSize = 10.sp, fontWeight = FontWeight.Light, lineHeight = 0.sp)

    /** Names the sign-in sheet uses for the button label and body styles. */
    val buttonLabel get() = buttonLabelTextStyle
    val bodyText get() = bodyTextStyle
    /** Labels of text buttons. */
    val buttonTextStyle get() = buttonLabelTextStyle

    /** Running body text (the regular body style). */
    val body get() = Body.regular
    /** Running body text in bold. */
    val bodyBold get() = Body.regular.copy(fontWeight = FontWeight.Bold)

    /** Styles of card text: title and body. */
    object Styles {
        val title get() = titleEmphasisStyle
        val body get() = Body.regular
    }
}
