/*
 * Parcels an autocomplete prediction whose fields live in PredictionBase. Its CREATOR is a
 * PlaceSummaryCreator, which reads the values back in the order writeToParcel writes them: place
 * id, optional distance, types, structured format, description, text, then the matches, offsets
 * and sub-text lists. A change to the write order here needs the same change in
 * PlaceSummaryCreator.
 */
package app.places.model;

import android.os.Parcel;
import android.os.Parcelable;

import app.places.parcel.ParcelWriter;

import java.util.List;

public final class AutocompletePrediction extends PredictionBase {

    public static final Parcelable.Creator<AutocompletePrediction> CREATOR = new PlaceSummaryCreator();

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        out.writeString(placeId);
        Integer ordinal = this.distanceMeters;
        // A null distance writes only the flag 1. A present value goes to
        // ParcelWriter.writeFlagAndInt with flag 0, matching PlaceSummaryCreator, which reads an
        // int only after it sees 0.
        if (ordinal == null) {
            out.writeInt(1);
        } else {
            ParcelWriter.writeFlagAndInt(out, 0, ordinal);
        }
        // The raw List casts hand the untyped constructor lists to writeList, so their elements
        // must be values Parcel.writeList can write.
        out.writeList((List) types);
        out.writeString(structuredFormat);
        out.writeString(this.description);
        out.writeString(text);
        out.writeList((List) matches);
        out.writeList((List) offsets);
        out.writeList((List) subText);
    }

    public AutocompletePrediction(
            String placeId,
            Integer distanceMeters,
            List types,
            String structuredFormat,
            String description,
            String text,
            List matches,
            List offsets,
            List subText) {
        super(placeId, distanceMeters, types, structuredFormat, description, text, matches, offsets, subText);
    }
}
