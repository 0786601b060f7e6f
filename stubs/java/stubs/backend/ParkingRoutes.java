/*
 * Maps the parking endpoints onto handlers through the router given to register, and each handler
 * reads query or body values through Req and the Json helpers, reads and changes the shared Store
 * (listings, bookings, quotes, vehicles, payments), and shapes its reply through Views. Checkout
 * takes two calls in order: the summary prices the stay, applies any promotion, concession and
 * insurance, and saves a Quote under a random id; checkout then looks that quote up, charges the
 * card and removes it, or turns it into an extension of the parent booking when one was named. A
 * start/stop session is saved with no end and is priced and charged only when it is stopped.
 * Stopping EV charging moves the session into previousEv, and the due-payments call then bills the
 * energy not yet paid for. Cancelling refunds through the same rule as the cancel summary.
 * Receipts are written as a one-page PDF built by hand from text lines.
 */
package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import stubs.backend.Http.Reply;
import stubs.backend.Http.Req;
import stubs.backend.Store.Booking;
import stubs.backend.Store.Card;
import stubs.backend.Store.Listing;
import stubs.backend.Store.Quote;
import stubs.backend.Store.User;
import stubs.backend.Store.Vehicle;

import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.time.Instant;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import static stubs.backend.Json.obj;

/**
 * Parking: search, listings, prices, reviews, offers, checkout summary and checkout, start/stop
 * sessions, bookings and what can be done to them (cancel, extend, change vehicle or card,
 * barriers, EV charging, insurance, receipts).
 */
final class ParkingRoutes {

    private static final int PAGE_SIZE = 10;

    private final Store store;
    private final Views views;

    ParkingRoutes(Store store, Views views) {
        this.store = store;
        this.views = views;
    }

    void register(Http.Router r) {
        r.add("GET", "/api/v5/search", this::search);
        r.add("GET", "/api/v5/search/nearby-count", this::nearbyCount);
        r.add("GET", "/api/v5/search/integration-check", this::integrationCheck);
        r.add("GET", "/api/v5/search/driveup", this::searchDriveUp);
        r.add("GET", "/api/v5/search/park-now", this::parkNow);
        r.add("GET", "/api/v4/listings/driveup", this::driveUps);
        r.add("GET", "/api/v5/routing/walking", this::walking);
        r.add("GET", "/api/v5/listings/{id}", req -> Reply.json(obj(
                "data", views.listingV5(store.listing(req.pathInt("id"))), "meta", obj("experiments", Map.of()))));
        r.add("GET", "/api/v4/{country}/parking/{city}/s/{slug}", this::listingBySlug);
        r.add("GET", "/api/v5/listings/{id}/reviews", this::reviews);
        r.add("GET", "/api/v5/listings/{id}/review-metadata", this::reviewMetadata);
        r.add("GET", "/api/v5/listings/disruption/{id}", this::disruptions);
        r.add("GET", "/api/v5/prices/durations/{id}", this::priceDurations);
        r.add("POST", "/api/v5/pricing/tariffs/current-tariff", this::currentTariffs);
        r.add("GET", "/api/v5/offer", this::offer);

        r.add("POST", "/api/v5/checkout/summary", this::checkoutSummary);
        r.add("POST", "/api/v5/checkout/summary/event", this::checkoutSummary);
        r.add("POST", "/api/v5/checkout", this::checkout);
        r.add("POST", "/api/v5/checkout/start", this::startSession);
        r.add("POST", "/api/v5/checkout/stop", this::stopSession);
        r.add("GET", "/api/v5/bookings/{id}/timed-tariff", this::timedTariff);

        r.add("GET", "/api/v5/bookings/made", this::madeBookings);
        r.add("GET", "/api/v5/bookings/made/requiring-review", this::requiringReview);
        r.add("GET", "/api/v4/users/bookings/{id}", req -> Reply.data(views.booking(store.booking(req.pathInt("id"), req.user()))));
        r.add("PATCH", "/api/v5/bookings/{id}", this::updateBooking);
        r.add("PUT", "/api/v4/users/bookings/{id}/vehicle/change", this::changeVehicle);
        r.add("POST", "/api/v5/bookings/{id}/update-payment-source", this::updatePaymentSource);
        r.add("GET", "/api/v5/bookings/{id}/payments", this::payments);
        r.add("GET", "/dashboard/billing/receipts/{id}/pdf", this::receipt);
        r.add("GET", "/api/v5/bookings/{id}/cancel/summary", req -> Reply.data(refund(store.booking(req.pathInt("id"), req.user()))));
        r.add("POST", "/api/v5/bookings/{id}/driver-cancel", this::cancel);
        r.add("POST", "/api/v5/bookings/{id}/extend", this::extend);
        r.add("POST", "/api/v5/bookings/{id}/reviews", this::leaveReview);
        r.add("POST", "/api/v5/barriers/{id}/open", this::openBarrier);
        r.add("GET", "/api/v5/bookings/{id}/evse/connectors", this::connectors);
        r.add("POST", "/api/v5/bookings/{id}/evse/connectors/{connectorId}/start", this::startCharging);
        r.add("POST", "/api/v5/bookings/{id}/evse/stop", this::stopCharging);
        r.add("GET", "/api/v5/bookings/{id}/charging-session-status", req -> Reply.data(
                views.evStatus(store.booking(req.pathInt("id"), req.user()))));
        r.add("POST", "/api/v5/bookings/{id}/process-ev-due-payments", this::evDuePayments);
        r.add("GET", "/api/v5/insurance/{id}/price", this::insurancePrice);
        r.add("POST", "/api/v5/insurance/{id}/cover", this::insuranceCover);
        r.add("POST", "/api/v5/insurance/checkout", this::insuranceCheckout);
        r.add("GET", "/api/v5/users/address", this::insuranceAddress);
    }

    private Map<String, Object> price(long pennies) {
        return Json.price(pennies, store.currency);
    }

    private static boolean monthly(String bookingType) {
        return bookingType != null && bookingType.toLowerCase(Locale.ROOT).contains("month");
    }

    /** Start and end of a requested stay: end_date, else duration in minutes, else 2 hours (30 days monthly). */
    private Instant[] range(String start, String end, Integer duration, boolean monthly, ZoneId zone) {
        Instant s = Store.orElse(Json.parseTime(start, zone), store.now());
        Instant e = Json.parseTime(end, zone);
        if (e == null) {
            e = duration != null && duration > 0 ? s.plus(Duration.ofMinutes(duration))
                    : s.plus(monthly ? Duration.ofDays(30) : Duration.ofHours(2));
        }
        if (!e.isAfter(s)) {
            throw ApiException.invalid("end_date", "The end time must be after the start time");
        }
        return new Instant[] {s, e};
    }

    // ---- search ----

