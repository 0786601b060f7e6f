package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import stubs.backend.Http.Reply;
import stubs.backend.Http.Req;
import stubs.backend.Store.Card;
import stubs.backend.Store.User;
import stubs.backend.Store.Vehicle;

import java.net.URI;
import java.time.Duration;
import java.time.YearMonth;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static stubs.backend.Json.obj;

/**
 * Accounts: OAuth tokens, registration, MFA, passwords, profile, phone verification, consents,
 * push tokens, vehicles, payment methods and tokens, auto-pay, promotions and small utilities.
 */
final class AccountRoutes {

    private final Store store;
    private final Views views;

    AccountRoutes(Store store, Views views) {
        this.store = store;
        this.views = views;
    }

    void register(Http.Router r) {
        r.add("POST", "/api/v5/oauth/token", this::token);
        r.add("POST", "/api/v5/auth/register", this::registerUser);
        r.add("POST", "/api/v5/auth/mfa/resend", this::resendMfa);
        r.add("POST", "/api/v4/auth/password-reset", this::resetPassword);
        r.add("POST", "/api/v4/auth/password-set", this::setPassword);
        r.add("GET", "/api/v5/me", req -> Reply.data(views.userModel(req.user())));
        r.add("PATCH", "/api/v4/users/{userId}", this::patchUser);
        r.add("POST", "/api/v4/users/photo", this::uploadPhoto);
        r.add("GET", "/api/v4/users/{userId}/photo", this::photo);
        r.add("POST", "/api/v4/users/phone", this::updatePhone);
        r.add("GET", "/api/v4/users/phone/verify/send", this::sendPhoneCode);
        r.add("POST", "/api/v4/users/phone/verify", this::verifyPhone);
        r.add("POST", "/api/v5/users/merge", this::mergeUser);
        r.add("POST", "/api/v5/users/communications", this::communications);
        r.add("POST", "/api/v5/users/advertising", this::advertising);
        r.add("POST", "/api/v5/users/concessions", this::concessions);
        // Signed out (no token): the consents that registration asks; a token that is no longer valid is refused.
        r.add("GET", "/api/v5/consents", req -> Reply.data(consents(req.header("Authorization") == null ? null : req.user())));
        r.add("POST", "/api/v5/consents", this::postConsents);
        r.add("POST", "/api/v4/utilities/token", this::addPushToken);
        r.add("DELETE", "/api/v4/utilities/token", this::deletePushToken);
        r.add("POST", "/api/v4/utilities/resolve-url", this::resolveUrl);
        r.add("GET", "/api/v5/geo-fenced/locations", req -> Reply.data(store.geofences));

        r.add("GET", "/api/v4/users/vehicles", req -> Reply.data(
                store.vehiclesOf(req.user()).stream().map(views::vehicle).toList()));
        r.add("POST", "/api/v4/users/vehicles", this::addVehicle);
        r.add("DELETE", "/api/v4/users/vehicles/{id}", this::deleteVehicle);
        r.add("GET", "/api/v4/vehicles/registration-lookup", this::lookupRegistration);
        r.add("GET", "/api/v4/vehicles/search", this::searchVehicles);
        r.add("POST", "/api/v5/vehicles/{id}/set-primary", this::setPrimaryVehicle);
        r.add("PATCH", "/api/v5/auto-pay/vehicle/{id}", this::autoPayVehicle);

        r.add("GET", "/api/v4/users/payment-methods", req -> Reply.data(
                store.cardsOf(req.user()).stream().map(views::paymentMethod).toList()));
        r.add("POST", "/api/v4/payments/token", this::paymentToken);
        r.add("GET", "/api/v5/3ds/ddc", this::ddc);
        r.add("POST", "/api/v5/3ds/tokenise/step2", this::tokeniseStepTwo);
        r.add("POST", "/api/v5/users/payment-sources", this::addPaymentSource);
        r.add("DELETE", "/api/v4/users/payment-methods/{id}", this::deletePaymentMethod);
        r.add("PATCH", "/api/v5/auto-pay/payment-source/{id}", this::autoPayCard);

        r.add("GET", "/api/v5/promotions", this::listPromotions);
        r.add("POST", "/api/v5/promotions", this::addPromotion);

        // The referral partner's API (ConsumerApi), on this server when the app's referral host points here.
        r.add("POST", "/api/entry-point/{version}/referrer", this::referrer);
        r.add("POST", "/api/consumer/{version}/order", this::referralOrder);
    }

    // ---- OAuth ----

