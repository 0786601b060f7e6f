package stubs.backend;

import stubs.backend.Http.Reply;
import stubs.backend.Http.Req;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import static stubs.backend.Json.obj;

/**
 * Search: the place gazetteer behind the Places SDK stand-in (autocomplete by name or address,
 * optionally within the caller's bounds, and a place's details). The parking search itself is in
 * ParkingRoutes.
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
