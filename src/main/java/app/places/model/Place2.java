/*
 * Abstract parcelable place record. Most attributes come back through nullable getters, while the
 * TriState attributes are annotated non-null. newBuilder seeds a PlaceBuilderImpl with UNKNOWN for
 * each TriState. PlaceBuilder.build then works in two passes: it checks attributions, price level,
 * rating and user rating total, replaces non-null lists on the builder with FrozenList copies, and
 * calls buildBase again so the returned value carries those copies. The nested TriState,
 * BusinessStatus and PlaceField enums parcel themselves by writing their constant name.
 */
package app.places.model;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.annotation.RecentlyNonNull;
import androidx.annotation.RecentlyNullable;

import app.places.checks.Checks;
import app.places.collect.FrozenList;
import app.places.collect.RangeBound;
import app.places.collect.ValueRange;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

import java.util.AbstractCollection;
import java.util.List;

public abstract class Place2 implements Parcelable {
    /** Creates a builder with every tri-state attribute set to UNKNOWN. */
    @RecentlyNonNull
    public static PlaceBuilderImpl newBuilder(){
        // Each of the 24 TriState getters in this class has a matching builder field assigned
        // below. A new TriState attribute therefore needs its own line here to start as UNKNOWN.
        PlaceBuilderImpl builder = new PlaceBuilderImpl();
        TriState unknown = TriState.UNKNOWN;
        if (unknown == null) {
            throw new NullPointerException("Null curbsidePickup");
        }
        // Seeding UNKNOWN fits the @RecentlyNonNull annotation on the TriState getters: an
        // attribute the caller never sets holds UNKNOWN rather than null in the builder.
        builder.curbsidePickup = unknown;
        builder.allowsDogs = unknown;
        builder.delivery = unknown;
        builder.dineIn = unknown;
        builder.goodForChildren = unknown;
        builder.goodForGroups = unknown;
        builder.goodForWatchingSports = unknown;
        builder.liveMusic = unknown;
        builder.menuForChildren = unknown;
        builder.outdoorSeating = unknown;
        builder.pureServiceAreaBusiness = unknown;
        builder.reservable = unknown;
        builder.restroom = unknown;
        builder.servesBeer = unknown;
        builder.servesBreakfast = unknown;
        builder.servesBrunch = unknown;
        builder.servesCocktails = unknown;
        builder.servesCoffee = unknown;
        builder.servesDessert = unknown;
        builder.servesDinner = unknown;
        builder.servesLunch = unknown;
        builder.servesVegetarianFood = unknown;
        builder.servesWine = unknown;
        builder.takeout = unknown;
        return builder;
    }

    @RecentlyNullable
    public abstract GoogleMapsLinks getGoogleMapsLinks();

    @RecentlyNullable
    public abstract Integer getUtcOffsetMinutes();

    @RecentlyNullable
    public abstract LatLngBounds getViewport();

    @RecentlyNullable
    public abstract Uri getWebsiteUri();

    public abstract PriceRange getPriceRange();

    @RecentlyNullable
    public abstract Uri getGoogleMapsUri();

    @RecentlyNullable
    public abstract Integer getIconBackgroundColor();

    @RecentlyNullable
    public abstract String getIconMaskUrl();

    @RecentlyNullable
    public abstract String getInternationalPhoneNumber();

    @RecentlyNonNull
    public abstract TriState getLiveMusic();

    @RecentlyNullable
    public abstract LatLng  getLocation();

    @RecentlyNonNull
    public abstract TriState getMenuForChildren();

    @RecentlyNullable
    public abstract String getNationalPhoneNumber();

    @RecentlyNullable
    public abstract NeighborhoodSummary getNeighborhoodSummary();

    @RecentlyNullable
    public abstract OpeningHours getOpeningHours();

    @RecentlyNonNull
    public abstract TriState getOutdoorSeating();

    @RecentlyNullable
    public abstract ParkingOptions getParkingOptions();

    @RecentlyNullable
    public abstract PaymentOptions getPaymentOptions();

    /**
     * When set through PlaceBuilder.build, this list is copied into a FrozenList before the final
     * buildBase call, as are the attributions, place types, sub-destinations and reviews.
     */
    @RecentlyNullable
    public abstract List<PhotoMetadata> getPhotoMetadatas();

    @RecentlyNullable
    public abstract List<String> getPlaceTypes();

    @RecentlyNullable
    public abstract PlusCode getPlusCode();

    /**
     * PlaceBuilder.build rejects a non-null price level outside ValueRange.between(0, 4), for
     * example 5.
     */
    @RecentlyNullable
    public abstract Integer getPriceLevel();

    @RecentlyNullable
    public abstract AccessibilityOptions getAccessibilityOptions();

