/*
 * Emits three runs of lazy-list items in order: `count` entries, then one entry per string in
 * `items`, then `count` more, all built with the same spacing.
 */
package app.datepicker

import androidx.compose.foundation.lazy.LazyListScope

class LazyListContent(
	val count: Int,
	val items: List<String>,
	val spacing: Float
) : (LazyListScope) -> Unit {
	override fun invoke(scope: LazyListScope) {
		// Copied to a local so the item lambdas capture only this value rather than the whole
		// object.
		val spacing = this.spacing

		// Leading blank items, then the real items, then trailing blank items
		scope.items(
			count,
			itemContent = { BlankItem(spacing).invoke(this, it) },
		)

		scope.items(
			items.size,
			itemContent = { ListItem(items, spacing).invoke(this, it) },
		)

		scope.items(
			count,
			itemContent = { BlankIconItem(spacing).invoke(this, it) },
		)
	}
}
