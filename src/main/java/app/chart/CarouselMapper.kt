package app.chart

import app.callbacks.SwitchFunction0
import app.model.ChartEntry

class CarouselMapper: BorderStyle<DataPoint>() {
  override fun submit(
    entries: List<ChartEntry>,
    callback: SwitchFunction0
  ): BorderStyle<DataPoint> {
    // Returns the same instance, so calls can be chained.
    return this
  }
}
