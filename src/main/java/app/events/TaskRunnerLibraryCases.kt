// Cases of the R8-merged TaskRunner that no class of this app constructs (library lambda bodies; their real home is the library). Kept aside, out of the build.
import android.content.ComponentName
import android.content.Context
import android.content.SharedPreferences
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.MotionEvent
import android.view.View
import androidx.appcompat.app.AppCompatDelegate
import androidx.compose.ui.platform.AndroidComposeView
import androidx.lifecycle.LiveData
import bookingrules.isActive
import bookingrules.isStartStopActive
import bookingrules.isUpcoming
import bookings.BookingSummary
import bufferstore.BufferPool
import camera.CameraController
import checks.Checks
import com.iterable.iterableapi.IterableKeychainEncryptedDataMigrator
import com.iterable.iterableapi.o0_2
import com.iterable.iterableapi.p0_2
import com.soldevex.feature.home.HomeFragment
import com.soldevex.feature.usermanagement.data.model.domain.soldevex.Booking
import com.stripe.android.view.CardInputWidget
import crash.CrashGuard
import lazyvalue.LazyHolder
import liveevents.EventSignals
import localestore.LocaleStorage
import logging.DebugLog
import org.joda.time.DateTime
import pipeline.ProcessingStage
import platform.JsonUtils
import screenviews.ViewObserver
import securestore.SecureKey
import securestore.SecurePreferences
import trackingstate.TrackingState
import userdata.UserDataCache
import viewtracking.TrackedViews
import zendesk.ui.android.conversation.receipt.MessageReceiptView

            /**
             * Calls release() on the captured registry and nothing else.
             */
            0 -> (target as CaptureRegistry).release()
            /**
             * Calls start() on the captured processing-stage listener and nothing else.
             */
            2 -> (target as ProcessingStage.Listener).start()
            /**
             * Logs the inactivity message, then finishes the activity held in the scanner's field
             * a.
             */
            8 -> {
                val scanner = target as com.journeyapps.barcodescanner.CaptureManager
                Log.d("b", "Finishing due to inactivity")
                scanner.a.finish()
            }
            /**
             * Moves three entries from encrypted shared preferences into the Iterable keychain.
             * The callback in migrator.d is invoked exactly once: with a MigrationException when
             * the store cannot be opened, or with null after the copy.
             */
            5 -> {
                val migrator = target as IterableKeychainEncryptedDataMigrator
                val context: Context = migrator.a
                var prefs: SecurePreferences? = null
                // Any exception while building the key or opening the store leaves prefs null, so
                // the failure branch below runs instead of the exception propagating.
                try {
                    val builder = SecureKey.Builder(context)
                    builder.setScheme(SecureKey.Scheme.AES256_GCM)

                    val key: SecureKey = builder.build()
                    prefs = SecurePreferences.create(context, key, SecurePreferences.KeyScheme.AES256_SIV, SecurePreferences.ValueScheme.AES256_GCM)
                } catch (e1: Exception) {
                    // A missing store is reported as a migration failure below.
                }

                // On failure, b() still runs before the callback, just as it does on success, so
                // both outcomes reach the callback in the same order.
                if (prefs == null) {
                    migrator.b()

                    val e1 = IterableKeychainEncryptedDataMigrator.MigrationException("Failed to load EncryptedSharedPreferences")
                    val callback: o0_2? = migrator.d
                    if (callback != null) callback.invoke(e1)
                } else {
                    // A single editor collects the removals of all three keys, and one apply() at
                    // the end writes them together.
                    val editor: SharedPreferences.Editor = prefs.edit()
                    val keychain: p0_2 = migrator.c
                    // Each key follows the same pattern: copy the value into the keychain, then
                    // remove it from the encrypted store. A missing value is only logged, so the
                    // remaining keys are still migrated.
                    val email = prefs.getString("iterable-email", null)
                    if (email != null) {
                        keychain.c("iterable-email", email)
                        (editor as SecurePreferences.SecureEditor).remove("iterable-email")
                        DebugLog.debug("IterableKeychainMigrator", "Email migrated: ".plus(email))
                    } else {
                        DebugLog.debug("IterableKeychainMigrator", "No email found to migrate.")
                    }

                    val userId = prefs.getString("iterable-user-id", null)
                    if (userId != null) {
                        keychain.c("iterable-user-id", userId)
                        (editor as SecurePreferences.SecureEditor).remove("iterable-user-id")
                        DebugLog.debug("IterableKeychainMigrator", "User ID migrated: ".plus(userId))
                    } else {
                        DebugLog.info("IterableKeychainMigrator", "No user ID found to migrate.")
                    }

                    val authToken = prefs.getString("iterable-auth-token", null)
                    if (authToken != null) {
                        keychain.c("iterable-auth-token", authToken)
                        (editor as SecurePreferences.SecureEditor).remove("iterable-auth-token")
                        DebugLog.debug("IterableKeychainMigrator", "Auth token migrated")
                    } else {
                        DebugLog.debug("IterableKeychainMigrator", "No auth token found to migrate.")
                    }

                    (editor as SecurePreferences.SecureEditor).apply()

                    // A null passed to the callback marks success, even when none of the three
                    // keys was present.
                    migrator.b()

                    val callback: o0_2? = migrator.d
                    if (callback != null) callback.invoke(null)
                }
            }
            /**
             * Clears the captured pool's slots.
             */
            12 -> (target as BufferPool.Slots).clear()
            4 -> (target as MessageReceiptView).d.sendAccessibilityEvent(8)
            /**
             * Hands the captured card widget to the static CardInputWidget.f.
             */
            6 -> CardInputWidget.f(target as CardInputWidget)
            /**
             * Runs after the open-configure-close cycle ends. Both config flags are cleared first,
             * so the state-specific steps below see no cycle in progress.
             */
            11 -> {
                (target as CameraController).let {
                    it.configOpening = false
                    it.configClosing = false
                    it.debugLog("OpenCameraConfigAndClose is done, state: " + it.state, null)
                    when (it.state.ordinal) {
                        // For ordinals 1 and 4, checkState requires releasingSessions to be empty
                        // before finishClose runs.
                        1, 4 -> {
                            Checks.checkState(null, it.releasingSessions.isEmpty())
                            it.finishClose()
                        }
                        // For ordinal 6, a non-zero errorCode is logged and a retry is scheduled
                        // through reopenHandler. A zero code opens the camera again at once
                        // through tryOpenCamera(false). Any other state is only logged.
                        6 -> {
                            val errorCode = it.errorCode
                            if (errorCode != 0) {
                                it.debugLog("OpenCameraConfigAndClose in error: ".plus(CameraController.errorToString(errorCode)), null)
                                it.reopenHandler.scheduleRetry()
                            } else {
                                it.tryOpenCamera(false)
                            }
                        }
                        else -> {
                            it.debugLog("OpenCameraConfigAndClose finished while in state: " + it.state, null)
                        }
                    }
                }
            }
            /**
             * Merges the captured bundle into UserDataCache and stores both the external and the
             * internal maps as JSON. The whole step is skipped when CrashGuard has disabled
             * UserDataCache.
             */
            3 -> {
                val data = target as Bundle
                if (CrashGuard.isDisabled(UserDataCache::class.java)) return
                try {
                    // If the store was never initialised, a warning is logged and initStore runs
                    // here, so update never touches an uninitialised store.
                    if (!UserDataCache.initialized.get()) {
                        Log.w(UserDataCache.TAG, "initStore should have been called before calling setUserData")
                        UserDataCache.initStore()
                    }
                    UserDataCache.update(data)
                    UserDataCache.writeToCache("com.facebook.appevents.UserDataStore.userData", JsonUtils.mapToJson(UserDataCache.externalUserData))
                    UserDataCache.writeToCache("com.facebook.appevents.UserDataStore.internalUserData", JsonUtils.mapToJson(UserDataCache.internalUserData))

                    // Returning here skips the catch. Any Throwable from the steps above goes to
                    // CrashGuard.handle instead of reaching the caller.
                    return
                } catch (t: Throwable) {
                    CrashGuard.handle(UserDataCache::class.java, t)
                }
            }
            /**
             * Z0 is cleared first. R0 must hold an event, because the !! throws on null.
             */
            1 -> {
                (target as AndroidComposeView).let {
                    it.Z0 = false
                    val event: MotionEvent = it.R0!!
                    // Only an ACTION_HOVER_EXIT event is passed to Q. Any other action throws
                    // IllegalStateException through error().
                    if (event.actionMasked == MotionEvent.ACTION_HOVER_EXIT) {
                        it.Q(event)
                    } else {
                        error("The ACTION_HOVER_EXIT event was not cleared.")
                    }
                }
            }
            /**
             * Fires instructionEvent at most once, based on the bookings summary and the current
             * time.
             */
            7 -> {
                (target as HomeFragment).getViewModel().bookingState.let {
                    val liveData: LiveData = it.bookingsData
                    val startStopBooking: Booking? = (liveData.value as BookingSummary?)?.activeStartStopSession?.booking
                    val activeBooking: Booking? = (liveData.value as BookingSummary?)?.activeBooking
                    val upcomingBooking: Booking? = (liveData.value as BookingSummary?)?.upcomingBooking
                    val dateTime = DateTime()
                    val showInstructionIfNeeded = {
                        EventSignals.fire(it.instructionEvent)
                    }

                    // An inactive start-stop booking fires the event and returns, so the active
                    // and upcoming bookings are not checked. Example: start-stop booking present
                    // but not active fires the event; active booking present but not active at now
                    // fires it; otherwise the upcoming booking is checked.
                    if (startStopBooking != null && !isStartStopActive(startStopBooking)) {
                        showInstructionIfNeeded()
                        return
                    }

                    // The else-if means the upcoming booking is checked only when there is no
                    // active booking or the active booking is still active at dateTime.
                    if (activeBooking != null && !isActive(activeBooking, dateTime)) {
                        showInstructionIfNeeded()
                    } else if (upcomingBooking != null && !isUpcoming(upcomingBooking, dateTime)) {
                        showInstructionIfNeeded()
                    }
                }
            }
            /**
             * On API 33 and above, syncs the stored app locales to the system locale service once,
             * then sets the component's enabled setting to 1. Later runs find that state and skip
             * the sync.
             */
            9 -> {
                if (Build.VERSION.SDK_INT >= 33) {
                    val context = target as Context
                    val name = ComponentName(context, "androidx.appcompat.app.AppLocalesMetadataHolderService")
                    val enabledState = context.packageManager.getComponentEnabledSetting(name)
                    if (enabledState != 1) {
                        // Locales are pushed only when AppCompatDelegate.i().f() is true and
                        // getSystemService returns a manager. The component is marked in either
                        // case.
                        if (AppCompatDelegate.i().f()) {
                            val locales = LocaleStorage.readLocales(context)
                            val localeManager = context.getSystemService("locale")
                            if (localeManager != null) {
                                AppCompatDelegate.b_2.b(
                                    localeManager,
                                    AppCompatDelegate.a_2.a(locales),
                                )
                            }
                        }
                        context.packageManager.setComponentEnabledSetting(name, 1, 1)
                    }
                }
                // Set on every run, whatever the API level and whether or not a sync happened.
                AppCompatDelegate.r = true
            }
            /**
             * Marks the observer as started and registers its listener before attaching the views
             * already tracked, so views added during attachment also reach the listener.
             */
            10 -> {
                (target as ViewObserver).let {
                    it.started = true
                    val holder = TrackedViews.state as LazyHolder

                    val state = holder.value as TrackingState
                    state.listeners.add(it.listener)

                    val current = holder.value as TrackingState
                    // Iterate over a copy so listeners may change the tracked views.
                    for (view in current.views.toList() as List<View>) {
                        it.attach(view)
                    }
                }
            }
