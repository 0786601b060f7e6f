/*
 * Pairs each trigger kind with the string value reported to analytics.
 */
package chat.analytics

internal enum class TriggerSource(
  val analyticsValue: String,
) {
    CLICK("click"),
    AUTOMATICAL("automatical"),
}
