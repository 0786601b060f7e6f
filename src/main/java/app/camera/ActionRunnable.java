/*
 * Runs one of several unrelated actions chosen by an integer kind, casting target and argument to
 * the types that case expects, so a kind paired with the wrong objects fails with
 * ClassCastException. Kind 0 shares the completer, active and needsRestart fields of ControlState
 * with StateRunnable kind 0 and TaskRunnable kind 0: it installs a new completer and either starts
 * the update at once or leaves it until the control becomes active. Any kind without its own case,
 * including negative values, runs target as a Runnable.
 */
package app.camera;

import app.bridge.Threads;
import app.events.BitmapConsumer;
import app.events.BitmapTask;
import app.events.ColumnBox;
import app.events.NavigatorCallback;
import app.tasks.SurfaceProvider;
import app.tasks4.PreviewSurfaceController;
import app.tasks4.SurfaceCallback;
import cameraimpl.TaskRunner;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import decoding.FrameDecoder.PreviewFrame;
import elements.ElementWrapper;
import executors.CameraExecutor;
import futures.FutureChain;
import preview.BookingFlowFragment;
import preview.ContainerMapper;
import resolvers.DispatchResolver;

import android.app.job.JobParameters;
import android.graphics.Bitmap;
import android.hardware.Camera;
import android.view.Surface;

import androidx.camera.core.CameraControl;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;

import java.util.Map;

public final class ActionRunnable implements Runnable {
    public final int kind;
    public final Object argument;
    public final Object target;

    /**
     * Takes target before argument, the reverse of the field order, so callers must pass them in
     * this order.
     */
    public ActionRunnable(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                CallbackToFutureAdapter.Completer completer = (CallbackToFutureAdapter.Completer) this.argument;
                ControlState controlState = (ControlState) this.target;
                // Set first and cleared only when the update starts below; while the control is
                // inactive it stays set, so activation through StateRunnable starts the deferred
                // update.
                controlState.needsRestart = true;
                CameraControl.OperationCanceledException operationCanceledException = new CameraControl.OperationCanceledException("Camera2CameraControl was updated with new options.");
                CallbackToFutureAdapter.Completer<Void> completer2 = controlState.completer;
                // Fails any earlier pending completer before replacing it, so at most one
                // completer waits for a result at a time.
                if (completer2 != null) {
                    completer2.setException(operationCanceledException);
                    controlState.completer = null;
                }
                controlState.completer = completer;
                if (controlState.active) {
                    TaskRunner taskRunner = controlState.camera;
                    // The listener runs on the control's executor and completes whichever
                    // completer is stored at the moment it runs.
                    FutureChain.from(CallbackToFutureAdapter.create(new DispatchResolver(8, taskRunner))).addListener(new TaskRunnable(0, controlState), controlState.handler);
                    controlState.needsRestart = false;
                }
                break;
            case 1:
                NavigatorCallback navigatorCallback = ((ColumnBox) this.target).conversation;
                Threads.checkMainThread();
                // Once the conversation is closed the bitmap is dropped; otherwise it goes to the
                // consumer's own executor rather than being processed on this thread.
                if (!navigatorCallback.closed) {
                    BitmapConsumer consumer = navigatorCallback.consumer;
                    consumer.getExecutor().execute(new BitmapTask(consumer, (Bitmap) this.argument));
                }
                break;
            case 2:
                JobInfoSchedulerService jobInfoSchedulerService = (JobInfoSchedulerService) this.target;
                JobParameters jobParameters = (JobParameters) this.argument;
                int unused = JobInfoSchedulerService.a;
                // Passing false to jobFinished tells the job scheduler not to reschedule this job.
                jobInfoSchedulerService.jobFinished(jobParameters, false);
                break;
            case 3:
                PreviewSurfaceController previewSurfaceController = (PreviewSurfaceController) this.target;
                CameraExecutor cameraExecutor = previewSurfaceController.executor;
                SurfaceProvider surfaceProvider = (SurfaceProvider) this.argument;
                Surface surfaceCreateSurface = surfaceProvider.createSurface(cameraExecutor, new SurfaceCallback(previewSurfaceController, surfaceProvider));
                previewSurfaceController.output.setSurface(surfaceCreateSurface);
                // Records the new surface under its provider so that it can later be found by that
                // provider.
                previewSurfaceController.surfaces.put(surfaceProvider, surfaceCreateSurface);
                break;
            case 4:
                ContainerMapper container = ((BookingFlowFragment) this.target).container;
                Camera camera = container.camera;
                // Asks for a frame only while a camera is open and recording; the shared callback
                // holds the frame and, being one-shot, fires for the next preview frame only.
                if (camera != null && container.isRecording) {
                    PreviewFrame previewFrame = (PreviewFrame) this.argument;
                    ContainerMapper.PreviewCallback previewCallback = container.previewCallback;
                    previewCallback.frame = previewFrame;
                    camera.setOneShotPreviewCallback(previewCallback);
                }
                break;
            case 5:
                ((dispatch.Dispatcher) ((Map.Entry) this.target).getKey()).send((dispatch.Payload) this.argument);
                break;
            default:
                Runnable runnable = (Runnable) this.target;
                try {
                    runnable.run();
                } catch (Exception e) {
                    ((ElementWrapper.Reporter) this.argument).owner.reportError(e);
                    throw e;
                }
        }
    }
}
