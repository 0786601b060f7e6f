/*
 * Renders a dialog card body: a padded column with a title and, unless compact, a styled message,
 * then an end-aligned row of square buttons. The caller picks compact and must pass a non-null
 * annotatedMessage whenever compact is false, because the message is force-unwrapped. Render is an
 * extension on ColumnScope so the button row can call align. It must therefore be called from
 * inside a Column, as the Card body in showConfirmDialog provides.
 */
package app.card

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.style.TextAlign
import app.searchparking.theme.ColorRef
import app.searchparking.theme.Dimens
import app.searchparking.theme.ThemeColors
import app.searchparking.theme.Typography

/**
 * The title always shows. A null label removes the secondary button, and primaryLabel is
 * uppercased on the primary button.
 */
internal class ActionCard(
    private val compact: Boolean,
    private val title: String,
    private val annotatedMessage: AnnotatedString?,
    private val label: String?,
    private val onLabelClick: () -> Unit,
    private val onPrimaryClick: () -> Unit,
    private val primaryLabel: String
) {
    @Composable
    fun ColumnScope.Render() {
        Column(
            modifier = Modifier.padding(
                start = Dimens.cardContentPadding,
                top = Dimens.cardContentPadding,
                end = Dimens.cardContentPadding
            )
        ) {
            // Without a message the title keeps the larger gap to the buttons.
            Text(
                text = title,
                modifier = Modifier.padding(
                    bottom = if (compact) Dimens.dialogHorizontalPadding else Dimens.messageSpacing
                ),
                color = ThemeColors.textPrimary,
                textAlign = TextAlign.Left,
                style = Typography.bodyTextStyle
            )

            // Compact means there is no message, so this branch is skipped. Otherwise
            // annotatedMessage must be non-null, or the !! throws.
            if (!compact) {
                Text(
                    text = annotatedMessage!!,
                    modifier = Modifier,
                    color = ThemeColors.textPrimary,
                    style = Typography.labelTextStyle
                )
            }
        }

        // The row has no start padding. It sits against the end edge through the align call below,
        // with end and top padding taken from this value.
        val rowPadding = Dimens.buttonRowPadding
        Row(
            modifier = Modifier
                .padding(top = rowPadding, end = rowPadding, bottom = Dimens.buttonRowBottomPadding)
                .align(Alignment.End)
        ) {
            // A null label leaves only the primary button in the row.
            if (label != null) {
                // Remember is keyed on the callback, so the wrapper lambda stays the same across
                // recompositions until a different onLabelClick is passed.
                Button(
                    onClick = remember(onLabelClick) { { onLabelClick() } },
                    modifier = Modifier,
                    shape = RoundedCornerShape(0),
                    colors = ButtonDefaults.buttonColors(containerColor = ColorRef.value)
                ) {
                    UpperCaseLabel(label).Render()
                }
            }

            // The primary button always appears, and its wrapper is cached per onPrimaryClick in
            // the same way as the label button.
            Button(
                onClick = remember(onPrimaryClick) { { onPrimaryClick() } },
                modifier = Modifier,
                shape = RoundedCornerShape(0),
                colors = ButtonDefaults.buttonColors(containerColor = ColorRef.value)
            ) {
                // The primary text is uppercased with the root locale and drawn in the primary
                // button colour. The secondary label uses the theme's button text colour instead.
                UpperCaseModifiedLabel(primaryLabel).Render()
            }
        }
    }
}
