/*
 * Abstract parcelable photo collection exposing an optional Uri and a non-null list of Photo
 * entries.
 */
package app.places.model;

import android.net.Uri;
import android.os.Parcelable;

import androidx.annotation.RecentlyNonNull;
import androidx.annotation.RecentlyNullable;

import java.util.List;

public abstract class Photos implements Parcelable {
    @RecentlyNullable
    public abstract Uri getUri();

    @RecentlyNonNull
    public abstract List<Photo> getPhotoList();

}
