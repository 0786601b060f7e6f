/*
 * Holds a consent wall's state: the consents still pending, a yes/no choice per consent, the page
 * shown and whether the consents are for a new user. It is marked for kotlinx serialization and
 * also implements Parcelable by hand. writeToParcel and ConsentWallModelCreator must handle the
 * fields in the same order: pending consents after their count, then the map's count and
 * consent/flag pairs, then currentPage, isNewUserConsents and isDismissible.
 */
package app.account

import android.os.Parcel
import android.os.Parcelable
import app.booking3.ConsentInfo
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
public data class ConsentWallModel(
    @SerialName("pending_consents") val pendingConsents: List<ConsentInfo> = mutableListOf(),
    @SerialName("consent_selection_map") val consentSelectionMap: Map<ConsentInfo, Boolean> = mutableMapOf(),
    @SerialName("current_page") var currentPage: Int = 0,
    @SerialName("is_new_user_consents") var isNewUserConsents: Boolean = true
) : Parcelable {
    /** Whether the wall may be closed without answering (a space owner's wall may not). */
    var isDismissible: Boolean = true

    /**
     * Only the list reaches the primary constructor, so the map starts empty, the page at 0 and
     * isNewUserConsents true.
     */
    constructor(pendingConsents: List<ConsentInfo>, isDismissible: Boolean) : this(pendingConsents) {
        this.isDismissible = isDismissible
    }

    /** The registration form's wall: the consents to ask, and whether the user may skip it. */
    constructor(
        consentsToRender: List<ConsentInfo>,
        consentSelectionMap: Map<ConsentInfo, Boolean>,
        skipAllowed: Boolean,
    ) : this(consentsToRender, consentSelectionMap) {
        // Unlike the two-argument constructor, this one keeps the given selection map.
        this.isDismissible = skipAllowed
    }

    public override fun describeContents(): Int {
        return 0
    }

    public override fun writeToParcel(dest: Parcel, flags: Int) {
        // Writes the list size, then each consent follows
        val pendingConsentsIterator = pendingConsents.also { dest.writeInt(it.size) }.iterator()
        while (pendingConsentsIterator.hasNext()) {
            val pendingConsent = pendingConsentsIterator.next() as ConsentInfo
            pendingConsent.writeToParcel(dest, flags)
        }

        // Each entry is a consent followed by its choice, so the reader needs the count first to
        // know how many pairs follow.
        dest.writeInt(consentSelectionMap.size)
        for ((consentInfo, isSelected) in consentSelectionMap) {
            consentInfo.writeToParcel(dest, flags)
            // Booleans go out as 1 or 0, and the creator reads any nonzero value as true.
            dest.writeInt(if (isSelected) 1 else 0)
        }
        dest.writeInt(currentPage.toInt())
        dest.writeInt(if (isNewUserConsents) 1 else 0)
        dest.writeInt(if (isDismissible) 1 else 0)
    }

    class ConsentWallModelCreator : Parcelable.Creator<ConsentWallModel> {
        public override fun createFromParcel(parcel: Parcel): ConsentWallModel {
            val pendingConsentsList = ArrayList<ConsentInfo>()
            val pendingConsentsSize = parcel.readInt()
            var currentItem = 0
            // Reads exactly the written count; a count of 0 reads no consent.
            while (currentItem != pendingConsentsSize) {
                // Reads one consent into the list and returns the advanced index
                pendingConsentsList.add(ConsentInfo.CREATOR.createFromParcel(parcel))
                currentItem += 1
            }

            val consentSelectionMap = mutableMapOf<ConsentInfo, Boolean>()
            val consentSelectionMapSize = parcel.readInt()
            for (i in 0 until consentSelectionMapSize) {
                val temp = ConsentInfo.CREATOR.createFromParcel(parcel)
                val selection = parcel.readInt() != 0
                consentSelectionMap[temp] = selection
            }

            val currentPage = parcel.readInt()
            val isNewUserConsents = parcel.readInt() != 0

            // isDismissible is read in apply, after the object is built, which matches its place
            // as the last value written.
            return ConsentWallModel(pendingConsentsList, consentSelectionMap, currentPage, isNewUserConsents)
                .apply { isDismissible = parcel.readInt() != 0 }
        }

        public override fun newArray(size: Int): Array<ConsentWallModel?> {
            return arrayOfNulls(size)
        }
    }

    public companion object {
        /**
         * Android looks up this static CREATOR field to rebuild the object from a parcel.
         */
        @JvmField
        public val CREATOR: Parcelable.Creator<ConsentWallModel> =
            ConsentWallModelCreator()
    }
}
