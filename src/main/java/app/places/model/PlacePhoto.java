/*
 * Abstract parcelable record with a name, a type, an optional URI, author attribution and author
 * photo, relative and publish times, text with its original form and language, and a non-null
 * Double rating. Its nested PlacePhotoBuilder leaves building to subclasses, whose build returns a
 * PlaceSummary.
 */
package app.places.model;

import android.net.Uri;
import android.os.Parcelable;

import androidx.annotation.RecentlyNonNull;
import androidx.annotation.RecentlyNullable;

public abstract class PlacePhoto implements Parcelable {

    @RecentlyNonNull
    public abstract String getName();

    @RecentlyNonNull
    public abstract BookingFlowFragment getType();

    @RecentlyNullable
    public abstract Uri getUri();

    @RecentlyNullable
    public abstract String getAuthorAttribution();

    @RecentlyNullable
    public abstract String getRelativeTime();

    @RecentlyNullable
    public abstract String getPublishTime();

    @RecentlyNonNull
    public abstract Double getRating();

    @RecentlyNullable
    public abstract String getText();

    @RecentlyNullable
    public abstract String getLanguage();

    @RecentlyNullable
    public abstract String getOriginalText();

    @RecentlyNullable
    public abstract LocalTime2 getAuthorPhoto();

    public static abstract class PlacePhotoBuilder {
        public abstract PlaceSummary build();

    }
}
