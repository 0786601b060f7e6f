package app.di2;

/**
 * Every activity injector the component must satisfy. A concrete subclass has to implement all of
 * them. Activity bases cast generatedComponent() to their own injector, so an activity whose interface is missing
 * from this list fails at runtime with ClassCastException rather than at compile time.
 */
public abstract class AppComponentBase implements
        app.auth.AuthActivityInjector, app.auth.mfa.MfaActivityInjector, app.account.AccountActivityInjector,
        app.home.listeners.HomeReadyListener, splash.SplashActivityInjector, app.ui7.AddEvPaymentWebViewActivityInjector, app.ui7.CommonActivityInjector,
        app.ui7.ConsentManagementWebViewActivityInjector, app.ui7.GooglePayWebViewActivityInjector,
        app.ui7.ImagePagerActivityInjector, app.ui7.MainActivityInjector, app.ui7.ProfileWebviewActivityInjector,
        app.ui7.SendQueryToCsWebviewActivityInjector, app.ui7.StreetViewActivityInjector,
        app.ui7.ThreeDSOneWebViewActivityInjector, app.ui7.WebViewActivityInjector,
        app.dispatch.DispatchActivityInjector, app.navigation.NavigationActivityInjector,
        app.bookings.DriverBookingDetailsInjector, app.delegate.BookingsListPresenter,
        app.delegate.EvBookingDetailInjector, app.delegate.PpomDetailsInjector, app.payments.PaymentActivityInjector,
        app.activityresult.ExtendCheckoutInjector, app.activityresult.PoaCheckoutInjector,
        app.activityresult.PoeCheckoutInjector, app.activityresult.PreBookInjector,
        app.activityresult.SmsPreferencesInjector, app.activityresult.SmsReminderTimeInjector,
        app.activityresult.StartStopCheckoutInjector, app.parking.ParkingActivityInjector,
        app.vehicles.VehicleActivityInjector, app.vehicles.VehicleListActivityInjector,
        app.reviews.ReviewActivityInjector, app.rewards.RewardsActivityInjector,
        app.ui.activity.DriveUpSearchLocationListener, app.search.SearchActivityInjector,
        app.ui.activity.SearchPlaceAndPickTimeListener, app.settings.SettingsActivityInjector,
        app.support.SupportActivityInjector, app.registration.OnboardingActivityInjector,
        app.usermanagement.ui.RegistrationInjector, app.usermanagement.ui.UserManagementInjector, app.usermanagement.ui.PromotionsInjector, app.usermanagement.ui.SearchVehicleModelInjector, auth.sociallogin.SocialLoginActivityInjector, app.registration.SignUpActivityInjector,
        app.registration.VerificationActivityInjector, app.context.HostActivityInjector,
        app.location.LocationActivityInjector, app.inject.ReservationNavigator, app.map.MapActivityInjector,
        dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.ActivityEntryPoint, dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint, dagger.hilt.android.internal.managers.FragmentComponentManager.FragmentComponentBuilderEntryPoint, dagger.hilt.internal.GeneratedComponent, dagger.hilt.android.components.ActivityComponent {}
