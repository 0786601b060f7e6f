/*
 * Drives the drop-search pin from camera events. The first move-start after idle cancels the pin's
 * springs and animates it into a lifted pose: caption hidden, avatar turned 90 degrees, and layout
 * and both dividers raised 35 pixels. The next idle puts state back to idle and calls
 * runMapCardTransition on the pin. The state field is the only thing the two callbacks share.
 */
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

    override fun onCameraMoveStarted() {
        // Clears the count text on every move-start, including repeats while the camera is already
        // moving.
        dropSearchPin.setSelectedCountText(dropSearchPin.root.context, null)

        // Only the idle-to-moving edge animates, so repeated move-starts during one gesture do
        // nothing more.
        if (state == CameraState.CAMERA_IDLE) {
            state = CameraState.CAMERA_MOVING

            // Stop any spring that is still running on the pin
            dropSearchPin.viewModel?.horizontalSpring?.let { spring -> if (spring.isRunning) spring.cancel() }
            dropSearchPin.viewModel?.verticalSpringBackground?.let { spring -> if (spring.isRunning) spring.cancel() }
            dropSearchPin.viewModel?.verticalSpringContainer?.let { spring -> if (spring.isRunning) spring.cancel() }

            (dropSearchPin.root as ViewGroup).apply {
                // Ends any running transition on the root first, so the new one starts from the
                // current layout.
                TransitionManager.endTransitions(this)
                val transition = TransitionSet()
                transition.setDuration(125L)
                transition.setOrdering(0)
                transition.addTransition(ChangeBounds())
                transition.addTransition(ChangeTransform())
                transition.addTransition(Fade(2))
                // The property changes set below are captured by this call and animated over 125
                // ms.
                TransitionManager.beginDelayedTransition(this, transition)
            }

            dropSearchPin.captionText.alpha = 0.0F
            dropSearchPin.captionText.visibility = View.GONE
            dropSearchPin.avatarImage.rotation = 90F
            dropSearchPin.rootLayout.translationY = -35F
            dropSearchPin.topDivider.translationY = -35F
            dropSearchPin.bottomDivider.translationY = -35F
        }
    }

    override fun onCameraIdle(center: LatLng?) {
        // State is set to idle first, so a move that starts while the pin drops passes the idle check
        // and cancels the springs.
        if (state == CameraState.CAMERA_MOVING) {

            state = CameraState.CAMERA_IDLE
            dropSearchPin.runMapCardTransition { }
            return
        }
        // An idle with no move before it only starts a default delayed transition on the root.
        TransitionManager.beginDelayedTransition(dropSearchPin.root as ViewGroup, null)
    }

}
