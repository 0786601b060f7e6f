package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.time.Clock;
import java.time.Duration;
import java.time.Instant;
import java.time.YearMonth;
import java.time.ZoneId;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * In-memory state of the backend stand-in: users, tokens, listings, vehicles, cards, quotes,
 * bookings, payments, promotions, consents and messaging. Seed data comes from /backend/seed.json.
 * Callers hold the Store's lock while they read or change it (BackendServer does).
 */
final class Store {

    record Currency(String code, String symbol) {
    }

    record Barrier(int id, String description) {
    }

    record Connector(int id, String standard, String format, int maxPowerKw) {
    }

    record Evse(String uid, List<Connector> connectors) {
    }

    record Disruption(int id, String type, String description, Instant start, Instant end) {
    }

    record VehicleModel(int id, String make, String model) {
    }

    record ConsentDef(String name, int version, String body) {
    }

    record ConsentState(int version, boolean accepted) {
    }

    record PromotionDef(String code, String displayName, String type, String description, Integer percentage,
                        Integer amountPennies, int maxUses, int validDays) {
    }

    record Message(String recipient, String text, String code, Instant at) {
    }

    record MfaChallenge(String id, int userId, String code, Instant expiresAt) {
    }

    static final class Listing {
        int id;
        String title;
        String description;
        String type;
        String category;
        String slug;
        String city;
        String country;
        String line1;
        String postcode;
        double lat;
        double lng;
        ZoneId zone;
        int spaces;
        long hourlyPennies;
        long dailyMaxPennies;
        long monthlyPennies;
        int minMinutes;
        Integer maxStayMinutes;
        boolean acceptsPrebook;
        boolean acceptsDriveup;
        boolean startStop;
        boolean acceptsMonthly;
        /** Whether a driver may book the listing again while already holding an active booking there (the app then asks to confirm). */
        boolean acceptsDoubleBooking;
        /** Whether a driver may book several dates of the listing in one checkout. */
        boolean acceptsMultibook;
        boolean payOnExit;
        int driveupRadius;
        long evPenniesPerKwh;
        String accessInstructions;
        String securityCode;
        String ownerName;
        int ownerId;
        Instant createdAt;
        List<String> facilities = new ArrayList<>();
        List<String> photos = new ArrayList<>();
        /** The street view's camera at the listing (heading, pitch, zoom), or null when the listing has none. */
        double[] streetview;
        List<Barrier> barriers = new ArrayList<>();
        List<Evse> evses = new ArrayList<>();
        List<Disruption> disruptions = new ArrayList<>();
        List<Review> reviews = new ArrayList<>();
        /** The concessions the listing offers: client, type (membership, free_hours) and the members' discount in percent. */
        List<Map<String, Object>> concessions = new ArrayList<>();

        String formattedAddress() {
            return line1 + ", " + city + " " + postcode;
        }
    }

    static final class User {
        int id;
        String email;
        String phone;
        String pendingPhone;
        String firstName;
        String lastName;
        String password;
        boolean phoneVerified;
        boolean mfa;
        boolean isNew = true;
        String legacyToken;
        byte[] photo;
        String photoType;
        String photoUrl;
        Instant createdAt;
        Map<String, Object> address;
        Map<String, ConsentState> consents = new HashMap<>();
        Map<String, Boolean> communicationPrefs = new LinkedHashMap<>();
        Set<String> socialKeys = new HashSet<>();
        Set<String> pushTokens = new HashSet<>();
        String advertisingId;
        List<Map<String, Object>> concessions = new ArrayList<>();

        String name() {
            String name = ((firstName == null ? "" : firstName) + " " + (lastName == null ? "" : lastName)).trim();
            return name.isEmpty() ? null : name;
        }
    }

    static final class Vehicle {
        int id;
        int userId;
        String registration;
        Integer modelId;
        String make;
        String model;
        String hireCompany;
        boolean primary;
        boolean autoPay;
        Instant createdAt;
    }

