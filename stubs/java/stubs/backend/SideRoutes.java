package stubs.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import stubs.backend.Http.Reply;
import stubs.backend.Http.Req;
import stubs.backend.Store.AppUser;
import stubs.backend.Store.Conversation;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static stubs.backend.Json.obj;

/**
 * The APIs beside the main one: the messaging REST API (Sunshine Conversations v2 shapes, since the
 * app's DTO classes are not in the tree), the offers SDK's API (v1/init, v1/experiences, v2/events,
 * v1/timings, v1/diagnostics) and the help centre's brands list.
 */
final class SideRoutes {

    private final Store store;
    private final String baseUrl;

    SideRoutes(Store store, String baseUrl) {
        this.store = store;
        this.baseUrl = baseUrl;
    }

    void register(Http.Router r) {
        String app = "/v2/apps/{appId}";
        r.add("POST", app + "/appusers", this::createAppUser);
        r.add("GET", app + "/appusers/{appUserId}", req -> Reply.json(appUserResponse(appUser(req), null)));
        r.add("PUT", app + "/appusers/{appUserId}", this::updateAppUser);
        r.add("PUT", app + "/appusers/{appUserId}/clients/{clientId}", this::updateClient);
        r.add("GET", app + "/appusers/{appUserId}/conversations", this::listConversations);
        r.add("POST", app + "/appusers/{appUserId}/conversations", this::createConversation);
        r.add("POST", app + "/login", this::login);
        r.add("GET", app + "/conversations/{conversationId}", req -> conversationReply(conversation(req)));
        r.add("PUT", app + "/conversations/{conversationId}", this::updateConversation);
        r.add("GET", app + "/conversations/{conversationId}/messages", this::messages);
        r.add("POST", app + "/conversations/{conversationId}/messages", this::sendMessage);
        r.add("POST", app + "/conversations/{conversationId}/activity", this::activity);
        r.add("POST", app + "/conversations/{conversationId}/postback", this::postback);
        r.add("POST", app + "/conversations/{conversationId}/referral", req -> conversationReply(conversation(req)));
        r.add("POST", app + "/conversations/{conversationId}/files", this::uploadFile);

        r.add("GET", "/v1/init", req -> Reply.json(store.offersInit));
        r.add("POST", "/v1/experiences", this::experiences);
        r.add("POST", "/v2/events", req -> recordOffer(req, "events"));
        r.add("POST", "/v1/timings", req -> recordOffer(req, "timings"));
        r.add("POST", "/v1/diagnostics", req -> recordOffer(req, "diagnostics"));

        r.add("GET", "/embeddable/brands.json", req -> Reply.json(obj("brands", store.brands)));
    }

    // ---- messaging ----

    private double seconds() {
        return store.now().toEpochMilli() / 1000.0;
    }

    /** Checks "Basic base64(appUserId:sessionToken)"; a Bearer JWT from the app's backend is taken as is. */
    private void authorise(Req req, AppUser owner) {
        String auth = req.header("Authorization");
        if (auth == null || auth.isBlank()) {
            throw new ApiException(401, 1001, "Authorization is required", null);
        }
        // Only a Basic header with a known owner is compared. A Bearer JWT, or any other scheme,
        // passes here with no check of its signature or claims, unlike Sunshine Conversations,
        // which turns away a JWT that does not verify against the app's key.
        if (auth.regionMatches(true, 0, "Basic ", 0, 6) && owner != null) {
            String decoded = new String(Base64.getDecoder().decode(auth.substring(6).trim()), StandardCharsets.UTF_8);
            if (!decoded.equals(owner.id + ":" + owner.sessionToken)) {
                throw new ApiException(401, 1001, "Invalid session token", null);
            }
        }
    }

    private AppUser appUser(Req req) {
        AppUser u = store.appUsers.get(req.params.get("appUserId"));
        if (u == null) {
            throw ApiException.notFound("App user");
        }
        authorise(req, u);
        return u;
    }

    private Conversation conversation(Req req) {
        Conversation c = store.conversations.get(req.params.get("conversationId"));
        if (c == null) {
            throw ApiException.notFound("Conversation");
        }
        authorise(req, store.appUsers.get(c.appUserId));
        return c;
    }

    private AppUser newAppUser(String externalId, JsonObject client) {
        AppUser u = new AppUser();
        u.id = store.randomToken(12);
        u.externalId = externalId;
        u.sessionToken = store.randomToken(16);
        u.signedUpAt = store.now();
        String clientId = client == null ? null : Json.str(client, "id");
        if (clientId != null) {
            u.clients.put(clientId, Store.orElse(Json.str(client, "pushNotificationToken"), ""));
        }
        store.appUsers.put(u.id, u);
        return u;
    }

    private Conversation newConversation(AppUser u, JsonObject body) {
        Conversation c = new Conversation();
        c.id = store.randomToken(12);
        c.appUserId = u.id;
        c.displayName = body == null ? null : Json.str(body, "displayName");
        c.lastUpdatedAt = seconds();
        store.conversations.put(c.id, c);
        return c;
    }

