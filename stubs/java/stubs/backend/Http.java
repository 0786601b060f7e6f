/*
 * Holds the routing, request and reply types that BackendServer.handle uses to answer each
 * exchange. The router compares the request path segment by segment with each route in the order
 * added; the first route whose segments and method both match wins, and a HEAD request may use a
 * GET route. When some route's path matches but none of their methods does, the router throws a
 * 405 ApiException instead of returning null. Req parses the query into multi-valued lists when it
 * is built, parses the JSON body only on first use and keeps it, and finds the signed-in user
 * through the store from a bearer or legacy token.
 */
package stubs.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.Headers;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Routing table, request view and reply type of the backend stand-in. */
final class Http {

    private Http() {
    }

    interface Handler {
        Reply handle(Req req);
    }

    /** Routes by method and path pattern; "{name}" matches one path segment. Trailing slashes are ignored. */
    static final class Router {
        private record Route(String method, String[] segments, Handler handler) {
        }

        private final List<Route> routes = new ArrayList<>();

        void add(String method, String pattern, Handler handler) {
            routes.add(new Route(method, split(pattern), handler));
        }

        /** Finds the handler and fills params; returns null when no route matches. */
        Handler match(String method, String path, Map<String, String> params) {
            String[] parts = split(path);
            boolean pathKnown = false;
            for (Route route : routes) {
                Map<String, String> found = matchSegments(route.segments, parts);
                if (found == null) {
                    continue;
                }
                pathKnown = true;
                if (route.method.equals(method) || ("HEAD".equals(method) && "GET".equals(route.method))) {
                    params.putAll(found);
                    return route.handler;
                }
            }
            if (pathKnown) {
                throw new ApiException(405, 4005, method + " is not allowed on " + path, null);
            }
            return null;
        }

        private static Map<String, String> matchSegments(String[] pattern, String[] parts) {
            if (pattern.length != parts.length) {
                return null;
            }
            Map<String, String> params = new LinkedHashMap<>();
            for (int i = 0; i < pattern.length; i++) {
                String p = pattern[i];
                if (p.startsWith("{") && p.endsWith("}")) {
                    params.put(p.substring(1, p.length() - 1), parts[i]);
                } else if (!p.equals(parts[i])) {
                    return null;
                }
            }
            return params;
        }

        private static String[] split(String path) {
            String trimmed = path.replaceAll("^/+", "").replaceAll("/+$", "");
            return trimmed.isEmpty() ? new String[0] : trimmed.split("/+");
        }
    }

    /** One request: method, path parameters, query, headers and body, plus the caller's identity. */
    static final class Req {
        final String method;
        final String path;
        final Map<String, String> params;
        final Map<String, List<String>> query;
        final Headers headers;
        final String body;
        final byte[] raw;
        private final Store store;
        private JsonElement json;

        Req(String method, String path, Map<String, String> params, String rawQuery, Headers headers,
            String body, byte[] raw, Store store) {
            this.method = method;
            this.path = path;
            this.params = params;
            this.query = parseQuery(rawQuery);
            this.headers = headers;
            this.body = body;
            this.raw = raw;
            this.store = store;
        }

        String q(String name) {
            List<String> values = query.get(name);
            return values == null || values.isEmpty() ? null : values.get(0);
        }

        List<String> qAll(String name) {
            return query.getOrDefault(name, List.of());
        }

        Integer qInt(String name) {
            String v = q(name);
            try {
                return v == null || v.isBlank() ? null : (int) Math.round(Double.parseDouble(v));
            } catch (NumberFormatException e) {
                throw ApiException.invalid(name, name + " must be a number");
            }
        }

        Double qDouble(String name) {
            String v = q(name);
            try {
                return v == null || v.isBlank() ? null : Double.parseDouble(v);
            } catch (NumberFormatException e) {
                throw ApiException.invalid(name, name + " must be a number");
            }
        }

        double qDoubleRequired(String name) {
            Double v = qDouble(name);
            if (v == null) {
                throw ApiException.invalid(name, name + " is required");
            }
            return v;
        }

        int pathInt(String name) {
            try {
                return Integer.parseInt(params.get(name));
            } catch (NumberFormatException e) {
                throw ApiException.notFound(name);
            }
        }

