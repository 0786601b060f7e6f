package app.di2;

/**
 * Collects the fragment and dialog injector interfaces into one abstract type. A concrete subclass
 * must implement every listed method. A cast of a component to one of these injectors succeeds
 * only if the interface appears here, so a new fragment injector must be added to this list.
 * Dropping one turns that cast into a ClassCastException at runtime instead of a compile error.
 */
public abstract class ServiceComponentBase implements app.common.DialogFragmentInjector,
        app.searchparking.ui2.BottomSheetFragmentInjector, app.common.dialog.ConfirmationDialogInjector,
        app.common.dialog.MessageDialogInjector, app.common.list.ListFragmentInjector,
        app.common.web.WebFragmentInjector, app.common.web.WebDialogFragmentInjector,
        app.common.picker.DatePickerFragmentInjector, app.common.picker.TimePickerFragmentInjector,
        app.common.map.MapFragmentInjector, app.bookings.list.BookingsFragmentInjector,
        app.bookings.list.UpcomingBookingsFragmentInjector, app.bookings.list.PastBookingsFragmentInjector,
        app.bookings.list.BookingDetailsFragmentInjector, app.bookings.list.BookingActionsFragmentInjector,
        app.checkout.CheckoutFragmentInjector, app.checkout.PaymentMethodFragmentInjector,
        app.checkout.PromoCodeFragmentInjector, app.checkout.ExtrasFragmentInjector,
        app.checkout.SummaryFragmentInjector, app.checkout.confirm.ConfirmationFragmentInjector,
        app.checkout.confirm.ReceiptFragmentInjector, app.checkout.confirm.ShareFragmentInjector,
        app.ev.EvChargingFragmentInjector, app.ev.chargers.ChargerListFragmentInjector,
        app.ev.chargers.ChargerDetailsFragmentInjector, app.ev.chargers.ConnectorFragmentInjector,
        app.ev.chargers.ChargingSessionFragmentInjector, app.parking.session.SessionFragmentInjector,
        app.payments.cards.CardsFragmentInjector, app.search.results.ResultsFragmentInjector,
        app.search.results.ResultsListFragmentInjector, app.search.results.ResultsMapFragmentInjector,
        app.search.filters.FiltersFragmentInjector, app.search.filters.DurationFragmentInjector,
        app.search.filters.ArrivalFragmentInjector, app.search.filters.DepartureFragmentInjector,
        app.search.filters.SortFragmentInjector, app.search.place.PlaceFragmentInjector,
        app.search.place.PlaceDetailsFragmentInjector, app.search.listing.ListingFragmentInjector,
        app.search.listing.ListingPhotosFragmentInjector, app.account.profile.ProfileFragmentInjector,
        app.account.profile.EditProfileFragmentInjector, app.account.profile.PasswordFragmentInjector,
        app.account.profile.EmailFragmentInjector, app.account.profile.PhoneFragmentInjector,
        app.account.profile.NotificationsFragmentInjector, app.account.profile.PreferencesFragmentInjector,
        app.account.profile.PrivacyFragmentInjector, app.account.profile.DeleteAccountFragmentInjector,
        app.account.profile.CompanyFragmentInjector, app.account.wallet.WalletFragmentInjector,
        app.account.credit.CreditFragmentInjector, app.account.referral.ReferralFragmentInjector,
        app.account.referral.InviteFragmentInjector, app.map.MapSearchFragmentInjector,
        app.map.MapPinFragmentInjector, dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.FragmentEntryPoint, dagger.hilt.internal.GeneratedComponent, dagger.hilt.android.components.FragmentComponent {}
