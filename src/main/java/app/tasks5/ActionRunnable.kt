/*
 * Packs many unrelated one-shot jobs behind one Runnable. The integer kind picks a branch of run,
 * and that branch casts target to the single type it needs and calls into it. No state is kept
 * between runs, so the same instance can be posted again and each run repeats its branch's work.
 * The one exception is kind 3, which acts only while the trace's M field is still null. A target
 * of the wrong type fails with ClassCastException at the cast, and every kind outside 0 to 14,
 * negatives included, lands in the final scroll-to-top branch.
 */
package app.tasks5

import android.preference.PreferenceManager
import android.util.Log
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.car.app.CarAppService
import androidx.car.app.utils.n_2
import androidx.core.widget.ContentLoadingProgressBar
import androidx.fragment.app.FragmentTransition
import app.account.SessionManager
import app.analytics.UserIdStore
import app.camera.CameraEvents
import app.events.EventManager
import app.proto.ProtoSettings
import app.tasks4.TextMapper
import com.appsflyer.AFLogger
import com.appsflyer.internal.AFd1lSDK
import com.google.firebase.perf.metrics.AppStartTrace
import com.google.firebase.perf.util.l_2
import com.raltetia.roktsdk.Widget
import java.util.ArrayList
import java.util.Objects
import kotlin.jvm.functions.Function1
import zendesk.ui.android.common.buttonbanner.ButtonBannerView
import zendesk.ui.android.common.connectionbanner.ConnectionBannerView
import zendesk.ui.android.conversation.articleviewer.articlecontent.ArticleContentView

/**
 * Runs one of several small tasks, selected by [kind], on the captured [target].
 */
class ActionRunnable(@JvmField val kind: Int, @JvmField val target: Any?) : java.lang.Runnable {

