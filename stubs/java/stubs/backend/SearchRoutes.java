package stubs.backend;

import stubs.backend.Http.Reply;
import stubs.backend.Http.Req;

import java.time.LocalDate;
import java.time.OffsetDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import static stubs.backend.Json.obj;

/**
 * Search: the place gazetteer behind the Places SDK stand-in (autocomplete by name or address,
 * optionally within the caller's bounds, and a place's details), and the event search. The parking
 * search itself is in ParkingRoutes.
 */
final class SearchRoutes {

    private static final int MAX_PREDICTIONS = 5;

    private final Store store;

    SearchRoutes(Store store) {
        this.store = store;
    }

    void register(Http.Router r) {
        r.add("GET", "/stub/places/autocomplete", this::autocomplete);
        r.add("GET", "/stub/places/details", this::details);
        r.add("GET", "/api/v5/event-sources/search", this::events);
    }

    private Reply autocomplete(Req req) {
        String input = Store.orElse(req.q("input"), "").trim().toLowerCase(Locale.ROOT);
        double[] bounds = bounds(req.q("bounds"));
        List<Object> predictions = new ArrayList<>();
        if (input.isEmpty()) {
            return Reply.json(obj("predictions", predictions));
        }
        for (Map<String, Object> p : store.places) {
            String name = (String) p.get("name");
            String address = (String) p.get("address");
            boolean matches = (name + " " + address).toLowerCase(Locale.ROOT).contains(input);
            double lat = ((Number) p.get("lat")).doubleValue();
            double lng = ((Number) p.get("lng")).doubleValue();
            boolean inside = bounds == null
                    || (lat >= bounds[0] && lng >= bounds[1] && lat <= bounds[2] && lng <= bounds[3]);
            if (matches && inside && predictions.size() < MAX_PREDICTIONS) {
                predictions.add(obj("place_id", p.get("place_id"), "description", name + ", " + address,
                        "types", p.get("types")));
            }
        }
        return Reply.json(obj("predictions", predictions));
    }

    private Reply details(Req req) {
        String id = req.q("place_id");
        for (Map<String, Object> p : store.places) {
            if (p.get("place_id").equals(id)) {
                return Reply.json(obj("place_id", id, "name", p.get("name"), "lat", p.get("lat"), "lng", p.get("lng")));
            }
        }
        throw ApiException.notFound("place " + id);
    }

    /**
     * The event search: events whose name or venue holds the query "q", ending on or after the day
     * "from" (yyyy-MM-dd), soonest first, one page ("page" from 1, "per_page" long). Each event's
     * times are its seed's days from today at its start hour in the venue's zone (the events are in Britain).
     */
    private Reply events(Req req) {
        String query = Store.orElse(req.q("q"), "").trim().toLowerCase(Locale.ROOT);
        String from = req.q("from");
        LocalDate fromDay = from == null || from.isBlank() ? null : LocalDate.parse(from);
        int perPage = req.qInt("per_page") == null ? 30 : req.qInt("per_page");
        int page = req.qInt("page") == null ? 1 : Math.max(1, req.qInt("page"));
        LocalDate today = LocalDate.now(Json.DEFAULT_ZONE);
        List<Map<String, Object>> found = new ArrayList<>();
        for (Map<String, Object> e : store.events) {
            String text = (e.get("name") + " " + e.get("venue_name")).toLowerCase(Locale.ROOT);
            OffsetDateTime start = today.plusDays(((Number) e.get("starts_in_days")).longValue())
                    .atTime(((Number) e.get("start_hour")).intValue(), 0).atZone(Json.DEFAULT_ZONE).toOffsetDateTime();
            OffsetDateTime end = start.plusHours(((Number) e.get("hours")).longValue());
            boolean current = fromDay == null || !end.toLocalDate().isBefore(fromDay);
            if (!query.isEmpty() && text.contains(query) && current) {
                found.add(obj("id", ((Number) e.get("id")).intValue(), "external_id", ((Number) e.get("external_id")).intValue(), "name", e.get("name"),
                        "start_time", start.format(ISO_SECONDS), "end_time", end.format(ISO_SECONDS),
                        "latitude", e.get("lat"), "longitude", e.get("lng"), "venue_name", e.get("venue_name")));
            }
        }
        found.sort(Comparator.comparing(m -> (String) m.get("start_time")));
        int first = Math.min(found.size(), (page - 1) * perPage);
        return Reply.json(obj("data", new ArrayList<Object>(found.subList(first, Math.min(found.size(), first + perPage)))));
    }

    private static final DateTimeFormatter ISO_SECONDS = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssxxx");

    /** "swLat,swLng|neLat,neLng" as {swLat, swLng, neLat, neLng}; null when absent. */
    private static double[] bounds(String value) {
        if (value == null || value.isBlank()) {
            return null;
        }
        String[] corners = value.split("\\|");
        String[] sw = corners[0].split(",");
        String[] ne = corners[1].split(",");
        return new double[] {Double.parseDouble(sw[0]), Double.parseDouble(sw[1]),
                Double.parseDouble(ne[0]), Double.parseDouble(ne[1])};
    }
}
