/*
 * Turns records from the shared Store into nested maps that Json serialises, one method per
 * response shape: listings in a v5 form with data-wrapped parts and an older flat form, search
 * results, users, vehicles, cards, bookings, payments, EV charge status, promotions and consents.
 * Larger views are built from smaller ones: a full booking embeds the flat listing, the vehicle
 * and the payment method, and the user views list vehicles and cards through the Store's
 * vehiclesOf and cardsOf. Booking and listing times are written in the listing's zone, and prices
 * use the Store's currency. Booking counts, unread messages and booked-before flags are counted by
 * scanning the Store's maps on each call. Many fields are fixed constants such as false, null or
 * empty lists, not values read from state.
 */
package stubs.backend;

import stubs.backend.Store.Booking;
import stubs.backend.Store.Card;
import stubs.backend.Store.Listing;
import stubs.backend.Store.Review;
import stubs.backend.Store.User;
import stubs.backend.Store.Vehicle;

import java.time.Instant;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import static stubs.backend.Json.obj;

/**
 * Renders state as the JSON of the app's response models. Field names follow the @SerialName
 * annotations of the classes named on each method; nullable fields without a default are always
 * written (as null when unknown), since the app's decoder needs the key.
 */
final class Views {

    /** Wire value of the app's BookingPaymentsType (HOURLY_DAILY / MONTHLY). */
    static String paymentsType(boolean monthly) {
        return monthly ? "monthly" : "hourly_daily";
    }

    private final Store store;

    Views(Store store) {
        this.store = store;
    }

    private String t(Instant instant, ZoneId zone) {
        return Json.time(instant, zone);
    }

    private Map<String, Object> price(long pennies) {
        return Json.price(pennies, store.currency);
    }

    private Map<String, Object> legacyPrice(long pennies) {
        return Json.legacyPrice(pennies, store.currency);
    }

    static Map<String, Object> latLng(double lat, double lng) {
        return obj("lat", lat, "lng", lng);
    }

    private Map<String, Object> currency() {
        return obj("symbol", store.currency.symbol(), "code", store.currency.code());
    }

    // ---- listings ----

    private String tariffText(Listing l) {
        return Json.format(l.hourlyPennies, store.currency) + " per hour, " + Json.format(l.dailyMaxPennies, store.currency)
                + " per day" + (l.acceptsMonthly ? ", " + Json.format(l.monthlyPennies, store.currency) + " per month" : "");
    }

    /** app.listing.AddressV5 (fields lat/lng are strings there). */
    private Map<String, Object> addressV5(Listing l) {
        return obj("id", l.id, "house_no", null, "address1", l.line1, "address2", null, "address3", null,
                "city", l.city, "state", null, "postal_code", l.postcode, "country", l.country,
                "lat", String.valueOf(l.lat), "lng", String.valueOf(l.lng), "formatted", l.formattedAddress());
    }

    /** The JpListing address (payment.Address form, with a LatLng "location"). */
    private Map<String, Object> address(Listing l) {
        Map<String, Object> a = addressV5(l);
        a.put("houseNo", null);
        a.put("location", latLng(l.lat, l.lng));
        return a;
    }

    private List<Object> photos(Listing l) {
        List<Object> out = new ArrayList<>();
        int i = 0;
        for (String url : l.photos) {
            out.add(obj("id", l.id * 100 + (++i),
                    "thumbnail", obj("url", url + "?size=thumbnail", "width", 160, "height", 120),
                    "normal", obj("url", url, "width", 640, "height", 480),
                    "large", obj("url", url + "?size=large", "width", 1280, "height", 960),
                    "square", obj("url", url + "?size=square", "width", 300, "height", 300)));
        }
        return out;
    }

    private List<Object> facilities(Listing l) {
        List<Object> out = new ArrayList<>();
        for (String id : l.facilities) {
            String title = id.replaceFirst("^(has|is)_", "").replace('_', ' ');
            title = Character.toUpperCase(title.charAt(0)) + title.substring(1);
            out.add(obj("id", id, "title", title, "description", null, "is_restricted", false));
        }
        return out;
    }