    private Reply token(Req req) {
        JsonObject b = req.body();
        String grant = Json.str(b, "grant_type");
        if (grant == null) {
            throw ApiException.invalid("grant_type", "grant_type is required");
        }
        User user;
        switch (grant) {
            case "password" -> {
                user = store.findUserByLogin(Json.str(b, "username"));
                String password = Json.str(b, "password");
                if (user == null || user.password == null || !user.password.equals(password)) {
                    throw new ApiException(401, 10002, "The email address or password is incorrect", null);
                }
                if (user.mfa) {
                    return Reply.json(challenge(user));
                }
            }
            case "refresh_token" -> {
                Integer id = store.refreshTokens.remove(String.valueOf(Json.str(b, "refresh_token")));
                user = id == null ? null : store.users.get(id);
                if (user == null) {
                    throw new ApiException(401, 1001, "The refresh token is invalid", null);
                }
            }
            case "social" -> user = socialUser(Json.str(b, "network"), Json.str(b, "access_token"));
            case "token" -> {
                Integer id = store.oneTimeTokens.remove(String.valueOf(Json.str(b, "token")));
                user = id == null ? null : store.users.get(id);
                if (user == null) {
                    throw new ApiException(401, 10002, "The one-time login link is invalid or was already used", null);
                }
            }
            case "mfa" -> {
                Store.MfaChallenge c = store.mfaChallenges.get(String.valueOf(Json.str(b, "challenge_id")));
                if (c == null || store.now().isAfter(c.expiresAt())) {
                    throw new ApiException(401, 10002, "The verification code has expired", null);
                }
                if (!c.code().equals(Json.str(b, "mfa_token"))) {
                    throw new ApiException(401, 10002, "The verification code is incorrect", null);
                }
                store.mfaChallenges.remove(c.id());
                user = store.users.get(c.userId());
            }
            default -> throw new ApiException(400, 2000, "Unsupported grant_type " + grant, null);
        }
        return Reply.json(store.issueTokens(user));
    }

    /** Social sign-in stand-in: the provider token itself is the identity; an email-like token gives the email. */
    private User socialUser(String network, String token) {
        if (network == null || token == null || token.isBlank()) {
            throw new ApiException(401, 10002, "The social sign-in token is missing", null);
        }
        String key = network.toLowerCase(Locale.ROOT) + ":" + token;
        for (User u : store.users.values()) {
            if (u.socialKeys.contains(key)) {
                return u;
            }
        }
        String email = token.contains("@") ? token : null;
        User u = email == null ? null : store.findUserByLogin(email);
        if (u == null) {
            u = store.createUser(email, null, null, null, null);
        }
        u.socialKeys.add(key);
        return u;
    }

    /** An OAuthToken whose "data" asks for a second factor; the code goes to the user's phone or email. */
    private Map<String, Object> challenge(User u) {
        Store.MfaChallenge c = new Store.MfaChallenge(store.randomToken(8), u.id, store.randomDigits(6),
                store.now().plus(Duration.ofMinutes(10)));
        return sendChallenge(c, u);
    }

    private Map<String, Object> sendChallenge(Store.MfaChallenge c, User u) {
        store.mfaChallenges.put(c.id(), c);
        boolean sms = u.phone != null;
        store.send(sms ? u.phone : u.email, "Your sign-in code is " + c.code(), c.code());
        return obj("token_type", null, "expires_in", null, "access_token", null, "refresh_token", null,
                "data", obj("requires_mfa", true, "challenge", obj("id", c.id(), "type", sms ? "sms" : "email",
                        "expires_at", Json.time(c.expiresAt(), null))));
    }

    private Reply resendMfa(Req req) {
        JsonObject b = req.body();
        Store.MfaChallenge old = store.mfaChallenges.get(String.valueOf(Json.str(b, "challenge_id")));
        User u;
        if (old != null) {
            u = store.users.get(old.userId());
        } else {
            u = store.findUserByLogin(Json.str(b, "username"));
            if (u == null || !String.valueOf(u.password).equals(Json.str(b, "password"))) {
                throw new ApiException(401, 10002, "The verification challenge is unknown", null);
            }
        }
        String id = old != null ? old.id() : store.randomToken(8);
        Store.MfaChallenge c = new Store.MfaChallenge(id, u.id, store.randomDigits(6), store.now().plus(Duration.ofMinutes(10)));
        return Reply.json(sendChallenge(c, u));
    }

    // ---- registration and passwords ----

