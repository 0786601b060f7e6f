/*
 * Implements several single-method interfaces in one class, and the constructor's kind picks what
 * g does. For kind 1, a true status submits a Q6.a_2 task to the Facebook SDK executor. For any
 * other kind, a true status installs a CrashHandler as the default uncaught exception handler at
 * most once. When the CrashShield feature is on, it also uploads validated instrument files as one
 * batch of graph requests. The other overrides return fixed values or delegate.
 */
package api.client

import android.util.Log
import com.google.android.gms.tasks.Task
import com.google.firebase.sessions.FirebaseSessionsRegistrar
import com.facebook.internal.Utility
import i7.E_2
import com.facebook.internal.FeatureManager
import java.io.File
import java.util.ArrayList
import java.util.TreeMap
import org.json.JSONException
import org.json.JSONObject
import com.facebook.internal.instrument.InstrumentUtility
import com.facebook.internal.instrument.InstrumentData
import k7.a_2
import k7.b_2
import sa.r_2
import okhttp3.Response

/**
 * kind is fixed at construction; only the value 1 is special-cased in g, and every other value,
 * including 0 or negatives, takes the crash-handler branch.
 */
class StartupTask(private val kind : Int) : ho.h_2,
    FeatureManager.a_2, cj.h_2, J8.b_2,
    sa.e_2, com.google.android.gms.tasks.OnFailureListener, s.a_2 {
    /**
     * Throws ClassCastException when response is not a Response.
     */
    override fun a(response: Any): Any {
        return (response as Response).s()
    }
    /**
     * A false status does nothing for either kind.
     */
    override fun g(status: Boolean) {
        when(kind){
            1 -> {
                if (status) {
                    // When CrashShieldHandler.b returns true for Q6.b_2, the task is never
                    // submitted.
                    if (!com.facebook.internal.instrument.crashshield.CrashShieldHandler.b(Q6.b_2::class.java)) {
                        // Exceptions from execute are dropped by the inner catch; only other
                        // Throwables reach com.facebook.internal.instrument.crashshield.CrashShieldHandler.a.
                        try {
                            try {
                                com.facebook.FacebookSdk.c().execute(Q6.a_2(0))
                            } catch (e: Exception) {
                            }
                        } catch (e: Throwable) {
                            com.facebook.internal.instrument.crashshield.CrashShieldHandler.a(Q6.b_2::class.java, e)
                        }
                    }
                }
            }
            else -> {
                if (status) {
                    // Holding this lock makes the check and install of com.facebook.internal.instrument.crashreport.CrashHandler.e atomic, so only
                    // one handler is installed.
                    synchronized(com.facebook.internal.instrument.crashreport.CrashHandler.d) {
                        // When com.facebook.o_2.c() is true, CrashHandler.Companion.a() runs
                        // inside the lock on every call, before the already-installed check.
                        if (com.facebook.o_2.c()) {
                            com.facebook.internal.instrument.crashreport.CrashHandler.Companion.a()
                        }
                        if (com.facebook.internal.instrument.crashreport.CrashHandler.e != null) {
                            Log.w("m7.c", "Already enabled!")
                        } else {
                            // The handler being replaced is passed to the new CrashHandler's
                            // constructor before the swap.
                            val previousHandler = Thread.getDefaultUncaughtExceptionHandler()
                            com.facebook.internal.instrument.crashreport.CrashHandler.e = com.facebook.internal.instrument.crashreport.CrashHandler(previousHandler)
                            Thread.setDefaultUncaughtExceptionHandler(com.facebook.internal.instrument.crashreport.CrashHandler.e)
                        }
                    }
                    // Runs outside the lock, so it proceeds whether the handler was just installed
                    // or was already present.
                    if (FeatureManager.b(FeatureManager.b_2.CrashShield)) {
                        b_2.a = true
                        if (com.facebook.o_2.c() && !Utility.y()) {
                            val anrDir: File? = InstrumentUtility.b()
                            // Both a null directory and a null result from listFiles fall back to
                            // an empty array, so no requests are built.
                            val anrFiles: Array<File> = anrDir?.listFiles(
                                com.google.firebase.crashlytics.internal.persistence.b_2(1)
                            ) ?: arrayOf()
                            val requests: MutableList<com.facebook.GraphRequest> = ArrayList()
                            for (anr in anrFiles) {
                                val validated = InstrumentData.a_2.c(anr)
                                // Files whose InstrumentData fails a() are skipped, and each
                                // passing file yields one request carrying its string form under
                                // crash_shield.
                                if (validated.a()) {
                                    val params = JSONObject()
                                    // A JSONException drops only this file's request; the loop
                                    // goes on with the remaining files.
                                    try {
                                        params.put("crash_shield", validated.toString())
                                        // The path is FacebookSdk.b() followed by /instruments,
                                        // and a_2(validated) is passed as the fourth argument.
                                        val groupedRequests = com.facebook.GraphRequest.c_2.h(
                                            null,
                                            String.format("%s/instruments", com.facebook.FacebookSdk.b()), params, a_2(validated)
                                        )
                                        requests.add(groupedRequests)
                                    } catch (e: JSONException) {
                                    }
                                }
                            }
                            // With no valid files, no batch is created and nothing is sent.
                            if (requests.isNotEmpty()) {
                                val execute = com.facebook.GraphRequestBatch(requests)
                                // E_2.c gets the batch before it runs asynchronously on the SDK
                                // executor.
                                E_2.c(execute)
                                com.facebook.GraphRequestAsyncTask(execute).executeOnExecutor(com.facebook.FacebookSdk.c())
                            }
                        }
                        // Set whenever CrashShield is enabled, even when the upload pass was
                        // skipped by the o_2.c() or Utility.y() check.
                        com.facebook.internal.instrument.crashshield.CrashShieldHandler.b = true
                    }
                    if (FeatureManager.b(FeatureManager.b_2.ThreadCheck)) {
                    }
                }
            }
        }
    }

    override fun e(response: Exception) {
    }

    /**
     * Each call returns a new, empty TreeMap.
     */
    override fun c(): Any {
        return TreeMap<Any, Any>()
    }

    /**
     * Returns true for every input, null included.
     */
    override fun apply_2(input: Any?): Any {
        return true
    }
    /**
     * Passes the request straight to FirebaseSessionsRegistrar.a and returns its result unchanged.
     */
    override fun h(request: r_2): Any {
        return (FirebaseSessionsRegistrar.a(request))
    }

    /**
     * Returns -1 no matter what the task holds.
     */
    override fun then(result: Task<*>): Any {
        return -1
    }
}
