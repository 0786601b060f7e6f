/*
 * Builds a card from a constraint-layout header, optional linked body text, a divider and a row of
 * one or two buttons. The header is wired by hand: a remembered measurer, scope, constraint set
 * and two states go into StackMeasurePolicy. The header content writes contentTracker on every
 * composition, and the policy reads it, so the header is measured again after each recomposition.
 * The body only appears when the card is not collapsed, and the button row always appears.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "DEPRECATION")

package app.card

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.VerticalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.neverEqualPolicy
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MultiMeasureLayout
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLinkStyles
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withLink
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl
import androidx.constraintlayout.compose.Measurer2
import androidx.constraintlayout.compose.designInfoProvider
import app.searchparking.theme.Dimens
import app.searchparking.theme.LinkColors
import app.searchparking.theme.SemanticColors
import app.searchparking.theme.ThemeColors
import app.searchparking.theme.Typography

@Composable
internal fun CardContent(
	isCollapsed: Boolean,
	text: String?,
	onLinkClick: ((String) -> Unit)?,
	title: String,
	onPrimaryClick: () -> Unit,
	subtitle: String?,
	onSecondaryClick: () -> Unit,
	actionLabel: String
) {
	val modifier = Modifier
		.fillMaxWidth()
		.padding(
			start = Dimens.contentPadding,
			top = Dimens.contentPadding,
			end = Dimens.contentPadding
		)

	// Constraint layout holding the title and its icon
	val density = LocalDensity.current
	// The measurer is remembered so measure and layout reuse one instance across recompositions,
	// and the semantics modifier exposes it as designInfoProvider.
	val measurer = remember { Measurer2(density) }
	val scope = remember { ConstraintLayoutScope() }
	val visibleState = remember { mutableStateOf(false) }
	val constraintSet = remember { ConstraintSetForInlineDsl(scope) }
	// With neverEqualPolicy, writing Unit again still counts as a change. Under the default
	// structural policy, the equal write would be dropped and the measure pass would not be
	// invalidated.
	val contentTracker = remember { mutableStateOf(Unit, neverEqualPolicy()) }
	// The policy is rebuilt only if the remembered measurer changes, so it keeps holding the same
	// states and constraint set.
	val measurePolicy = remember(measurer, 257) {
		StackMeasurePolicy(contentTracker, measurer, constraintSet, visibleState)
	}
	// This flips visibleState, which the measure policy reads, and marks the constraint set dirty
	// so that the next measure picks up the change.
	val onHelpersChanged = remember {
		{
			visibleState.value = !visibleState.value
			constraintSet.knownDirty = true
		}
	}
	MultiMeasureLayout(
		modifier = modifier.semantics { designInfoProvider = measurer },
		measurePolicy = measurePolicy,
		content = {
			CardBodyContent(
				visibleState = contentTracker,
				contentScope = scope,
				onAction = onHelpersChanged,
				selected = isCollapsed,
				label = title,
				onClick = onPrimaryClick
			)
		}
	)

	if (!isCollapsed) {
		// Null text becomes empty, which yields no matches and an empty body.
		val source = text ?: ""
		val linkStyles = TextLinkStyles(
			style = SpanStyle(
				color = LinkColors.text,
				textDecoration = TextDecoration.Underline
			)
		)
		// Every match of the link pattern becomes a link; the rest stays plain text
		val linkedText = buildAnnotatedString {
			// lastIndex marks the end of the text already appended. For "see a.com now" with a
			// match at range 4..8, the loop appends "see " and then the link "a.com", and the
			// final tail append adds " now".
			var lastIndex = 0
			for (result in linkRegex.findAll(source)) {
				append(source.substring(lastIndex, result.range.first))
				val value = result.value
				// With a callback, a click passes the matched text to it. Without one, a Url
				// annotation lets the platform URI handler open the text.
				if (onLinkClick != null) {
					withLink(LinkAnnotation.Clickable(value, linkStyles) { onLinkClick(value) }) {
						append(value)
					}
				} else {
					withLink(LinkAnnotation.Url(value, linkStyles)) {
						append(value)
					}
				}
				// range.last is inclusive, so plain text resumes one character after it.
				lastIndex = result.range.last + 1
			}
			append(source.substring(lastIndex))
		}

		Text(
			text = linkedText,
			modifier = Modifier.padding(
				start = Dimens.contentPadding,
				top = Dimens.textTopPadding,
				end = Dimens.contentPadding,
				bottom = Dimens.contentPadding
			),
			color = ThemeColors.text,
			style = Typography.Styles.body
		)
	}

	HorizontalDivider()

	Row(
		verticalAlignment = Alignment.CenterVertically,
		horizontalArrangement = Arrangement.Start,
		modifier = Modifier
			.height(
				height = 48.dp
			)
	) {
		// A subtitle adds a weighted button that also calls onPrimaryClick, followed by a divider.
		// Both buttons have weight 1f, so they split the row equally.
		subtitle?.let { text ->
			TextButton(
				onClick = { onPrimaryClick() },
				modifier = Modifier.weight(1f),
				shape = RoundedCornerShape(0),
				colors = ButtonDefaults.textButtonColors(containerColor = SemanticColors.buttonBackground)
			) {
				Text(text = text)
			}
			VerticalDivider()
		}

		TextButton(
			onClick = { onSecondaryClick() },
			modifier = Modifier.weight(1f),
			shape = RoundedCornerShape(0),
			colors = ButtonDefaults.textButtonColors(containerColor = SemanticColors.buttonBackground)
		) {
			Text(text = actionLabel)
		}
	}
}
