/*
 * Plain value holder that pairs a channel id with a subdomain and a host mapping string.
 */
package guide.data

internal data class Brand internal constructor(
  val channelId: String,
  val subdomain: String,
  val hostMapping: String
)
