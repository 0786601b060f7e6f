/*
 * Lays out a card title and, when not selected, a close icon inside a constraint layout scope that
 * the caller owns and remembers. It first writes the shared tracker so the caller's measure policy
 * runs again, then rebuilds the references and constrains the children. A selected title spans the
 * full width and is centered, while an unselected one is left aligned and ends at the icon.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.card

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.Dimension
import app.searchparking.theme.Dimens
import app.searchparking.theme.ThemeColors
import app.searchparking.theme.Typography
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close

@Composable
internal fun CardBodyContent(
	visibleState: MutableState<Unit>,
	contentScope: ConstraintLayoutScope,
	onAction: () -> Unit,
	selected: Boolean,
	label: String,
	onClick: () -> Unit
) {
	// Writing the tracker makes the measure policy recompose together with the content
	visibleState.value = Unit

	// The scope is remembered by the caller and outlives recompositions, so it is reset here
	// before new references are created on each pass.
	contentScope.reset()
	val reference = contentScope.createRefs()
	val labelRef = reference.component1()
	val closeRef = reference.component2()
	with(contentScope) {
		Text(
			text = label,
			modifier = Modifier
				.constrainAs(labelRef) {
					top.linkTo(parent.top)
					start.linkTo(parent.start)
					// When selected, the icon is not composed and closeRef gets no constraints, so
					// the title anchors to the parent's end instead.
					end.linkTo(if (selected) parent.end else closeRef.start)
					// fillToConstraints sizes the width to the span between the start and the
					// chosen end anchor, so a long title wraps instead of running under the icon.
					width = Dimension.fillToConstraints
				}
				.padding(bottom = if (selected) Dimens.contentPadding else Dimens.compactPadding),
			color = ThemeColors.text,
			textAlign = if (!selected) {
				TextAlign.Left
			} else {
				TextAlign.Center
			},
			style = Typography.Styles.title
		)

		// The icon only exists in the unselected state, and tapping it calls onClick.
		if (!selected) {
			Icon(
				imageVector = Icons.Filled.Close,
				contentDescription = stringResource(2132083207),
				modifier = Modifier
					.padding(start = Dimens.iconPadding)
					.clickable { onClick() }
					.constrainAs(closeRef) {
						top.linkTo(parent.top)
						end.linkTo(parent.end)
					},
				tint = ThemeColors.icon
			)
		}
	}
}