    private Reply registerUser(Req req) {
        JsonObject b = req.body();
        String email = Json.str(b, "email", "username");
        String password = Json.str(b, "password");
        String first = Json.str(b, "first_name", "firstName");
        String last = Json.str(b, "last_name", "lastName");
        String name = Json.str(b, "name");
        if (first == null && name != null) {
            int space = name.trim().indexOf(' ');
            first = space < 0 ? name.trim() : name.trim().substring(0, space);
            last = space < 0 ? null : name.trim().substring(space + 1);
        }
        if (email == null || !email.contains("@")) {
            throw ApiException.invalid("email", "A valid email address is required");
        }
        if (password == null || password.length() < 6) {
            throw ApiException.invalid("password", "The password must be at least 6 characters");
        }
        if (store.findUserByLogin(email) != null) {
            throw ApiException.invalid("email", "The email has already been taken");
        }
        User u = store.createUser(email, password, first, last, phone(Json.str(b, "phone", "phone_number")));
        JsonArray consents = Json.array(b, "consents");
        if (consents != null) {
            applyConsents(u, consents);
        }
        return Reply.empty();
    }

    private Reply resetPassword(Req req) {
        String username = Json.str(req.body(), "username", "email");
        User u = store.findUserByLogin(username);
        if (u == null) {
            throw ApiException.notFound("Account for " + username);
        }
        String token = store.randomToken(16);
        store.oneTimeTokens.put(token, u.id);
        boolean sms = username != null && !username.contains("@");
        store.send(sms ? u.phone : u.email,
                "Reset your password: https://www.webapp.example/password-reset?token=" + token, token);
        return Reply.data(obj("title", sms ? "We've sent you a text message" : "We've sent you an email",
                "type", sms ? "sms" : "email"));
    }

    private Reply setPassword(Req req) {
        User u = req.user();
        String password = Json.str(req.body(), "password");
        if (password == null || password.length() < 6) {
            throw ApiException.invalid("password", "The password must be at least 6 characters");
        }
        u.password = password;
        return Reply.empty();
    }

    // ---- profile ----

    private Reply patchUser(Req req) {
        User u = req.user();
        if (req.pathInt("userId") != u.id) {
            throw ApiException.forbidden("You can only change your own account");
        }
        JsonObject b = req.body();
        String email = Json.str(b, "email");
        if (email != null) {
            User other = store.findUserByLogin(email);
            if (other != null && other != u) {
                throw ApiException.invalid("email", "The email has already been taken");
            }
            u.email = email.trim().toLowerCase(Locale.ROOT);
        }
        u.firstName = Store.orElse(Json.str(b, "first_name", "firstName"), u.firstName);
        u.lastName = Store.orElse(Json.str(b, "last_name", "lastName"), u.lastName);
        String phone = Json.str(b, "phone_number", "phone");
        if (phone != null && !phone.equals(u.phone)) {
            u.phone = phone;
            u.phoneVerified = false;
        }
        String password = Json.str(b, "password");
        if (password != null) {
            u.password = password;
        }
        u.isNew = false;
        return Reply.empty();
    }

    /** The profile photo: the multipart field "photo", an image; the profile's photo URL then serves it. */
    private Reply uploadPhoto(Req req) {
        User u = req.user();
        Http.Req.Part part = req.part("photo");
        if (part == null || part.data().length == 0) {
            throw ApiException.invalid("photo", "A photo is required");
        }
        String type = Store.orElse(part.contentType(), "");
        if (!type.startsWith("image/")) {
            throw ApiException.invalid("photo", "The photo must be an image");
        }
        u.photo = part.data();
        u.photoType = type;
        u.photoUrl = "http://" + req.header("Host") + "/api/v4/users/" + u.id + "/photo?v=" + store.randomToken(4);
        return Reply.empty();
    }

    private Reply photo(Req req) {
        User u = store.users.get(req.pathInt("userId"));
        if (u == null || u.photo == null) {
            throw ApiException.notFound("Photo");
        }
        return Reply.bytes(u.photoType, u.photo);
    }

    private Reply updatePhone(Req req) {
        User u = req.user();
        JsonObject b = req.body();
        String number = phone(Json.str(b, "phone_number", "phone", "number"));
        if (number == null) {
            throw ApiException.invalid("phone_number", "A valid phone number is required");
        }
        String code = Json.str(b, "country_code", "dialling_code");
        u.phone = code != null && !number.startsWith("+") ? code + number.replaceFirst("^0", "") : number;
        u.phoneVerified = false;
        sendPhoneCode(u);
        return Reply.data(views.user(u));
    }

    /** The phone number as sent, or null when it has fewer than six digits. */
    private static String phone(String number) {
        return number == null || number.replaceAll("[^0-9]", "").length() < 6 ? null : number;
    }