    private List<Object> barriers(Listing l) {
        List<Object> out = new ArrayList<>();
        l.barriers.forEach(b -> out.add(obj("id", b.id(), "description", b.description())));
        return out;
    }

    /** app.ev.domain.Charger ("WeldaLor"). */
    static Map<String, Object> charger(Store.Connector c) {
        return obj("id", c.id(), "standard", c.standard(), "format", c.format(), "max_electric_power", c.maxPowerKw());
    }

    private List<Object> evses(Listing l) {
        List<Object> out = new ArrayList<>();
        for (Store.Evse e : l.evses) {
            out.add(obj("uid", e.uid(), "connectors", e.connectors().stream().map(Views::charger).toList(),
                    "directions", List.of()));
        }
        return out;
    }

    double averageRating(Listing l) {
        return l.reviews.stream().mapToDouble(r -> r.rating).average().orElse(0);
    }

    long bookingCount(Listing l) {
        return store.bookings.values().stream().filter(b -> b.listingId == l.id && !b.cancelled).count();
    }

    /** app.listing.Listing (v5, with its {"data": ...} wrapped parts), for GET /api/v5/listings/{id}. */
    Map<String, Object> listingV5(Listing l) {
        Map<String, Object> m = obj("id", l.id, "display_id", "L" + l.id, "title", l.title, "description", l.description,
                "access_instructions", l.accessInstructions, "security_code", l.securityCode,
                "feedback", obj("average_rating", round1(averageRating(l)), "count", l.reviews.size(), "summary", null),
                "organisation", Json.data(obj("id", l.ownerId, "name", l.ownerName)),
                "pay_on_exit", l.payOnExit, "accepts_prebook", l.acceptsPrebook,
                "address", Json.data(addressV5(l)), "accepts_driveup", l.acceptsDriveup,
                "driveup_radius", l.driveupRadius, "photos", Json.data(photos(l)),
                "facilities", Json.data(facilities(l)), "type", listingType(l), "created_at", t(l.createdAt, l.zone),
                "accepts_double_booking", l.acceptsDoubleBooking, "slug", l.slug, "number_of_spaces", l.spaces,
                "booking_count", (int) bookingCount(l), "display_tariff", true, "barriers", Json.data(barriers(l)),
                "flags", List.of(), "timezone", l.zone.getId(), "disclaimer", null, "evses", Json.data(evses(l)),
                "in_congestion_zone", false, "is_managed", true, "category", l.category, "private_network", false,
                "driveup_only", l.acceptsDriveup && !l.acceptsPrebook, "accepts_multibook_checkout", l.acceptsMultibook,
                "season_ticket_link", null, "currency", currency(), "tariff", tariffText(l),
                "accepts_late_pay", false, "accepts_pay_anytime", false, "start_stop", l.startStop,
                "accepts_auto_pay", l.startStop, "accepts_monthly", l.acceptsMonthly, "max_stay", l.maxStayMinutes,
                "payment_provider", Json.data(obj("name", "stand-in")), "has_tariff", true);
        if (l.acceptsMonthly) {
            m.put("monthly_from_price", Json.data(price(l.monthlyPennies)));
        }
        if (l.streetview != null) {
            // StreetviewData: the camera stands at the listing's position.
            m.put("streetview_data", obj("lat", l.lat, "lng", l.lng, "heading", l.streetview[0], "pitch", l.streetview[1],
                    "zoom", l.streetview[2]));
        }
        return m;
    }

