/*
 * Holds the latest config values and token for the whole process; @Volatile makes each
 * reassignment visible across threads.
 */
package app.camera3

object ConfigCache {
	@Volatile
	var cachedValues: Map<String, String> = emptyMap()
	@Volatile
	var cachedToken: String? = null
}