    private Reply sendPhoneCode(Req req) {
        User u = req.user();
        if (u.phone == null) {
            throw ApiException.invalid("phone_number", "Add a phone number first");
        }
        sendPhoneCode(u);
        return Reply.empty();
    }

    private void sendPhoneCode(User u) {
        String code = store.randomDigits(6);
        store.phoneCodes.put(u.id, code);
        store.send(u.phone, "Your verification code is " + code, code);
    }

    private Reply verifyPhone(Req req) {
        User u = req.user();
        String code = Json.str(req.body(), "code");
        if (code == null || !code.equals(store.phoneCodes.get(u.id))) {
            throw ApiException.invalid("code", "The verification code is incorrect");
        }
        store.phoneCodes.remove(u.id);
        u.phoneVerified = true;
        return Reply.data(views.user(u));
    }

    /** Moves the other account's vehicles, cards, bookings and promotions into the signed-in one. */
    private Reply mergeUser(Req req) {
        User u = req.user();
        User other = store.userForAccessToken(String.valueOf(Json.str(req.body(), "access_token")));
        if (other == null || other == u) {
            throw ApiException.invalid("access_token", "The account to merge is unknown");
        }
        store.vehicles.values().stream().filter(v -> v.userId == other.id).forEach(v -> {
            v.userId = u.id;
            v.primary = false;
        });
        store.cards.values().stream().filter(c -> c.userId == other.id).forEach(c -> {
            c.userId = u.id;
            c.primary = false;
        });
        store.bookings.values().stream().filter(bk -> bk.userId == other.id).forEach(bk -> bk.userId = u.id);
        store.userPromotions.stream().filter(p -> p.userId == other.id).forEach(p -> p.userId = u.id);
        store.accessTokens.values().removeIf(id -> id == other.id);
        store.refreshTokens.values().removeIf(id -> id == other.id);
        store.users.remove(other.id);
        return Reply.empty();
    }

    private Reply communications(Req req) {
        User u = req.user();
        for (Map.Entry<String, JsonElement> e : req.body().entrySet()) {
            if (e.getValue().isJsonPrimitive()) {
                u.communicationPrefs.put(e.getKey(), e.getValue().getAsBoolean());
            }
        }
        return Reply.empty();
    }

    private Reply advertising(Req req) {
        User u = req.user();
        JsonObject b = req.body();
        Integer userId = Json.integer(b, "user_id");
        if (userId != null && userId != u.id) {
            throw ApiException.forbidden("user_id does not match the signed-in user");
        }
        u.advertisingId = Json.str(b, "advertising_id");
        return Reply.empty();
    }

    private Reply concessions(Req req) {
        User u = req.user();
        JsonObject b = req.body();
        String number = Json.str(b, "membership_number");
        if (number == null || number.isBlank()) {
            throw ApiException.invalid("membership_number", "The membership number is required");
        }
        String type = Store.orElse(Json.str(b, "concession_type"), "membership");
        JsonObject extra = Json.object(b, "additional_data");
        Map<String, Object> concession = obj("id", store.nextId(11000), "user_id", u.id, "client", Json.str(b, "client"),
                "concession_type", type.toUpperCase(Locale.ROOT), "membership_number", number,
                "additional_data", extra == null ? null : Json.GSON.fromJson(extra, LinkedHashMap.class));
        u.concessions.add(concession);
        return Reply.data(concession);
    }

    // ---- consents ----

    /** app.remote.price.ConsentsDataModel: each group wrapped as {"data": [...]}. */
    private Map<String, Object> consents(User u) {
        List<Object> intro = new ArrayList<>();
        List<Object> footer = new ArrayList<>();
        List<Object> pending = new ArrayList<>();
        List<Object> approved = new ArrayList<>();
        List<Object> declined = new ArrayList<>();
        for (Store.ConsentDef d : store.consentDefs) {
            Map<String, Object> info = Views.consentInfo(d);
            Store.ConsentState s = u == null ? null : u.consents.get(d.name());
            switch (d.name()) {
                case "intro" -> intro.add(info);
                case "footer" -> footer.add(info);
                default -> {
                    if (s == null || s.version() < d.version()) {
                        pending.add(info);
                    } else if (s.accepted()) {
                        approved.add(info);
                    } else {
                        declined.add(info);
                    }
                }
            }
        }
        return obj("intro", Json.data(intro), "consented", Json.data(approved), "pending", Json.data(pending),
                "approved", Json.data(approved), "declined", Json.data(declined), "footer", Json.data(footer));
    }

