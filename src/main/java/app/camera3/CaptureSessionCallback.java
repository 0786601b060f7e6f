/*
 * Each instance fills one of two roles, and each role casts source and payload to different types,
 * so it only works in the role its constructor arguments were built for. As a continuation it
 * removes the payload string through the source's b under the source's lock. As a loader it turns
 * a resolved surface list into a failed or completed result.
 */
package app.camera3;

import app.tasks.CameraLog;

import app.concurrent.LoadResult;

import androidx.camera.core.impl.DeferrableSurface;

import app.sessions.ImmediateResult;
import app.sessions.Loader;
import app.sessions.Results;

import app.wallet.VisibilityListener;

import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.C_2;

import java.util.ArrayList;
import java.util.List;

import app.capture.ImageUrl;

// Shared by two callers: one uses it as a task continuation, the other as a surface-list check.
public final class CaptureSessionCallback implements VisibilityListener, Loader {
    /**
     * Either the object that then locks on or the ImageUrl that apply logs, depending on the
     * caller.
     */
    public final Object source;
    /**
     * Either the string passed to remove or an ArrayList of DeferrableSurfaces lined up index for
     * index with the results.
     */
    public final Object payload;

    public CaptureSessionCallback(Object source, Object payload) {
        this.source = source;
        this.payload = payload;
    }

    @Override
    public Object then(Task task) {
        C_2 target = (C_2) this.source;
        String str = (String) this.payload;
        // Locks on the source itself, so the removal is serialized with any other code
        // synchronizing on that same object.
        synchronized (target) {
            target.b.remove(str);
        }
        return task;
    }

    @Override
    public LoadResult apply(Object obj) {
        List list = (List) obj;
        ImageUrl imageUrl = (ImageUrl) this.source;
        imageUrl.getClass();
        CameraLog.log("SyncCaptureSessionBase", "[" + imageUrl + "] getSurface done with results: " + list);
        if (list.isEmpty()) {
            return new ImmediateResult.Failed<>(new IllegalArgumentException("Unable to open capture session without surfaces"));
        }
        // Any null entry fails the whole list. Its first index picks the matching
        // DeferrableSurface from payload, so results [s0, null] report payload.get(1) in the
        // exception.
        if (list.contains(null)) {
            int indexOf = list.indexOf(null);
            return new ImmediateResult.Failed<>(new DeferrableSurface.SurfaceClosedException("Surface closed", (DeferrableSurface) ((ArrayList) this.payload).get(indexOf)));
        }
        return Results.completed(list);
    }
}
