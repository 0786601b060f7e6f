package stubs.backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.OffsetDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/** Small JSON, money and time helpers shared by the backend stand-in. */
final class Json {

    /** Writes nulls: the app's kotlinx models need keys of nullable fields that have no default. */
    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    static final ZoneId DEFAULT_ZONE = ZoneId.of("Europe/London");

    /** The app's DateTimeSerializer writes and reads "yyyy-MM-dd'T'HH:mm:ssZZ" (offset with a colon). */
    private static final DateTimeFormatter OUT = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssxxx");

    private Json() {
    }

    /** An ordered JSON object from alternating keys and values. */
    static Map<String, Object> obj(Object... keysAndValues) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            map.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return map;
    }

    /** The {"data": value} envelope used by most of the app's response types. */
    static Map<String, Object> data(Object value) {
        return obj("data", value);
    }

    static String write(Object value) {
        return GSON.toJson(value);
    }

    /** Parses a request body; an empty body gives an empty object. */
    static JsonElement parse(String body) {
        if (body == null || body.isBlank()) {
            return new JsonObject();
        }
        try {
            return JsonParser.parseString(body);
        } catch (RuntimeException e) {
            throw new ApiException(400, 2000, "The request body is not valid JSON", null);
        }
    }

    /** The first of the given keys present and non-null, looked up in o and in o.data / o.data.attributes. */
    static JsonElement find(JsonObject o, String... keys) {
        for (JsonObject scope : scopes(o)) {
            for (String key : keys) {
                JsonElement e = scope.get(key);
                if (e != null && !e.isJsonNull()) {
                    return e;
                }
            }
        }
        return null;
    }

    private static List<JsonObject> scopes(JsonObject o) {
        List<JsonObject> scopes = new ArrayList<>();
        if (o == null) {
            return scopes;
        }
        scopes.add(o);
        for (String wrapper : new String[] {"data", "register_request", "attributes"}) {
            for (JsonObject s : new ArrayList<>(scopes)) {
                JsonElement inner = s.get(wrapper);
                if (inner != null && inner.isJsonObject() && !scopes.contains(inner.getAsJsonObject())) {
                    scopes.add(inner.getAsJsonObject());
                }
            }
        }
        return scopes;
    }

    static String str(JsonObject o, String... keys) {
        JsonElement e = find(o, keys);
        if (e == null) {
            return null;
        }
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static Integer integer(JsonObject o, String... keys) {
        JsonElement e = find(o, keys);
        if (e == null) {
            return null;
        }
        try {
            return (int) Math.round(Double.parseDouble(e.getAsString()));
        } catch (RuntimeException ex) {
            return null;
        }
    }

    static Double dbl(JsonObject o, String... keys) {
        JsonElement e = find(o, keys);
        try {
            return e == null ? null : Double.parseDouble(e.getAsString());
        } catch (RuntimeException ex) {
            return null;
        }
    }

    static Boolean bool(JsonObject o, String... keys) {
        JsonElement e = find(o, keys);
        if (e == null || !e.isJsonPrimitive()) {
            return null;
        }
        String s = e.getAsString();
        return "true".equalsIgnoreCase(s) || "1".equals(s);
    }

    static JsonArray array(JsonObject o, String... keys) {
        JsonElement e = find(o, keys);
        return e != null && e.isJsonArray() ? e.getAsJsonArray() : null;
    }

    static JsonObject object(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e != null && e.isJsonObject() ? e.getAsJsonObject() : null;
    }

    // ---- money ----

    /** The app's Price: value in major units, pennies, currency and a formatted string. */
    static Map<String, Object> price(long pennies, Store.Currency currency) {
        return obj("value", pennies / 100.0, "pennies", (int) pennies, "currency", currency.code(),
                "formatted", format(pennies, currency));
    }

    /** LegacyPrice / PromotionLegacyPrice: no pennies field. */
    static Map<String, Object> legacyPrice(long pennies, Store.Currency currency) {
        return obj("value", pennies / 100.0, "currency", currency.code(), "formatted", format(pennies, currency));
    }

    static String format(long pennies, Store.Currency currency) {
        String sign = pennies < 0 ? "-" : "";
        long abs = Math.abs(pennies);
        return sign + currency.symbol() + String.format(Locale.UK, "%d.%02d", abs / 100, abs % 100);
    }

    // ---- time ----

    static String time(Instant instant, ZoneId zone) {
        return instant == null ? null : OUT.format(instant.atZone(zone == null ? DEFAULT_ZONE : zone));
    }

    /**
     * Reads the date forms the app sends: ISO with offset (with or without millis, Joda's toString),
     * "yyyy-MM-dd HH:mm:ss", a local ISO date-time, a date, or epoch seconds/millis. Local forms are
     * read in the given zone. Returns null for null or blank input.
     */
    static Instant parseTime(String text, ZoneId zone) {
        if (text == null || text.isBlank()) {
            return null;
        }
        // An unencoded "+" of an offset arrives as a space in a query string.
        String s = text.trim().replaceFirst("(T\\d\\d:\\d\\d(:\\d\\d(\\.\\d+)?)?) (\\d\\d:?\\d\\d)$", "$1+$4");
        ZoneId z = zone == null ? DEFAULT_ZONE : zone;
        try {
            return OffsetDateTime.parse(s).toInstant();
        } catch (RuntimeException ignored) {
            // next form
        }
        try {
            return Instant.parse(s);
        } catch (RuntimeException ignored) {
            // next form
        }
        try {
            return LocalDateTime.parse(s.replace(' ', 'T')).atZone(z).toInstant();
        } catch (RuntimeException ignored) {
            // next form
        }
        try {
            return LocalDate.parse(s).atStartOfDay(z).toInstant();
        } catch (RuntimeException ignored) {
            // next form
        }
        if (s.matches("\\d{9,13}")) {
            long n = Long.parseLong(s);
            return n > 99_999_999_999L ? Instant.ofEpochMilli(n) : Instant.ofEpochSecond(n);
        }
        throw new ApiException(422, 2000, "Unreadable date: " + text,
                Json.obj("date", List.of(Json.obj("message", "Unreadable date: " + text, "code", "invalid"))));
    }
}
