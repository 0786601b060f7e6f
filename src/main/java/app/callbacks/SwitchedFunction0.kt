/*
 * A no-argument callback dispatched on caseIndex. Case 6 queues a trace task on a serial runner,
 * and case 10 opens the system app-details settings for the activity's package. Every other index
 * reapplies the stored padding to the map, but only when a map is attached.
 */
package app.callbacks

import android.os.RemoteException
import advertising.AsyncRunner
import com.google.android.gms.maps.model.RuntimeRemoteException
import com.google.firebase.perf.metrics.Trace
import app.map.MapController
import app.activityresult.ActionDispatcher as IndexedTask
import android.content.Intent
import android.net.Uri
import com.soldevex.ondemand.OnDemandActivity

class SwitchedFunction0(val caseIndex: Int, val captured: Any?) : () -> Any? {
  override operator fun invoke(): Any? {
    when (caseIndex) {
      6 -> {
        AsyncRunner.executeSerial(IndexedTask(7, captured as Trace))
        return Unit
      }
      10 -> {
        val activity = captured as OnDemandActivity
        // The package-scheme URI points the settings screen at this app's own package.
        val intent = Intent("android.settings.APPLICATION_DETAILS_SETTINGS", Uri.fromParts("package", activity.getPackageName(), null))
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        activity.startActivity(intent)
        return Unit
      }
      else -> {
        val mapController = captured as MapController
        val googleMap = mapController.googleMap
        if (googleMap != null) {
          val left = mapController.mapPadding.left
          val top = mapController.mapPadding.top
          val right = mapController.mapPadding.right
          val bottom = mapController.mapPadding.bottom
          try {
            googleMap.setPadding(left, top, right, bottom)
          } catch (e: RemoteException) {
            throw RuntimeRemoteException(e)
          }
        }
        return Unit
      }
    }
  }
}