    private Reply search(Req req) {
        double lat = req.qDoubleRequired("lat");
        double lng = req.qDoubleRequired("lng");
        boolean monthly = monthly(req.q("booking_type"));
        Instant[] range = range(req.q("start_date"), req.q("end_date"), req.qInt("duration"), monthly, Json.DEFAULT_ZONE);
        int radius = Store.orElse(req.qInt("distance_meters"), 10_000);
        boolean showUnavailable = "1".equals(req.q("show_unavailable")) || "1".equals(req.q("show_sold_out"));
        String ev = req.q("ev_connector");
        User user = req.userOrNull();

        record Hit(Listing listing, double distance, int free) {
        }
        List<Hit> hits = new ArrayList<>();
        for (Listing l : store.listings.values()) {
            double d = Store.distanceMeters(lat, lng, l.lat, l.lng);
            // Hourly/daily searches also list drive-up-only listings (as drive-up results: park now, pay on arrival).
            boolean typeOk = monthly ? l.acceptsMonthly : l.acceptsPrebook || l.acceptsDriveup;
            boolean evOk = ev == null || ev.isBlank() || l.evses.stream().flatMap(e -> e.connectors().stream())
                    .anyMatch(c -> ev.toUpperCase(Locale.ROOT).contains(c.standard().toUpperCase(Locale.ROOT)));
            if (d > radius || !typeOk || !evOk) {
                continue;
            }
            int free = store.freeSpaces(l, range[0], range[1], null);
            if (free > 0 || showUnavailable) {
                hits.add(new Hit(l, d, free));
            }
        }
        hits.sort(Comparator.comparingDouble(Hit::distance));
        List<Object> data = new ArrayList<>();
        for (Hit h : hits) {
            long pennies = Store.pricePennies(h.listing, range[0], range[1], monthly);
            data.add(views.searchResult(h.listing, h.distance, h.free, pennies, monthly, data.size() + 1, user));
        }
        Map<String, Object> meta = obj("search_id", "s_" + store.randomToken(8));
        int within800 = (int) hits.stream().filter(h -> h.distance <= 800 && h.free > 0).count();
        meta.put("n_client_services_results_avail_800m", 0);
        meta.put("n_marketplace_results_avail_800m", within800);
        for (int m : new int[] {100, 300, 400, 500, 800}) {
            meta.put("n_results_avail_" + m + "m", (int) hits.stream().filter(h -> h.distance <= m && h.free > 0).count());
        }
        meta.put("geo_type", req.q("google_place_id") != null ? "place" : "point");
        meta.put("experiments", Map.of());
        meta.put("venue_search_data", null);
        return Reply.json(obj("data", data, "meta", meta));
    }

    private Reply nearbyCount(Req req) {
        double lat = req.qDoubleRequired("lat");
        double lng = req.qDoubleRequired("lng");
        double km = Store.orElse(req.qDouble("distance_in_km"), 1.0);
        Instant now = store.now();
        long count = store.listings.values().stream()
                .filter(l -> Store.distanceMeters(lat, lng, l.lat, l.lng) <= km * 1000)
                .filter(l -> store.freeSpaces(l, now, now.plus(Duration.ofHours(1)), null) > 0).count();
        return Reply.data(obj("total_count", (int) count));
    }

    private Reply integrationCheck(Req req) {
        Listing l = store.listing(Store.orElse(req.qInt("listing_id"), -1));
        Instant[] range = range(req.q("start_date"), req.q("end_date"), null, false, l.zone);
        return Reply.data(obj("price", price(Store.pricePennies(l, range[0], range[1], false))));
    }

    private List<Listing> near(Double lat, Double lng, double meters) {
        if (lat == null || lng == null) {
            return List.copyOf(store.listings.values());
        }
        return store.listings.values().stream()
                .filter(l -> Store.distanceMeters(lat, lng, l.lat, l.lng) <= meters)
                .sorted(Comparator.comparingDouble(l -> Store.distanceMeters(lat, lng, l.lat, l.lng))).toList();
    }

    private Reply searchDriveUp(Req req) {
        Double lat = req.qDouble("lat");
        Double lng = req.qDouble("lng");
        String query = req.q("query");
        boolean includeInactive = "1".equals(req.q("include_deactivated"));
        List<Object> out = new ArrayList<>();
        for (Listing l : near(lat, lng, Store.orElse(req.qInt("distance_meters"), 2000))) {
            boolean matches = query == null || query.isBlank()
                    || (l.id + " " + l.title + " " + l.city + " " + l.postcode).toLowerCase(Locale.ROOT).contains(query.toLowerCase(Locale.ROOT));
            if (!matches || (!l.acceptsDriveup && !includeInactive)) {
                continue;
            }
            Boolean inFence = lat == null ? null : Store.distanceMeters(lat, lng, l.lat, l.lng) <= l.driveupRadius;
            out.add(obj("id", l.id, "display_id", "L" + l.id, "title", l.title, "subtitle", l.formattedAddress(),
                    "coordinates", Views.latLng(l.lat, l.lng), "active", l.acceptsDriveup, "is_within_geofence", inFence));
        }
        return Reply.data(out);
    }

    /** quavemex.model.QuaveMexSearchResult: places to park now, with the price of the first hour. */
    private Reply parkNow(Req req) {
        Instant now = store.now();
        List<Object> out = new ArrayList<>();
        for (Listing l : near(req.qDouble("lat"), req.qDouble("lng"), 5000)) {
            if (store.freeSpaces(l, now, now.plus(Duration.ofHours(1)), null) <= 0) {
                continue;
            }
            boolean driveUp = l.startStop || l.acceptsDriveup;
            if (!driveUp && !"1".equals(req.q("driveup")) && !l.acceptsPrebook) {
                continue;
            }
            out.add(obj("id", l.id, "display_id", "L" + l.id, "title", l.title,
                    "price", price(Store.pricePennies(l, now, now.plus(Duration.ofHours(1)), false)),
                    "coordinates", Views.latLng(l.lat, l.lng), "ranking_type", driveUp ? "drive_up" : "prebook"));
        }
        return Reply.data(out);
    }

    private Reply driveUps(Req req) {
        Integer id = req.qInt("filter[id]");
        List<Object> out = new ArrayList<>();
        for (Listing l : near(req.qDouble("filter[lat]"), req.qDouble("filter[lng]"), 2000)) {
            if (l.acceptsDriveup && (id == null || id == l.id)) {
                out.add(views.jpListing(l));
            }
        }
        return Reply.data(out);
    }

    /** Walking seconds (80 m a minute) from the destination ("lat,lng") to each listing id given in the other parameters. */
    private Reply walking(Req req) {
        String[] dest = Store.orElse(req.q("destination"), "").split(",");
        double lat;
        double lng;
        try {
            lat = Double.parseDouble(dest[0].trim());
            lng = Double.parseDouble(dest[1].trim());
        } catch (RuntimeException e) {
            throw ApiException.invalid("destination", "destination must be \"lat,lng\"");
        }
        List<Object> out = new ArrayList<>();
        for (Map.Entry<String, List<String>> e : req.query.entrySet()) {
            if (e.getKey().equals("destination")) {
                continue;
            }
            for (String value : e.getValue()) {
                Listing l = value.matches("\\d+") ? store.listings.get(Integer.parseInt(value)) : null;
                if (l != null) {
                    double meters = Store.distanceMeters(lat, lng, l.lat, l.lng) * 1.3;
                    out.add(obj("listing_id", l.id, "time", (double) Math.round(meters / 80.0 * 60)));
                }
            }
        }
        return Reply.data(out);
    }

