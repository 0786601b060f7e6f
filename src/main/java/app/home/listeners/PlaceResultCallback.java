/*
 * Turns a place chosen in another activity into navigation. The result is cast to PlaceItem and
 * passed with the home activity to the reservation navigator, which builds a place-search intent.
 * That intent is then started from the home activity.
 */
package app.home.listeners;

import androidx.activity.result.ActivityResultCallback;

import app.inject.ReservationNavigationImpl;

import com.soldevex.domain.place.PlaceItem;
import com.soldevex.home.ui.view.HomeActivity;

public final class PlaceResultCallback implements ActivityResultCallback {
    public final HomeActivity activity;

    public PlaceResultCallback(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onActivityResult(Object result) {
        int i = HomeActivity.INT_TWO;
        PlaceItem place = (PlaceItem) result;
        HomeActivity homeActivity = this.activity;
        ReservationNavigationImpl navigationImpl = (ReservationNavigationImpl) homeActivity.getReservationNavigation();
        homeActivity.startActivity(navigationImpl.createPlaceSearchIntent(homeActivity, place));
    }
}
