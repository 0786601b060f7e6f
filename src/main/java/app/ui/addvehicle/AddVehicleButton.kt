/*
 * A composable card button that shows an add icon beside a localized title and calls onClick when
 * tapped. Its semantics properties come from a ContextBoundFunction that is kept across
 * recompositions for the current context. The card's border, colours, corner shape, padding and
 * text style are all read from the theme objects.
 */
package app.ui.addvehicle

import com.soldevex.jp.R

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import app.functions.ContextBoundFunction
import app.searchparking.theme.AccentColors
import app.searchparking.theme.ColorRef
import app.searchparking.theme.ContentColors
import app.searchparking.theme.Dimens
import app.searchparking.theme.SemanticColors
import app.searchparking.theme.TitleStyles
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.BorderStroke

@Composable
fun AddVehicleButton(
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
) {
    val context = LocalContext.current
    // Semantics properties that depend on the current context
    val semanticsProperties =
        remember(context) {
            // Because this is keyed on context, the properties object is rebuilt only when the
            // context changes and is otherwise reused across recompositions.
            ContextBoundFunction(11, context)
        }

    // The whole card is the click target, so a tap anywhere on it, icon or text, calls onClick.
    Card(
        onClick = onClick,
        modifier = modifier.semantics(mergeDescendants = false, properties = semanticsProperties),
        border = BorderStroke(1.dp, AccentColors.border),
        colors = CardDefaults.cardColors(containerColor = SemanticColors.cardBackground),
        shape = RoundedCornerShape(ColorRef.cornerRadius),
    ) {
        // fillMaxWidth with centered arrangement keeps the icon and title grouped in the middle of
        // the full card width.
        Row(
            modifier = Modifier.fillMaxWidth(1f).padding(Dimens.cardContentPadding),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The icon is a fixed 24dp and uses the same primary content tint as the text. The
            // text's start padding provides the gap between them.
            Icon(
                painter = painterResource(id = R.drawable.ic_add),
                contentDescription = "Add Vehicle",
                modifier = Modifier.size(24.dp),
                tint = ContentColors.primary,
            )
            Text(
                text = stringResource(id = R.string.add_vehicle_title),
                modifier = Modifier.padding(start = Dimens.iconTextSpacing),
                color = ContentColors.primary,
                style = TitleStyles.headlineLarge,
            )
        }
    }
}
