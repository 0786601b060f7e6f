/*
 * Packs six unrelated zero-argument actions into one Function0: three untyped slots, first, second
 * and third, are cast back to concrete types when invoke runs, and kind picks the branch. The two
 * typed constructors fix kind to 2 (expand a sheet) and 6 (choose by display mode). The generic
 * constructor accepts any kind, so its caller must store objects of exactly the types that branch
 * casts to, or invoke throws ClassCastException. Every branch returns Unit except kind 2, which
 * returns true.
 */
package auth.sociallogin

import com.soldevex.uikit.v2.component.selector.monthly.MonthlyOption
import composeruntime.PackedCounter
import coroutines.Launcher
import kotlinx.coroutines.CoroutineScope
import geometry.Bounds
import kotlin.jvm.internal.Ref.IntRef
import material.BottomSheetModel
import material.ExpandBlock
import material.SheetPosition
import androidx.compose.runtime.MutableState
import runtime.Tracker
import screens.DisplayMode
import screens.ScreenModel
import scrolling.BringIntoViewHandler
import scrolling.ScrollAnimation
import scrolling.ScrollConfig

/**
 * A parameterless action whose behaviour is selected by [kind].
 */
class MultiAction : Function0<Any> {
  /**
   * Kinds 0 to 5 each have their own branch; any other value, including the 6 set by the
   * ScreenModel constructor, falls to the else branch.
   */
  val kind: Int
  val second: Any?
  val first: Any?
  val third: Any?

  constructor(sheet: BottomSheetModel, scope: CoroutineScope, target: BottomSheetModel) {
    kind = 2
    // The sheet goes into second and the scope into first, matching the casts in branch 2.
    second = sheet
    first = scope
    third = target
  }

  constructor(first: Any?, second: Any?, third: Any?, kind: Int) {
    this.kind = kind
    this.first = first
    this.second = second
    this.third = third
  }

  /**
   * onOtherMode is stored in third and onDefaultMode in second, reversing parameter order, because
   * the else branch calls third for non-Default modes and second for Default.
   */
  constructor(model: ScreenModel, onOtherMode: Function0<*>, onDefaultMode: Function0<*>) {
    kind = 6
    first = model
    third = onOtherMode
    second = onDefaultMode
  }

  @Suppress("UNCHECKED_CAST")
  override fun invoke(): Any {
    when (kind) {
      0 -> {
        // The sheet in second and the callback in third are wrapped in a block that runs in the
        // scope in first rather than inline.
        val block = SheetCallbackBlock(second as BottomSheetModel, third as Function0<*>, null)
        Launcher.launch(first as CoroutineScope, null, null, block, 3)
        return Unit
      }
      1 -> {
        val state = first as MutableState
        val option = second as MonthlyOption
        // The state is written before the listener in third runs, so the listener already sees the
        // new option stored.
        state.setValue(option)
        (third as (Any?) -> Any?).invoke(option)
        return Unit
      }
      2 -> {
        // Expansion is launched only when the sheet's confirmChange allows Expanded, yet true is
        // returned either way.
        if ((second as BottomSheetModel).draggable.confirmChange.invoke(SheetPosition.Expanded)) {
          val block = ExpandBlock(third as BottomSheetModel, null)
          Launcher.launch(first as CoroutineScope, null, null, block, 3)
        }
        return true
      }
      3 -> {
        val slot = first as Tracker.Slot
        slot.secondary = null
        slot.primary = null
        val packed = (second as PackedCounter).packed
        val expected = (third as IntRef).a
        var current: Int
        // decrement the counter only while its 4-bit tag (bits 27..30) matches the expected one
        do {
          current = packed.get()
        } while (!packed.compareAndSet(current, if (((current ushr 27) and 0xf) == expected) current - 1 else current))
        return Unit
      }
      4 -> {
        (second as MutableState).setValue(false)
        val value = (third as MutableState).getValue() as Boolean
        (first as (Any?) -> Any?).invoke(value)
        return Unit
      }
      5 -> {
        val handler = first as BringIntoViewHandler
        val requests = handler.requests
        // Resumes pending requests from the newest end while their bounds are null or already
        // fully visible, and stops at the first one still needing a scroll, so older requests stay
        // queued.
        while (true) {
          val items = requests.items
          val size = items.size
          if (size == 0) {
            break
          }
          if (size == 0) {
            throw NoSuchElementException("MutableVector is empty.")
          }
          val bounds = (items.content[size - 1] as BringIntoViewHandler.Request).currentBounds.invoke() as Bounds?
          if (if (bounds == null) false else !handler.isFullyVisible(bounds, handler.viewportSize)) {
            break
          }
          val list = requests.items
          val continuation = (list.removeAt(list.size - 1) as BringIntoViewHandler.Request).continuation
          continuation.resumeWith(Unit)
        }
        // Focus tracking ends once the focused child's bounds are fully visible.
        if (handler.trackingFocus) {
          val bounds = handler.focusedChildBounds()
          if (bounds != null && handler.isFullyVisible(bounds, handler.viewportSize)) {
            handler.trackingFocus = false
          }
        }
        // The scroll distance still needed, computed with the config in third, becomes the
        // animation value in second.
        val delta = BringIntoViewHandler.scrollDelta(handler, third as ScrollConfig)
        (second as ScrollAnimation).value = delta
        return Unit
      }
      else -> {
        if ((first as ScreenModel).uiState.displayMode.getValue() != DisplayMode.Default) {
          (third as Function0<*>).invoke()
        } else {
          (second as Function0<*>).invoke()
        }
        return Unit
      }
    }
  }
}
