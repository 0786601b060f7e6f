package app.di2;

/**
 * Collects the fragment and dialog injector interfaces (those that the fragments' injection bases
 * cast generatedComponent() to) into one abstract type. A concrete subclass must implement every
 * listed method. A cast of a component to one of these injectors succeeds
 * only if the interface appears here, so a new fragment injector must be added to this list.
 * Dropping one turns that cast into a ClassCastException at runtime instead of a compile error.
 */
public abstract class ServiceComponentBase implements app.dialog3.BottomSheetInjector, app.dialog3.DialogInjector,
        base.BaseFragmentInjector,
        app.dialog5.FragmentInjector, app.dialog6.ActivityInjector, app.dialog6.FragmentInjector,
        app.norvoza.NorvoZaInjector, app.norvoza.NorvoZaFragmentInjector, app.hilt.fragment.FragmentInjector,
        app.hilt.fragment.VariantFragmentInjector, app.hilt.promotion.AddPromoFragmentInjector,
        app.hilt.promotion.PromotionsListFragmentInjector, app.fragment.base.AddEmailFragmentInjector,
        app.fragment.base.AddPhoneNumberFragmentInjector, app.fragment.base.AddVehicleFragmentInjector,
        app.fragment.base.AutoPaySetupFragmentInjector, app.fragment.base.EnterNameFragmentInjector,
        app.fragment.base.ForgotPasswordFragmentInjector, app.fragment.base.LoginFragmentInjector,
        app.fragment.base.RegisterUserFragmentInjector, app.fragment.base.SetPasswordFragmentInjector,
        app.fragment.base.SocialLoginFragmentInjector, app.searchparking.ui2.MonthlyIntroFragmentInjector,
        app.searchparking.ui2.SearchPlaceFragmentInjector, app.home.callbacks.HomeFragmentInjector,
        app.searchparking.ui2.BottomSheetFragmentInjector, app.searchparking.ui3.SearchParkingFragmentInjector,
        app.help.hilt.AppHelpInjector, app.checkout2.FragmentInjector,
        app.booking.detail.DriverBookingsListFragmentInjector, app.booking.detail.GenericFragmentInjector,
        app.booking.detail.ChargingFragmentInjector, app.booking.detail.InsuranceFormFragmentInjector,
        app.booking.detail.InsuranceBreakdownFragmentInjector, app.navigation.handlers.AccessInfoInjector,
        app.navigation.handlers.BookingAccessInjector, app.navigation.handlers.BookingDetailsInjector,
        app.navigation.handlers.DriverBookingDetailsInjector, app.picker.DurationPickerDialogInjector,
        app.picker.DateTimePickerDialogInjector, app.account.profile.ProfileFragmentInjector, dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.FragmentEntryPoint, dagger.hilt.internal.GeneratedComponent, dagger.hilt.android.components.FragmentComponent {}
