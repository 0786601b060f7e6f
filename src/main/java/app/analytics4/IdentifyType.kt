/*
 * Lists the two identify kinds; the backslash keeps the dollar sign literal.
 */
package app.analytics4

enum class IdentifyType(val value: String) {
  Identify("\$identify"), GroupIdentify("\$groupidentify"),
}
