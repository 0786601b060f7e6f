/*
 * Handles choosing a country code: it closes the picker by setting the expanded state to false,
 * then reports a rebuilt PhoneCountryData to onChange. Only the country code changes; the number
 * and dialing code come from the current value.
 */
package app.bookings.ui;

import groups.ConversationSupplier;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import androidx.compose.runtime.MutableState;

public final class ResetAction implements Function0 {
    public final PhoneCountryData current;
    public final Function1 onChange;
    public final PhoneCountryCodeData selectedCode;
    public final MutableState expanded;

    public ResetAction(Function1 onChange, PhoneCountryCodeData selectedCode, PhoneCountryData current, MutableState expanded) {
        this.current = current;
        this.onChange = onChange;
        this.selectedCode = selectedCode;
        this.expanded = expanded;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        MutableState mutableState = this.expanded;
        // Reading the list makes sure CountryCodes is initialised.
        List<ConversationSupplier<PhoneCountryCodeData>> countryGroups = CountryCodes.countryGroups;
        // The picker is closed before onChange runs, so any read of expanded inside the callback
        // already sees false.
        mutableState.setValue(Boolean.FALSE);
        PhoneCountryData phoneCountryData = this.current;
        // For example, current (code A, number N, dialing D) with a selected code B reports (B, N,
        // D). The dialing code is copied, not looked up from the new code.
        this.onChange.invoke(new PhoneCountryData(this.selectedCode.countryCode, phoneCountryData.phoneNumber, phoneCountryData.dialingCode));
        return Unit.INSTANCE;
    }
}
