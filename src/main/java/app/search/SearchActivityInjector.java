package app.search;

import com.soldevex.reservation.searchparking.SearchParkingActivity;

/**
 * Injector of the parking search screen; the activity component implements it and
 * BaseSearchParkingActivity calls it once the activity's context is available.
 */
public interface SearchActivityInjector {
    void injectSearchParkingActivity(SearchParkingActivity searchParkingActivity);
}
