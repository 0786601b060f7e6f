package app.di2;

/**
 * Every activity injector the component must satisfy: the interfaces that the activities' injection
 * bases cast generatedComponent() to. A concrete subclass has to implement all of them. An activity
 * whose interface is missing from this list fails at runtime with ClassCastException rather than at
 * compile time.
 */
public abstract class AppComponentBase implements
        app.auth.AuthActivityInjector, app.home.listeners.HomeReadyListener, splash.SplashActivityInjector,
        app.ui7.AddEvPaymentWebViewActivityInjector, app.ui7.ConsentManagementWebViewActivityInjector,
        app.ui7.GooglePayWebViewActivityInjector, app.ui7.ImagePagerActivityInjector, app.ui7.MainActivityInjector,
        app.ui7.ProfileWebviewActivityInjector, app.ui7.SendQueryToCsWebviewActivityInjector,
        app.ui7.StreetViewActivityInjector, app.ui7.ThreeDSOneWebViewActivityInjector, app.ui7.WebViewActivityInjector,
        app.dispatch.ActivityInjector, app.callbacks3.ErrorOverlayActivityInjector, app.callbacks3.DriverBookingsListActivityInjector, app.activity.OnDemandActivityInjector,
        app.delegate.DriverBookingDetailsInjector, app.delegate.EvBookingDetailInjector, app.delegate.PpomDetailsInjector,
        app.activityresult.ExtendCheckoutInjector, app.activityresult.PoaCheckoutInjector,
        app.activityresult.PoeCheckoutInjector, app.activityresult.PreBookInjector,
        app.activityresult.SmsPreferencesInjector, app.activityresult.SmsReminderTimeInjector,
        app.activityresult.StartStopCheckoutInjector, app.checkout.CheckoutInjector,
        app.searchparking.ui3.SearchParkingInjector, quavemex.autosetup.AndroidAutoSetupInjector,
        app.ui.activity.DriveUpSearchLocationListener, app.ui.activity.SearchPlaceAndPickTimeListener,
        app.ui.callbacks.ActivityHolder, app.inject.ReservationNavigator, app.cache2.RootedDeviceActivityInjector,
        app.usermanagement.ui.RegistrationInjector, app.usermanagement.ui.UserManagementInjector, app.usermanagement.ui.PromotionsInjector, app.usermanagement.ui.SearchVehicleModelInjector, auth.sociallogin.SocialLoginActivityInjector,
        composeui.ConsentWallActivityInjector, app.auth.mfa.MfaActivityInjector,
        vehicles.VehicleSelectActivityInjector,
        app.help.hilt.HelpActivityInjector,
        dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.ActivityEntryPoint, dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint, dagger.hilt.android.internal.managers.FragmentComponentManager.FragmentComponentBuilderEntryPoint, dagger.hilt.internal.GeneratedComponent, dagger.hilt.android.components.ActivityComponent {}
