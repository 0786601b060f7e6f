// Cases of the R8-merged TaskRunnable that no class of this app constructs (library lambda bodies; their real home is the library). Kept aside, out of the build.
import app.tasks.SessionLogger;
import cameraimpl.ProcessingSession;
import gmstasks.TaskImpl;
import ipc.IpcClient;
import ipc.IpcRequest;
import ipc.RpcClient;
import runners.DirectExecutor;
import android.content.Context;
import android.content.SharedPreferences;
import android.hardware.camera2.CameraDevice;
import android.os.Build;
import android.os.Bundle;
import com.appsflyer.internal.AFj1mSDK;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.messaging.x_2;
import com.google.firebase.messaging.y_2;
import com.google.firebase.messaging.z_2;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import streams.Streams;

            /**
             * Case 2 passes the target stream to Streams.release.
             */
            case 2:
                Streams.release((ByteArrayInputStream) this.target);
                break;
            case 3:
                AFj1mSDK.b((AFj1mSDK) this.target);
                break;
            case 4:
                /**
                 * Case 4 keeps the proxy_retention flag stored in the preferences in step with the
                 * value that the target's check returns.
                 */
                FirebaseMessaging firebaseMessaging = (FirebaseMessaging) this.target;
                Context context = firebaseMessaging.c;
                x_2.a(context);
                boolean retention = firebaseMessaging.g();
                /**
                 * The stored flag is only compared, and a request only sent, on API 29 and above.
                 * On older releases only the final check at the end of this case runs.
                 */
                if (Build.VERSION.SDK_INT >= 29) {
                    SharedPreferences preferences = z_2.a(context);
                    // A request goes out only when no flag is stored yet or the stored one
                    // differs. For example, stored false with current true sends true, while
                    // stored true with current true sends nothing.
                    if (!preferences.contains("proxy_retention") || preferences.getBoolean("proxy_retention", false) != retention) {
                        RpcClient rpcClient = firebaseMessaging.d.c;
                        TaskImpl task;
                        // Only when the metadata's version code is at least 241100000 is the
                        // bundle sent. A lower code yields a task that already failed with
                        // SERVICE_NOT_AVAILABLE, so the listener below is still attached.
                        if (rpcClient.metadata.versionCode() >= 241100000) {
                            Bundle bundle = new Bundle();
                            bundle.putBoolean("proxy_retention", retention);
                            IpcClient ipcClient = IpcClient.getInstance(rpcClient.context);
                            int requestId;
                            // The id is read and incremented under the client's lock, so
                            // concurrent senders never get the same request id.
                            synchronized (ipcClient) {
                                requestId = ipcClient.nextId++;
                            }
                            task = ipcClient.send(new IpcRequest(requestId, 4, bundle));
                        } else {
                            task = Tasks.forException(new IOException("SERVICE_NOT_AVAILABLE"));
                        }
                        // The listener is built from the context and the value sent, and is run
                        // through a DirectExecutor.
                        task.addListener(new DirectExecutor(), new y_2(context, retention));
                    }
                }
                /**
                 * The check is called again after the flag sync rather than reusing the value read
                 * above.
                 */
                if (firebaseMessaging.g()) {
                    firebaseMessaging.e();
                }
                break;
            /**
             * Case 5 closes the target camera device.
             */
            case 5:
                ((CameraDevice) this.target).close();
                break;
            default:
                /**
                 * The remaining kind ends a processing session. It logs the session id first, then
                 * has the session's processor de-initialise it.
                 */
                ProcessingSession processingSession = (ProcessingSession) this.target;
                SessionLogger.debug("ProcessingCaptureSession", "== deInitSession (id=" + processingSession.id + ")");
                processingSession.processor.deInitSession();
                break;
