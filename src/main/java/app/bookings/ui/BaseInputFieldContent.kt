/*
 * Draws the clear button of a search field. It is an icon button sized to iconSize and described
 * by two localized strings. A click empties the shared text state and reports an empty string
 * through onValueChange.
 */
package app.bookings.ui

import com.soldevex.jp.R

import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.foundation.layout.size

@Composable
fun BaseInputFieldContent(
	onValueChange: (String) -> Unit,
	textState: MutableState<TextFieldValue>,
) {
	val contentDescription = stringResource(R.string.shared_search_clear_accessibility_label)
	val label = stringResource(R.string.shared_search_clear_label)
	val sizedModifier = androidx.compose.foundation.d_2.b(Modifier, null, 2).size(iconSize)
	// Kind 0 makes contentDescription the state description and label the content description,
	// with the Button role. The descriptor is rebuilt only when either string changes.
	val semanticsProperties = remember(contentDescription, label) {
		FieldSemanticsDescriptor(0, contentDescription, label)
	}
	val modifier = sizedModifier.semantics(mergeDescendants = false, properties = semanticsProperties)
	// Kind 0 resets textState to an empty TextFieldValue before calling onValueChange(""), so the
	// field is already empty when the caller hears about it.
	val onClick = remember(onValueChange) { DispatchThunk(0, onValueChange, textState) }
	IconButton(
		onClick = onClick as () -> Unit,
		modifier = modifier,
		content = SearchBarLambdas.clearIconContent
	)
}
