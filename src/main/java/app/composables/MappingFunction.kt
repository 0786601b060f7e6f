/*
 * Acts as a one-argument function: selector 0 accepts a semantics receiver and sets nothing; other
 * selectors prune the recent_searches table through a SQLite connection.
 */
package app.composables

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.sqlite.SQLiteConnection

// One function object whose behaviour is picked by [selector].
class MappingFunction(val selector: Int): (Any?) -> Any? {
	override operator fun invoke(p1: Any?): Any? {
		return when (selector) {
			0 -> {
				p1 as SemanticsPropertyReceiver
				Unit
			}
			else -> {
				// Keeps only the newest recent searches.
				val statement = (p1 as SQLiteConnection)
					.prepare("\n        DELETE FROM recent_searches\n        WHERE id NOT IN (\n            SELECT id FROM recent_searches\n            ORDER BY createdAtMillis DESC, id DESC\n            LIMIT ?\n        )\n        ")
				// With five rows, the three oldest are deleted; equal createdAtMillis values keep
				// the higher id.
				val limit = 2L
				try {
					statement.bindLong(1, limit)
					statement.step()
					Unit
				} finally {
					// Closes the statement even when binding or stepping throws.
					statement.close()
				}
			}
		}
	}
}