    // ---- listing details ----

    private Reply listingBySlug(Req req) {
        String slug = req.params.get("slug");
        String city = req.params.get("city").toLowerCase(Locale.ROOT);
        for (Listing l : store.listings.values()) {
            if (l.slug.equals(slug) && l.city.toLowerCase(Locale.ROOT).replace(' ', '-').equals(city)) {
                return Reply.data(views.jpListing(l));
            }
        }
        throw ApiException.notFound("Listing " + slug);
    }

    private Reply reviews(Req req) {
        Listing l = store.listing(req.pathInt("id"));
        int page = Math.max(1, Store.orElse(req.qInt("page"), 1));
        int perPage = Math.max(1, Store.orElse(req.qInt("per_page"), PAGE_SIZE));
        List<Store.Review> sorted = l.reviews.stream().sorted((a, b) -> b.date.compareTo(a.date)).toList();
        List<Object> pageItems = sorted.stream().skip((long) (page - 1) * perPage).limit(perPage)
                .map(r -> (Object) views.review(r)).toList();
        int totalPages = (sorted.size() + perPage - 1) / perPage;
        Map<String, Object> meta = obj("code", 0, "title", null, "message", null, "identifier", null, "meta", null,
                "pagination", obj("total", sorted.size(), "total_pages", totalPages, "per_page", perPage, "current_page", page));
        return Reply.json(obj("data", pageItems, "meta", meta));
    }

    /** payment.ReviewMetadata: average rating and the share (percent) of reviews that answered "yes"; null without reviews. */
    private Reply reviewMetadata(Req req) {
        Listing l = store.listing(req.pathInt("id"));
        double avg = views.averageRating(l);
        return Reply.data(obj("rating", l.reviews.isEmpty() ? null : Views.round1(avg), "rating_count", l.reviews.size(),
                "easy_to_find", percentYes(l, r -> r.easyToFind), "space_fits_vehicle", percentYes(l, r -> r.spaceFitsVehicle),
                "safe_leaving_vehicle", percentYes(l, r -> r.safeLeavingVehicle),
                "feedback", l.reviews.isEmpty() ? null : obj("summary", summary(avg), "sentiment", avg >= 4 ? "positive" : avg >= 3 ? "mixed" : "negative"),
                "summary", l.reviews.isEmpty() ? null : String.format(Locale.UK, "Rated %.1f from %d reviews", avg, l.reviews.size())));
    }

    private static String summary(double avg) {
        return avg >= 4 ? "Drivers rate this space highly" : avg >= 3 ? "Drivers have mixed views of this space" : "Drivers rate this space poorly";
    }

    private static Integer percentYes(Listing l, java.util.function.Function<Store.Review, Boolean> answer) {
        long yes = l.reviews.stream().map(answer).filter(a -> a != null && a).count();
        return l.reviews.isEmpty() ? null : (int) Math.round(100.0 * yes / l.reviews.size());
    }

    private Reply disruptions(Req req) {
        Listing l = store.listing(req.pathInt("id"));
        Instant from = Store.orElse(Json.parseTime(req.q("start_date"), l.zone), store.now());
        Instant to = Json.parseTime(req.q("end_date"), l.zone);
        List<Object> out = new ArrayList<>();
        for (Store.Disruption d : l.disruptions) {
            if (d.end().isAfter(from) && (to == null || d.start().isBefore(to))) {
                out.add(obj("id", d.id(), "type", d.type(), "description", d.description()));
            }
        }
        return Reply.data(out);
    }

    /** Prices of the usual stays from now, up to the listing's maximum stay. */
    private Reply priceDurations(Req req) {
        Listing l = store.listing(req.pathInt("id"));
        Instant now = store.now();
        List<Object> out = new ArrayList<>();
        for (int minutes : new int[] {60, 120, 180, 240, 480, 720, 1440}) {
            if (l.maxStayMinutes != null && minutes > l.maxStayMinutes) {
                break;
            }
            String label = minutes < 1440 ? (minutes / 60) + (minutes == 60 ? " hour" : " hours") : "1 day";
            out.add(obj("label", label, "duration", minutes, "price", price(Store.pricePennies(l, now, now.plusSeconds(minutes * 60L), false)),
                    "start_date", Json.time(now, l.zone), "end_date", Json.time(now.plusSeconds(minutes * 60L), l.zone)));
        }
        return Reply.data(out);
    }

    /** payment.Tariff bands of a start/stop session starting now, with data.model.response.TariffMeta. */
    private Reply currentTariffs(Req req) {
        Listing l = store.listing(Store.orElse(Json.integer(req.body(), "listing_id"), -1));
        Instant now = store.now();
        List<Object> bands = new ArrayList<>();
        long last = -1;
        for (int hours = 1; hours <= 24; hours++) {
            long p = Store.pricePennies(l, now, now.plus(Duration.ofHours(hours)), false);
            if (p != last) {
                bands.add(obj("minutes", hours * 60.0, "display_copy", "Up to " + hours + (hours == 1 ? " hour" : " hours"),
                        "price", p / 100.0, "session_end", Json.time(now.plus(Duration.ofHours(hours)), l.zone)));
                last = p;
            }
        }
        User user = req.userOrNull();
        Map<String, Object> meta = obj("show_authorisation_modal", false, "show_sms_preferences_modal", asksSmsPreferences(user),
                "reminder_times", reminderTimes(l, user), "additional_fees", List.of(), "duration_picker_settings", null,
                "minimum_duration_minutes", l.minMinutes);
        return Reply.json(obj("data", bands, "meta", meta));
    }

    /**
     * The SMS reminder times a start/stop session here can take: minutes into the session, below the listing's maximum
     * stay. The one in force is the signed-in driver's choice for their latest session that had one, else an hour.
     */
    private List<Object> reminderTimes(Listing l, User u) {
        Booking latest = null;
        for (Booking b : store.bookings.values()) {
            if (u != null && b.userId == u.id && b.remindMeInMins != null && (latest == null || b.id > latest.id)) {
                latest = b;
            }
        }
        int chosen = latest != null ? latest.remindMeInMins : 60;
        List<Object> out = new ArrayList<>();
        for (int minutes : new int[] {30, 60, 120, 240, 480}) {
            if (l.maxStayMinutes != null && minutes >= l.maxStayMinutes) {
                break;
            }
            String span = minutes < 60 ? minutes + " minutes" : (minutes / 60) + (minutes == 60 ? " hour" : " hours");
            out.add(obj("label", span, "text", "Text me after " + span, "value", minutes, "selected", minutes == chosen));
        }
        return out;
    }

