/*
 * Function1 whose body is chosen by mode, set only by the constructors. Mode 0 reads a
 * recent-bookings cache entry, delivers any still-valid page to a Function3 as (page, TRUE, null),
 * and runs onEmpty when there is no valid page or forceRefresh is set. Mode 1 reuses the same
 * three fields as a flag, a SignupScope and an InlineStyle for the inline signup call.
 */
package app.booking.flow;

import booking.cache.RecentBookingsCacheEntry;

import kotlin.jvm.functions.Function3;

import com.stripe.android.link.ui.inline.LinkInlineSignupKt;

import coroutines.SignupScope;

import expiry.ExpiringData;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import bookings.model.BookingsMadePage;

import signup.InlineSignupState;

import style.InlineStyle;

import app.booking.ui.CaseDispatchFunction0;

public final class ResultDispatcher implements Function1 {
    public final Object callback;
    public final Object onEmpty;
    public final boolean forceRefresh;
    // Selects which of the bundled bodies invoke runs.
    public final int mode;

    public ResultDispatcher(Function3 resultCallback, boolean forceRefresh, CaseDispatchFunction0 onEmpty) {
        this.mode = 0;
        this.callback = resultCallback;
        this.forceRefresh = forceRefresh;
        this.onEmpty = onEmpty;
    }

    @Override
    public final Object invoke(Object value) {
        switch (this.mode) {
            case 0:
                RecentBookingsCacheEntry recentBookingsCacheEntry = (RecentBookingsCacheEntry) value;
                // A null entry, or a null result from validData, leaves the page null.
                BookingsMadePage bookingsMadePage = recentBookingsCacheEntry != null ? (BookingsMadePage) ((ExpiringData) recentBookingsCacheEntry).validData() : null;
                if (bookingsMadePage != null) {
                    Boolean bool = Boolean.TRUE;
                    ((Function3) this.callback).invoke(bookingsMadePage, bool, null);
                }
                // With forceRefresh false and a valid page, only the callback runs. With
                // forceRefresh true and a valid page, the cached page is delivered first and then
                // onEmpty runs. With no valid page, only onEmpty runs.
                if (this.forceRefresh || bookingsMadePage == null) {
                    ((CaseDispatchFunction0) this.onEmpty).invoke();
                }
                return Unit.INSTANCE;
            // Only the second constructor sets a nonzero mode (1), so this branch casts the fields
            // to that constructor's types.
            default:
                InlineSignupState inlineSignupState = (InlineSignupState) value;
                return LinkInlineSignupKt.k(this.forceRefresh, (SignupScope) this.callback, (InlineStyle) this.onEmpty, inlineSignupState);
        }
    }

    /**
     * Stores the signup arguments in the fields that mode 0 uses for callback and onEmpty.
     */
    public ResultDispatcher(boolean forceRefresh, SignupScope signupScope, InlineStyle inlineStyle) {
        this.mode = 1;
        this.forceRefresh = forceRefresh;
        this.callback = signupScope;
        this.onEmpty = inlineStyle;
    }
}
