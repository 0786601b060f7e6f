/*
 * A single-method callback contract that receives a SearchPlaceAndPickTimeActivity instance.
 */
package app.ui.activity;

import com.soldevex.feature.searchparking.ui.activity.SearchPlaceAndPickTimeActivity;

public interface SearchPlaceAndPickTimeListener {
    void onSearchPlaceAndPickTime(SearchPlaceAndPickTimeActivity searchPlaceAndPickTimeActivity);
}