    /** app.providers2.DailyDeal: stay until midnight when the daily cap makes that free or cheap. */
    private Reply offer(Req req) {
        Listing l = store.listing(Store.orElse(req.qInt("listing_id"), -1));
        Instant[] range = range(req.q("start_date"), req.q("end_date"), null, false, l.zone);
        long price = Store.pricePennies(l, range[0], range[1], false);
        ZonedDateTime local = range[0].atZone(l.zone);
        Instant midnight = local.toLocalDate().plusDays(1).atStartOfDay(l.zone).toInstant();
        List<Object> options = new ArrayList<>();
        if (midnight.isAfter(range[1])) {
            long allDay = Store.pricePennies(l, range[0], midnight, false);
            if (allDay == price) {
                options.add(deal(range[0], midnight, "FREE_UPGRADE", "Stay until midnight at no extra cost", allDay, true, l));
            } else if (allDay * 2 <= price * 3) {
                options.add(deal(range[0], midnight, "ALL_DAY", "Stay all day for " + Json.format(allDay - price, store.currency)
                        + " more", allDay, false, l));
            }
        }
        return Reply.data(obj("alternative_booking_durations", Json.data(options)));
    }

    private Map<String, Object> deal(Instant s, Instant e, String type, String text, long pennies, boolean recommended, Listing l) {
        return obj("start", Json.time(s, l.zone), "end", Json.time(e, l.zone), "type", type, "description", text,
                "price", price(pennies), "recommended", recommended);
    }

    // ---- checkout ----

    /** checkout.model2.CheckoutSummary: the price of the requested stay, kept as a quote for the checkout. */
    private Reply checkoutSummary(Req req) {
        JsonObject b = req.body();
        User user = req.userOrNull();
        Listing l = store.listing(Store.orElse(Json.integer(b, "listing_id"), -1));
        JsonArray dates = Json.array(b, "dates");
        JsonObject first = dates != null && !dates.isEmpty() && dates.get(0).isJsonObject() ? dates.get(0).getAsJsonObject() : new JsonObject();
        String endText = Json.str(first, "end_date");
        // A ticket's code, or a pay-on-exit car park, makes it a pay-on-exit stay: priced by its times (2 hours from now until
        // they are given), never monthly; the summary such a checkout asks for before any times is the entry's.
        String barcode = Json.str(b, "barcode");
        boolean monthly = barcode == null && !l.payOnExit && endText == null && (Json.integer(first, "duration") == null || Json.integer(first, "duration") == 0)
                || Json.integer(b, "monthly_pay_period") != null;
        Integer parentId = Json.integer(b, "parent_booking_id");
        Booking parent = parentId == null ? null : store.booking(parentId, user);
        Instant[] range = range(Store.orElse(Json.str(first, "start_date"), parent == null ? null : Json.time(parent.start, null)),
                endText, Json.integer(first, "duration"), monthly, l.zone);
        if (monthly && !l.acceptsMonthly) {
            throw new ApiException(422, 5001, "This space doesn't take monthly bookings", null);
        }
        if (l.maxStayMinutes != null && !monthly && Duration.between(range[0], range[1]).toMinutes() > l.maxStayMinutes) {
            throw new ApiException(422, 5001, "The maximum stay here is " + l.maxStayMinutes / 60 + " hours", null);
        }
        if (store.freeSpaces(l, range[0], range[1], parentId) <= 0) {
            throw new ApiException(422, 5001, "This space is not available for the selected times", null);
        }
        Quote q = new Quote();
        q.id = "q_" + store.randomToken(10);
        q.userId = user == null ? null : user.id;
        q.listingId = l.id;
        q.start = range[0];
        q.end = range[1];
        q.monthly = monthly;
        q.vrm = Json.str(b, "vrm");
        q.barcode = barcode;
        q.cardId = Json.integer(b, "payment_source_id");
        q.parentBookingId = parentId;
        long full = Store.pricePennies(l, range[0], range[1], monthly);
        // A monthly stay's first payment is one month of the pay period the driver chose.
        Integer payPeriod = Json.integer(b, "monthly_pay_period");
        if (monthly && payPeriod != null) {
            full = perMonthPennies(l, payPeriod);
        }
        q.parkingPennies = full;
        long due = parent == null ? full : Math.max(0, full - parent.parkingPennies);
        List<Object> breakdown = new ArrayList<>();
        breakdown.add(item("parking", parent == null ? "Parking" : "Extension", due));
        if (monthly) {
            breakdown.add(item("recurring_payment", "Monthly payment", perMonthPennies(l, payPeriod == null ? 1 : payPeriod)));
        }
        Store.UserPromotion promo = parent == null ? store.usablePromotion(user) : null;
        List<Object> promotions = new ArrayList<>();
        if (promo != null) {
            q.discountPennies = Store.discountPennies(promo.def, due);
            q.promoCode = promo.def.code();
            breakdown.add(item("promotion", promo.def.displayName(), -q.discountPennies));
            promotions.add(obj("reference", promo.def.code(), "total", q.discountPennies / 100.0));
        }
        // The listing's concessions apply to the stay; a membership the driver saved for one of them takes its discount off.
        List<Object> applicable = new ArrayList<>();
        List<Object> memberships = new ArrayList<>();
        for (Map<String, Object> c : l.concessions) {
            applicable.add(obj("type", c.get("type"), "client", c.get("client")));
            Map<String, Object> saved = user == null || parent != null ? null : user.concessions.stream()
                    .filter(u -> c.get("client").equals(u.get("client"))).reduce((x, y) -> y).orElse(null);
            if (saved != null) {
                long off = (due - q.discountPennies) * (Integer) c.get("discount_percent") / 100;
                q.discountPennies += off;
                breakdown.add(item("concession", "Membership discount", -off));
                memberships.add(obj("id", saved.get("id"), "membership_number", saved.get("membership_number"),
                        "type", String.valueOf(saved.get("concession_type")).toLowerCase(Locale.ROOT), "client", saved.get("client"),
                        "additional_data", saved.get("additional_data")));
            }
        }
        if (Boolean.TRUE.equals(Json.bool(b, "with_insurance")) && parent == null) {
            Booking probe = new Booking();
            probe.parkingPennies = full;
            long[] ins = Store.insurancePrice(probe);
            q.withInsurance = true;
            q.insurancePennies = ins[2];
            breakdown.add(item("insurance", "Booking insurance", ins[2]));
        }
        long total = due - q.discountPennies + q.insurancePennies;
        // The total closes the breakdown; its info button tells what the final price may include.
        Map<String, Object> finalPrice = item("final_price", "Final price", total);
        finalPrice.put("show_info_button", true);
        breakdown.add(finalPrice);
        store.quotes.put(q.id, q);
        int minutes = (int) Duration.between(range[0], range[1]).toMinutes();
        Map<String, Object> summary = obj("booking_type", Views.paymentsType(monthly),
                "dates", List.of(obj("start_date", Json.time(range[0], l.zone), "end_date", Json.time(range[1], l.zone),
                        "duration", minutes, "upgraded_end_time", null, "errors", null)),
                "duration", minutes,
                "price", obj("pennies", (int) total, "currency", store.currency.code(),
                        "formatted", Json.format(total, store.currency), "breakdown", breakdown),
                "validation", null, "available_promotions", promotions.isEmpty() ? null : Json.data(promotions),
                "quote_id", q.id, "cancellation_policy_summary", obj("text", "Free cancellation until the booking starts", "link", "https://webapp.example/cancellation-policy/"),
                "checkout_addons", null,
                "payment_allocation", obj("cash", price(total), "account_credit", price(0)),
                "insurance_breakdown", null, "additional_checkout_fields", null, "applicable_concessions", applicable.isEmpty() ? null : applicable,
                "available_user_concessions", memberships.isEmpty() ? null : memberships, "available_ancillaries", null,
                "monthly_booking", monthly ? monthlyBooking(l, range[0]) : null);
        return Reply.json(obj("data", summary, "meta", obj("show_sms_preferences_modal", asksSmsPreferences(user))));
    }

