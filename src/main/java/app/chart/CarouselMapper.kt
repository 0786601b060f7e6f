/*
 * Implements submit by returning this same mapper, ignoring the entries and callback.
 */
package app.chart

import app.callbacks.SwitchFunction0

class CarouselMapper: BorderStyle<DataPoint>() {
  override fun submit(
    entries: List<DataPoint>,
    callback: SwitchFunction0
  ): BorderStyle<DataPoint> {
    return this
  }
}
