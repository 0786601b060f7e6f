package app.fcm;

import com.soldevex.fcm.FcmMessagingService;

/** BaseMessagingService casts its service component to this type to inject the push service. */
public interface FcmMessagingServiceInjector {
    void injectFcmMessagingService(FcmMessagingService service);
}
