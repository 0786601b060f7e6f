package app.ui.layout

import android.widget.NumberPicker
import kotlin.jvm.internal.Ref

class ScrollStateListener(
    private val scrolling: Ref.BooleanRef,
    private val callbackRef: Ref.ObjectRef<ChangeCallback?>,
) : NumberPicker.OnScrollListener {
  override fun onScrollStateChange(view: NumberPicker, scrollState: Int) {
    if (scrollState == NumberPicker.OnScrollListener.SCROLL_STATE_IDLE) {
      // The pending callback is cleared after running, so later idle states do not run it
      // again.
      callbackRef.element?.onChanged()
      callbackRef.element = null
      scrolling.element = false
    } else {
      scrolling.element = true
    }
  }
}
