package com.soldevex.feature.usermanagement.ui.activity

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class RegistrationConfig(
    val isPartialAccountRegistration: Boolean,
    val isDriveUpFlowRegistration: Boolean,
    val autoStandardConsent: Boolean,
    val isCheckoutFlow: Boolean,
    /** Set where a signed-out user may only register: the sign-in choice is not offered. */
    val disableLogin: Boolean = false,
) : Parcelable {

    /** A registration with only the login choice set; every other flag off. */
    constructor(disableLogin: Boolean) : this(false, false, false, false, disableLogin)

    /**
     * Reads the flags in exactly the order writeToParcel writes them; reordering either side
     * swaps field values.
     */
    private class RegistrationConfigCreator : Parcelable.Creator<RegistrationConfig> {
        override fun createFromParcel(parcel: Parcel): RegistrationConfig =
            RegistrationConfig(
                isPartialAccountRegistration = (parcel.readInt() != 0),
                isDriveUpFlowRegistration = (parcel.readInt() != 0),
                autoStandardConsent = (parcel.readInt() != 0),
                isCheckoutFlow = (parcel.readInt() != 0),
                disableLogin = (parcel.readInt() != 0)
            )

        override fun newArray(size: Int): Array<out RegistrationConfig?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Booleans are written as 1 or 0, and any nonzero int reads back as true.
        dest.writeInt(if (isPartialAccountRegistration) 1 else 0)
        dest.writeInt(if (isDriveUpFlowRegistration) 1 else 0)
        dest.writeInt(if (autoStandardConsent) 1 else 0)
        dest.writeInt(if (isCheckoutFlow) 1 else 0)
        dest.writeInt(if (disableLogin) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RegistrationConfig> = RegistrationConfigCreator()

        /** The config with its four flags in declaration order (the form the checkout and booking screens call). */
        @JvmStatic
        fun buildRegistrationConfig(
            isPartialAccountRegistration: Boolean,
            isDriveUpFlowRegistration: Boolean,
            autoStandardConsent: Boolean,
            isCheckoutFlow: Boolean
        ) = RegistrationConfig(isPartialAccountRegistration, isDriveUpFlowRegistration, autoStandardConsent, isCheckoutFlow)
    }
}
