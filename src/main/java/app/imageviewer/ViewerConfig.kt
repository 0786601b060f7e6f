/*
 * Immutable viewer settings copied from a mutable Builder. The no-argument constructor yields the
 * builder defaults, including an empty state.
 */
package app.imageviewer

import app.internal.providers.SingletonProvider

class ViewerConfig(builder: Builder) {
  val onClose: () -> Unit = builder.onClose
  val state: ImageViewerState = builder.state

  constructor() : this(Builder())

  class Builder {
    var onClose: () -> Unit = SingletonProvider(4) as () -> Unit
    var state: ImageViewerState = ImageViewerState()
  }
}