    /** com.soldevex...space.JpListing (the older flat form, also nested in Booking). */
    Map<String, Object> jpListing(Listing l) {
        Review latest = l.reviews.stream().max((a, b) -> a.date.compareTo(b.date)).orElse(null);
        Map<String, Object> m = obj("id", l.id, "display_id", "L" + l.id, "title", l.title, "description", l.description,
                "location_instructions", l.accessInstructions, "security_code", l.securityCode,
                "feedback", obj("count", l.reviews.size(), "average_rating", round1(averageRating(l)),
                        "latest_review", latest == null ? null : review(latest)),
                "has_anpr", false, "pay_on_exit", l.payOnExit, "accepts_prebook", l.acceptsPrebook,
                "has_barrier", !l.barriers.isEmpty(), "address", address(l), "accepts_driveup", l.acceptsDriveup,
                "tariff", tariffText(l), "driveup_radius", l.driveupRadius, "photos", photos(l),
                "facilities", facilities(l), "type", listingType(l), "created_at", t(l.createdAt, l.zone),
                "season_ticket_link", null, "accepts_double_booking", l.acceptsDoubleBooking, "formatted_address", l.formattedAddress(),
                "slug", l.slug, "number_of_spaces", l.spaces, "currency", currency(),
                "booking_count", (int) bookingCount(l), "display_tariff", true, "has_tariff", true,
                "barriers", barriers(l), "max_booking_length_minutes", l.maxStayMinutes, "flags", List.of(),
                "timezone", l.zone.getId(), "disclaimer", null, "evses", evses(l), "in_congestion_zone", false,
                "is_managed", true, "category", l.category, "private_network", false,
                "driveup_only", l.acceptsDriveup && !l.acceptsPrebook, "accepts_multibook_checkout", l.acceptsMultibook,
                "payment_provider", obj("name", "stand-in"), "accepts_late_pay", false, "accepts_pay_anytime", false);
        if (l.acceptsMonthly) {
            m.put("monthly_from_price", price(l.monthlyPennies));
        }
        return m;
    }

    /** ListingType is written by constant name. */
    private static String listingType(Listing l) {
        return l.type.toUpperCase(Locale.ROOT).replace('-', '_');
    }

    static double round1(double v) {
        return Math.round(v * 10) / 10.0;
    }

    /** app.listing.model.Review. */
    Map<String, Object> review(Review r) {
        return obj("id", r.id, "comment", r.comment, "rating", r.rating,
                "driver", obj("id", r.authorId, "name", r.authorName, "photo", null, "phone", null),
                "reviewer", Json.data(obj("id", r.authorId, "name", r.authorName)),
                "date", t(r.date, Json.DEFAULT_ZONE), "source", r.source);
    }

    /** parking.search.model.ParkingSearchResult. */
    Map<String, Object> searchResult(Listing l, double distanceMeters, int free, long pennies, boolean monthly,
                                     int rank, User user) {
        boolean bookedBefore = user != null && store.bookings.values().stream()
                .anyMatch(b -> b.userId == user.id && b.listingId == l.id);
        double ratio = l.spaces == 0 ? 0 : (double) Math.max(free, 0) / l.spaces;
        String occupancy = ratio <= 0.25 ? "High" : ratio <= 0.6 ? "Medium" : "Low";
        return obj("id", l.id, "display_id", "L" + l.id, "type", l.type.toLowerCase(Locale.ROOT), "title", l.title,
                "availability", Math.max(free, 0), "coordinates", latLng(l.lat, l.lng),
                "reviews", l.reviews.isEmpty() ? null : obj("rating", round1(averageRating(l)), "count", l.reviews.size()),
                "price", legacyPrice(pennies),
                "distance", String.format(Locale.UK, "%.2f", distanceMeters / 1000.0),
                "photos", l.photos, "streetview", null, "cluster_hash", null,
                "booking_type", paymentsType(monthly), "occupancy_bucket", occupancy, "unavailable", free <= 0,
                "booked_previously", bookedBefore, "booking_count", (int) bookingCount(l), "featured", false,
                "item_rank", rank, "is_externally_controlled", false, "partner_price", null,
                "facilities", l.facilities, "is_trusted_airport", false, "monthly_pay_period", null, "events", null,
                "pricing_source", "tariff", "monthly_pricing", null);
    }

    // ---- users, vehicles, cards ----

    /** com.soldevex...soldevex.Vehicle. */
    Map<String, Object> vehicle(Vehicle v) {
        return obj("id", v.id, "model_id", v.modelId, "registration", v.registration, "make", v.make, "model", v.model,
                "hire_company", v.hireCompany, "is_hired", v.hireCompany != null, "created_at", t(v.createdAt, null),
                "is_primary", v.primary, "auto_pay", v.autoPay, "is_auto_pay_eligible", v.registration != null,
                "registration_place", null);
    }