    static final class Card {
        int id;
        int userId;
        String brand;
        String lastFour;
        YearMonth expiry;
        String name;
        String postcode;
        boolean primary;
        boolean autoPay;
    }

    /** A tokenised card, waiting to be added as a payment source. */
    static final class CardToken {
        String id;
        String brand;
        String lastFour;
        YearMonth expiry;
        String name;
        boolean used;
    }

    static final class Quote {
        String id;
        Integer userId;
        int listingId;
        Instant start;
        Instant end;
        boolean monthly;
        String vrm;
        Integer cardId;
        Integer parentBookingId;
        /** The pay-on-exit ticket's code the summary named (a pay-on-exit stay), else null. */
        String barcode;
        long parkingPennies;
        long discountPennies;
        String promoCode;
        boolean withInsurance;
        long insurancePennies;
    }

    static final class Payment {
        int id;
        int bookingId;
        Integer cardId;
        long pennies;
        Instant at;
        boolean extension;
        boolean refund;
        boolean ev;
    }

    static final class EvSession {
        int connectorId;
        int powerKw;
        String status;
        Instant startRequestedAt;
        Instant startedAt;
        Instant stopRequestedAt;
        Instant stoppedAt;
        long billedWh;
    }

    static final class Review {
        int id;
        int listingId;
        Integer bookingId;
        int authorId;
        String authorName;
        double rating;
        String comment;
        Instant date;
        Boolean easyToFind;
        Boolean spaceFitsVehicle;
        Boolean safeLeavingVehicle;
        String source;
    }

    static final class Booking {
        int id;
        int userId;
        int listingId;
        int vehicleId;
        Integer cardId;
        String type;
        boolean monthly;
        boolean payOnArrival;
        /** A pay-on-exit booking's ticket code. */
        String barcode;
        Instant start;
        Instant end;
        Instant createdAt;
        boolean cancelled;
        long parkingPennies;
        long discountPennies;
        String promoCode;
        boolean insured;
        long insurancePennies;
        Map<String, String> additionalFields = new LinkedHashMap<>();
        List<Payment> payments = new ArrayList<>();
        Review review;
        EvSession ev;
        EvSession previousEv;
        /** A start/stop session's SMS reminder, in minutes from its start (null: none). */
        Integer remindMeInMins;

        long paidPennies() {
            return payments.stream().mapToLong(p -> p.pennies).sum();
        }
    }

    static final class UserPromotion {
        PromotionDef def;
        int userId;
        Instant addedAt;
        int uses;
        Integer bookingId;
    }

    // ---- messaging (Sunshine Conversations stand-in) ----

    static final class AppUser {
        String id;
        String externalId;
        String sessionToken;
        String locale;
        String givenName;
        Map<String, String> clients = new LinkedHashMap<>();
        Instant signedUpAt;
    }

    static final class Conversation {
        String id;
        String appUserId;
        String type = "personal";
        String displayName;
        Map<String, Object> metadata;
        double lastRead;
        double lastUpdatedAt;
        List<Map<String, Object>> messages = new ArrayList<>();
    }

    // ---- state ----

    Currency currency = new Currency("GBP", "£");
    final Map<Integer, Listing> listings = new LinkedHashMap<>();
    final List<VehicleModel> vehicleModels = new ArrayList<>();
    final Map<String, Integer> registrations = new HashMap<>();
    final List<String> hireCompanies = new ArrayList<>();
    final Map<String, PromotionDef> promotionDefs = new LinkedHashMap<>();
    final List<ConsentDef> consentDefs = new ArrayList<>();
    final List<Map<String, Object>> geofences = new ArrayList<>();
    final List<Map<String, Object>> brands = new ArrayList<>();
    /** The place gazetteer that the Places stand-in's autocomplete and details ask (seed "places"). */
    final List<Map<String, Object>> places = new ArrayList<>();
    /** Events that the event search finds by name or venue (seed "events"; times in days from today). */
    final List<Map<String, Object>> events = new ArrayList<>();
    /** The help centre's articles (the FAQ list). */
    final List<Map<String, Object>> helpArticles = new ArrayList<>();
    /** The offers SDK's start-up settings (its v1/init answer). */
    JsonObject offersInit = new JsonObject();

