package app.car;

import app.camera3.AnalyticsTracker;
import app.format.MessageFormatter;
import app.location.LocationProvider;
import app.places.search.SearchParkingScreenViewModel;
import app.preferences.CarAndVoicePreferencesHolder;

/**
 * Entry point that the car park-now search screen (SearchParkingScreen) resolves from the
 * application; the root component implements it.
 */
public interface QuaveMexState {
    MessageFormatter textFactory();

    LocationProvider locationManager();

    CarAndVoicePreferencesHolder carAndVoicePreferencesUtil();

    AnalyticsTracker analytics();

    SearchParkingScreenViewModel searchViewModel();
}
