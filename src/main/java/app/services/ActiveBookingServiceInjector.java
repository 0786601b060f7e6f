package app.services;

import com.soldevex.data.manager.service.ActiveBookingService;

/** The service component's injector of the ongoing-booking service. */
public interface ActiveBookingServiceInjector {
    void injectActiveBookingService(ActiveBookingService service);
}