    /** The SMS preferences screen is asked for (tariffs and checkout summaries) while a signed-in driver has saved no SMS choice. */
    private static boolean asksSmsPreferences(User user) {
        return user != null && !user.communicationPrefs.containsKey("sms_opt_in");
    }

    /** A listing's monthly pay periods: a longer commitment takes 5% a month off per step (1, 3, 6, 12 months). */
    private static final int[] PAY_PERIODS = {1, 3, 6, 12};

    private static long perMonthPennies(Listing l, int months) {
        int step = 0;
        while (step < PAY_PERIODS.length - 1 && PAY_PERIODS[step] < months) {
            step++;
        }
        return l.monthlyPennies * (100 - 5L * step) / 100;
    }

    /** checkout.model2.MonthlyBooking: its available pay periods, each priced from the listing's monthly rate. */
    private Map<String, Object> monthlyBooking(Listing l, Instant start) {
        List<Object> periods = new ArrayList<>();
        for (int months : PAY_PERIODS) {
            long perMonth = perMonthPennies(l, months);
            periods.add(obj("months", months, "price_per_month", price(perMonth),
                    "savings", price((l.monthlyPennies - perMonth) * months), "total_price", price(perMonth * months)));
        }
        String from = Json.time(start, l.zone);
        return obj("access_hours", "24/7", "available_pay_periods", periods, "billing_frequency", "monthly",
                "first_payment_date", from, "start_date", from, "subsequent_payments", Json.format(l.monthlyPennies, store.currency));
    }

    /** checkout.model2.BreakdownItem. */
    private Map<String, Object> item(String key, String name, long pennies) {
        return obj("key", key, "name", name, "pennies", (int) pennies, "currency", store.currency.code(),
                "formatted", Json.format(pennies, store.currency), "sub_category", null);
    }

    /** Takes the quote from the summary, charges the card and makes the booking. */
    private Reply checkout(Req req) {
        User u = req.user();
        JsonObject b = req.body();
        Quote q = store.quotes.get(String.valueOf(Json.str(b, "quote_id")));
        if (q == null || (q.userId != null && q.userId != u.id)) {
            throw ApiException.invalid("quote_id", "The price has expired, please check the details again");
        }
        if (q.parentBookingId != null) {
            store.quotes.remove(q.id);
            Booking parent = store.booking(q.parentBookingId, u);
            return applyExtension(u, parent, q.start, q.end, Store.orElse(Json.integer(b, "payment_source_id"), q.cardId));
        }
        Listing l = store.listing(q.listingId);
        boolean payOnArrival = Boolean.TRUE.equals(Json.bool(b, "pay_on_arrival"));
        Card card = resolveCard(u, Store.orElse(Json.integer(b, "payment_source_id"), q.cardId), !payOnArrival);
        Vehicle vehicle = resolveVehicle(u, q.vrm);
        if (store.freeSpaces(l, q.start, q.end, q.parentBookingId) <= 0) {
            throw new ApiException(422, 5001, "This space is no longer available for the selected times", null);
        }
        boolean before = store.bookings.values().stream().anyMatch(x -> x.userId == u.id && x.listingId == l.id);
        Booking bk = newBooking(u, l, vehicle, card, q.barcode != null ? "PAY_ON_EXIT" : "PREBOOK", q.start, q.end);
        bk.barcode = q.barcode;
        bk.monthly = q.monthly;
        bk.payOnArrival = payOnArrival;
        bk.parkingPennies = q.parkingPennies;
        bk.discountPennies = q.discountPennies;
        bk.promoCode = q.promoCode;
        JsonObject extra = Json.object(b, "additional_checkout_fields");
        if (extra != null) {
            extra.entrySet().forEach(e -> bk.additionalFields.put(e.getKey(), text(e.getValue())));
        }
        if (!payOnArrival) {
            store.charge(bk, card, q.parkingPennies - q.discountPennies + q.insurancePennies, false, false);
        }
        bk.insured = q.withInsurance;
        bk.insurancePennies = q.insurancePennies;
        store.bookings.put(bk.id, bk);
        store.quotes.remove(q.id);
        store.userPromotions.stream().filter(p -> p.userId == u.id && p.def.code().equals(q.promoCode)).findFirst()
                .ifPresent(p -> {
                    p.uses++;
                    p.bookingId = bk.id;
                });
        u.isNew = false;
        return Reply.json(obj("data", views.checkoutBooking(bk, before),
                "meta", obj("total_multi_book_value", null, "experiments", Map.of())));
    }