    private String expiry(Card c) {
        return c.expiry == null ? null : t(c.expiry.atEndOfMonth().atStartOfDay(Json.DEFAULT_ZONE).toInstant(), null);
    }

    /** payment.PaymentMethod2 ("payment_type" holds the display name, e.g. "Visa"). */
    Map<String, Object> paymentMethod(Card c) {
        return obj("id", c.id, "payment_type", c.brand, "last_four", c.lastFour, "is_primary", c.primary,
                "email", null, "remaining_uses", null, "expiry_date", expiry(c), "name", c.name,
                "auto_pay", c.autoPay, "remaining_credit", null, "remaining_credit_pennies", null);
    }

    /** app.remote.price.PaymentMethodModel (same card, "card_type" key). */
    Map<String, Object> paymentMethodModel(Card c) {
        Map<String, Object> m = paymentMethod(c);
        m.remove("payment_type");
        m.put("card_type", c.brand);
        return m;
    }

    /** app.remote.price.UserModel, for GET /api/v5/me. */
    Map<String, Object> userModel(User u) {
        long made = store.bookings.values().stream().filter(b -> b.userId == u.id).count();
        return obj("id", u.id, "username", u.email, "email", u.email, "phone", u.phone, "first_name", u.firstName,
                "last_name", u.lastName, "name", u.name(), "is_superuser", false, "profile_photo", u.photoUrl,
                "company", null, "unread_messages", unreadMessages(u), "is_admin", false, "is_space_owner", false,
                "has_season_ticket", false, "address", u.address, "token", u.legacyToken, "new_user", u.isNew,
                "bookings_made", (int) made, "bookings_received", 0, "has_verified_phone_number", u.phoneVerified,
                "is_managed", false, "vehicles", Json.data(store.vehiclesOf(u).stream().map(this::vehicle).toList()),
                "payment_methods", Json.data(store.cardsOf(u).stream().map(this::paymentMethodModel).toList()),
                "booking_summary", null, "ev_fleet", false);
    }

    /** com.soldevex...soldevex.User, for the phone endpoints. */
    Map<String, Object> user(User u) {
        return obj("id", u.id, "email", u.email, "phone_number", u.phone, "first_name", u.firstName,
                "last_name", u.lastName, "name", u.name(), "is_super_user", false, "profile_photo", u.photoUrl,
                "company", null, "unread_messages", unreadMessages(u), "is_admin", false, "is_space_owner", false,
                "has_season_ticket", false, "legacy_token", u.legacyToken, "is_new_user", u.isNew,
                "has_verified_phone_number", u.phoneVerified, "is_managed", false,
                "vehicles", store.vehiclesOf(u).stream().map(this::vehicle).toList(),
                "payment_methods", store.cardsOf(u).stream().map(this::paymentMethod).toList(),
                "ev_fleet", false, "private_network", false, "address", u.address);
    }

    private int unreadMessages(User u) {
        int unread = 0;
        for (Store.AppUser au : store.appUsers.values()) {
            if (String.valueOf(u.id).equals(au.externalId)) {
                for (Store.Conversation c : store.conversations.values()) {
                    if (c.appUserId.equals(au.id)) {
                        unread += (int) c.messages.stream().filter(m -> !"appUser".equals(m.get("role"))
                                && ((Double) m.get("received")) > c.lastRead).count();
                    }
                }
            }
        }
        return unread;
    }

    // ---- bookings ----

    private ZoneId zone(Booking b) {
        return store.listing(b.listingId).zone;
    }

    /** A booking of the operator's own EV hub (listing type soldevex_ev) is an EV fleet booking: its own EV screens. */
    private static boolean evFleet(Listing l) {
        return "soldevex_ev".equals(l.type);
    }

    private long parkingTotal(Booking b) {
        return b.parkingPennies - b.discountPennies;
    }

