package app.cache2;

import com.soldevex.feature.rooteddevices.RootedDeviceActivity;

/**
 * Implemented by the activity component; CacheActivity casts its component to it.
 */
public interface RootedDeviceActivityInjector {
    void injectRootedDeviceActivity(RootedDeviceActivity activity);
}
