package app.ui.callbacks;

import com.soldevex.feature.listing.ui.activity.ListingDetailsActivity;

/**
 * Implemented by the activity component; the activity's injection base casts its component to it.
 */
public interface ActivityHolder {
    void injectListingDetailsActivity(ListingDetailsActivity activity);
}