    private static String text(com.google.gson.JsonElement e) {
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    private Booking newBooking(User u, Listing l, Vehicle v, Card card, String type, Instant start, Instant end) {
        Booking bk = new Booking();
        bk.id = store.nextId(70000);
        bk.userId = u.id;
        bk.listingId = l.id;
        bk.vehicleId = v.id;
        bk.cardId = card == null ? null : card.id;
        bk.type = type;
        bk.start = start;
        bk.end = end;
        bk.createdAt = store.now();
        return bk;
    }

    private Card resolveCard(User u, Integer cardId, boolean required) {
        Card card = cardId != null ? store.card(cardId, u) : store.primaryCard(u);
        if (card == null && required) {
            throw ApiException.invalid("payment_source_id", "Add a payment method to book");
        }
        return card;
    }

    /** The user's vehicle with this registration (added on the fly when new), else the primary one. */
    private Vehicle resolveVehicle(User u, String vrm) {
        String plate = Store.normalisePlate(vrm);
        List<Vehicle> own = store.vehiclesOf(u);
        if (plate != null && !plate.isEmpty()) {
            for (Vehicle v : own) {
                if (plate.equals(v.registration)) {
                    return v;
                }
            }
            Vehicle v = new Vehicle();
            v.id = store.nextId(3000);
            v.userId = u.id;
            v.registration = plate;
            Integer modelId = store.registrations.get(plate);
            store.vehicleModels.stream().filter(m -> modelId != null && m.id() == modelId).findFirst().ifPresent(m -> {
                v.modelId = m.id();
                v.make = m.make();
                v.model = m.model();
            });
            v.primary = own.isEmpty();
            v.createdAt = store.now();
            store.vehicles.put(v.id, v);
            return v;
        }
        return own.stream().filter(v -> v.primary).findFirst()
                .orElse(own.stream().findFirst().orElseThrow(() -> ApiException.invalid("vrm", "Add a vehicle to book")));
    }

    /** Starts a start/stop (pay-as-you-park) session now; it is charged when stopped. */
    private Reply startSession(Req req) {
        User u = req.user();
        JsonObject b = req.body();
        Listing l = store.listing(Store.orElse(Json.integer(b, "listing_id"), -1));
        if (!l.startStop && !l.acceptsDriveup) {
            throw new ApiException(422, 5001, "This location doesn't take pay-as-you-park sessions", null);
        }
        Vehicle v = store.vehicle(Store.orElse(Json.integer(b, "vehicle_id"), -1), u);
        Card card = resolveCard(u, Json.integer(b, "payment_source_id"), true);
        for (Booking other : store.bookings.values()) {
            if (other.vehicleId == v.id && "START_STOP".equals(other.type) && other.end == null && !other.cancelled) {
                throw new ApiException(422, 7023, "This vehicle already has a parking session running", null);
            }
        }
        Instant now = store.now();
        if (store.freeSpaces(l, now, null, null) <= 0) {
            throw new ApiException(422, 5001, "There are no free spaces here right now", null);
        }
        Booking bk = newBooking(u, l, v, card, "START_STOP", now, null);
        bk.remindMeInMins = Json.integer(b, "remind_me_in_mins");
        store.bookings.put(bk.id, bk);
        return Reply.data(views.checkoutBooking(bk, false));
    }

    /**
     * A running session's price by minutes parked: entry m is the price in pennies of m minutes from the session's
     * start, up to the listing's maximum stay (a day when it has none).
     */
    private Reply timedTariff(Req req) {
        Booking bk = store.booking(req.pathInt("id"), req.user());
        if (!"START_STOP".equals(bk.type)) {
            throw ApiException.invalid("booking_id", "This booking has no start/stop session");
        }
        Listing l = store.listing(bk.listingId);
        int minutes = l.maxStayMinutes != null ? l.maxStayMinutes : 24 * 60;
        List<Object> prices = new ArrayList<>();
        for (int m = 0; m <= minutes; m++) {
            prices.add(Store.pricePennies(l, bk.start, bk.start.plus(Duration.ofMinutes(m)), false));
        }
        Map<String, Object> meta = obj("show_authorisation_modal", false, "show_sms_preferences_modal", false,
                "reminder_times", null, "additional_fees", List.of(), "duration_picker_settings", null,
                "minimum_duration_minutes", l.minMinutes);
        return Reply.json(obj("data", prices, "meta", meta));
    }

    /** Ends a session now and charges the time parked; on a decline the session keeps running. */
    private Reply stopSession(Req req) {
        User u = req.user();
        JsonObject b = req.body();
        Booking bk = store.booking(Store.orElse(Json.integer(b, "booking_id"), -1), u);
        if (!"START_STOP".equals(bk.type) || bk.end != null || bk.cancelled) {
            throw ApiException.invalid("booking_id", "This booking has no running session");
        }
        Integer cardId = Json.integer(b, "payment_source_id");
        Card card = cardId != null ? store.card(cardId, u) : bk.cardId == null ? null : store.cards.get(bk.cardId);
        if (card == null) {
            throw ApiException.invalid("payment_source_id", "Choose a payment method to end the session");
        }
        Instant now = store.now();
        long price = Store.pricePennies(store.listing(bk.listingId), bk.start, now, false);
        store.charge(bk, card, price, false, false);
        bk.end = now;
        bk.parkingPennies = price;
        bk.cardId = card.id;
        // fees.EndStartStopResponse: the booking as it stands once the session is closed.
        return Reply.data(obj("booking", views.booking(bk)));
    }

    // ---- bookings ----

    private Reply madeBookings(Req req) {
        User u = req.user();
        List<String> statuses = new ArrayList<>(req.qAll("status[]"));
        statuses.addAll(req.qAll("status"));
        List<Booking> mine = store.bookings.values().stream().filter(b -> b.userId == u.id)
                .filter(b -> statuses.isEmpty() || statuses.stream().anyMatch(s -> s.equalsIgnoreCase(store.status(b))))
                .sorted((a, b) -> b.start.compareTo(a.start)).toList();
        int page = Math.max(1, Store.orElse(req.qInt("page"), 1));
        int totalPages = Math.max(1, (mine.size() + PAGE_SIZE - 1) / PAGE_SIZE);
        List<Object> items = mine.stream().skip((long) (page - 1) * PAGE_SIZE).limit(PAGE_SIZE)
                .map(b -> (Object) views.lightBookingModel(b)).toList();
        return Reply.json(obj("data", items, "meta", obj("pagination", obj("total", mine.size(), "count", items.size(),
                "per_page", PAGE_SIZE, "current_page", page, "total_pages", totalPages))));
    }

    private Reply requiringReview(Req req) {
        User u = req.user();
        return store.bookings.values().stream()
                .filter(b -> b.userId == u.id && b.review == null && store.status(b).equals("past"))
                .max(Comparator.comparing(b -> b.end))
                .map(b -> Reply.data(views.lightBooking(b)))
                .orElseThrow(() -> ApiException.notFound("Booking requiring a review"));
    }

    private Booking liveBooking(Req req) {
        Booking bk = store.booking(req.pathInt("id"), req.user());
        String status = store.status(bk);
        if (!status.equals("upcoming") && !status.equals("active")) {
            throw ApiException.invalid("booking", "This booking is " + status);
        }
        return bk;
    }

    private Reply updateBooking(Req req) {
        Booking bk = liveBooking(req);
        JsonObject fields = Json.object(req.body(), "additional_checkout_fields");
        if (fields == null) {
            throw ApiException.invalid("additional_checkout_fields", "additional_checkout_fields is required");
        }
        fields.entrySet().forEach(e -> bk.additionalFields.put(e.getKey(), text(e.getValue())));
        return Reply.empty();
    }

    private Reply changeVehicle(Req req) {
        Booking bk = liveBooking(req);
        Vehicle v = store.vehicle(Store.orElse(Json.integer(req.body(), "vehicle_id"), -1), req.user());
        bk.vehicleId = v.id;
        return Reply.data(views.booking(bk));
    }

    private Reply updatePaymentSource(Req req) {
        Booking bk = liveBooking(req);
        Card card = store.card(Store.orElse(Json.integer(req.body(), "payment_source_id"), -1), req.user());
        bk.cardId = card.id;
        return Reply.data(views.lightBookingModel(bk));
    }

    private Reply payments(Req req) {
        Booking bk = store.booking(req.pathInt("id"), req.user());
        ZoneId zone = store.listing(bk.listingId).zone;
        return Reply.data(bk.payments.stream().map(p -> (Object) views.bookingPayment(p, zone)).toList());
    }

    /** payment.Refund: upcoming stays are refunded in full, a started stay for its unused time. */
    private Map<String, Object> refund(Booking bk) {
        long amount = refundable(bk);
        Card card = bk.cardId == null ? null : store.cards.get(bk.cardId);
        String to = card == null ? "" : " to your " + card.brand + " ending " + card.lastFour;
        return obj("refund_amount", price(amount), "message", "You will be refunded " + Json.format(amount, store.currency) + to,
                "breakdown_message", null,
                "refund_allocation", obj("cash", price(amount), "account_credit", price(0)));
    }

    private long refundable(Booking bk) {
        String status = store.status(bk);
        if (!status.equals("upcoming") && !status.equals("active")) {
            throw ApiException.invalid("booking", "This booking is " + status + " and can't be cancelled");
        }
        if ("START_STOP".equals(bk.type)) {
            throw ApiException.invalid("booking", "End the parking session instead of cancelling it");
        }
        long paid = bk.paidPennies();
        if (status.equals("upcoming")) {
            return paid;
        }
        long used = Store.pricePennies(store.listing(bk.listingId), bk.start, store.now(), bk.monthly);
        return Math.max(0, Math.min(paid, bk.parkingPennies - bk.discountPennies - used));
    }

    private Reply cancel(Req req) {
        Booking bk = store.booking(req.pathInt("id"), req.user());
        JsonObject b = req.body();
        if (Json.str(b, "reason_key") == null) {
            throw ApiException.invalid("reason_key", "A reason is required");
        }
        long amount = refundable(bk);
        if (amount > 0) {
            store.refund(bk, amount);
        }
        bk.cancelled = true;
        return Reply.data(obj("booking", views.lightBooking(bk)));
    }

    private Reply extend(Req req) {
        Booking bk = liveBooking(req);
        JsonObject b = req.body();
        ZoneId zone = store.listing(bk.listingId).zone;
        Instant start = Store.orElse(Json.parseTime(Json.str(b, "start_date"), zone), bk.start);
        Instant end = Store.orElse(Json.parseTime(Json.str(b, "end_date"), zone), bk.end);
        return applyExtension(req.user(), bk, start, end, Json.integer(b, "payment_source_id"));
    }

    /** Moves the end later (or the start earlier) and charges the price difference. */
    private Reply applyExtension(User u, Booking bk, Instant start, Instant end, Integer cardId) {
        String status = store.status(bk);
        if (bk.end == null || bk.monthly || (!status.equals("upcoming") && !status.equals("active"))) {
            throw ApiException.invalid("booking", "This booking can't be extended");
        }
        Listing l = store.listing(bk.listingId);
        if (start.isAfter(bk.start) || end.isBefore(bk.end) || (start.equals(bk.start) && end.equals(bk.end))) {
            throw ApiException.invalid("end_date", "Choose a later end time to extend the booking");
        }
        if (l.maxStayMinutes != null && Duration.between(start, end).toMinutes() > l.maxStayMinutes) {
            throw new ApiException(422, 5001, "The maximum stay here is " + l.maxStayMinutes / 60 + " hours", null);
        }
        if (store.freeSpaces(l, start, end, bk.id) <= 0) {
            throw new ApiException(422, 5001, "This space is not available for the extra time", null);
        }
        long newPrice = Store.pricePennies(l, start, end, false);
        Card card = resolveCard(u, Store.orElse(cardId, bk.cardId), true);
        store.charge(bk, card, Math.max(0, newPrice - bk.parkingPennies), true, false);
        bk.start = start;
        bk.end = end;
        bk.parkingPennies = newPrice;
        return Reply.data(views.checkoutBooking(bk, true));
    }

    private Reply leaveReview(Req req) {
        User u = req.user();
        Booking bk = store.booking(req.pathInt("id"), u);
        String status = store.status(bk);
        if (!status.equals("past") && !status.equals("active")) {
            throw ApiException.invalid("booking", "You can review a booking once it has started");
        }
        if (bk.review != null) {
            throw ApiException.invalid("booking", "This booking already has a review");
        }
        JsonObject b = req.body();
        Double rating = Json.dbl(b, "rating");
        if (rating == null || rating < 1 || rating > 5) {
            throw ApiException.invalid("rating", "The rating must be between 1 and 5");
        }
        Store.Review r = new Store.Review();
        r.id = store.nextId(90000);
        r.listingId = bk.listingId;
        r.bookingId = bk.id;
        r.authorId = u.id;
        r.authorName = Store.orElse(u.firstName, "Driver");
        r.rating = rating;
        r.comment = Json.str(b, "comment");
        r.date = store.now();
        r.easyToFind = Json.bool(b, "easy_to_find");
        r.spaceFitsVehicle = Json.bool(b, "space_fits_vehicle");
        r.safeLeavingVehicle = Json.bool(b, "safe_leaving_vehicle");
        r.source = "app";
        bk.review = r;
        store.listing(bk.listingId).reviews.add(r);
        return Reply.data(views.lightBooking(bk));
    }

    /** Opens a barrier for a driver with a booking running at its car park. */
    private Reply openBarrier(Req req) {
        User u = req.user();
        int barrierId = req.pathInt("id");
        Listing l = store.listings.values().stream().filter(x -> x.barriers.stream().anyMatch(b -> b.id() == barrierId))
                .findFirst().orElseThrow(() -> ApiException.notFound("Barrier " + barrierId));
        boolean allowed = store.bookings.values().stream().anyMatch(b -> b.userId == u.id && b.listingId == l.id
                && store.status(b).equals("active"));
        if (!allowed) {
            throw new ApiException(403, 7025, "You need a booking running at " + l.title + " to open this barrier", null);
        }
        store.barrierLog.add(barrierId + " opened for user " + u.id + " at " + store.now());
        return Reply.empty();
    }

    // ---- EV charging ----

    private Reply connectors(Req req) {
        Booking bk = store.booking(req.pathInt("id"), req.user());
        return Reply.data(store.listing(bk.listingId).evses.stream().flatMap(e -> e.connectors().stream())
                .map(c -> (Object) Views.charger(c)).toList());
    }

    private Reply startCharging(Req req) {
        Booking bk = liveBooking(req);
        if (!store.status(bk).equals("active")) {
            throw new ApiException(422, 40001, "Charging can start once the booking has started", null);
        }
        int connectorId = req.pathInt("connectorId");
        Store.Connector connector = store.listing(bk.listingId).evses.stream().flatMap(e -> e.connectors().stream())
                .filter(c -> c.id() == connectorId).findFirst()
                .orElseThrow(() -> ApiException.notFound("Connector " + connectorId));
        boolean busy = store.bookings.values().stream().anyMatch(b -> b.ev != null && b.ev.connectorId == connectorId
                && b.listingId == bk.listingId);
        if (busy) {
            throw new ApiException(422, 40001, "This charger is already in use", null);
        }
        Store.EvSession s = new Store.EvSession();
        s.connectorId = connectorId;
        s.powerKw = connector.maxPowerKw();
        s.status = "Started";
        s.startRequestedAt = store.now();
        s.startedAt = store.now();
        bk.ev = s;
        return Reply.empty();
    }

    private Reply stopCharging(Req req) {
        Booking bk = store.booking(req.pathInt("id"), req.user());
        if (bk.ev == null) {
            throw ApiException.invalid("booking", "No charging session is running");
        }
        bk.ev.stopRequestedAt = store.now();
        bk.ev.stoppedAt = store.now();
        // Energy of an earlier session that is not paid yet is carried into the new one.
        if (bk.previousEv != null) {
            bk.ev.billedWh -= Views.energyWh(bk.previousEv, store.now()) - bk.previousEv.billedWh;
        }
        bk.previousEv = bk.ev;
        bk.ev = null;
        return Reply.empty();
    }

    /** Charges the energy delivered and not yet paid for, at the listing's price per kWh. */
    private Reply evDuePayments(Req req) {
        Booking bk = store.booking(req.pathInt("id"), req.user());
        Store.EvSession s = bk.previousEv;
        if (s == null) {
            throw ApiException.invalid("booking", "There is no charging to pay for");
        }
        long dueWh = Views.energyWh(s, store.now()) - s.billedWh;
        long pennies = dueWh * store.listing(bk.listingId).evPenniesPerKwh / 1000;
        Card card = bk.cardId == null ? store.primaryCard(req.user()) : store.cards.get(bk.cardId);
        store.charge(bk, card, pennies, false, true);
        s.billedWh += dueWh;
        return Reply.empty();
    }

    // ---- insurance ----

    private Reply insurancePrice(Req req) {
        Booking bk = store.booking(req.pathInt("id"), req.user());
        long[] p = Store.insurancePrice(bk);
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("insurance_fee", price(p[0]));
        out.put("insurance_premium_fee", price(p[1]));
        out.put("total_fee", price(p[2]));
        return Reply.data(out);
    }

    private Reply insuranceCover(Req req) {
        insure(req.user(), store.booking(req.pathInt("id"), req.user()), req.body(), null);
        return Reply.empty();
    }

    private Reply insuranceCheckout(Req req) {
        User u = req.user();
        JsonObject b = req.body();
        Booking bk = store.booking(Store.orElse(Json.integer(b, "booking_id"), -1), u);
        Store.Payment p = insure(u, bk, b, Json.integer(b, "payment_method_id"));
        Map<String, Object> response = obj("booking_id", bk.id, "payment_method_id", p.cardId);
        for (String key : new String[] {"session_id", "challenge_window_size", "return_url", "challenge_version",
                "challenge_url", "jwt", "raw_payload", "order_id", "challenge_session_id", "cookie", "transaction_token_id"}) {
            response.put(key, null);
        }
        response.put("transaction_id", "txn_" + p.id);
        return Reply.data(response);
    }

    private Store.Payment insure(User u, Booking bk, JsonObject form, Integer cardId) {
        for (String field : new String[] {"first_name", "last_name", "line_1", "city", "postcode"}) {
            String value = Json.str(form, field);
            if (value == null || value.isBlank()) {
                throw ApiException.invalid(field, field.replace('_', ' ') + " is required");
            }
        }
        if (bk.insured || !store.status(bk).equals("upcoming")) {
            throw ApiException.invalid("booking", "This booking can't be insured");
        }
        Card card = resolveCard(u, Store.orElse(cardId, bk.cardId), true);
        long[] p = Store.insurancePrice(bk);
        Store.Payment payment = store.charge(bk, card, p[2], false, false);
        bk.insured = true;
        bk.insurancePennies = p[2];
        Map<String, Object> address = new LinkedHashMap<>();
        address.put("id", u.id);
        address.put("first_name", Json.str(form, "first_name"));
        address.put("last_name", Json.str(form, "last_name"));
        address.put("address1", Json.str(form, "line_1"));
        address.put("address2", Json.str(form, "line_2"));
        address.put("line_1", Json.str(form, "line_1"));
        address.put("line_2", Json.str(form, "line_2"));
        address.put("city", Json.str(form, "city"));
        address.put("postal_code", Json.str(form, "postcode"));
        address.put("postcode", Json.str(form, "postcode"));
        address.put("country", "GB");
        address.put("dob", Json.str(form, "dob"));
        u.address = address;
        return payment;
    }

    private Reply insuranceAddress(Req req) {
        User u = req.user();
        if (u.address == null) {
            throw ApiException.notFound("Address");
        }
        return Reply.data(u.address);
    }

    // ---- receipts ----

    private Reply receipt(Req req) {
        Booking bk = store.booking(req.pathInt("id"), req.user());
        if (bk.payments.isEmpty()) {
            throw ApiException.notFound("Receipt " + bk.id);
        }
        Listing l = store.listing(bk.listingId);
        List<String> lines = new ArrayList<>();
        lines.add("Receipt for booking " + bk.id);
        lines.add(l.title + ", " + l.formattedAddress());
        lines.add("From " + Json.time(bk.start, l.zone) + " to " + Store.orElse(Json.time(bk.end, l.zone), "-"));
        for (Store.Payment p : bk.payments) {
            lines.add(Json.time(p.at, l.zone) + "  " + (p.refund ? "Refund" : p.extension ? "Extension" : p.ev ? "EV charging" : "Payment")
                    + "  " + Json.format(p.pennies, store.currency));
        }
        lines.add("Total paid: " + Json.format(bk.paidPennies(), store.currency));
        return Reply.bytes("application/pdf", pdf(lines));
    }

    /** A one-page PDF with the given lines in Helvetica. */
    static byte[] pdf(List<String> lines) {
        StringBuilder text = new StringBuilder("BT /F1 12 Tf 50 780 Td 16 TL\n");
        for (String line : lines) {
            text.append('(').append(line.replace("\\", "\\\\").replace("(", "\\(").replace(")", "\\)")
                    .replace("£", "GBP ")).append(") Tj T*\n");
        }
        text.append("ET");
        String[] objects = {
            "<< /Type /Catalog /Pages 2 0 R >>",
            "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
            "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Contents 4 0 R /Resources << /Font << /F1 5 0 R >> >> >>",
            "<< /Length " + text.length() + " >>\nstream\n" + text + "\nendstream",
            "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>"
        };
        StringBuilder pdf = new StringBuilder("%PDF-1.4\n");
        int[] offsets = new int[objects.length];
        for (int i = 0; i < objects.length; i++) {
            offsets[i] = pdf.length();
            pdf.append(i + 1).append(" 0 obj\n").append(objects[i]).append("\nendobj\n");
        }
        int xref = pdf.length();
        pdf.append("xref\n0 ").append(objects.length + 1).append("\n0000000000 65535 f \n");
        for (int offset : offsets) {
            pdf.append(String.format("%010d 00000 n \n", offset));
        }
        pdf.append("trailer\n<< /Size ").append(objects.length + 1).append(" /Root 1 0 R >>\nstartxref\n")
                .append(xref).append("\n%%EOF\n");
        return pdf.toString().getBytes(StandardCharsets.ISO_8859_1);
    }
}
