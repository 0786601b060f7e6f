/*
 * Parcels an author attribution made of the display name and URI held by AttributionBase, with
 * AuthorAttributionCreator as its CREATOR. writeToParcel puts an int presence flag before each
 * string, so the layout is: flag, optional name, flag, optional URI.
 */
package app.places.model;

import android.os.Parcel;
import android.os.Parcelable;

public final class AuthorAttribution extends AttributionBase {

    public static final Parcelable.Creator<AuthorAttribution> CREATOR = new AuthorAttributionCreator();

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        String str1 = this.displayName;
        // The flag is 1 for null, and no string follows it. The flag is 0 before a present string,
        // so a null name takes exactly one int in the parcel.
        if (str1 == null) {
            out.writeInt(1);
        } else {
            out.writeInt(0);
            out.writeString(str1);
        }
        String str2 = this.uri;
        if (str2 == null) {
            out.writeInt(1);
            return;
        }
        out.writeInt(0);
        out.writeString(str2);
    }

    public AuthorAttribution(String displayName, String uri) {
        super(displayName, uri);
    }

}