    private Reply postConsents(Req req) {
        User u = req.user();
        JsonArray items = Json.array(req.body(), "data", "consents", "items");
        if (items == null) {
            throw ApiException.invalid("data", "A list of consents is required");
        }
        applyConsents(u, items);
        return Reply.empty();
    }

    private void applyConsents(User u, JsonArray items) {
        for (JsonElement e : items) {
            if (!e.isJsonObject()) {
                continue;
            }
            JsonObject o = e.getAsJsonObject();
            String name = Json.str(o, "name", "consent");
            Store.ConsentDef def = store.consentDefs.stream().filter(d -> d.name().equals(name)).findFirst().orElse(null);
            if (def == null) {
                throw ApiException.invalid("name", "Unknown consent " + name);
            }
            int version = Store.orElse(Json.integer(o, "version"), def.version());
            Boolean accepted = Json.bool(o, "accepted", "value");
            u.consents.put(name, new Store.ConsentState(version, Boolean.TRUE.equals(accepted)));
        }
    }

    // ---- utilities ----

    private Reply addPushToken(Req req) {
        User u = req.user();
        String token = Json.str(req.body(), "token");
        if (token == null || token.isBlank()) {
            throw ApiException.invalid("token", "The push token is required");
        }
        u.pushTokens.add(token);
        return Reply.empty();
    }

    private Reply deletePushToken(Req req) {
        User u = req.user();
        if (!u.pushTokens.remove(String.valueOf(Json.str(req.body(), "token")))) {
            throw ApiException.notFound("Push token");
        }
        return Reply.empty();
    }

    private static final Pattern BOOKING_LINK = Pattern.compile("/bookings?/(\\d+)(?:/([a-z-]+))?/?");

    /** payment.UrlResourceData for a deep link, worked out from its path and query. */
    private Reply resolveUrl(Req req) {
        String url = req.q("url");
        if (url == null || url.isBlank()) {
            throw ApiException.invalid("url", "url is required");
        }
        URI uri;
        try {
            uri = URI.create(url.trim());
        } catch (IllegalArgumentException e) {
            throw ApiException.invalid("url", "The url is not valid");
        }
        String path = uri.getPath() == null ? "" : uri.getPath();
        Map<String, String> query = new LinkedHashMap<>();
        if (uri.getQuery() != null) {
            for (String pair : uri.getQuery().split("&")) {
                int eq = pair.indexOf('=');
                query.put(eq < 0 ? pair : pair.substring(0, eq), eq < 0 ? "" : pair.substring(eq + 1));
            }
        }
        String type = "default";
        String id = null;
        Matcher m = BOOKING_LINK.matcher(path);
        if (m.matches()) {
            id = m.group(1);
            String action = m.group(2);
            type = action == null ? "booking" : switch (action) {
                case "extend" -> "extend-booking";
                case "cancel" -> "cancel-booking";
                case "rebook", "re-book" -> "re-book";
                case "change-vehicle", "vehicle" -> "change-vehicle";
                default -> "booking";
            };
        } else if (path.matches("/promo(tions?)?/[^/]+/?")) {
            type = "promo";
            id = path.replaceAll("/+$", "").replaceAll(".*/", "");
        } else if (query.containsKey("promo")) {
            type = "promo";
            id = query.get("promo");
        } else if (path.startsWith("/password-reset") || path.startsWith("/reset-password")) {
            type = "password-reset";
            id = query.get("token");
        } else if (path.startsWith("/ivr-new-user") || path.startsWith("/app-login")) {
            // A phone booker's link to the app: it carries a one-time login token.
            type = "ivr-new-user";
            id = query.get("token");
        } else if (path.startsWith("/verify-phone") || path.startsWith("/phone-verification")) {
            type = "phone-verification";
        } else if (path.matches("/driveup/\\d+/?")) {
            type = "driveup_flow";
            id = path.replaceAll("\\D", "");
        }
        return Reply.data(obj("resolved_url", uri.toString(), "resource_type", type, "resource_id", id,
                "resource_metadata", query.isEmpty() ? null : List.of(query)));
    }

    // ---- vehicles ----