        String header(String name) {
            return headers.getFirst(name);
        }

        /** One part of a multipart/form-data body: its content type and bytes. */
        record Part(String contentType, byte[] data) {
        }

        /** The multipart/form-data part with this field name, or null when the body has none. */
        Part part(String name) {
            String type = Store.orElse(header("Content-Type"), "");
            int at = type.indexOf("boundary=");
            if (!type.startsWith("multipart/") || at < 0) {
                return null;
            }
            String delimiter = "--" + type.substring(at + 9).replaceFirst("^\"", "").replaceAll("[\"\\s;].*$", "");
            String text = new String(raw, StandardCharsets.ISO_8859_1);
            for (String chunk : text.split(Pattern.quote(delimiter))) {
                int end = chunk.indexOf("\r\n\r\n");
                if (end < 0 || !chunk.substring(0, end).matches("(?is).*content-disposition:[^\r\n]*name=\"" + name + "\".*")) {
                    continue;
                }
                Matcher m = Pattern.compile("(?i)content-type:\\s*([^\r\n]+)").matcher(chunk.substring(0, end));
                String data = chunk.substring(end + 4).replaceFirst("\r\n$", "");
                return new Part(m.find() ? m.group(1).trim() : null, data.getBytes(StandardCharsets.ISO_8859_1));
            }
            return null;
        }

        JsonElement bodyElement() {
            if (json == null) {
                json = Json.parse(body);
            }
            return json;
        }

        /** The body as an object; an array body is given as {"items": [...]}. */
        JsonObject body() {
            JsonElement e = bodyElement();
            if (e.isJsonObject()) {
                return e.getAsJsonObject();
            }
            JsonObject wrapper = new JsonObject();
            wrapper.add("items", e);
            return wrapper;
        }

        /** The signed-in user from "Authorization: Bearer <token>" (or the legacy PAMH-API-TOKEN header). */
        Store.User user() {
            Store.User user = userOrNull();
            if (user == null) {
                throw new ApiException(401, 1001, "Unauthenticated", null);
            }
            return user;
        }

        Store.User userOrNull() {
            String auth = header("Authorization");
            if (auth != null && auth.regionMatches(true, 0, "Bearer ", 0, 7)) {
                return store.userForAccessToken(auth.substring(7).trim());
            }
            String legacy = header("PAMH-API-TOKEN");
            return legacy == null ? null : store.userForLegacyToken(legacy);
        }

        private static Map<String, List<String>> parseQuery(String raw) {
            Map<String, List<String>> map = new LinkedHashMap<>();
            if (raw == null || raw.isEmpty()) {
                return map;
            }
            for (String pair : raw.split("&")) {
                if (pair.isEmpty()) {
                    continue;
                }
                int eq = pair.indexOf('=');
                String key = decode(eq < 0 ? pair : pair.substring(0, eq));
                String value = eq < 0 ? "" : decode(pair.substring(eq + 1));
                map.computeIfAbsent(key, k -> new ArrayList<>()).add(value);
            }
            return map;
        }

        private static String decode(String s) {
            return URLDecoder.decode(s, StandardCharsets.UTF_8);
        }
    }

    /** A reply: status, content type, bytes and extra headers. */
    static final class Reply {
        final int status;
        final String contentType;
        final byte[] body;
        final Map<String, String> headers = new LinkedHashMap<>();

        private Reply(int status, String contentType, byte[] body) {
            this.status = status;
            this.contentType = contentType;
            this.body = body;
        }

        static Reply json(Object value) {
            return json(200, value);
        }

        static Reply json(int status, Object value) {
            return new Reply(status, "application/json; charset=utf-8",
                    Json.write(value).getBytes(StandardCharsets.UTF_8));
        }

        /** {"data": value}: the app's ApiResponse. */
        static Reply data(Object value) {
            return json(Json.data(value));
        }

        /** 200 with an empty body, for the app's Unit / Response<Unit> calls. */
        static Reply empty() {
            return new Reply(200, null, new byte[0]);
        }

        static Reply bytes(String contentType, byte[] body) {
            return new Reply(200, contentType, body);
        }

        Reply header(String name, String value) {
            headers.put(name, value);
            return this;
        }
    }
}
