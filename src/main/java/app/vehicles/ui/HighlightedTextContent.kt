/*
 * Builds one annotated warning string from a formatted string resource containing the entered
 * number plate, bolds the first occurrence of that plate, then appends a space and a clickable
 * link that runs the add callback through a ClickCallbackListener. The text is drawn on a warning
 * background as a single merged accessibility node.
 */
package app.vehicles.ui

import addvehicle.viewmodel.AddVehicleState
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLinkStyles
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withLink
import app.searchparking.theme.Dimens
import app.searchparking.theme.SemanticColors
import app.searchparking.theme.Typography

/**
 * Composable function that displays a text message with highlighted number plate and an "Add" link.
 *
 * @param model the state model for the Add Vehicle screen
 * @param onAddClick the function to be called when the "Add" link is clicked
 */
@Composable
fun AnimatedVisibilityScope.HighlightedTextContent(
    model: AddVehicleState,
    onAddClick: () -> Unit,
) {
    val buildAnnotatedString =
        buildAnnotatedString {
            // The plate is substituted into the resource text, so the search below looks for it
            // inside the formatted result.
            val text = stringResource(2132085599, model.numberPlateInput)
            append(text)

            val numberPlate = model.numberPlateInput
            // indexOf returns only the first match, and an empty plate matches at 0, giving a
            // zero-length style span.
            val numberPlateIndex = text.indexOf(numberPlate)
            if (numberPlateIndex != -1) {
                // Only the emphasis font weight is applied, over [index, index + length); a
                // 7-character plate found at 12 covers 12 to 19.
                addStyle(
                    SpanStyle(fontWeight = Typography.bodyTextEmphasisStyle.fontWeight),
                    numberPlateIndex,
                    numberPlateIndex + numberPlate.length,
                )
            }
            append(" ")
            val linkStyles = TextLinkStyles(SpanStyle(color = SemanticColors.linkText))
            // Keyed on the callback, one listener instance is kept across recompositions until
            // onAddClick changes.
            val linkListener = remember(onAddClick) { ClickCallbackListener(onAddClick) }
            // Everything appended inside this block forms the clickable range tagged "add".
            withLink(LinkAnnotation.Clickable("add", linkStyles, linkListener)) {
                append(stringResource(2132082777))
            }
        }
    Text(
        buildAnnotatedString,
        modifier =
            Modifier
                .background(SemanticColors.warningBackground, RectangleShape)
                .padding(Dimens.contentSpacing)
                .semantics(mergeDescendants = true) {},
        textAlign = TextAlign.Left,
        style = Typography.titleTextStyle,
    )
}
