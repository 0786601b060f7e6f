/*
 * Serves three unrelated callback roles, and what manager, request and callback hold depends on
 * which method is invoked: an owner reference, camera controller and request for preview
 * transforms; a result function, config manager and flag key for flag delivery; or an HTTP client
 * and two Installations tasks for the realtime config connection. Each method casts the fields it
 * needs, so a field of the wrong type fails with ClassCastException. Only the members of the role
 * being used may be called.
 */
package app.camera3

import android.util.Log
import advertising.logException
import androidx.camera.core.impl.D_2
import app.net.TokenResult
import app.tasks.CameraLog
import app.tasks.ImageUrl
import app.tasks.TransformInfo
import app.wallet.VisibilityListener
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.remoteconfig.FirebaseRemoteConfigClientException
import com.google.firebase.remoteconfig.FirebaseRemoteConfigFetchThrottledException
import preview.OwnerRef
import preview.TextureImplementation
import java.io.IOException
import java.net.HttpURLConnection
import java.net.MalformedURLException
import java.net.URL

/**
 * Shared callback whose fields hold different objects depending on the role:
 * preview transformation updates, flag delivery after config activation,
 * or opening the realtime config connection.
 */
class CallbackAdapter(
	private val manager: Any,
	private val request: Any,
	private val callback: Any
) : OnCompleteListener<Void>, ImageUrl.RequestResultCallback, VisibilityListener {
	/**
	 * Copies every field of the new transformation info into the preview's transform, adds the
	 * resolution and camera facing, and then redraws.
	 */
	override fun onTransformChanged(transformationInfo: TransformInfo) {
		val ref = manager as OwnerRef
		val cameraPreviewView = ref.owner
		CameraLog.debug(
			"PreviewView",
			"Preview transformation info updated. $transformationInfo"
		)
		val cameraController = request as D_2
		// The camera counts as front-facing only when this value equals 0.
		val isFrontCamera = cameraController.h().d() == 0
		val resolution = (callback as ImageUrl).resolution
		val previewTransformation = cameraPreviewView.previewTransform
		CameraLog.debug(
			"PreviewTransform",
			"Transformation info set: $transformationInfo $resolution $isFrontCamera"
		)
		previewTransformation.cropRect = transformationInfo.cropRect
		previewTransformation.rotationDegrees = transformationInfo.rotationDegrees
		previewTransformation.targetRotation = transformationInfo.targetRotation
		previewTransformation.resolution = resolution
		previewTransformation.isFrontCamera = isFrontCamera
		previewTransformation.hasCameraTransform = transformationInfo.hasCameraTransform
		previewTransformation.sensorToBufferTransform = transformationInfo.sensorToBufferTransform
		// With no target rotation (-1), the display rotation is always used. Otherwise it is used
		// only with the texture implementation, so a rotation of 90 with another implementation
		// sets false.
		if (transformationInfo.targetRotation != -1) {
			cameraPreviewView.useDisplayRotation = (cameraPreviewView.implementation is TextureImplementation)
		} else {
			cameraPreviewView.useDisplayRotation = true
		}
		cameraPreviewView.redrawPreview()
	}

	override fun onComplete(task: Task<Void>) {
		val flag = callback as FeatureFlagKey<*>
		// The value is read and delivered whether or not the task succeeded, so callers still get
		// a value when activation fails.
		val value = (request as FirebaseRemoteConfigManager).getFlag(flag)
		(manager as (Any?) -> Unit).invoke(value)
		val e = task.exception
		// A throttled fetch is logged only after the value has been delivered, and other
		// exceptions are not logged.
		if (e is FirebaseRemoteConfigFetchThrottledException) {
			e.logException()
		}
	}


	/**
	 * The auth token task is checked before the installation ID task, so when both fail the error
	 * reports the token and its cause.
	 */
	override fun then(task: Task<*>): Any {
		val httpClient = manager as com.google.firebase.remoteconfig.internal.e_2
		val authTokenTask = request as Task<*>
		if (!authTokenTask.isSuccessful) {
			return Tasks.forException<Any>(
				FirebaseRemoteConfigClientException(
					"Firebase Installations failed to get installation auth token for config update listener connection.",
					authTokenTask.exception
				)
			)
		}
		val installationIdTask = callback as Task<*>
		if (!installationIdTask.isSuccessful) {
			return Tasks.forException<Any>(
				FirebaseRemoteConfigClientException(
					"Firebase Installations failed to get installation ID for config update listener connection.",
					installationIdTask.exception
				)
			)
		}

		val connection: HttpURLConnection
		try {
			val url: URL? = try {
				URL(httpClient.c(httpClient.l))
			} catch (e: MalformedURLException) {
				Log.e("FirebaseRemoteConfig", "URL is malformed")
				null
			}
			connection = url!!.openConnection() as HttpURLConnection
			val authToken = (authTokenTask.result as TokenResult).token()
			val installationId = installationIdTask.result as String
			httpClient.i(connection, installationId, authToken)
		} catch (e: IOException) {
			return Tasks.forException<Any?>(
				FirebaseRemoteConfigClientException(
					"Failed to open HTTP stream connection",
					e
				)
			)
		}
		// On success, the task's result is the prepared connection object.
		return Tasks.forResult<Any?>(connection)
	}

}
