package app.searchparking.ui

import app.map2.MapListenerAdapter
import app.map.CameraState
import app.ui.binding.DropSearchPinBinding

import android.view.View
import android.view.ViewGroup

import com.google.android.gms.maps.model.LatLng

import androidx.transition.TransitionSet
import androidx.transition.ChangeBounds
import androidx.transition.ChangeTransform
import androidx.transition.Fade
import androidx.transition.TransitionManager

/**
 * Two-state switch: onCameraMoveStarted moves idle to moving, and onCameraIdle moves moving back to idle.
 */
class SearchMapCameraListener (val dropSearchPin: DropSearchPinBinding) : MapListenerAdapter() {

    var state = CameraState.CAMERA_IDLE

    /**
     * The caption text is reset on every call, but the lift only runs when idle, so repeated calls
     * while moving do not restart it.
     */
    override fun onCameraMoveStarted() {
        val b1  = (dropSearchPin)

        b1.setSelectedCountText(b1.root.context, null)

        if (state == CameraState.CAMERA_IDLE) {
            state = CameraState.CAMERA_MOVING

            // Stop any spring that is still running on the pin
            b1.viewModel?.horizontalSpring?.let { spring -> if (spring.isRunning) spring.cancel() }
            b1.viewModel?.verticalSpringBackground?.let { spring -> if (spring.isRunning) spring.cancel() }
            b1.viewModel?.verticalSpringContainer?.let { spring -> if (spring.isRunning) spring.cancel() }

            (b1.root as ViewGroup).apply {
                TransitionManager.endTransitions(this)
                val transition = TransitionSet()
                transition.setDuration(125L)
                transition.setOrdering(0)
                transition.addTransition(ChangeBounds())
                transition.addTransition(ChangeTransform())
                transition.addTransition(Fade(2))
                TransitionManager.beginDelayedTransition(this, transition)
            }

            // GONE also drops the caption from layout; the pin parts move 35 pixels up together.
            b1.captionText.alpha = 0.0F
            b1.captionText.visibility = View.GONE
            b1.avatarImage.rotation = 90F
            b1.rootLayout.translationY = -35F
            b1.topDivider.translationY = -35F
            b1.bottomDivider.translationY = -35F
        }
    }

    override fun onCameraIdle(center: LatLng?) {
        val b2 = (state)
        val moving = CameraState.CAMERA_MOVING
        val b1  = (dropSearchPin)
        // State is set to idle first so that onCameraMoveStarted(), passed as the lambda, can pass its idle
        // check again.
        if (b2 == moving) {

            state = CameraState.CAMERA_IDLE
            b1.runMapCardTransition { onCameraMoveStarted() }
            return
        }
        TransitionManager.beginDelayedTransition(b1.root as ViewGroup, null)
    }

}
