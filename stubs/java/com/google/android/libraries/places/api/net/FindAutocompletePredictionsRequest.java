/*
 * Stand-in for the Places SDK (com.google.android.libraries.places), which no registry here serves:
 * only the members the app calls. There is no Places service here, so autocomplete answers no
 * predictions and a place fetch fails with a not-found status.
 */
package com.google.android.libraries.places.api.net;

import com.google.android.gms.tasks.CancellationToken;
import com.google.android.libraries.places.api.model.RectangularBounds;

import app.places.model.SearchSession;

/** The session token is the app's SearchSession (its name for the SDK's AutocompleteSessionToken). */
public final class FindAutocompletePredictionsRequest {
    private final String query;
    private final RectangularBounds locationRestriction;
    private final SearchSession sessionToken;
    private final CancellationToken cancellationToken;

    private FindAutocompletePredictionsRequest(Builder builder) {
        this.query = builder.query;
        this.locationRestriction = builder.locationRestriction;
        this.sessionToken = builder.sessionToken;
        this.cancellationToken = builder.cancellationToken;
    }

    public static Builder builder() {
        return new Builder();
    }

    public String getQuery() {
        return query;
    }

    public RectangularBounds getLocationRestriction() {
        return locationRestriction;
    }

    public SearchSession getSessionToken() {
        return sessionToken;
    }

    public CancellationToken getCancellationToken() {
        return cancellationToken;
    }

    public static final class Builder {
        private String query;
        private RectangularBounds locationRestriction;
        private SearchSession sessionToken;
        private CancellationToken cancellationToken;

        public Builder setQuery(String query) {
            this.query = query;
            return this;
        }

        public Builder setLocationRestriction(RectangularBounds bounds) {
            this.locationRestriction = bounds;
            return this;
        }

        public Builder setSessionToken(SearchSession token) {
            this.sessionToken = token;
            return this;
        }

        public Builder setCancellationToken(CancellationToken token) {
            this.cancellationToken = token;
            return this;
        }

        public FindAutocompletePredictionsRequest build() {
            return new FindAutocompletePredictionsRequest(this);
        }
    }
}
