/*
 * Sealed marker type with exactly two singleton cases, First and Second.
 */
package ui.model

sealed interface Sentinel {
  object First : Sentinel
  object Second : Sentinel
}
