/*
 * Renders an info card: the message and footer are stacked beside an optional icon, with an
 * optional title below. Each semantics lambda is a selector-based function object, remembered so
 * one instance survives recomposition. Callers must be inside a ColumnScope, since invoke extends
 * it.
 */
package app.composables

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.semantics
import components.AppIcon
import modifiers.SemanticsFunction
import theme.AppColors
import theme.AppTypography
import app.searchparking.theme.Dimens

class InfoCardContent(val iconResId: Int?,
					  val title: String?,
					  val message: String,
					  val footer: String) {
	/**
	 * The unchecked casts hold at runtime because both function types compile to the same
	 * one-argument function interface.
	 */
	@Suppress("UNCHECKED_CAST")
	@Composable
	operator fun ColumnScope.invoke() {
		Column(Modifier.fillMaxWidth().padding(Dimens.contentPadding)) {
			Row(Modifier.fillMaxWidth()) {
				// Weight 1 gives this column whatever width the icon leaves.
				Column(Modifier.weight(1f)) {
					Text(
						message,
						Modifier.fillMaxWidth()
							.padding(end = Dimens.textEndPadding, bottom = Dimens.textBottomPadding)
							.semantics(properties = remember { MappingFunction(0) } as SemanticsPropertyReceiver.() -> Unit),
						color = AppColors.textColor,
						style = AppTypography.body)
					Text(footer, style = AppTypography.Caption.regular)
				}
				// With a null id no icon is drawn; otherwise ConversionFunction(0) labels it
				// "Closest".
				iconResId?.let { resId ->
					AppIcon(
						Modifier.semantics(properties = remember { ConversionFunction(0) } as SemanticsPropertyReceiver.() -> Unit),
						painterResource(resId),
						0,
						0,
						false,
						true,
						null)
				}
			}
			title?.let {
				Text(
					it,
					Modifier.padding(top = Dimens.contentPadding)
						.semantics(properties = remember { SemanticsFunction(2) } as SemanticsPropertyReceiver.() -> Unit),
					color = AppColors.textColor,
					style = AppTypography.body)
			}
		}
	}
}
