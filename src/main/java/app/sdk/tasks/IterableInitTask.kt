/*
 * Runs one of two jobs on whichever thread executes it, chosen by taskType, with the three untyped
 * constructor fields cast to what that job needs. The message job puts a ProtoEvent into a new
 * ProtoMessage builder and hands it, with a ProtoCallback, to a RequestSender. The setup job fills
 * the shared IterableApi instance with context, API key and config, and restores stored identity
 * values. It creates helper objects only where they are still null and applies the saved offline
 * flag. It then marks initialization complete once under a lock and drains the waiting subscribers
 * and one-time callbacks.
 */
package app.sdk.tasks

import proto.ProtoEvent
import proto.ProtoMessage
import proto.ProtoCallback
import android.app.Application
import android.content.Context
import app.di2.InjectingApplication
import com.iterable.iterableapi.IterableBackgroundInitializer
import com.iterable.iterableapi.IterableConfig
import com.iterable.iterableapi.IterableEmbeddedManager
import com.iterable.iterableapi.T_2
import com.iterable.iterableapi.UnknownUserManager
import com.iterable.iterableapi.h0_2
import com.iterable.iterableapi.i_2
import com.iterable.iterableapi.k0_2
import com.iterable.iterableapi.l0_2
import com.iterable.iterableapi.p_2
import com.iterable.iterableapi.IterableApi
import com.iterable.iterableapi.x0_2
import device.DeviceInfo
import logging.AppLogger
import org.json.JSONException
import org.json.JSONObject