    @RecentlyNullable
    public abstract String getPrimaryType();

    @RecentlyNullable
    public abstract AddressComponents getAddressComponents();

    @RecentlyNullable
    public abstract String getPrimaryTypeDisplayName();

    @RecentlyNullable
    public abstract String getAdrFormatAddress();

    @RecentlyNullable
    public abstract String getPrimaryTypeDisplayNameLanguageCode();

    @RecentlyNonNull
    public abstract TriState getAllowsDogs();

    @RecentlyNonNull
    public abstract TriState getPureServiceAreaBusiness();

    /**
     * PlaceBuilder.build requires every entry to be non-empty; TextUtils.isEmpty is true for both
     * null and "", so both fail.
     */
    @RecentlyNullable
    public abstract List<String> getAttributions();

    /**
     * PlaceBuilder.build rejects a non-null rating outside ValueRange.between(1.0, 5.0), for
     * example 0.5.
     */
    @RecentlyNullable
    public abstract Double getRating();

    @RecentlyNullable
    public abstract BusinessStatus getBusinessStatus();

    @RecentlyNonNull
    public abstract TriState getReservable();

    @RecentlyNullable
    public abstract String getId();

    @RecentlyNullable
    public abstract ConsumerAlert getConsumerAlert();

    @RecentlyNullable
    public abstract String getResourceName();

    @RecentlyNonNull
    public abstract TriState getCurbsidePickup();

    @RecentlyNonNull
    public abstract TriState getRestroom();

    @RecentlyNullable
    public abstract OpeningHours getCurrentOpeningHours();

    @RecentlyNullable
    public abstract ReviewSummary getReviewSummary();

    @RecentlyNullable
    public abstract List<OpeningHours> getCurrentSecondaryOpeningHours();

    @RecentlyNullable
    public abstract List<PlacePhoto> getReviews();

    @RecentlyNonNull
    public abstract TriState getDelivery();

    @RecentlyNullable
    public abstract List<OpeningHours> getSecondaryOpeningHours();

    @RecentlyNonNull
    public abstract TriState getDineIn();

    @RecentlyNonNull
    public abstract TriState getServesBeer();

    @RecentlyNullable
    public abstract String getDisplayName();

    @RecentlyNonNull
    public abstract TriState getServesBreakfast();

    @RecentlyNullable
    public abstract String getDisplayNameLanguageCode();

    @RecentlyNonNull
    public abstract TriState getServesBrunch();

    @RecentlyNullable
    public abstract String getEditorialSummary();

    @RecentlyNonNull
    public abstract TriState getServesCocktails();

    @RecentlyNullable
    public abstract String getEditorialSummaryLanguageCode();

    @RecentlyNonNull
    public abstract TriState getServesCoffee();

    @RecentlyNullable
    public abstract EvChargeAmenitySummary getEvChargeAmenitySummary();

    @RecentlyNonNull
    public abstract TriState getServesDessert();

    @RecentlyNullable
    public abstract EvChargeOptions getEvChargeOptions();

    @RecentlyNonNull
    public abstract TriState getServesDinner();

    @RecentlyNullable
    public abstract String getFormattedAddress();

    @RecentlyNonNull
    public abstract TriState getServesLunch();

    @RecentlyNullable
    public abstract FuelOptions getFuelOptions();

    @RecentlyNonNull
    public abstract TriState getServesVegetarianFood();

    @RecentlyNullable
    public abstract GenerativeSummary getGenerativeSummary();

    @RecentlyNonNull
    public abstract TriState getServesWine();

    @RecentlyNullable
    public abstract String getShortFormattedAddress();

    @RecentlyNonNull
    public abstract TriState getGoodForChildren();

    @RecentlyNullable
    public abstract List<PlaceIdentity> getSubDestinations();

    @RecentlyNonNull
    public abstract TriState getGoodForGroups();

    @RecentlyNonNull
    public abstract TriState getTakeout();

    @RecentlyNonNull
    public abstract TriState getGoodForWatchingSports();

    @RecentlyNullable
    public abstract Integer getUserRatingCount();

    /**
     * Three-valued attribute answer; UNKNOWN is the starting value newBuilder gives every TriState
     * field.
     */
    public enum TriState implements Parcelable {
        @RecentlyNonNull UNKNOWN,
        @RecentlyNonNull TRUE,
        @RecentlyNonNull FALSE;

        @RecentlyNonNull
        public static final Parcelable.Creator<TriState> CREATOR = new TriStateCreator();

        /**
         * Zero declares that the parceled form holds no file descriptors.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(@RecentlyNonNull Parcel out, int i) {
            out.writeString(this.name());
        }
    }

    /**
     * build casts this to PlaceBuilderImpl when it stores the list copies. A subclass that is not
     * a PlaceBuilderImpl therefore gets a ClassCastException as soon as any of those lists is
     * non-null.
     */
    public abstract static class PlaceBuilder {

