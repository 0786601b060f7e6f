/*
 * Parcels a place summary held in PlaceBase, with PlaceSummaryCreator2 as its CREATOR.
 * writeToParcel walks the fields in constructor order. It writes nullable strings behind an int
 * presence flag and writes the rating, price level, opening hours and location directly, so a
 * reader must consume them in the same sequence.
 */
package app.places.model;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

public final class PlaceSummary extends PlaceBase {

    public static final Parcelable.Creator<PlaceSummary> CREATOR = new PlaceSummaryCreator2();

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        String str1 = this.name;
        // Flag 1 marks a null value with nothing after it; flag 0 is followed by the string. Name,
        // address, vicinity, icon, icon mask base URI and reference all use this layout.
        if (str1 == null) {
            out.writeInt(1);
        } else {
            out.writeInt(0);
            out.writeString(str1);
        }
        String str2 = address;
        if (str2 == null) {
            out.writeInt(1);
        } else {
            out.writeInt(0);
            out.writeString(str2);
        }
        String str3 = this.vicinity;
        if (str3 == null) {
            out.writeInt(1);
        } else {
            out.writeInt(0);
            out.writeString(str3);
        }
        String str4 = this.icon;
        if (str4 == null) {
            out.writeInt(1);
        } else {
            out.writeInt(0);
            out.writeString(str4);
        }
        String str5 = this.iconMaskBaseUri;
        if (str5 == null) {
            out.writeInt(1);
        } else {
            out.writeInt(0);
            out.writeString(str5);
        }
        // Written as a primitive double, with no presence flag.
        out.writeDouble(rating);
        out.writeParcelable(priceLevel, flags);
        // Unlike the neighbouring strings, scope has no presence flag, so a reader takes it back
        // with a single readString; Parcel.writeString records null itself.
        out.writeString(scope);
        String str6 = this.reference;
        if (str6 == null) {
            out.writeInt(1);
        } else {
            out.writeInt(0);
            out.writeString(str6);
        }
        // Here openingHours is a Uri and location a LocalTime2; both go through writeParcelable
        // with the caller's flags.
        out.writeParcelable(openingHours, flags);
        out.writeParcelable(location, flags);
    }

    public PlaceSummary(
            String name,
            String address,
            String vicinity,
            String icon,
            String iconMaskBaseUri,
            Double rating,
            BookingFlowFragment priceLevel,
            String scope,
            String reference,
            Uri openingHours,
            LocalTime2 location) {
        super(
                name,
                address,
                vicinity,
                icon,
                iconMaskBaseUri,
                rating,
                priceLevel,
                scope,
                reference,
                openingHours,
                location);

    }
}