    private Reply addVehicle(Req req) {
        User u = req.user();
        JsonObject b = req.body();
        String plate = Store.normalisePlate(Json.str(b, "registration", "vrm"));
        Integer modelId = Json.integer(b, "model_id");
        if (plate == null || plate.isEmpty()) {
            throw ApiException.invalid("registration", "The registration is required");
        }
        if (modelId == null) {
            modelId = store.registrations.get(plate);
            if (modelId == null) {
                throw new ApiException(422, 20000, "We can't look up the licence plate " + plate, null);
            }
        }
        Store.VehicleModel model = model(modelId);
        for (Vehicle v : store.vehiclesOf(u)) {
            if (plate.equals(v.registration)) {
                throw ApiException.invalid("registration", "This vehicle is already on your account");
            }
        }
        Vehicle v = new Vehicle();
        v.id = store.nextId(3000);
        v.userId = u.id;
        v.registration = plate;
        v.modelId = model.id();
        v.make = model.make();
        v.model = model.model();
        v.hireCompany = Json.str(b, "hire_company");
        v.primary = store.vehiclesOf(u).isEmpty();
        v.createdAt = store.now();
        store.vehicles.put(v.id, v);
        return Reply.data(views.vehicle(v));
    }

    private Store.VehicleModel model(int id) {
        return store.vehicleModels.stream().filter(m -> m.id() == id).findFirst()
                .orElseThrow(() -> ApiException.invalid("model_id", "Unknown vehicle model " + id));
    }

    private Reply deleteVehicle(Req req) {
        User u = req.user();
        Vehicle v = store.vehicle(req.pathInt("id"), u);
        boolean inUse = store.bookings.values().stream().anyMatch(bk -> bk.vehicleId == v.id
                && (store.status(bk).equals("active") || store.status(bk).equals("upcoming")));
        if (inUse) {
            throw ApiException.invalid("vehicle", "This vehicle is on a current booking");
        }
        store.vehicles.remove(v.id);
        if (v.primary) {
            store.vehiclesOf(u).stream().findFirst().ifPresent(first -> first.primary = true);
        }
        return Reply.empty();
    }

    private Reply lookupRegistration(Req req) {
        String plate = Store.normalisePlate(req.q("registration"));
        Integer modelId = plate == null ? null : store.registrations.get(plate);
        if (modelId == null) {
            throw new ApiException(422, 20000, "We can't look up the licence plate " + plate, null);
        }
        Store.VehicleModel m = model(modelId);
        return Reply.data(obj("id", m.id(), "make", m.make(), "model", m.model()));
    }

    /** payment.VehiclesAndCompanies: models whose make or model matches every word of the query. */
    private Reply searchVehicles(Req req) {
        String query = Store.orElse(req.q("query"), "").toLowerCase(Locale.ROOT).trim();
        int limit = Store.orElse(req.qInt("limit"), 20);
        List<Object> models = new ArrayList<>();
        for (Store.VehicleModel m : store.vehicleModels) {
            String text = (m.make() + " " + m.model()).toLowerCase(Locale.ROOT);
            boolean all = true;
            for (String word : query.split("\\s+")) {
                all &= text.contains(word);
            }
            if (all && models.size() < limit) {
                models.add(obj("id", m.id(), "model_id", m.id(), "registration", null, "make", m.make(),
                        "model", m.model(), "hire_company", null, "is_hired", false, "created_at", null));
            }
        }
        List<Object> companies = store.hireCompanies.stream()
                .filter(c -> !query.isEmpty() && c.toLowerCase(Locale.ROOT).contains(query))
                .map(c -> (Object) obj("name", c)).toList();
        return Reply.data(obj("hire_companies", companies, "vehicles", models));
    }

    private Reply setPrimaryVehicle(Req req) {
        User u = req.user();
        Vehicle v = store.vehicle(req.pathInt("id"), u);
        store.vehiclesOf(u).forEach(x -> x.primary = x == v);
        return Reply.empty();
    }

    private Reply autoPayVehicle(Req req) {
        Vehicle v = store.vehicle(req.pathInt("id"), req.user());
        Boolean autoPay = Json.bool(req.body(), "auto_pay");
        if (autoPay == null) {
            throw ApiException.invalid("auto_pay", "auto_pay is required");
        }
        v.autoPay = autoPay;
        return Reply.empty();
    }

    // ---- payment methods ----