// IterableInitTask class for handling Iterable initialization tasks
class IterableInitTask(
    val owner: Any?,
    val `object`: Any?,
    val argument: Any?,
    val taskType: Int
) : Runnable {
    /**
     * Value 0 sends a message. Any other value initializes and expects owner to be an
     * InjectingApplication, `object` a nullable String and argument a nullable IterableConfig.
     */
    override fun run() {
        when (taskType) {
            
            0 -> {
                // Build the message and pass it to the request sender
                val requestSender: RequestSender =
                    owner as RequestSender
                // A fresh builder is made on each run, and ensureMutable is called before addEvent
                // writes into builder.instance.
                val builder =
                    ProtoMessage.newBuilder()
                builder.ensureMutable()
                ProtoMessage.addEvent(
                    builder.instance,
                    `object` as ProtoEvent
                )
                requestSender.send(
                    builder,
                    argument as ProtoCallback
                )
            }

            
            else -> {
                // These are unchecked casts: a null or wrongly typed owner throws here, while a
                // null key or config is accepted.
                val context: InjectingApplication = owner as InjectingApplication
                val apiKey: String? = `object` as String?
                val config: IterableConfig? = argument as IterableConfig?

                AppLogger.debug(
                    "IterableBackgroundInit",
                    "Executing initialization on background thread"
                )

                // These three assignments overwrite the shared instance on every run of this
                // branch, including any values an earlier run left.
                IterableApi.sharedInstance._applicationContext = context.applicationContext
                IterableApi.sharedInstance._apiKey = apiKey
                IterableApi.sharedInstance.config = config

                // Fall back to a default configuration
                if (IterableApi.sharedInstance.config == null) {
                    // A null config is replaced here, so the later reads of fields on IterableApi.sharedInstance.config
                    // always find an object.
                    IterableApi.sharedInstance.config = IterableConfig(IterableConfig.Builder())
                }
                val api = IterableApi.sharedInstance
                // The stored identity is restored only when api.a is non-null; otherwise d, e, f
                // and g keep whatever they held.
                if (api.a != null) {
                    // Restore the stored email, user ids and auth token
                    val keychain = api.h()
                    // When keychain is null, only an error is logged and initialization goes on
                    // without the stored values.
                    if (keychain != null) {
                        api.d = keychain.b("iterable-email")
                        api.e = keychain.b("iterable-user-id")
                        api.f = keychain.b("iterable-unknown-user-id")
                        api.g = keychain.b("iterable-auth-token")
                    } else {
                        AppLogger.error(
                            "IterableApi",
                            "retrieveEmailAndUserId: Shared preference creation failed. Could not retrieve email/userId"
                        )
                    }
                    // If a token was restored it is passed to d().g; if not, a refresh is
                    // scheduled through d().i with true and no callback.
                    if (api.b.b != null && api.b()) {
                        if (api.g != null) {
                            api.d().g(api.g)
                        } else {
                            AppLogger.debug(
                                "IterableApi",
                                "Auth token found as null. Rescheduling auth token refresh"
                            )
                            api.d().i(api.n.e(), true, null)
                        }
                    }
                }

                x0_2.c(context)

                // Register the activity lifecycle callbacks only once
                val activityMonitor = p_2.i
                // The static flag is set before registering, so callbacks are registered at most
                // once for the process, while the call on the next line repeats on every run.
                if (!p_2.h) {
                    p_2.h = true
                    (context.applicationContext as Application).registerActivityLifecycleCallbacks(
                        activityMonitor.g
                    )
                }
                activityMonitor.a(IterableApi.sharedInstance.q)

                if (IterableApi.sharedInstance.l == null) {
                    // config was made non-null above, so reading config.a here cannot hit a null
                    // config.
                    IterableApi.sharedInstance.l = h0_2(IterableApi.sharedInstance, IterableApi.sharedInstance.config.a)
                }

                if (IterableApi.sharedInstance.embeddedManager == null) {
                    val iterableApi = IterableApi.sharedInstance
                    // The new manager starts with empty maps and lists and a fresh holder. It is
                    // registered with the activity monitor only when iterableApi.b.h is true.
                    val manager = IterableEmbeddedManager()
                    manager.a = LinkedHashMap()
                    manager.b = ArrayList()
                    manager.c = ArrayList()
                    val holder = i_2()
                    holder.a = LinkedHashMap()
                    holder.b = T_2(null)
                    manager.e = holder
                    manager.d = iterableApi
                    if (iterableApi.b.h) {
                        val monitor = p_2.i
                        // The safe call skips registration if p_2.i is null.
                        monitor?.a(manager)
                    }
                    IterableApi.sharedInstance.embeddedManager = manager
                }

                if (IterableApi.sharedInstance.k == null) {
                    val iterableApi = IterableApi.sharedInstance
                    val monitor = p_2.i
                    // Unlike the embedded manager, this one is always registered with the monitor,
                    // starting from b = 0 and c = false.
                    val unknownSessionManager = UnknownUserManager()
                    unknownSessionManager.b = 0L
                    unknownSessionManager.c = false
                    unknownSessionManager.a = iterableApi
                    monitor.a(unknownSessionManager)
                    IterableApi.sharedInstance.k = unknownSessionManager
                }

                // The offline flag comes from private preferences and is false when the key was
                // never saved.
                val offlineMode: Boolean = context.getSharedPreferences(
                    "itbl_saved_configuration",
                    Context.MODE_PRIVATE
                ).getBoolean("itbl_offline_mode", false)

                IterableApi.sharedInstance.j_3.h(offlineMode)

                x0_2.c(context)

                // This needs IterableApi.sharedInstance.b() to be false, no unknown-user id restored and the config's g
                // flag set. IterableApi.i() must hold as well.
                if (!IterableApi.sharedInstance.b() && IterableApi.sharedInstance.f == null && IterableApi.sharedInstance.config.g) {
                    // When this holds, k is non-null here, since the block above created it if it
                    // was missing.
                    if (IterableApi.i()) {
                        UnknownUserManager.o()
                        IterableApi.sharedInstance.k.e()
                    }
                }

                // On Fire TV, device details are sent as a user update under the "FireTV" key. A
                // JSONException is only logged, so the rest of initialization still runs.
                if (DeviceInfo.isFireTv(context.getPackageManager())) {
                    try {
                        val fireTVInventory = JSONObject()
                        val params = JSONObject()
                        DeviceInfo.addDeviceDetails(
                            params,
                            context,
                            IterableApi.sharedInstance.e(),
                            null
                        )
                        fireTVInventory.put("FireTV", params)
                        IterableApi.sharedInstance.updateUser(fireTVInventory)
                    } catch (exception: JSONException) {
                        AppLogger.errorWithCause(
                            "IterableApi",
                            "initialize: exception",
                            exception
                        )
                    }
                }

                // Notify subscribers that initialization is complete
                val initializationCallbackManager = IterableBackgroundInitializer.a
                // Checking and setting c under the lock on d means only the first run that gets
                // here notifies anyone; later runs log and return. The notifying itself runs
                // outside the lock.
                synchronized(initializationCallbackManager.d) {
                    // Check if already initialized
                    if (initializationCallbackManager.c) {
                        AppLogger.debug(
                            "IterableInitCallbackMgr",
                            "notifyInitializationComplete called but already initialized"
                        )
                        return
                    }

                    initializationCallbackManager.c = true
                }

                AppLogger.debug(
                    "IterableInitCallbackMgr",
                    "Notifying initialization completion to " +
                            initializationCallbackManager.a.size + " subscribers " +
                            "and " + initializationCallbackManager.b.size +
                            " one-time callbacks"
                )

                // Notify all persistent subscribers
                val subscribersIterator =
                    initializationCallbackManager.a.iterator()
                // Each persistent subscriber is passed to l0_2.a with the "subscriber" label. The
                // list is cleared afterwards, so these subscribers are notified once.
                while (subscribersIterator.hasNext()) {
                    val subscriber = subscribersIterator.next()
                    l0_2.a(subscriber, "subscriber")
                }

                // Clear all subscribers
                initializationCallbackManager.a.clear()

                // Execute and clear one-time callbacks
                var oneTimeCallback: k0_2?
                while ((initializationCallbackManager.b.poll()
                        .also { oneTimeCallback = it }) != null
                ) {
                    // poll removes each callback before it runs. The loop stops at the first null,
                    // which leaves the queue empty at that point.
                    l0_2.a(oneTimeCallback, "one-time")
                }
            }
        }
    }
}