    /** app.remote.price.LightBookingModel, the item of GET /api/v5/bookings/made. */
    Map<String, Object> lightBookingModel(Booking b) {
        Listing l = store.listing(b.listingId);
        Card card = b.cardId == null ? null : store.cards.get(b.cardId);
        return obj("id", b.id, "start_date", t(b.start, l.zone), "end_date", t(b.end, l.zone), "listing_id", l.id,
                "listing_display_id", "L" + l.id, "owner_id", l.ownerId, "driver_id", b.userId,
                "vehicle_id", b.vehicleId, "type", b.type, "status", store.status(b), "title", l.title,
                "photos", l.photos, "driver_price", Json.data(price(parkingTotal(b))),
                "payment_source", card == null ? null : Json.data(paymentMethodModel(card)),
                "booking_type", paymentsType(b.monthly), "infinite", b.end == null, "auto_pay", false,
                "is_ev_fleet", evFleet(l), "cashless", !b.payOnArrival, "book_again_eligible", isFinished(b));
    }

    /** bookings.model.LightBooking (returned by leave-review and driver-cancel). */
    Map<String, Object> lightBooking(Booking b) {
        Listing l = store.listing(b.listingId);
        Card card = b.cardId == null ? null : store.cards.get(b.cardId);
        Review r = b.review;
        return obj("id", b.id, "start_date", t(b.start, l.zone), "end_date", t(b.end, l.zone), "listing_id", l.id,
                "listing_display_id", "L" + l.id, "owner_id", l.ownerId, "driver_id", b.userId,
                "vehicle_id", b.vehicleId, "type", b.type, "raw_status", store.status(b), "title", l.title,
                "photos", l.photos, "driver_price", price(parkingTotal(b)),
                "payment_source", card == null ? null : paymentMethod(card),
                "booking_payments_type", paymentsType(b.monthly), "infinite", b.end == null, "auto_pay", false,
                "review", r == null ? null : Json.data(obj("rating", r.rating, "comment", r.comment,
                        "easy_to_find", r.easyToFind, "space_fits_vehicle", r.spaceFitsVehicle,
                        "safe_leaving_vehicle", r.safeLeavingVehicle)),
                "is_ev_fleet", evFleet(l), "driveup_only", "START_STOP".equals(b.type), "book_again_eligible", isFinished(b));
    }

    private boolean isFinished(Booking b) {
        String s = store.status(b);
        return s.equals("past") || s.equals("cancelled");
    }

    /** com.soldevex...soldevex.Booking, the full booking of GET /api/v4/users/bookings/{id}. */
    Map<String, Object> booking(Booking b) {
        Listing l = store.listing(b.listingId);
        ZoneId z = l.zone;
        Card card = b.cardId == null ? null : store.cards.get(b.cardId);
        Vehicle v = store.vehicles.get(b.vehicleId);
        String status = store.status(b);
        boolean live = status.equals("upcoming") || status.equals("active");
        long total = b.paidPennies();
        double totalMajor = total / 100.0;
        return obj("id", b.id, "start_date", t(b.start, z), "end_date", t(b.end, z), "is_infinite", b.end == null,
                "driver_total", legacyPrice(total), "owner_total", legacyPrice(total * 80 / 100),
                "discount", null, "access_instructions", l.accessInstructions, "corporate_payment_method", null,
                "payment_method", card == null ? null : paymentMethod(card), "cancellation_pending", false,
                "vehicle", v == null ? null : vehicle(v), "driver_review", null, "driver", null,
                "currency", currency(), "created_at", t(b.createdAt, z), "listing", jpListing(l),
                "receipt_id", b.payments.isEmpty() ? null : b.id, "status", status,
                "drive_up", "START_STOP".equals(b.type), "ecommerce_total", totalMajor,
                "ecommerce_revenue", Math.round(totalMajor / 1.2 * 100) / 100.0,
                "ecommerce_tax", Math.round((totalMajor - totalMajor / 1.2) * 100) / 100.0,
                "max_booking_date", l.maxStayMinutes == null ? null : t(b.start.plusSeconds(l.maxStayMinutes * 60L), z),
                "booking_type", paymentsType(b.monthly), "auto_pay", false, "ev_charging", b.ev != null,
                "barcode", b.barcode, "barcode_type", null,
                "is_extendable", live && b.end != null && !b.monthly,
                "is_insured", b.insured, "is_ev_fleet", evFleet(l), "has_failed_ev_payment", null,
                "is_insurable", status.equals("upcoming") && !b.insured && "PREBOOK".equals(b.type),
                "can_call_cs", live && "PREBOOK".equals(b.type) ? "call_cs" : null, "cancellation_policy_summary", null, "obscure_payments", false,
                "private_network", false, "is_cancellable", live && !"START_STOP".equals(b.type),
                "charger_location", l.evses.isEmpty() ? null : "EV bays", "charger_instructions", null,
                "pending_insurance_expires_at", null, "loyalty_promotion", null, "additional_checkout_fields", null,
                "book_again_eligible", isFinished(b), "enable_adverts", false, "ancillaries", List.of(),
                "selected_days", null, "monthly_pay_period", b.monthly ? 1 : null, "event", null);
    }

