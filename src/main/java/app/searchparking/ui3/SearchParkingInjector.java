package app.searchparking.ui3;

import com.soldevex.reservation.searchparking.SearchParkingActivity;

/**
 * Implemented by the activity component; the activity's injection base casts its component to it.
 */
public interface SearchParkingInjector {
    void inject(SearchParkingActivity activity);
}
