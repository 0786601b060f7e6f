package app.car;

import app.camera3.AnalyticsTracker;
import app.feature.review.ListingPricesViewModel;

/**
 * Entry point that the car listing prices screen (ListingPricesScreen) resolves from the
 * application; the root component implements it.
 */
public interface QuaveMexCarViewModel {
    AnalyticsTracker analyticsTracker();

    ListingPricesViewModel listingPricesViewModel();
}
