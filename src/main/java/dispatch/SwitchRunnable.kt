/*
 * Bundles many unrelated Runnable bodies into one class, with index choosing how target is cast
 * and used: side-sheet settling, camera and surface callbacks, a progress drawable update,
 * draining a queue of operations, showing the soft keyboard and more. target must have exactly the
 * type the chosen branch casts to, or run throws ClassCastException. The secondary constructor
 * always selects index 7 and does not store its Breakpoint argument.
 */
package dispatch

import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.camera.core.impl.DeferrableSurface
import androidx.fragment.app.FragmentManager
import anim.ProgressDrawable
import callbacks.Breakpoint
import callbacks.Operation
import camera.CameraController
import camera.SessionController
import com.google.android.material.sidesheet.SideSheetBehavior
import com.iterable.iterableapi.IterableBackgroundInitializer
import compat.ServiceLookup
import belvera.BelveRa
import deferred.DeferredAction
import logs.TaggedLog
import tasks.IndexedRunnable
import workers.IndexedTask

/**
 * A [Runnable] that dispatches based on an internal index.
 */
class SwitchRunnable(val index: Int, val target: Any) : Runnable {

  constructor(callback: Operation.Callback, breakpoint: Breakpoint) : this(7, callback)

  override fun run() {
    when (index) {
      0 -> {
        val tracker = target as SideSheetBehavior<*>.StateSettlingTracker
        // The posted flag is cleared first, marking that this runnable is no longer pending.
        tracker.isContinueSettlingRunnablePosted = false
        val behavior = tracker.`this$0`
        val viewDragHelper = behavior.viewDragHelper
        // If the drag helper is missing or has finished settling, the target state is committed
        // only while the behaviour is still settling; otherwise settling continues toward the
        // target.
        if (viewDragHelper == null || !viewDragHelper.continueSettling()) {
          // 2 is the settling state
          if (behavior.state == 2) {
            behavior.setStateInternal(tracker.targetState)
          } else return
        } else tracker.continueSettlingToState(tracker.targetState)
      }
      1 -> (target as DeferrableSurface).b()
      2 -> {
        val action = target as DeferredAction
        // The action runs only while BelveRa.isCrashing is false for DeferredAction, and any
        // throwable it raises goes to BelveRa.handle instead of propagating.
        if (!BelveRa.isCrashing(DeferredAction::class.java)) {
          try {
            action.perform()
          } catch (e: Throwable) {
            BelveRa.handle(DeferredAction::class.java, e)
          }
        }
      }
      3 -> {
        val drawable = target as ProgressDrawable
        val lock = drawable.progressLock
        val layer = drawable.layer
        if (layer != null) {
          try {
            // Progress is copied from the animator into the layer while holding progressLock;
            // release sits in finally so the lock is returned if setProgress or the post throws.
            lock.acquire()
            layer.setProgress(drawable.animator.currentValue())
            if (ProgressDrawable.invalidateOnMainThread && drawable.dirty) {
              // The main-thread Handler and its invalidate runnable are created on first need and
              // reused afterwards.
              if (drawable.mainHandler == null) {
                drawable.mainHandler = Handler(Looper.getMainLooper())
                drawable.invalidateRunnable = IndexedRunnable(1, drawable)
              }
              drawable.mainHandler!!.post(drawable.invalidateRunnable)
            }
          } catch (e: InterruptedException) {
            // interrupted while waiting for the lock; this update is skipped
          } finally {
            lock.release()
          }
        }
      }
      4 -> {
        val callback = target as CameraController.Callback
        // handleOpened is called only if the controller is still OPENED when this runs.
        if (callback.`this$0`.state == CameraController.State.OPENED) {
          callback.`this$0`.handleOpened()
        }
      }
      5 -> {
        val fm = target as FragmentManager
        for (listener in fm.o) {
          listener!!
        }
      }
      6 -> {
        val processor = target as IterableBackgroundInitializer.a_2
        // Polls and runs queued operations until the queue is empty; a failing operation is logged
        // and the loop continues with the next.
        var op = processor.a.poll()
        while (op != null) {
          try {
            TaggedLog.debug("IterableBackgroundInit", "Executing queued operation: " + op.getDescription())
            op.e()
          } catch (e: Exception) {
            TaggedLog.error("IterableBackgroundInit", "Failed to execute queued operation", e)
          }
          op = processor.a.poll()
        }
        // After draining, the flag b is reset and a separately named thread is started to run
        // IndexedTask(1).
        processor.b = false
        TaggedLog.debug("IterableBackgroundInit", "All queued operations processed, shutting down background executor")
        Thread(IndexedTask(1), "IterableExecutorShutdown")
          .start()
      }
      7 -> (target as Operation.Callback).onSuccess()
      8 -> {
        val view = target as View
        ServiceLookup.systemService(view.context, InputMethodManager::class.java).showSoftInput(view, 1)
      }
      else -> (target as SessionController.Handle).delegate.signal()
    }
  }
}
