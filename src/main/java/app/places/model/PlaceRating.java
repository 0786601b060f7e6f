/*
 * Parcels a rating record held in RatingBase, with PlaceRatingCreator as its CREATOR.
 * writeToParcel writes the attribution, rating and user rating count directly. It then writes the
 * id, the ratings total and the written instant, each behind an int flag that is 1 for null and 0
 * before the value.
 */
package app.places.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.time.Instant;

public final class PlaceRating extends RatingBase {

    public static final Parcelable.Creator<PlaceRating> CREATOR = new PlaceRatingCreator();

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        out.writeParcelable(attribution, flags);
        out.writeDouble(rating);
        out.writeInt(userRatingCount);
        Integer i = this.id;
        if (i == null) {
            out.writeInt(1);
        } else {
            out.writeInt(0);
            out.writeInt(i);
        }
        Integer i2 = this.userRatingsTotal;
        if (i2 == null) {
            out.writeInt(1);
        } else {
            out.writeInt(0);
            out.writeInt(i2);
        }
        // The Instant goes through writeSerializable, which java.time.Instant supports because it
        // is Serializable.
        if (written == null) {
            out.writeInt(1);
        } else {
            out.writeInt(0);
            out.writeSerializable(written);
        }
    }

    public PlaceRating(
            ComposerImpl attribution,
            Double rating,
            Integer userRatingCount,
            Integer id,
            Integer userRatingsTotal,
            Instant written) {
        super(attribution, rating, userRatingCount, id, userRatingsTotal, written);
    }
}