    /** Tokenises card details (no money moves here). The token is later added as a payment source. */
    private Reply paymentToken(Req req) {
        req.user();
        JsonObject b = req.body();
        Store.CardToken t = new Store.CardToken();
        t.id = "tok_" + store.randomToken(10);
        t.name = Json.str(b, "cardholder_name");
        if (b.has("googlepay") && !b.get("googlepay").isJsonNull()) {
            t.brand = "Google Pay";
            String raw = b.get("googlepay").toString().replaceAll("[^0-9]", "");
            t.lastFour = raw.length() >= 4 ? raw.substring(raw.length() - 4) : "0000";
        } else {
            String number = Store.orElse(Json.str(b, "card_number"), "").replaceAll("[\\s-]", "");
            if (!number.matches("\\d{12,19}") || !luhn(number)) {
                throw ApiException.invalid("card_number", "The card number is not valid");
            }
            t.expiry = expiry(Json.str(b, "expiry_month"), Json.str(b, "expiry_year"));
            String cvv = Store.orElse(Json.str(b, "cvv"), "");
            if (!cvv.matches("\\d{3,4}")) {
                throw ApiException.invalid("cvv", "The security code is not valid");
            }
            t.brand = brand(number);
            t.lastFour = number.substring(number.length() - 4);
        }
        store.cardTokens.put(t.id, t);
        return Reply.data(paymentTokenJson(t.id, Json.str(b, "session_id")));
    }

    private YearMonth expiry(String month, String year) {
        try {
            int m = Integer.parseInt(month.trim());
            int y = Integer.parseInt(year.trim());
            YearMonth e = YearMonth.of(y < 100 ? 2000 + y : y, m);
            if (e.isBefore(YearMonth.now(store.clock))) {
                throw ApiException.invalid("expiry_month", "The card has expired");
            }
            return e;
        } catch (RuntimeException e) {
            if (e instanceof ApiException a) {
                throw a;
            }
            throw ApiException.invalid("expiry_month", "The expiry date is not valid");
        }
    }

    static boolean luhn(String digits) {
        int sum = 0;
        boolean twice = false;
        for (int i = digits.length() - 1; i >= 0; i--) {
            int d = digits.charAt(i) - '0';
            if (twice) {
                d *= 2;
                if (d > 9) {
                    d -= 9;
                }
            }
            sum += d;
            twice = !twice;
        }
        return sum % 10 == 0;
    }

    /** Display names as the app's PaymentType reads them. */
    static String brand(String number) {
        if (number.startsWith("4")) {
            return "Visa";
        }
        if (number.matches("^(5[1-5]|2[2-7]).*")) {
            return "MasterCard";
        }
        if (number.matches("^3[47].*")) {
            return "Amex";
        }
        if (number.startsWith("6011") || number.startsWith("65")) {
            return "Discover";
        }
        return "unknown";
    }

    /** payment.PaymentToken. */
    private static Map<String, Object> paymentTokenJson(String tokenId, String sessionId) {
        return obj("token_id", tokenId, "session_id", sessionId, "transaction_id", null, "order_code", null,
                "jwt", null, "raw_payload", null, "cookie", null, "challenge_url", null, "challenge_version", null,
                "provider", "stand-in");
    }

    /** data.model.response.DdcToken: a device-data-collection token naming the signed-in user. */
    private Reply ddc(Req req) {
        User u = req.user();
        String payload = Json.write(obj("sub", u.id, "iat", store.now().getEpochSecond(), "jti", store.randomToken(8)));
        String jwt = "eyJhbGciOiJub25lIn0." + Base64.getUrlEncoder().withoutPadding().encodeToString(payload.getBytes()) + ".";
        return Reply.json(obj("jwt", jwt));
    }

    private Reply tokeniseStepTwo(Req req) {
        req.user();
        JsonObject b = req.body();
        String tokenId = Json.str(b, "token_id");
        if (tokenId == null || !store.cardTokens.containsKey(tokenId)) {
            throw ApiException.invalid("token_id", "The card token is unknown");
        }
        return Reply.json(paymentTokenJson(tokenId, Json.str(b, "session_id")));
    }

    private Reply addPaymentSource(Req req) {
        User u = req.user();
        JsonObject b = req.body();
        Store.CardToken t = store.cardTokens.get(String.valueOf(Json.str(b, "token_id")));
        if (t == null || t.used) {
            throw ApiException.invalid("token_id", "The card token is unknown or was already used");
        }
        t.used = true;
        Card c = new Card();
        c.id = store.nextId(4000);
        c.userId = u.id;
        c.brand = t.brand;
        c.lastFour = t.lastFour;
        c.expiry = t.expiry;
        c.name = Store.orElse(Json.str(b, "cardholder_name"), t.name);
        c.postcode = Json.str(b, "postcode");
        c.primary = store.cardsOf(u).isEmpty();
        store.cards.put(c.id, c);
        Map<String, Object> source = views.paymentMethod(c);
        source.put("session_id", Json.str(b, "session_id"));
        source.put("challenge_url", null);
        return Reply.data(source);
    }