    /** checkout.model2.CheckoutBooking. */
    Map<String, Object> checkoutBooking(Booking b, boolean previouslyBooked) {
        Card card = b.cardId == null ? null : store.cards.get(b.cardId);
        return obj("id", b.id, "booking_id", b.id, "payment_source_type", card == null ? null : "card",
                "previously_booked", previouslyBooked, "is_part_of_multi_book", false, "multi_book_ids", null);
    }

    /** app.remote.price.BookingPaymentModel (the answer of GET bookings/{id}/payments). */
    Map<String, Object> bookingPayment(Store.Payment p, ZoneId zone) {
        Card card = p.cardId == null ? null : store.cards.get(p.cardId);
        return obj("id", p.id, "date_processed", t(p.at, zone), "price", price(p.pennies),
                "payment_source", card == null ? null : paymentMethodModel(card), "is_extension", p.extension,
                "is_refund", p.refund, "is_ev", p.ev,
                "payment_allocation", obj("cash", price(p.pennies), "account_credit", price(0)));
    }

    /** app.ev.domain.EvChargeStatus: energy so far from the connector power and the elapsed time. */
    Map<String, Object> evStatus(Booking b) {
        Store.EvSession s = b.ev;
        Map<String, Object> previous = null;
        if (b.previousEv != null) {
            Store.EvSession p = b.previousEv;
            previous = obj("status", p.status, "started_at", t(p.startedAt, null),
                    "start_requested_at", t(p.startRequestedAt, null), "stopped_at", t(p.stoppedAt, null),
                    "stop_requested_at", t(p.stopRequestedAt, null), "failed_at", null);
        }
        if (s == null) {
            return obj("previous", previous);
        }
        long wh = energyWh(s, store.now());
        return obj("consumption", obj("total", (int) wh, "formatted", String.format(Locale.UK, "%.2f kWh", wh / 1000.0)),
                "charging_speed", s.powerKw + " kW", "status", s.status, "start", t(s.startRequestedAt, null),
                "started_at", t(s.startedAt, null), "start_requested_at", t(s.startRequestedAt, null),
                "stopped_at", t(s.stoppedAt, null), "stop_requested_at", t(s.stopRequestedAt, null),
                "failed_at", null, "previous", previous);
    }

    /** Energy delivered: 90% of the connector's power over the charging time. */
    static long energyWh(Store.EvSession s, Instant now) {
        if (s.startedAt == null) {
            return 0;
        }
        Instant until = s.stoppedAt != null ? s.stoppedAt : now;
        double hours = Math.max(0, until.getEpochSecond() - s.startedAt.getEpochSecond()) / 3600.0;
        return Math.round(s.powerKw * 1000 * 0.9 * hours);
    }

    // ---- promotions, consents ----

    /** promotions.Promotion. */
    Map<String, Object> promotion(Store.UserPromotion p) {
        Store.PromotionDef d = p.def;
        return obj("display_name", d.displayName(), "code", d.code(), "type", d.type(), "description", d.description(),
                "expiry_date", t(p.addedAt.plusSeconds(d.validDays() * 86400L), null), "start_date", t(p.addedAt, null),
                "max_number_of_uses", d.maxUses() - p.uses,
                "price", d.amountPennies() == null ? null : legacyPrice(d.amountPennies()), "refund_amount", null,
                "booking_id", p.bookingId, "percentage", d.percentage());
    }

    static Map<String, Object> consentInfo(Store.ConsentDef d) {
        return obj("name", d.name(), "version", d.version(), "body", d.body());
    }
}
