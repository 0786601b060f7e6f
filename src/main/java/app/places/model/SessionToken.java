package app.places.model;

import android.os.Parcel;
import android.os.ParcelUuid;
import android.os.Parcelable;

/** The session of SearchSession.newInstance: its id, written and read back as one ParcelUuid. */
public final class SessionToken extends SearchSession {

    public static final Parcelable.Creator CREATOR = new SessionTokenCreator();

    public final ParcelUuid uuid;

    public SessionToken(ParcelUuid uuid) {
        this.uuid = uuid;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // SessionTokenCreator reads this single parcelable back.
        out.writeParcelable(uuid, flags);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof SessionToken && uuid.equals(((SessionToken) other).uuid);
    }

    @Override
    public int hashCode() {
        return uuid.hashCode();
    }

    @Override
    public String toString() {
        return uuid.toString();
    }
}