    final Map<Integer, User> users = new LinkedHashMap<>();
    final Map<String, Integer> accessTokens = new HashMap<>();
    final Map<String, Instant> accessExpiry = new HashMap<>();
    final Map<String, Integer> refreshTokens = new HashMap<>();
    final Map<String, Integer> oneTimeTokens = new HashMap<>();
    final Map<String, MfaChallenge> mfaChallenges = new HashMap<>();
    final Map<Integer, String> phoneCodes = new HashMap<>();
    final Map<Integer, Vehicle> vehicles = new LinkedHashMap<>();
    final Map<Integer, Card> cards = new LinkedHashMap<>();
    final Map<String, CardToken> cardTokens = new HashMap<>();
    final Map<String, Quote> quotes = new HashMap<>();
    final Map<Integer, Booking> bookings = new LinkedHashMap<>();
    final List<UserPromotion> userPromotions = new ArrayList<>();
    final List<Message> outbox = new ArrayList<>();
    final List<String> barrierLog = new ArrayList<>();
    final Map<String, AppUser> appUsers = new LinkedHashMap<>();
    final Map<String, Conversation> conversations = new LinkedHashMap<>();
    final Map<String, List<JsonElement>> offerEvents = new LinkedHashMap<>();
    /** The referral partner's codes by customer e-mail, and the orders recorded against them. */
    final Map<String, String> referralCodes = new LinkedHashMap<>();
    final List<Map<String, Object>> referralOrders = new ArrayList<>();

    Clock clock = Clock.systemUTC();
    boolean paymentsSucceed;
    static final long TOKEN_LIFETIME_SECONDS = 3600;

    private final SecureRandom random = new SecureRandom();
    private int nextId = 1;

    int nextId(int base) {
        return base + nextId++;
    }

    Instant now() {
        return clock.instant();
    }

