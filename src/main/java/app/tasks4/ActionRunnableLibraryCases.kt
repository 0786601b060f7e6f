// Cases of the R8-merged ActionRunnable that no class of this app constructs (library lambda bodies; their real home is the library). Kept aside, out of the build.
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.core.widget.ContentLoadingProgressBar
import app.account.SessionManager
import callbacks.Invokable
import camera.CameraController
import com.appsflyer.AFLogger
import com.appsflyer.internal.AFg1bSDK
import com.facebook.login.c_2
import com.google.android.material.textfield.DropdownMenuEndIconDelegate
import com.raltetia.roktsdk.ExecuteLifeCycleObserver
import common.CloseableResource
import futures.FutureAdapter
import work.ScheduledWork
import zendesk.ui.android.common.connectionbanner.ConnectionBannerView

      0 -> (payload as CloseableResource).close()
      /**
       * Case 1 refreshes each text mapper; if the mappers map is null, nothing happens.
       */
      1 -> {
        (payload as Dimension).mappers?.values?.run {
          forEach { textMapper -> textMapper.refresh() }
        }
      }
      2 -> {
        val view = payload as View
        // Case 2 asks the input method manager to show the soft keyboard for the view, passing no
        // flags.
        val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(view, 0)
      }
      /**
       * Case 3 hides the progress bar with GONE, so it takes no layout space; case 14 below shows
       * the banner with VISIBLE.
       */
      3 -> (payload as ContentLoadingProgressBar).setVisibility(View.GONE)
      5 -> (payload as ScheduledWork).execute()
      6 -> (payload as Toolbar).m0?.d?.collapseActionView()
      7 -> (payload as FutureAdapter.Subject).cancel(true)
      8 -> AFLogger.b(payload as Array<AFg1bSDK>)
      9 -> {
        // Case 9 reads whether the popup is showing, passes that to t and stores it in m, so both
        // match the popup's state at this moment.
        val dropdown = payload as DropdownMenuEndIconDelegate
        val popupShowing = dropdown.h.isPopupShowing()
        dropdown.t(popupShowing)
        dropdown.m = popupShowing
      }
      10 -> ExecuteLifeCycleObserver.a(payload as ExecuteLifeCycleObserver)
      11 -> SessionManager.dispatchSessionEnd(payload as SessionManager)
      12 -> (payload as Invokable).invoke()
      13 -> (payload as c_2).H()
      14 -> (payload as ConnectionBannerView).setVisibility(View.VISIBLE)
      else -> {
        // The camera is reached through the reopen task's outer references. Only a camera still in
        // OPENING moves to REOPENING and schedules a reopen; any other state is logged and left
        // unchanged.
        val camera = (payload as CameraController.StateCallback.ReopenTask).`this$1`.`this$0`
        if (camera.state !== CameraController.State.OPENING) {
          camera.debugLog("Camera skip reopen at state: ${camera.state}", null)
        } else {
          camera.debugLog("Camera onError timeout, reopen it.", null)
          camera.setState(CameraController.State.REOPENING)
          camera.reopenScheduler.schedule()
        }
      }
