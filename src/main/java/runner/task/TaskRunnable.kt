/*
 * Runs one of several unrelated actions chosen by kind, after casting first, second and third to
 * the types that branch expects. The caller must pass the objects in the order and types of the
 * chosen branch, or run throws ClassCastException. Kinds 0 and 3 pass their three arguments
 * straight on, 1 performs a reflective query guarded by CrashShield, 2 swaps an observer, and 4
 * hands work to an executor. Any other kind, including negative values, runs the screen-flash
 * pre-capture step.
 */
package runner.task

import android.content.Context
import androidx.camera.core.impl.LiveDataObservable
import app.camera.ActionRunnable
import app.tasks.CameraLogger
import app.tasks.Capture
import billing.Breakpoint2
import billing.ConversationsListScreenViewModel
import capture.Dimension
import com.appsflyer.internal.AFd1ySDK
import com.google.firebase.perf.session.SessionManager
import app.belvera.CrashShield
import executor.ElementWrapper
import executor.LocalControlHolder
import futures.Observable
import java.lang.reflect.Proxy
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicReference

class TaskRunnable(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val kind: Int,
) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                SessionManager.b(first as SessionManager, second as Context, third as ButtonMapper)
            }


            1 -> {
                val mViewModel = first as ConversationsListScreenViewModel
                val productType = second as Breakpoint2.BottomSheetItemBase
                val listener = third as Runnable

                // Returns without doing anything when the view-model class is shielded, so none of
                // the reflection below runs.
                if (CrashShield.isShielded(ConversationsListScreenViewModel::class.java)) return

                try {
                    // The listener is a proxy of the reflected interface that forwards to the product type and listener.
                    val invocationHandler =
                        mViewModel.ListenerInvocationHandler(arrayOf(productType, listener))
                    val proxy = Proxy.newProxyInstance(
                        mViewModel.listenerClass.classLoader,
                        arrayOf(mViewModel.listenerClass),
                        invocationHandler,
                    )

                    val clientClass = mViewModel.clientClass
                    val queryMethod = mViewModel.queryMethod

                    // client and params stay null if the instance is shielded or if their lookup
                    // throws. The query at the end still runs with those nulls.
                    var client: Any? = null
                    if (!CrashShield.isShielded(mViewModel)) {
                        try {
                            client = mViewModel.client
                        } catch (e: Throwable) {
                            CrashShield.handleThrowable(mViewModel, e)
                        }
                    }

                    // Builds the query parameters by reflection: newBuilder, setProductType, build.
                    val builderClass = mViewModel.builderClass
                    var params: Any? = null
                    if (!CrashShield.isShielded(mViewModel)) {
                        try {
                            // The calls run from the inside out. A null receiver makes
                            // newBuilderMethod a static call on paramsClass, and each result
                            // becomes the receiver for setProductTypeMethod and then buildMethod.
                            params = Breakpoint2.invokeMethod(
                                builderClass,
                                Breakpoint2.invokeMethod(
                                    builderClass,
                                    Breakpoint2.invokeMethod(mViewModel.paramsClass, null, mViewModel.newBuilderMethod),
                                    mViewModel.setProductTypeMethod,
                                    productType.type,
                                ),
                                mViewModel.buildMethod,
                            )
                        } catch (e: Throwable) {
                            CrashShield.handleThrowable(mViewModel, e)
                        }
                    }

                    Breakpoint2.invokeMethod(clientClass, client, queryMethod, params, proxy)
                } catch (e: Throwable) {
                    // Any throwable from the proxy setup or from the final query is reported
                    // against the class rather than the instance.
                    CrashShield.handleThrowable(ConversationsListScreenViewModel::class.java, e)
                }
            }


            3 -> {
                AFd1ySDK.c(
                    first as AFd1ySDK,
                    second as Throwable,
                    third as String,
                )
            }

            2 -> {
                // Replaces the previous observer, if any, with the new one.
                val liveData = (first as LiveDataObservable<*>).a
                (second as LiveDataObservable.a_2<Any?>?)?.let { liveData.removeObserver(it) }

                // When second is null, the let above skips removal and the new observer is simply
                // added.
                val observer = third as LiveDataObservable.a_2<Any?>

                liveData.observeForever(observer)
            }

            4 -> {
                val localControlConfigHolder = first as LocalControlHolder
                val listener = third as ElementWrapper.Listener
                val action = second as Runnable
                // The action and listener are wrapped in an ActionRunnable and handed to the
                // holder's executor instead of being called here.
                val task =
                    ActionRunnable(6, action, listener)

                localControlConfigHolder.executor.execute(task)
            }


            else -> {
                val screenFlashTask = first as Dimension.ScreenFlashTask
                CameraLogger.log(
                    "Camera2CapturePipeline",
                    "ScreenFlashTask#preCapture: invoking applyScreenFlashUi",
                )
                // The deadline is three seconds of wall-clock time from now. For example, now =
                // 1_000_000 ms gives 1_003_000.
                val endTimeInMillis = System.currentTimeMillis() +
                        TimeUnit.SECONDS.toMillis(3)

                // The listener is read from the AtomicReference at this moment and may be null.
                screenFlashTask.screenFlash.applyUi(
                    endTimeInMillis,
                    (second as AtomicReference<Capture.ScreenFlashListener?>).get(),
                )

                // The completer gets null once applyUi returns, so anything waiting on it resumes
                // at that point.
                val completer = third as Observable.Completer<Void>
                completer.set(null)
            }
        }
    }
}
