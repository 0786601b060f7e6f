/*
 * Copies a wrapper's id, brand id and URL into a Brand.
 */
package app.mapping

import app.internal.providers.ElementWrapper
import guide.data.Brand

internal fun ElementWrapper.toParticipant(): Brand {
	return Brand(
		id = id,
		brandId = brandId,
		url = url
	)
}
