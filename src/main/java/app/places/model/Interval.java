/*
 * Abstract parcelable interval exposing a non-null LocalTime2 time and an isOpen flag.
 */
package app.places.model;

import android.os.Parcelable;

import androidx.annotation.RecentlyNonNull;

public abstract class Interval implements Parcelable {

    @RecentlyNonNull
    public abstract LocalTime2 getTime();

    public abstract boolean isOpen();
}
