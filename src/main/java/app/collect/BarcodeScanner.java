/*
 * Rate-limits and dispatches log events for one named library. The constructor schedules
 * background lookups of version and settings and resolves a module version. logEvent admits each
 * event type at most once per 30 seconds, builds its record, attaches the value from getVersion
 * and hands a LogEventTask to a background executor.
 */
package app.collect;

import android.content.Context;
import android.os.SystemClock;

import com.google.android.gms.dynamite.DynamiteModule;

import app.common.AppInfo;
import app.common.BackgroundExecutor;
import app.common.SettingsProvider;
import app.common.TaskExecutor;
import app.payments.net.LogEventTask;
import app.sdk.LibraryVersions;
import app.tasks.SettingsCallable;
import app.tasks.VersionCallable;
import app.wallet.DataSource;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

public final class BarcodeScanner {
    // Maps optional module names to the dynamite module they are loaded from
    public static final KeyValueMap MODULE_NAMES;
    public static NavController instance;
    /**
     * Last dispatch time per event type, in elapsedRealtime milliseconds.
     */
    public final HashMap lastSentTimes = new HashMap();
    public final HashMap pendingTimes = new HashMap();
    public final String packageName;
    public final String appVersion;
    public final SettingsProvider settings;
    public final CompositeListener listener;
    public final String libraryName;
    public final DataSource versionTask;
    public final DataSource settingsTask;
    public final int moduleVersion;

    static {
        Object[] entries = {"optional-module-barcode", "com.google.android.gms.vision.barcode"};
        Objects.requireNonNull(entries[0]);
        Objects.requireNonNull(entries[1]);
        MODULE_NAMES = new KeyValueMap(entries);
    }

    public BarcodeScanner(Context context, SettingsProvider settings, CompositeListener compositeListener, String str) {
        this.packageName = context.getPackageName();
        this.appVersion = AppInfo.getAppVersion(context);
        this.settings = settings;
        this.listener = compositeListener;
        ClientSetup.init();
        this.libraryName = str;
        TaskExecutor executor = TaskExecutor.getInstance();
        VersionCallable versionCallable = new VersionCallable(1, this);
        executor.getClass();
        // Started at construction; getVersion reads it without waiting.
        this.versionTask = TaskExecutor.schedule(versionCallable);
        TaskExecutor executor2 = TaskExecutor.getInstance();
        // A null settings throws NullPointerException here, before its task is scheduled.
        Objects.requireNonNull(settings);
        SettingsCallable settingsCallable = new SettingsCallable(settings, 1);
        executor2.getClass();
        this.settingsTask = TaskExecutor.schedule(settingsCallable);
        KeyValueMap moduleNames = MODULE_NAMES;
        // A libraryName found in MODULE_NAMES takes its value from DynamiteModule with the mapped
        // module name; any other name gives -1.
        this.moduleVersion = moduleNames.containsKey(str) ? DynamiteModule.d(context, (String) moduleNames.get(str), false) : -1;
    }

    /**
     * Nearest-rank pick at index ceil(d / 100 × size) − 1, floored at 0. Size 10 with d 95 gives
     * index 9, and d 0 gives index 0. Elements must be Long and the list must be non-empty.
     */
    public static long percentile(ArrayList arrayList, double d) {
        return ((Long) arrayList.get(Math.max((int) Math.ceil((d / 100.0d) * arrayList.size()) - 1, 0))).longValue();
    }

    public final String getVersion() {
        DataSource dataSource = this.versionTask;
        // Until the lookup succeeds, or if it fails, the version comes from LibraryVersions for
        // libraryName.
        if (dataSource.isSuccessful()) {
            return (String) dataSource.getResult();
        }
        return LibraryVersions.INSTANCE.getVersion(this.libraryName);
    }

    // Each event type is logged at most once every 30 seconds
    public final boolean canLog(EventType eventType, long now) {
        HashMap hashMap = this.lastSentTimes;
        // An unseen type passes. Otherwise more than 30000 ms must have elapsed, so an event
        // exactly 30000 ms later is still refused.
        return hashMap.get(eventType) == null || now - ((Long) hashMap.get(eventType)).longValue() > TimeUnit.SECONDS.toMillis(30L);
    }

    public final void logEvent(final EventFactory sampled, final EventType metric) {
        final long elapsedRealtime = SystemClock.elapsedRealtime();
        if (canLog(metric, elapsedRealtime)) {
            // Stored before the record is built, so if create throws, this type stays blocked for
            // the whole window.
            this.lastSentTimes.put(metric, Long.valueOf(elapsedRealtime));
            final EventRecord record = sampled.create();
            final String version = getVersion();
            BackgroundExecutor.INSTANCE.execute(new LogEventTask(this, record, metric, version));
        }
    }
}
