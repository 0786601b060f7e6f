/*
 * Deferred action that ValueChangeListener stores and ScrollStateListener runs once scrolling
 * stops.
 */
package app.ui.layout

interface ChangeCallback {
  fun onChanged()
}