    private Reply deletePaymentMethod(Req req) {
        User u = req.user();
        Card c = store.card(req.pathInt("id"), u);
        boolean inUse = store.bookings.values().stream().anyMatch(bk -> Integer.valueOf(c.id).equals(bk.cardId)
                && store.status(bk).equals("active") && bk.end == null);
        if (inUse) {
            throw ApiException.invalid("payment_method", "This card pays for a running session");
        }
        store.cards.remove(c.id);
        if (c.primary) {
            store.cardsOf(u).stream().findFirst().ifPresent(first -> first.primary = true);
        }
        return Reply.empty();
    }

    private Reply autoPayCard(Req req) {
        User u = req.user();
        Card c = store.card(req.pathInt("id"), u);
        store.cardsOf(u).forEach(x -> x.autoPay = x == c);
        return Reply.empty();
    }

    // ---- promotions ----

    private Reply listPromotions(Req req) {
        User u = req.user();
        List<Object> list = store.userPromotions.stream().filter(p -> p.userId == u.id)
                .map(p -> (Object) views.promotion(p)).toList();
        return Reply.json(obj("data", list, "meta", null));
    }

    private Reply addPromotion(Req req) {
        User u = req.user();
        String code = Store.orElse(Json.str(req.body(), "promo_code", "code"), "").trim().toUpperCase(Locale.ROOT);
        Store.PromotionDef def = store.promotionDefs.get(code);
        if (def == null) {
            throw ApiException.invalid("promo_code", "The promo code " + code + " is not valid");
        }
        if (store.userPromotions.stream().anyMatch(p -> p.userId == u.id && p.def == def)) {
            throw ApiException.invalid("promo_code", "You have already added the promo code " + code);
        }
        Store.UserPromotion p = new Store.UserPromotion();
        p.def = def;
        p.userId = u.id;
        p.addedAt = store.now();
        store.userPromotions.add(p);
        return Reply.json(obj("data", views.promotion(p),
                "meta", obj("success_message", def.displayName() + " has been added to your account")));
    }

    // ---- Referral partner ----

    /** The customer of a referral request: its e-mail (the partner keys referrers by it), refused when absent. */
    private static String referralCustomer(JsonObject b) {
        JsonObject customer = b.getAsJsonObject("customer");
        String email = customer == null ? null : Json.str(customer, "emailAddress");
        if (email == null || email.isBlank() || !email.contains("@")) {
            throw ApiException.invalid("customer.emailAddress", "A customer e-mail address is required");
        }
        String partner = b.getAsJsonObject("request") == null ? null : Json.str(b.getAsJsonObject("request"), "partnerCode");
        if (partner == null || partner.isBlank()) {
            throw ApiException.invalid("request.partnerCode", "A partner code is required");
        }
        return email.trim().toLowerCase(Locale.ROOT);
    }

    /**
     * A referrer's share link: each customer gets one code (letters of the first name and a number), kept for
     * later requests; the link names the code and the situation the app asked from.
     */
    private Reply referrer(Req req) {
        JsonObject b = req.body();
        String email = referralCustomer(b);
        JsonObject customer = b.getAsJsonObject("customer");
        String first = Store.orElse(Json.str(customer, "firstname"), "");
        String situation = Store.orElse(Json.str(b.getAsJsonObject("request"), "situation"), "");
        String code = store.referralCodes.computeIfAbsent(email, k -> {
            String letters = first.replaceAll("[^A-Za-z]", "").toUpperCase(Locale.ROOT);
            return (letters.isEmpty() ? "FRIEND" : letters.substring(0, Math.min(6, letters.length())))
                    + (store.referralCodes.size() + 1);
        });
        String url = "https://referrals.example/r/" + code + "?situation=" + situation;
        String callToAction = (first.isBlank() || first.equals("null") ? "Invite" : first + ", invite")
                + " your friends with code " + code;
        return Reply.json(obj("url", url, "defaultCallToAction", callToAction));
    }

    /** Records a customer's order against their referral code (a customer without one gets none). */
    private Reply referralOrder(Req req) {
        JsonObject b = req.body();
        String email = referralCustomer(b);
        JsonObject order = b.getAsJsonObject("order");
        String id = order == null ? null : Json.str(order, "orderIdentifier");
        if (id == null || id.isBlank()) {
            throw ApiException.invalid("order.orderIdentifier", "An order identifier is required");
        }
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("customer", email);
        row.put("code", store.referralCodes.get(email));
        row.put("orderIdentifier", id);
        row.put("total", Json.str(order, "total"));
        row.put("currencyCode", Json.str(order, "currencyCode"));
        row.put("date", Json.str(order, "dateString"));
        store.referralOrders.add(row);
        return Reply.empty();
    }
}
