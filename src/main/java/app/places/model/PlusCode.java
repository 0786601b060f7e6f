/*
 * Abstract parcelable plus code exposing an optional global code and an optional compound code.
 */
package app.places.model;

import android.os.Parcelable;

import androidx.annotation.RecentlyNullable;

public abstract class PlusCode implements Parcelable {

    @RecentlyNullable
    public abstract String getGlobalCode();

    @RecentlyNullable
    public abstract String getCompoundCode();
}