    /**
     * Branches never fall through, so each run does the work of exactly one branch.
     */
    override fun run() {
        when (kind) {
            0 -> {
                // A null outputs map skips the loop. Otherwise each value is cast to TextMapper
                // and released, so a value of another type throws partway through, after earlier
                // values have already been released.
                val node = target as Breakpoint
                node.outputs?.values?.forEach { (it as TextMapper).release() }
            }
            1 -> {
                // Target may be null, in which case a null user id is stored and written to
                // preferences.
                val userId = target as String?
                UserIdStore.lock.writeLock().lock()
                try {
                    // The field write and the preference write both happen while the write lock is
                    // held. The finally below releases the lock even if the preferences call
                    // throws.
                    UserIdStore.userId = userId
                    // The stored value is read back from UserIdStore.userId just assigned. apply()
                    // updates the in-memory preferences at once and writes to disk in the
                    // background.
                    PreferenceManager.getDefaultSharedPreferences(com.facebook.FacebookSdk.a())
                        .edit()
                        .putString("com.facebook.appevents.AnalyticsUserIDStore.userID", UserIdStore.userId)
                        .apply()
                } finally {
                    UserIdStore.lock.writeLock().unlock()
                }
            }
            2 -> {
                // The manager may be null and is passed to the static dispatch without a check.
                val eventManager = target as EventManager?
                EventManager.dispatch(eventManager)
            }
            3 -> {
                val appStartTrace = target as AppStartTrace
                // Acts only while M is null and sets M at once, so once M holds a value, later
                // kind 3 runs on the same trace do nothing.
                if (appStartTrace.M == null) {
                    val firstOnDrawEndTime = l_2()
                    appStartTrace.M = firstOnDrawEndTime

                    // The start comes from b().a, and the duration is measured by b().b up to the
                    // end value just stored in M.
                    val firstOnDrawTrace = ProtoSettings.newBuilder()
                    firstOnDrawTrace.setName("_experiment_onDrawFoQ")
                    firstOnDrawTrace.setStartTime(appStartTrace.b().a)
                    firstOnDrawTrace.setDuration(appStartTrace.b().b(firstOnDrawEndTime))
                    val firstOnDrawMetric = firstOnDrawTrace.build()
                    val gaugeManager = appStartTrace.g
                    gaugeManager.addSubtrace(firstOnDrawMetric)

                    // The class-load subtrace is added only when t is set, and its duration ends
                    // at a() instead of at M.
                    if (appStartTrace.t != null) {
                        val procStartToClassTrace = ProtoSettings.newBuilder()
                        procStartToClassTrace.setName("_experiment_procStart_to_classLoad")
                        procStartToClassTrace.setStartTime(appStartTrace.b().a)
                        procStartToClassTrace.setDuration(appStartTrace.b().b(appStartTrace.a()))
                        gaugeManager.addSubtrace(procStartToClassTrace.build())
                    }

                    // The boolean R is stored as the text "true" or "false".
                    val onDrawSystemDeterminedForeground = if (appStartTrace.R) "true" else "false"
                    // copyOnWrite is called right before each direct edit of
                    // gaugeManager.instance, both here and for the session below. Keep that
                    // pairing for any new edit.
                    gaugeManager.copyOnWrite()
                    ProtoSettings.mutableCustomAttributes(gaugeManager.instance).put(
                        "systemDeterminedForeground",
                        onDrawSystemDeterminedForeground
                    )

                    gaugeManager.putCounter(appStartTrace.P, "onDrawCount")

                    val perfSession = appStartTrace.N.a()
                    gaugeManager.copyOnWrite()
                    ProtoSettings.addPerfSession(gaugeManager.instance, perfSession)

                    // The builder is handed to d only after both subtraces, the attribute, the
                    // counter and the session are added. Anything added after this call is not
                    // part of what d received.
                    appStartTrace.d(gaugeManager)
                }
            }
            4 -> {
                val progressBar = target as ContentLoadingProgressBar
                System.currentTimeMillis()
                // Shows the bar immediately, with no delay applied in this branch.
                progressBar.visibility = View.VISIBLE
            }
            5 -> {
                val toolbar = target as Toolbar
                toolbar.n()
            }
            6 -> {
                val carAppService = target as CarAppService
                // Nothing at all happens when d is null.
                val carContext = carAppService.d
                if (carContext != null) {
                    val manager = carContext.e
                    // Throws NullPointerException when e is null, before the lookup runs.
                    Objects.requireNonNull(manager)
                    // The lookup result is cast to NavigationManager, so a result of another type
                    // throws ClassCastException here.
                    manager.b(androidx.car.app.navigation.NavigationManager::class.java) as androidx.car.app.navigation.NavigationManager
                    n_2.a()
                    // The debug line is logged only when the CarApp.Nav tag allows DEBUG. The
                    // warning below is logged on every run that gets past the null check.
                    if (Log.isLoggable("CarApp.Nav", Log.DEBUG)) {
                        Log.d("CarApp.Nav", "Executing onAutoDriveEnabled")
                    }
                    Log.w("CarApp.Nav", "NavigationManagerCallback not set, skipping onAutoDriveEnabled")
                }
            }
            7 -> {
                // The element type is not checked here; a wrong element fails only when FragmentTransition.c uses
                // it.
                val listeners = target as ArrayList<*>
                FragmentTransition.c(4, listeners)
            }
            8 -> {
                // The function may be null and is passed on unchecked.
                val param = target as Function1<*, *>?
                AFLogger.c(param)
            }
            9 -> {
                val revenueManager = target as AFd1lSDK
                revenueManager.getRevenue()
            }
            10 -> {
                val widget = target as Widget?
                Widget.a(widget)
            }
            11 -> {
                // The session manager may be null and goes to the static call unchecked.
                val clockProvider = target as SessionManager?
                SessionManager.dispatchSessionStart(clockProvider)
            }
            12 -> {
                val view = target as ButtonBannerView
                // Kind 12 shows the button banner.
                view.visibility = View.VISIBLE
            }
            13 -> {
                val view = target as ConnectionBannerView
                // GONE, unlike INVISIBLE, also gives up the banner's layout space.
                view.visibility = View.GONE
            }
            14 -> {
                val _cameraEvents = target as CameraEvents.Holder
                // Only notifies the holder's availability callback; nothing about the holder is
                // changed.
                _cameraEvents.availabilityCallback.onCameraAccessPrioritiesChanged()
            }
            else -> {
                val contentView = target as ArticleContentView
                // Scrolls i back to its top-left corner.
                contentView.i.smoothScrollTo(0, 0)
            }
        }
    }
}
