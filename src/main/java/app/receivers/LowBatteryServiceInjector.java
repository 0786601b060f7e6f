package app.receivers;

import com.soldevex.data.manager.receivers.LowBatteryService;

/** BaseWorkService casts its service component to this type to inject the low-battery service. */
public interface LowBatteryServiceInjector {
    void injectLowBatteryService(LowBatteryService service);
}