    private Reply createAppUser(Req req) {
        JsonObject b = req.body();
        JsonObject client = Json.object(b, "client");
        if (client == null && req.header("x-smooch-clientid") != null) {
            client = new JsonObject();
            client.addProperty("id", req.header("x-smooch-clientid"));
        }
        AppUser u = newAppUser(Json.str(b, "userId"), client);
        u.givenName = Json.str(b, "givenName");
        if ("conversation:start".equals(Json.str(b, "intent"))) {
            newConversation(u, Json.object(b, "conversation"));
        }
        return Reply.json(appUserResponse(u, u.sessionToken));
    }

    /** Signs a known user in: the app user for that userId (or the anonymous one named) gets a new session. */
    private Reply login(Req req) {
        authorise(req, null);
        JsonObject b = req.body();
        String userId = Json.str(b, "userId");
        if (userId == null) {
            throw ApiException.invalid("userId", "userId is required");
        }
        AppUser u = store.appUsers.values().stream().filter(a -> userId.equals(a.externalId)).findFirst().orElse(null);
        if (u == null) {
            AppUser anonymous = store.appUsers.get(String.valueOf(Json.str(b, "appUserId")));
            u = anonymous != null && anonymous.externalId == null ? anonymous : newAppUser(userId, Json.object(b, "client"));
            u.externalId = userId;
        }
        u.sessionToken = store.randomToken(16);
        return Reply.json(appUserResponse(u, u.sessionToken));
    }

    private Reply updateAppUser(Req req) {
        AppUser u = appUser(req);
        JsonObject b = req.body();
        u.locale = Store.orElse(Json.str(b, "locale"), u.locale);
        u.givenName = Store.orElse(Json.str(b, "givenName"), u.givenName);
        return Reply.empty();
    }

    private Reply updateClient(Req req) {
        AppUser u = appUser(req);
        u.clients.put(req.params.get("clientId"), Store.orElse(Json.str(req.body(), "pushNotificationToken"), ""));
        return Reply.empty();
    }

    private Reply listConversations(Req req) {
        AppUser u = appUser(req);
        int offset = Math.max(0, Store.orElse(req.qInt("offset"), 0));
        List<Conversation> mine = store.conversations.values().stream().filter(c -> c.appUserId.equals(u.id)).toList();
        List<Object> page = mine.stream().skip(offset).limit(10).map(c -> (Object) conversationDto(c, true)).toList();
        return Reply.json(obj("conversations", page, "conversationsPagination", obj("hasMore", offset + 10 < mine.size()),
                "appUsers", Map.of(u.id, appUserDto(u))));
    }

    private Reply createConversation(Req req) {
        AppUser u = appUser(req);
        return conversationReply(newConversation(u, req.body()));
    }

    private Reply updateConversation(Req req) {
        Conversation c = conversation(req);
        JsonObject b = req.body();
        c.displayName = Store.orElse(Json.str(b, "displayName"), c.displayName);
        JsonObject metadata = Json.object(b, "metadata");
        if (metadata != null) {
            @SuppressWarnings("unchecked")
            Map<String, Object> m = Json.GSON.fromJson(metadata, LinkedHashMap.class);
            c.metadata = m;
        }
        c.lastUpdatedAt = seconds();
        return conversationReply(c);
    }

    private Reply messages(Req req) {
        Conversation c = conversation(req);
        Double before = req.qDouble("before");
        List<Map<String, Object>> older = c.messages.stream()
                .filter(m -> before == null || before <= 0 || (Double) m.get("received") < before).toList();
        int from = Math.max(0, older.size() - 50);
        return Reply.json(obj("messages", older.subList(from, older.size()), "hasPrevious", from > 0));
    }

    private Reply sendMessage(Req req) {
        Conversation c = conversation(req);
        JsonObject b = req.body();
        JsonObject message = Json.object(b, "message");
        if (message == null) {
            throw ApiException.invalid("message", "message is required");
        }
        JsonObject author = Json.object(b, "author");
        AppUser u = store.appUsers.get(c.appUserId);
        Map<String, Object> m = obj("_id", store.randomToken(12), "authorId", u.id,
                "role", Store.orElse(author == null ? null : Json.str(author, "role"), "appUser"), "name", u.givenName,
                "avatarUrl", null, "received", seconds(), "type", Store.orElse(Json.str(message, "type"), "text"),
                "text", Json.str(message, "text"), "payload", Json.str(message, "payload"),
                "metadata", Json.object(message, "metadata") == null ? null
                        : Json.GSON.fromJson(Json.object(message, "metadata"), LinkedHashMap.class),
                "source", obj("type", "android", "id", author == null ? null : Json.str(Json.object(author, "client"), "id")));
        c.messages.add(m);
        c.lastRead = (Double) m.get("received");
        c.lastUpdatedAt = c.lastRead;
        return Reply.json(obj("messages", List.of(m)));
    }

