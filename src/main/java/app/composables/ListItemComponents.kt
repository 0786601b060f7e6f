package app.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp
import app.searchparking.theme.Dimens
import app.searchparking.theme.ThemeColors
import app.searchparking.theme.Typography

/** List rows of the design system: a titled row with helper text and a trailing icon, and its loading placeholder. */
object ListItemComponents {

    /** A tappable row: the title, the subtitle and helper text under it (each only when not empty), the icon at the end. */
    @Composable
    fun TitledListItem(
        title: AnnotatedString,
        subtitle: String,
        helperText: String,
        trailingIcon: Painter,
        iconTint: Color,
        onClick: () -> Unit,
    ) {
        Row(
            modifier = Modifier.fillMaxWidth().clickable(onClick = onClick).padding(vertical = Dimens.paddingMedium),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Column(modifier = Modifier.weight(1f)) {
                Text(text = title, color = ThemeColors.primaryBrandColor, style = Typography.HeadlineStyles.headlineMediumStyle)
                if (subtitle.isNotEmpty()) Text(text = subtitle, style = Typography.titleTextStyle)
                if (helperText.isNotEmpty()) Text(text = helperText, style = Typography.titleTextStyle)
            }
            Icon(painter = trailingIcon, contentDescription = null, tint = iconTint)
        }
    }

    /** The grey shape a row takes while its content loads. */
    @Composable
    fun PlaceholderListItem() {
        Column(modifier = Modifier.fillMaxWidth().padding(vertical = Dimens.paddingMedium)) {
            Box(modifier = Modifier.fillMaxWidth(0.6f).height(16.dp).background(Color.LightGray, RoundedCornerShape(4.dp)))
            Spacer(modifier = Modifier.height(Dimens.spacingSmall))
            Box(modifier = Modifier.fillMaxWidth(0.4f).height(12.dp).background(Color.LightGray, RoundedCornerShape(4.dp)))
        }
    }
}