    String randomToken(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) {
            sb.append(String.format("%02x", x));
        }
        return sb.toString();
    }

    String randomDigits(int n) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < n; i++) {
            sb.append(random.nextInt(10));
        }
        return sb.toString();
    }

    // ---- seed ----

    void loadSeed(InputStream in) throws IOException {
        if (in == null) {
            throw new IOException("seed data /backend/seed.json is not on the class path");
        }
        JsonObject seed;
        try (InputStreamReader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            seed = JsonParser.parseReader(reader).getAsJsonObject();
        }
        JsonObject cur = Json.object(seed, "currency");
        if (cur != null) {
            currency = new Currency(Json.str(cur, "code"), Json.str(cur, "symbol"));
        }
        for (JsonElement e : seed.getAsJsonArray("listings")) {
            Listing l = readListing(e.getAsJsonObject());
            listings.put(l.id, l);
        }
        for (JsonElement e : seed.getAsJsonArray("vehicle_models")) {
            JsonObject o = e.getAsJsonObject();
            vehicleModels.add(new VehicleModel(Json.integer(o, "id"), Json.str(o, "make"), Json.str(o, "model")));
        }
        for (Map.Entry<String, JsonElement> e : seed.getAsJsonObject("registrations").entrySet()) {
            registrations.put(normalisePlate(e.getKey()), e.getValue().getAsInt());
        }
        seed.getAsJsonArray("hire_companies").forEach(e -> hireCompanies.add(e.getAsString()));
        for (JsonElement e : seed.getAsJsonArray("promotions")) {
            JsonObject o = e.getAsJsonObject();
            promotionDefs.put(Json.str(o, "code").toUpperCase(Locale.ROOT), new PromotionDef(
                    Json.str(o, "code").toUpperCase(Locale.ROOT), Json.str(o, "display_name"), Json.str(o, "type"),
                    Json.str(o, "description"), Json.integer(o, "percentage"), Json.integer(o, "amount_pennies"),
                    Json.integer(o, "max_uses"), Json.integer(o, "valid_days")));
        }
        for (JsonElement e : seed.getAsJsonArray("consents")) {
            JsonObject o = e.getAsJsonObject();
            consentDefs.add(new ConsentDef(Json.str(o, "name"), Json.integer(o, "version"), Json.str(o, "body")));
        }
        seed.getAsJsonArray("geofenced_locations").forEach(e -> geofences.add(toMap(e.getAsJsonObject())));
        seed.getAsJsonArray("brands").forEach(e -> brands.add(toMap(e.getAsJsonObject())));
        if (seed.has("places")) {
            seed.getAsJsonArray("places").forEach(e -> places.add(toMap(e.getAsJsonObject())));
        }
        if (seed.has("events")) {
            seed.getAsJsonArray("events").forEach(e -> events.add(toMap(e.getAsJsonObject())));
        }
        if (seed.has("help_articles")) {
            seed.getAsJsonArray("help_articles").forEach(e -> helpArticles.add(toMap(e.getAsJsonObject())));
        }
        if (seed.has("offers_init")) {
            offersInit = seed.getAsJsonObject("offers_init");
        }
        for (JsonElement e : seed.getAsJsonArray("users")) {
            JsonObject o = e.getAsJsonObject();
            User u = createUser(Json.str(o, "email"), Json.str(o, "password"), Json.str(o, "first_name"),
                    Json.str(o, "last_name"), Json.str(o, "phone"));
            u.phoneVerified = u.phone != null;
            u.mfa = Boolean.TRUE.equals(Json.bool(o, "mfa"));
            u.isNew = false;
            for (ConsentDef def : consentDefs) {
                u.consents.put(def.name(), new ConsentState(def.version(), true));
            }
        }
    }

    private Listing readListing(JsonObject o) {
        Listing l = new Listing();
        l.id = Json.integer(o, "id");
        l.title = Json.str(o, "title");
        l.description = Json.str(o, "description");
        l.type = orElse(Json.str(o, "type"), "soldevex");
        l.category = orElse(Json.str(o, "category"), "car_park");
        l.city = Json.str(o, "city");
        l.country = orElse(Json.str(o, "country"), "GB");
        l.slug = orElse(Json.str(o, "slug"), l.title.toLowerCase(Locale.ROOT).replaceAll("[^a-z0-9]+", "-"));
        l.line1 = Json.str(o, "address");
        l.postcode = Json.str(o, "postcode");
        l.lat = Json.dbl(o, "lat");
        l.lng = Json.dbl(o, "lng");
        l.zone = ZoneId.of(orElse(Json.str(o, "timezone"), "Europe/London"));
        l.spaces = Json.integer(o, "spaces");
        l.hourlyPennies = Json.integer(o, "hourly_pennies");
        l.dailyMaxPennies = Json.integer(o, "daily_max_pennies");
        l.monthlyPennies = orElse(Json.integer(o, "monthly_pennies"), 0);
        l.minMinutes = orElse(Json.integer(o, "min_minutes"), 30);
        l.maxStayMinutes = Json.integer(o, "max_stay_minutes");
        l.acceptsPrebook = !Boolean.FALSE.equals(Json.bool(o, "accepts_prebook"));
        l.acceptsDriveup = Boolean.TRUE.equals(Json.bool(o, "accepts_driveup"));
        l.startStop = Boolean.TRUE.equals(Json.bool(o, "start_stop"));
        l.acceptsMonthly = Boolean.TRUE.equals(Json.bool(o, "accepts_monthly"));
        l.acceptsDoubleBooking = Boolean.TRUE.equals(Json.bool(o, "accepts_double_booking"));
        l.acceptsMultibook = Boolean.TRUE.equals(Json.bool(o, "accepts_multibook_checkout"));
        l.payOnExit = Boolean.TRUE.equals(Json.bool(o, "pay_on_exit"));
        l.driveupRadius = orElse(Json.integer(o, "driveup_radius"), 150);
        l.evPenniesPerKwh = orElse(Json.integer(o, "ev_pennies_per_kwh"), 0);
        l.accessInstructions = Json.str(o, "access_instructions");
        l.securityCode = Json.str(o, "security_code");
        JsonObject owner = Json.object(o, "owner");
        l.ownerId = owner == null ? 1 : Json.integer(owner, "id");
        l.ownerName = owner == null ? "Owner" : Json.str(owner, "name");
        l.createdAt = Json.parseTime(orElse(Json.str(o, "created_at"), "2020-01-01T00:00:00Z"), l.zone);
        addStrings(o, "facilities", l.facilities);
        addStrings(o, "photos", l.photos);
        for (JsonElement c : arrayOrEmpty(o, "concessions")) {
            JsonObject co = c.getAsJsonObject();
            l.concessions.add(Map.of("client", Json.str(co, "client"), "type", Json.str(co, "type"),
                    "discount_percent", orElse(Json.integer(co, "discount_percent"), 0)));
        }
        JsonObject sv = Json.object(o, "streetview");
        if (sv != null) {
            l.streetview = new double[] {Json.dbl(sv, "heading"), Json.dbl(sv, "pitch"), Json.dbl(sv, "zoom")};
        }
        for (JsonElement b : arrayOrEmpty(o, "barriers")) {
            JsonObject bo = b.getAsJsonObject();
            l.barriers.add(new Barrier(Json.integer(bo, "id"), Json.str(bo, "description")));
        }
        for (JsonElement ev : arrayOrEmpty(o, "evses")) {
            JsonObject eo = ev.getAsJsonObject();
            List<Connector> connectors = new ArrayList<>();
            for (JsonElement c : arrayOrEmpty(eo, "connectors")) {
                JsonObject co = c.getAsJsonObject();
                connectors.add(new Connector(Json.integer(co, "id"), Json.str(co, "standard"),
                        Json.str(co, "format"), Json.integer(co, "max_electric_power")));
            }
            l.evses.add(new Evse(Json.str(eo, "uid"), connectors));
        }
        for (JsonElement d : arrayOrEmpty(o, "disruptions")) {
            JsonObject d0 = d.getAsJsonObject();
            l.disruptions.add(new Disruption(Json.integer(d0, "id"), Json.str(d0, "type"), Json.str(d0, "description"),
                    Json.parseTime(Json.str(d0, "start"), l.zone), Json.parseTime(Json.str(d0, "end"), l.zone)));
        }
        for (JsonElement r : arrayOrEmpty(o, "reviews")) {
            JsonObject ro = r.getAsJsonObject();
            Review review = new Review();
            review.id = nextId(90000);
            review.listingId = l.id;
            review.authorId = 0;
            review.authorName = Json.str(ro, "author");
            review.rating = Json.dbl(ro, "rating");
            review.comment = Json.str(ro, "comment");
            review.date = Json.parseTime(Json.str(ro, "date"), l.zone);
            review.easyToFind = Json.bool(ro, "easy_to_find");
            review.spaceFitsVehicle = Json.bool(ro, "space_fits_vehicle");
            review.safeLeavingVehicle = Json.bool(ro, "safe_leaving_vehicle");
            review.source = "seed";
            l.reviews.add(review);
        }
        return l;
    }

    private static JsonArray arrayOrEmpty(JsonObject o, String key) {
        JsonArray a = Json.array(o, key);
        return a == null ? new JsonArray() : a;
    }

    private static void addStrings(JsonObject o, String key, List<String> into) {
        arrayOrEmpty(o, key).forEach(e -> into.add(e.getAsString()));
    }

    private static Map<String, Object> toMap(JsonObject o) {
        @SuppressWarnings("unchecked")
        Map<String, Object> map = Json.GSON.fromJson(o, LinkedHashMap.class);
        return map;
    }

    static <T> T orElse(T value, T fallback) {
        return value == null ? fallback : value;
    }

    // ---- users and tokens ----

    User createUser(String email, String password, String firstName, String lastName, String phone) {
        User u = new User();
        u.id = nextId(5000);
        u.email = email == null ? null : email.trim().toLowerCase(Locale.ROOT);
        u.password = password;
        u.firstName = firstName;
        u.lastName = lastName;
        u.phone = phone;
        u.createdAt = now();
        u.legacyToken = randomToken(12);
        users.put(u.id, u);
        return u;
    }

    /** Finds a user by email, or by phone number compared on its last ten digits (07700... matches +447700...). */
    User findUserByLogin(String login) {
        if (login == null) {
            return null;
        }
        String l = login.trim().toLowerCase(Locale.ROOT);
        String digits = l.replaceAll("[^0-9]", "");
        for (User u : users.values()) {
            if (l.equals(u.email)) {
                return u;
            }
            String phone = u.phone == null ? "" : u.phone.replaceAll("[^0-9]", "");
            if (!l.contains("@") && digits.length() >= 10 && phone.length() >= 10
                    && digits.substring(digits.length() - 10).equals(phone.substring(phone.length() - 10))) {
                return u;
            }
        }
        return null;
    }

    /** Issues a new access and refresh token pair as the app's OAuthToken JSON. */
    Map<String, Object> issueTokens(User u) {
        String access = randomToken(24);
        String refresh = randomToken(24);
        accessTokens.put(access, u.id);
        accessExpiry.put(access, now().plusSeconds(TOKEN_LIFETIME_SECONDS));
        refreshTokens.put(refresh, u.id);
        return Json.obj("token_type", "Bearer", "expires_in", (double) TOKEN_LIFETIME_SECONDS,
                "access_token", access, "refresh_token", refresh);
    }

    User userForAccessToken(String token) {
        Integer id = accessTokens.get(token);
        if (id == null || now().isAfter(accessExpiry.get(token))) {
            return null;
        }
        return users.get(id);
    }

    User userForLegacyToken(String token) {
        return users.values().stream().filter(u -> token.equals(u.legacyToken)).findFirst().orElse(null);
    }

    void send(String recipient, String text, String code) {
        outbox.add(new Message(recipient, text, code, now()));
    }

    // ---- listings: distance, price, availability ----

    static double distanceMeters(double lat1, double lng1, double lat2, double lng2) {
        double r = 6_371_000;
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(lat1))
                * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 2 * r * Math.asin(Math.sqrt(a));
    }

    Listing listing(int id) {
        Listing l = listings.get(id);
        if (l == null) {
            throw ApiException.notFound("Listing " + id);
        }
        return l;
    }

    /**
     * Parking price from the listing's tariff: whole days at the daily maximum, and the rest in started
     * hours at the hourly rate, capped at the daily maximum. Monthly: started months at the monthly rate.
     */
    static long pricePennies(Listing l, Instant start, Instant end, boolean monthly) {
        long minutes = Math.max(Duration.between(start, end).toMinutes(), l.minMinutes);
        if (monthly) {
            long months = Math.max(1, (minutes + 30L * 1440 - 1) / (30L * 1440));
            return months * l.monthlyPennies;
        }
        long days = minutes / 1440;
        long hours = (minutes % 1440 + 59) / 60;
        return days * l.dailyMaxPennies + Math.min(hours * l.hourlyPennies, l.dailyMaxPennies);
    }

    /** Spaces left in [start, end) after the bookings that overlap it; open-ended bookings run forever. */
    int freeSpaces(Listing l, Instant start, Instant end, Integer ignoreBookingId) {
        int taken = 0;
        for (Booking b : bookings.values()) {
            if (b.listingId != l.id || b.cancelled || (ignoreBookingId != null && b.id == ignoreBookingId)) {
                continue;
            }
            boolean endsAfterStart = b.end == null || b.end.isAfter(start);
            boolean startsBeforeEnd = end == null || b.start.isBefore(end);
            if (endsAfterStart && startsBeforeEnd) {
                taken++;
            }
        }
        return l.spaces - taken;
    }

    String status(Booking b) {
        Instant now = now();
        if (b.cancelled) {
            return "cancelled";
        }
        if (now.isBefore(b.start)) {
            return "upcoming";
        }
        if (b.end == null || now.isBefore(b.end)) {
            return "active";
        }
        return "past";
    }

    Booking booking(int id, User owner) {
        Booking b = bookings.get(id);
        if (b == null || (owner != null && b.userId != owner.id)) {
            throw ApiException.notFound("Booking " + id);
        }
        return b;
    }

    Vehicle vehicle(int id, User owner) {
        Vehicle v = vehicles.get(id);
        if (v == null || v.userId != owner.id) {
            throw ApiException.notFound("Vehicle " + id);
        }
        return v;
    }

    Card card(int id, User owner) {
        Card c = cards.get(id);
        if (c == null || c.userId != owner.id) {
            throw ApiException.notFound("Payment method " + id);
        }
        return c;
    }

    List<Vehicle> vehiclesOf(User u) {
        return vehicles.values().stream().filter(v -> v.userId == u.id).toList();
    }

    List<Card> cardsOf(User u) {
        return cards.values().stream().filter(c -> c.userId == u.id).toList();
    }

    Card primaryCard(User u) {
        return cardsOf(u).stream().filter(c -> c.primary).findFirst()
                .orElse(cardsOf(u).stream().findFirst().orElse(null));
    }

    static String normalisePlate(String plate) {
        return plate == null ? null : plate.replaceAll("\\s+", "").toUpperCase(Locale.ROOT);
    }

    // ---- billing stand-in ----

    /**
     * Takes a payment. Unless a test has switched payments to succeed, every charge above zero is
     * declined (HTTP 402), and nothing is recorded.
     */
    Payment charge(Booking b, Card card, long pennies, boolean extension, boolean ev) {
        if (pennies > 0 && !paymentsSucceed) {
            throw new ApiException(402, 6001, "Your payment was declined by the card issuer", null);
        }
        if (card != null && card.expiry != null && card.expiry.isBefore(YearMonth.now(clock.withZone(ZoneOffset.UTC)))) {
            throw new ApiException(402, 6002, "The card has expired", null);
        }
        Payment p = new Payment();
        p.id = nextId(80000);
        p.bookingId = b.id;
        p.cardId = card == null ? null : card.id;
        p.pennies = pennies;
        p.at = now();
        p.extension = extension;
        p.ev = ev;
        b.payments.add(p);
        return p;
    }

    Payment refund(Booking b, long pennies) {
        Payment p = new Payment();
        p.id = nextId(80000);
        p.bookingId = b.id;
        p.cardId = b.cardId;
        p.pennies = -pennies;
        p.at = now();
        p.refund = true;
        b.payments.add(p);
        return p;
    }

    /** The user's first added promotion that still has uses left and has not expired. */
    UserPromotion usablePromotion(User u) {
        if (u == null) {
            return null;
        }
        for (UserPromotion p : userPromotions) {
            if (p.userId == u.id && p.uses < p.def.maxUses()
                    && now().isBefore(p.addedAt.plus(Duration.ofDays(p.def.validDays())))) {
                return p;
            }
        }
        return null;
    }

    static long discountPennies(PromotionDef def, long pennies) {
        if (def.percentage() != null) {
            return pennies * def.percentage() / 100;
        }
        return Math.min(pennies, def.amountPennies() == null ? 0 : def.amountPennies());
    }

    /** Insurance premium for a booking: 8% of the parking price, at least 99p, plus 12% premium tax. */
    static long[] insurancePrice(Booking b) {
        long premium = Math.max(99, b.parkingPennies * 8 / 100);
        long tax = Math.round(premium * 0.12);
        return new long[] {premium, tax, premium + tax};
    }
}
