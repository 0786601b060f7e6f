/*
 * Abstract parcelable opening-hours period with a day, an optional open time, a close time and an
 * all-day flag. The static builder factory returns an ImageUrl seeded with the given day and close
 * value, with allDay set to false.
 */
package app.places.model;

import android.os.Parcelable;

import androidx.annotation.RecentlyNonNull;
import androidx.annotation.RecentlyNullable;

public abstract class OpeningHoursPeriod implements Parcelable {

    @RecentlyNonNull
    public static ImageUrl builder(
            @RecentlyNonNull Breakpoint day, @RecentlyNonNull FragmentBookingsBinding close) {
        ImageUrl builder = new ImageUrl();

        // Only day is null-checked: a null day throws NullPointerException with the message "Null
        // day". A null close is stored as given.
        if (day == null) {
            throw new NullPointerException("Null day");
        }
        builder.day = day;
        builder.close = close;
        builder.allDay = false;
        builder.setFlags = (byte)1;
        return builder;
    }

    @RecentlyNullable
    public abstract LocalTime2 getOpenTime();

    @RecentlyNonNull
    public abstract Breakpoint getDay();

    @RecentlyNonNull
    public abstract Time getCloseTime();

    public abstract boolean isAllDay();

    public static abstract class OpeningHoursPeriodBuilder {

    }
}
