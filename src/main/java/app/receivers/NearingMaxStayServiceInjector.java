package app.receivers;

import com.soldevex.data.manager.receivers.NearingMaxStayService;

/** WorkService casts its service component to this type to inject the nearing-max-stay service. */
public interface NearingMaxStayServiceInjector {
    void injectNearingMaxStayService(NearingMaxStayService service);
}