    private Reply activity(Req req) {
        Conversation c = conversation(req);
        if ("conversation:read".equals(Json.str(req.body(), "type"))) {
            c.lastRead = seconds();
        }
        return Reply.empty();
    }

    private Reply postback(Req req) {
        Conversation c = conversation(req);
        JsonObject postback = Json.object(req.body(), "postback");
        if (postback == null) {
            throw ApiException.invalid("postback", "postback is required");
        }
        c.lastUpdatedAt = seconds();
        return Reply.empty();
    }

    /** Multipart upload: the file becomes a message; its size is what the stand-in keeps of it. */
    private Reply uploadFile(Req req) {
        Conversation c = conversation(req);
        Map<String, Object> m = obj("_id", store.randomToken(12), "authorId", c.appUserId, "role", "appUser",
                "received", seconds(), "type", "file", "mediaSize", req.body == null ? 0 : req.body.length(),
                "mediaUrl", baseUrl + "v2/files/" + store.randomToken(8));
        c.messages.add(m);
        return Reply.json(obj("messageId", m.get("_id")));
    }

    private Reply conversationReply(Conversation c) {
        int from = Math.max(0, c.messages.size() - 50);
        return Reply.json(obj("conversation", conversationDto(c, false), "messages", c.messages.subList(from, c.messages.size()),
                "hasPrevious", from > 0));
    }

    private Map<String, Object> conversationDto(Conversation c, boolean withLastMessage) {
        long unread = c.messages.stream().filter(m -> !"appUser".equals(m.get("role"))
                && (Double) m.get("received") > c.lastRead).count();
        List<Map<String, Object>> last = withLastMessage && !c.messages.isEmpty()
                ? List.of(c.messages.get(c.messages.size() - 1)) : List.of();
        return obj("_id", c.id, "displayName", c.displayName, "description", null, "iconUrl", null, "type", c.type,
                "isDefault", store.conversations.values().stream().filter(x -> x.appUserId.equals(c.appUserId))
                        .findFirst().map(x -> x == c).orElse(false),
                "appMakers", List.of(), "appMakerLastRead", null, "lastUpdatedAt", c.lastUpdatedAt,
                "participants", List.of(obj("_id", c.appUserId + "-p", "appUserId", c.appUserId,
                        "unreadCount", (int) unread, "lastRead", c.lastRead)),
                "messages", last, "metadata", c.metadata);
    }

    private Map<String, Object> appUserDto(AppUser u) {
        List<Object> clients = new ArrayList<>();
        u.clients.keySet().forEach(id -> clients.add(obj("id", id, "platform", "android", "active", true)));
        return obj("_id", u.id, "userId", u.externalId, "givenName", u.givenName, "surname", null, "email", null,
                "locale", u.locale, "signedUpAt", Json.time(u.signedUpAt, null), "clients", clients,
                "pendingClients", List.of(), "properties", Map.of());
    }

    private Map<String, Object> appUserResponse(AppUser u, String sessionToken) {
        List<Object> conversations = store.conversations.values().stream().filter(c -> c.appUserId.equals(u.id))
                .map(c -> (Object) conversationDto(c, true)).toList();
        return obj("appUser", appUserDto(u),
                "settings", obj("realtime", obj("enabled", false, "baseUrl", baseUrl, "retryInterval", 30,
                        "maxConnectionAttempts", 0, "connectionDelay", 0), "typing", obj("enabled", false)),
                "conversations", conversations, "conversationsPagination", obj("hasMore", false), "hasMore", false,
                "sessionToken", sessionToken);
    }

    // ---- offers SDK ----

    /** NetworkExperienceResponse: a session for the view the app asked about, with no placements to show. */
    private Reply experiences(Req req) {
        JsonObject b = req.body();
        String viewName = Json.str(b, "viewName", "pageIdentifier");
        if (viewName == null) {
            throw ApiException.invalid("viewName", "viewName is required");
        }
        String session = Store.orElse(req.header("rokt-session-id"), "rs_" + store.randomToken(8));
        String token = Base64.getUrlEncoder().withoutPadding()
                .encodeToString((session + ":" + viewName).getBytes(StandardCharsets.UTF_8));
        store.offerEvents.computeIfAbsent(session, k -> new ArrayList<>()).add(b);
        return Reply.json(obj("sessionId", session, "token", token,
                "placementContext", obj("roktTagId", Store.orElse(req.header("rokt-tag-id"), viewName),
                        "pageInstanceGuid", store.randomToken(16), "token", token),
                "placements", List.of(), "plugins", List.of()))
                .header("rokt-session-id", session);
    }

    private Reply recordOffer(Req req, String kind) {
        String session = Store.orElse(req.header("rokt-session-id"), "none");
        JsonElement body = req.bodyElement();
        if (!body.isJsonArray() && !body.isJsonObject()) {
            throw ApiException.invalid(kind, "A JSON body is required");
        }
        store.offerEvents.computeIfAbsent(session, k -> new ArrayList<>()).add(body);
        return Reply.empty();
    }
}
