// Cases of the R8-merged MultiTaskRunnable that no class of this app constructs (library lambda bodies; their real home is the library). Kept aside, out of the build.
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.animation.LinearInterpolator
import android.widget.ImageButton
import app.ui.binding.DateTimePickerBinding
import camera2.CameraController
import com.google.firebase.installations.FirebaseInstallationsException
import featurecheck.FeatureState
import identifiers.AttributionIds
import identifiers.SettingsLoader
import idchange.IdChangeListener
import indexing.AppIndexing
import installations.InstallationManager
import installations.ProcessLock
import installstore.PersistedEntry
import network.RequestMethod
import org.json.JSONArray
import org.json.JSONObject
import app.searchparking.ui3.SearchParkingFragment
import app.belvera.CrashShield
import java.io.IOException
import java.util.HashSet
import java.util.Locale
import zendesk.ui.android.conversation.composer.MessageComposerView

            /**
             * The kind picks the body. Each case casts target to the type that body needs, so a
             * mismatched kind and target throws ClassCastException.
             */
            0 -> {
                run {
                    (target as CheckoutStateHolder).update()
                }
            }

            1 -> {
                run {
                    val manager = target as InstallationManager
                    val lock = InstallationManager.LOCK

                    // The persisted entry is read while holding InstallationManager.LOCK and the
                    // process lock acquired from the app's context. The write below takes the same
                    // pair. Release is skipped when acquire returned null.
                    val entry = synchronized(lock) {
                        val app = manager.app
                        app.checkNotDeleted()
                        val processLock = ProcessLock.acquire(app.context)
                        try {
                            manager.persistence.readEntry()
                        } finally {
                            processLock?.release()
                        }
                    }

                    // This step produces the entry to persist. Which step runs depends on the
                    // status read above.
                    val updatedEntry = try {
                        // An entry that failed or never registered has to be registered again
                        if (entry.registrationStatus() != PersistedEntry.RegistrationStatus.REGISTER_ERROR
                            && entry.registrationStatus() != PersistedEntry.RegistrationStatus.UNREGISTERED) {
                            // A registered entry that needs no refresh ends the whole method here,
                            // with no write, listener call or callback.
                            if (!manager.utils.needsRefresh(entry)) {
                                return
                            }
                            // An entry that is already registered only has its auth token fetched
                            // again.
                            manager.fetchAuthToken(entry)
                        } else {
                            // Entries in REGISTER_ERROR or UNREGISTERED go through full
                            // registration.
                            manager.registerInstallation(entry)
                        }
                    } catch (e: FirebaseInstallationsException) {
                        // A failed registration or token fetch is reported, and nothing is
                        // written, so the stored entry stays exactly as it was read.
                        manager.notifyError(e)
                        return
                    }

                    // The new entry is saved under the same two locks as the read, so readers
                    // never see a half-written entry.
                    synchronized(lock) {
                        val app = manager.app
                        app.checkNotDeleted()
                        val processLock = ProcessLock.acquire(app.context)
                        try {
                            manager.persistence.writeEntry(updatedEntry)
                        } finally {
                            processLock?.release()
                        }
                    }

                    synchronized(manager) {
                        // Listeners hear only of a changed id. For example, a new registration
                        // that yields a different firebaseId notifies them, while a token refresh
                        // that keeps the id notifies nobody. TextUtils.equals also treats two
                        // nulls as equal.
                        if (manager.listeners.size != 0 && !TextUtils.equals(entry.firebaseId, updatedEntry.firebaseId)) {
                            for (listener in manager.listeners as HashSet<IdChangeListener>) {
                                listener.onIdChanged()
                            }
                        }
                    }

                    // cachedFid is replaced only by a registered entry's id. It is set under the
                    // manager's monitor, like the listener set.
                    if (updatedEntry.registrationStatus() == PersistedEntry.RegistrationStatus.REGISTERED) {
                        val firebaseId = updatedEntry.firebaseId
                        synchronized(manager) {
                            manager.cachedFid = firebaseId
                        }
                    }

                    // A stored register error reaches the waiting callers as a new
                    // FirebaseInstallationsException.
                    if (updatedEntry.registrationStatus() == PersistedEntry.RegistrationStatus.REGISTER_ERROR) {
                        manager.notifyError(FirebaseInstallationsException())
                    } else {
                        val status = updatedEntry.status
                        // Every status other than NOT_GENERATED and ATTEMPT_MIGRATION counts as
                        // ready. Those two are answered with an IOException telling callers to
                        // retry.
                        if (status != PersistedEntry.RegistrationStatus.NOT_GENERATED
                            && status != PersistedEntry.RegistrationStatus.ATTEMPT_MIGRATION) {
                            manager.onEntryReady(updatedEntry)
                        } else {
                            manager.notifyError(IOException("Installation ID could not be validated with the Firebase servers (maybe it was deleted). Firebase Installations will need to create a new Installation ID and auth token. Please retry your last request."))
                        }
                    }
                }
            }

            /**
             * The button fades back to full opacity after a 100 ms delay, over 200 ms at a
             * constant rate.
             */
            2 -> {
                run {
                    val composerConstant = MessageComposerView.v
                    (target as ImageButton).animate()
                        .alpha(1.0f)
                        .setStartDelay(100)
                        .setDuration(200)
                        .setInterpolator(LinearInterpolator())
                        .start()
                }
            }

            /**
             * Scrolls the picker's container 600 px further down with smooth animation, leaving
             * horizontal position unchanged.
             */
            4 -> {
                run {
                    (target as DateTimePickerBinding).scrollContainer.smoothScrollBy(0, 600);
                }
            }

            /**
             * Target is the application id used in the request path. The whole body is skipped
             * once CrashShield has shielded AppIndexing, and any throwable inside shields it.
             */
            5 -> {
                run {
                    val applicationId = target as String?
                    val disabledFlag = "0"
                    if (!CrashShield.isShielded(AppIndexing::class.java)) {
                        try {
                            val parameters = Bundle()
                            val attributionIds = AttributionIds.fromContext(com.facebook.FacebookSdk.a())
                            // extinfo is an ordered JSON array: device model, advertiser id, "0",
                            // the feature flag as "1" or "0", then language_country. Missing
                            // values become empty strings so that every position stays fixed.
                            val extInfo = JSONArray()
                            val model = Build.MODEL
                            extInfo.put(model ?: "")
                            if (attributionIds?.advertiserId() != null) {
                                extInfo.put(attributionIds.advertiserId())
                            } else {
                                extInfo.put("")
                            }
                            extInfo.put("0")
                            extInfo.put(if (FeatureState.isEnabled()) "1" else disabledFlag)
                            var locale: Locale? = null
                            // If reading the SDK context's locale throws, or yields null, the JVM
                            // default locale is used.
                            try {
                                locale = com.facebook.FacebookSdk.a().resources.configuration.locale
                            } catch (e: Exception) {
                            }
                            val currentLocale = locale ?: Locale.getDefault()
                            // For example, English in the United States gives en_US, and a locale
                            // with no country gives en_.
                            extInfo.put(currentLocale.language + "_" + currentLocale.country)
                            val extInfoJson = extInfo.toString()
                            parameters.putString("device_session_id", AppIndexing.sessionId())
                            parameters.putString("extinfo", extInfoJson)
                            // The path is the application id followed by /app_indexing_session. A
                            // null id is formatted as the text null.
                            val path = String.format(Locale.US, "%s/app_indexing_session", applicationId)
                            // A null JSON object in the response counts as indexing disabled.
                            val response: JSONObject? =
                                com.facebook.GraphRequest(null, path, parameters, RequestMethod.POST, null).c().b
                            val indexingEnabled = AppIndexing.indexingEnabled
                            // Indexing is enabled only when the response has
                            // is_app_indexing_enabled set to true. A missing key reads as false.
                            indexingEnabled.set(response != null && response.optBoolean("is_app_indexing_enabled", false))
                            // When indexing is off, the current session is dropped. When it is on,
                            // the indexer is scheduled if one exists.
                            if (!indexingEnabled.get()) {
                                AppIndexing.currentSession = null
                            } else {
                                val indexer = AppIndexing.indexer
                                indexer?.schedule()
                            }
                            // Marks the session check as done once the answer has been applied.
                            AppIndexing.isCheckingSession = false
                        } catch (e: Throwable) {
                            CrashShield.shield(AppIndexing::class.java, e)
                        }
                    }
                }
            }

            /**
             * The camera is opened only if it is still in PENDING_OPEN. If it was opened or closed
             * in the meantime, this posted step does nothing.
             */
            7 -> {
                run {
                    val callback = target as CameraController.DeviceCallback
                    if (callback.outer.state == CameraController.InternalState.PENDING_OPEN) {
                        callback.outer.openDevice(false) // Open the camera that is waiting to be opened
                    }
                }
            }

            /**
             * The body only casts target, so a target of any other type throws ClassCastException.
             */
            8 -> {
                run {
                    target as SettingsLoader.Listener
                }
            }

            else -> {
                // Kinds 3, 6 and any other value not matched above toggle the parking search
                // fragment's search view.
                run {
                    (target as SearchParkingFragment).toggleSearchView()
                }
            }
