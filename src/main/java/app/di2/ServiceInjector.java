/*
 * Fills the injected fields of five Android services from one shared AppComponent, with one method
 * per service. Each method reads the component's providers at call time and assigns the results
 * straight into the service's fields, so it must run before the service uses them. The only state
 * kept is the appComponent reference handed to the constructor.
 */
package app.di2;

import com.soldevex.androidauto.JpCarService;
import com.soldevex.data.manager.receivers.LowBatteryService;
import com.soldevex.data.manager.receivers.NearingMaxStayService;
import com.soldevex.fcm.FcmMessagingService;

public final class ServiceInjector implements app.car.CarServiceInjector, app.receivers.LowBatteryServiceInjector,
        app.receivers.NearingMaxStayServiceInjector, app.fcm.FcmMessagingServiceInjector, app.services.ActiveBookingServiceInjector, dagger.hilt.internal.GeneratedComponent, dagger.hilt.android.components.ServiceComponent {
    public final AppComponent appComponent;

    public ServiceInjector(AppComponent appComponent) {
        this.appComponent = appComponent;
    }

    @Override
    public final void inject(JpCarService jpCarService) {
        jpCarService.carAndVoicePreferencesUtil = appComponent.profileSettings.get();
    }

    @Override
    public final void injectLowBatteryService(LowBatteryService lowBatteryService) {
        // LowBatteryService and NearingMaxStayService get the same pair: chatManager as the
        // notification manager and garageRepository as the session repository.
        lowBatteryService.jpNotificationManager = appComponent.chatManager.get();
        lowBatteryService.startStopSessionRepository = appComponent.garageRepository.get();
    }

    @Override
    public final void injectFcmMessagingService(FcmMessagingService fcmMessagingService) {
        fcmMessagingService.notificationManager = appComponent.chatManager.get();
        fcmMessagingService.fcmTokenManager = appComponent.deeplinkResolver.get();
    }

    @Override
    public final void injectNearingMaxStayService(NearingMaxStayService nearingMaxStayService) {
        nearingMaxStayService.jpNotificationManager = appComponent.chatManager.get();
        nearingMaxStayService.startStopSessionRepository = appComponent.garageRepository.get();
    }

    @Override
    public final void injectActiveBookingService(com.soldevex.data.manager.service.ActiveBookingService activeBookingService) {
        // Unlike the other methods, this builds a new BookingServiceDataProviderFactory on every
        // call instead of assigning a provided instance.
        activeBookingService.bookingServiceDataProviderFactory = new managers.BookingServiceDataProviderFactory(
                appComponent.getApplication(), appComponent.getCheckoutRepository().get(), appComponent.garageRepository.get());
    }
}
