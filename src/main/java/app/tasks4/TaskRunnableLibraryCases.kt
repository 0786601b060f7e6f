// Cases of the R8-merged TaskRunnable that no class of this app constructs (library lambda bodies; their real home is the library). Kept aside, out of the build.
import android.content.Context
import app.events.EventTask
import camera.ColorScheme
import com.appsflyer.internal.AFa1ySDK
import com.appsflyer.internal.AFd1zSDK
import com.google.android.material.textfield.TextInputLayout
import com.journeyapps.barcodescanner.a_2
import concurrency.DirectExecutor
import executors.CameraExecutors
import registry.CallbackRegistries
import scheduling.DeferredAction
import windows.WindowTracker
import zendesk.messaging.android.internal.conversationslistscreen.list.ConversationsListView

      // The work is handed to the camera executor instead of running on this thread.
      0 -> (payload as TextMapper).run { CameraExecutors.executor().execute(EventTask(2, this)) }
      1 -> androidx.profileinstaller.ProfileInstaller.b(payload as Context, DirectExecutor(), androidx.profileinstaller.ProfileInstaller.a, false)
      2 -> (payload as DeferredAction).perform()
      3 -> ConversationsListView.a(payload as ConversationsListView)
      4 -> AFa1ySDK.g(payload as AFd1zSDK)
      5 -> TextInputLayout.a(payload as TextInputLayout)
      6 -> a_2.a((payload as a_2.c).`this$0`)
      7 -> (payload as WindowTracker).run {
        this.isTracking = false
        // Tracking is switched off and the listener removed before any window is untracked.
        CallbackRegistries.shared.value.listeners.remove(this.listener)

        // Iterate over a copy, untracking may modify the map
        this.trackedWindows.keys.toList().forEach(this::untrack)
      }
      8 -> {
        val colorScheme = payload as ColorScheme
        synchronized(colorScheme.lock) {
          // An empty batch skips flush entirely.
          if (colorScheme.pending.isNotEmpty()) {
            try {
              // pending is cleared even if flush throws, so a failed batch is dropped, not
              // retried; all of this happens under lock.
              colorScheme.flush(colorScheme.pending)
            } finally {
              colorScheme.pending.clear()
            }
          }
        }
      }