        /** Validates the built values and copies the lists into immutable ones. */
        @RecentlyNonNull
        public final VariantKey build(){
            // The first buildBase result only supplies values to check, and its object is dropped.
            // All checks run before any list is copied, so if a check throws, the builder still
            // holds the caller's original lists.
            PlaceValueBase values = this.buildBase();
            List attributions = values.attributions;
            if (attributions != null) {
                // Each element is treated as a String, and a null or "" entry makes notEmpty
                // false. For example, ["a", ""] fails on its second element.
                for (String next : (List<String>) attributions) {
                    boolean notEmpty = !TextUtils.isEmpty(next);
                    Checks.checkArgument(
                            "Attributions must not contain null or empty values.", notEmpty);
                }
            }
            Integer priceLevel = values.priceLevel;

            // A null price level skips the check. A value of 5 makes inRange false, and the
            // message receives the arguments 0, 4 and 5.
            if (priceLevel != null) {
                Integer minPriceLevel = 0;
                Integer maxPriceLevel = 4;
                boolean inRange = ValueRange.between(minPriceLevel, maxPriceLevel).contains(priceLevel);
                Checks.checkArgumentFormat(inRange, "Price Level must not be out-of-range: %s to %s, but was: %s.", minPriceLevel, maxPriceLevel, priceLevel);
            }
            Double rating = values.rating;
            // As with price level, null skips the check, and 0.5 lies outside between(1.0, 5.0),
            // so it fails.
            if (rating != null) {
                Double minRating = 1.0, maxRating = 5.0;
                boolean inRange = ValueRange.between(minRating, maxRating).contains(rating);
                Checks.checkArgumentFormat(inRange, "Rating must not be out-of-range: %s to %s, but was: %s.", minRating, maxRating, rating);
            }
            Integer userRatingsTotal = values.userRatingsTotal;
            if (userRatingsTotal != null) {
                Integer zeroint = 0;
                ValueRange<Comparable> range = ValueRange.ALL;
                // The range has RangeBound.Below(0) as its lower bound and no upper bound, so -1
                // fails while large totals pass. checkArgumentValue takes the value first and the
                // condition last.
                RangeBound.Below lowerBound = new RangeBound.Below<>(zeroint);
                RangeBound.Unbounded upperBound = RangeBound.Unbounded.INSTANCE;
                Checks.checkArgumentValue(userRatingsTotal, "User Ratings Total must not be < 0, but was: %s.",
                        new ValueRange<>(lowerBound, upperBound).contains(userRatingsTotal));
            }
            // Uses the attributions reference read from the first buildBase result; a null list
            // stays null rather than being copied.
            if (attributions != null) {
                FrozenList copy = FrozenList.copyOf(attributions);
                ((PlaceBuilderImpl) this).attributions = copy;
            }
            AbstractCollection photoMetadatas = values.photoMetadatas;
            if (photoMetadatas != null) {
                FrozenList copy = FrozenList.copyOf(photoMetadatas);
                ((PlaceBuilderImpl) this).photoMetadatas = copy;
            }
            List types = values.placeTypes;
            if (types != null) {
                FrozenList copy = FrozenList.copyOf(types);
                ((PlaceBuilderImpl) this).placeTypes = copy;
            }
            AbstractCollection subDestinations = values.subDestinations;
            if (subDestinations != null) {
                FrozenList copy = FrozenList.copyOf(subDestinations);
                ((PlaceBuilderImpl) this).subDestinations = copy;
            }
            AbstractCollection reviews = values.reviews;
            if (reviews != null) {
                FrozenList copy = FrozenList.copyOf(reviews);
                ((PlaceBuilderImpl) this).reviews = copy;
            }
            // This second call builds the returned value from the builder fields just replaced, so
            // it carries the FrozenList copies.
            return this.buildBase();
        }

        /**
         * build calls this twice, so an implementation must give a consistent result when called
         * again on the same builder.
         */
        public abstract VariantKey buildBase();
    }

    /**
     * Operating state of a place, parceled by constant name like TriState.
     */
    public enum BusinessStatus implements Parcelable {
        @RecentlyNonNull OPERATIONAL,

        /**
         * Temporarily closed.
         */
        @RecentlyNonNull CLOSED_TEMPORARILY,

        /**
         * Permanently closed.
         */
        @RecentlyNonNull CLOSED_PERMANENTLY;

        @RecentlyNonNull
        public static final Parcelable.Creator<BusinessStatus> CREATOR = new BusinessStatusCreator();

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(@RecentlyNonNull Parcel out, int i) {
            out.writeString(this.name());
        }
    }

    /**
     * Constants naming place attributes, largely one per getter above. They are parceled by
     * constant name, so their order does not affect the parceled form.
     */
    public enum PlaceField implements Parcelable{
        @RecentlyNonNull ACCESSIBILITY_OPTIONS,
        @RecentlyNonNull ADDRESS_COMPONENTS,
        @RecentlyNonNull ADR_FORMAT_ADDRESS,
        @RecentlyNonNull ALLOWS_DOGS,
        @RecentlyNonNull BUSINESS_STATUS,
        @RecentlyNonNull CONSUMER_ALERT,
        @RecentlyNonNull CURBSIDE_PICKUP,
        @RecentlyNonNull CURRENT_OPENING_HOURS,
        @RecentlyNonNull CURRENT_SECONDARY_OPENING_HOURS,
        @RecentlyNonNull DELIVERY,
        @RecentlyNonNull DINE_IN,
        @RecentlyNonNull DISPLAY_NAME,
        @RecentlyNonNull EDITORIAL_SUMMARY,
        @RecentlyNonNull EV_CHARGE_AMENITY_SUMMARY,
        @RecentlyNonNull EV_CHARGE_OPTIONS,
        @RecentlyNonNull FORMATTED_ADDRESS,
        @RecentlyNonNull FUEL_OPTIONS,
        @RecentlyNonNull GENERATIVE_SUMMARY,
        @RecentlyNonNull GOOD_FOR_CHILDREN,
        @RecentlyNonNull GOOD_FOR_GROUPS,
        @RecentlyNonNull GOOD_FOR_WATCHING_SPORTS,
        @RecentlyNonNull GOOGLE_MAPS_LINKS,
        @RecentlyNonNull GOOGLE_MAPS_URI,
        @RecentlyNonNull ICON_BACKGROUND_COLOR,
        @RecentlyNonNull ICON_MASK_URL,
        @RecentlyNonNull ID,
        @RecentlyNonNull INTERNATIONAL_PHONE_NUMBER,
        @RecentlyNonNull LIVE_MUSIC,
        @RecentlyNonNull LOCATION,
        @RecentlyNonNull MENU_FOR_CHILDREN,
        @RecentlyNonNull NATIONAL_PHONE_NUMBER,
        @RecentlyNonNull NEIGHBORHOOD_SUMMARY,
        @RecentlyNonNull OPENING_HOURS,
        @RecentlyNonNull OUTDOOR_SEATING,
        @RecentlyNonNull PARKING_OPTIONS,
        @RecentlyNonNull PAYMENT_OPTIONS,
        @RecentlyNonNull PHOTO_METADATAS,
        @RecentlyNonNull PLUS_CODE,
        @RecentlyNonNull PRICE_LEVEL,
        @RecentlyNonNull PRIMARY_TYPE,
        @RecentlyNonNull PRIMARY_TYPE_DISPLAY_NAME,
        @RecentlyNonNull PURE_SERVICE_AREA_BUSINESS,
        @RecentlyNonNull RATING,
        @RecentlyNonNull RESERVABLE,
        @RecentlyNonNull RESOURCE_NAME,
        @RecentlyNonNull RESTROOM,
        @RecentlyNonNull REVIEWS,
        @RecentlyNonNull REVIEW_SUMMARY,
        @RecentlyNonNull SECONDARY_OPENING_HOURS,
        @RecentlyNonNull SERVES_BEER,
        @RecentlyNonNull SERVES_BREAKFAST,
        @RecentlyNonNull SERVES_BRUNCH,
        @RecentlyNonNull SERVES_COCKTAILS,
        @RecentlyNonNull SERVES_COFFEE,
        @RecentlyNonNull SERVES_DESSERT,
        @RecentlyNonNull SERVES_DINNER,
        @RecentlyNonNull SERVES_LUNCH,
        @RecentlyNonNull SERVES_VEGETARIAN_FOOD,
        @RecentlyNonNull SERVES_WINE,
        @RecentlyNonNull SHORT_FORMATTED_ADDRESS,
        @RecentlyNonNull SUB_DESTINATIONS,
        @RecentlyNonNull TAKEOUT,
        @RecentlyNonNull TYPES,
        @RecentlyNonNull USER_RATING_COUNT,
        @RecentlyNonNull UTC_OFFSET,
        @RecentlyNonNull VIEWPORT,
        @RecentlyNonNull WEBSITE_URI,
        @RecentlyNonNull PRICE_RANGE;

        @RecentlyNonNull
        public static final Parcelable.Creator<PlaceField> CREATOR = new PlaceFieldCreator();

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(@RecentlyNonNull Parcel out, int i) {
            out.writeString(this.name());
        }

    }
}
