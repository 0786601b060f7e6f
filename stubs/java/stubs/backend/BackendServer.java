/*
 * Stand-in for the app's backend, for tests and local runs.
 *
 * The real API (api.consumer.JpApi and OAuthApi, the promotions API, app.api.BrandsApi, the messaging
 * REST API in app.rest and the offers SDK's network.api.RoktApi) can't be reached from here. This is
 * a small working replacement on 127.0.0.1: it keeps users, tokens, listings, vehicles, cards,
 * bookings, payments, promotions, consents and conversations in memory, loads its seed data from
 * /backend/seed.json on the class path, and computes every answer from the request and that state.
 * Payments go through a billing stand-in that declines every charge unless a test switches it on
 * with setPaymentsSucceed(true).
 */
package stubs.backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.Clock;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicLong;

/** The backend stand-in's HTTP server, bound to 127.0.0.1. */
public final class BackendServer {

    private final HttpServer server;
    private final ExecutorService executor;
    private final Store store = new Store();
    private final Http.Router router = new Http.Router();
    private final AtomicLong requestIds = new AtomicLong();
    private volatile boolean logRequests;
    private volatile boolean reachable = true;
    private final SystemRoutes system = new SystemRoutes(store);

    private BackendServer(int port) throws IOException {
        store.loadSeed(BackendServer.class.getResourceAsStream("/backend/seed.json"));
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        Views views = new Views(store);
        new AccountRoutes(store, views).register(router);
        new ParkingRoutes(store, views).register(router);
        new SideRoutes(store, baseUrl()).register(router);
        new SearchRoutes(store).register(router);
        new HelpRoutes(store).register(router);
        system.register(router);
        executor = Executors.newFixedThreadPool(4, runnable -> {
            Thread t = new Thread(runnable, "backend-stand-in");
            t.setDaemon(true);
            return t;
        });
        server.setExecutor(executor);
        server.createContext("/", this::handle);
        server.start();
    }

    /** Starts a server on 127.0.0.1; port 0 picks any free port. */
    public static BackendServer start(int port) {
        try {
            return new BackendServer(port);
        } catch (IOException e) {
            throw new IllegalStateException("Could not start the backend stand-in on port " + port, e);
        }
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /** The base URL to give the app, e.g. "http://127.0.0.1:8089/". */
    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    /** Billing switch: false (the default) declines every charge; true lets charges through. */
    public void setPaymentsSucceed(boolean succeed) {
        synchronized (store) {
            store.paymentsSucceed = succeed;
        }
    }

    public boolean paymentsSucceed() {
        synchronized (store) {
            return store.paymentsSucceed;
        }
    }

    /** Replaces the server's clock (booking status, token expiry and prices depend on "now"). */
    public void setClock(Clock clock) {
        synchronized (store) {
            store.clock = clock;
        }
    }

    /** The last code or token "sent" by SMS or email to this phone number or address, or null. */
    public String lastCodeSentTo(String recipient) {
        synchronized (store) {
            for (int i = store.outbox.size() - 1; i >= 0; i--) {
                Store.Message m = store.outbox.get(i);
                if (recipient.equalsIgnoreCase(m.recipient())) {
                    return m.code();
                }
            }
            return null;
        }
    }

    /** The barriers opened so far ("501 opened for user 7 at ..."), oldest first. */
    public List<String> barriersOpened() {
        synchronized (store) {
            return List.copyOf(store.barrierLog);
        }
    }

    /** Every text "sent" to this phone number or address, oldest first. */
    public List<String> messagesSentTo(String recipient) {
        synchronized (store) {
            return store.outbox.stream().filter(m -> recipient.equalsIgnoreCase(m.recipient()))
                    .map(Store.Message::text).toList();
        }
    }

    /** Service status switch: true puts the service in maintenance (every answer says so), false ends it. */
    public void setMaintenance(boolean on) {
        system.setMaintenance(on);
    }

    /** Network switch: false drops every request unanswered, as when the phone has no internet; true answers again. */
    public void setReachable(boolean on) {
        reachable = on;
    }

    /** The support status of the app's version ("deprecated", "discontinued"), or null while it is supported. */
    public void setVersionStatus(String status) {
        system.setVersionStatus(status);
    }

    /** The push tokens the user with this email or phone has registered. */
    public List<String> pushTokensOf(String login) {
        synchronized (store) {
            return system.pushTokensOf(login);
        }
    }

    /** The communication choices (e-mail and SMS opt-ins) the user with this e-mail or phone number saved. */
    public Map<String, Boolean> communicationPrefsOf(String login) {
        synchronized (store) {
            Store.User u = store.findUserByLogin(login);
            return u == null ? Map.of() : Map.copyOf(u.communicationPrefs);
        }
    }

    /** The order identifiers the referral partner recorded for the customer with this e-mail, oldest first. */
    public List<String> referralOrdersOf(String email) {
        synchronized (store) {
            return store.referralOrders.stream().filter(o -> email.equalsIgnoreCase((String) o.get("customer")))
                    .map(o -> (String) o.get("orderIdentifier")).toList();
        }
    }

    /** Prints one line per request to standard error. */
    public void setLogRequests(boolean log) {
        logRequests = log;
    }

    private void handle(HttpExchange exchange) throws IOException {
        if (!reachable) {
            exchange.close();
            return;
        }
        String method = exchange.getRequestMethod().toUpperCase();
        String path = exchange.getRequestURI().getPath();
        String requestId = "req-" + requestIds.incrementAndGet();
        Http.Reply reply;
        try (InputStream in = exchange.getRequestBody()) {
            byte[] raw = in.readAllBytes();
            String body = new String(raw, StandardCharsets.UTF_8);
            Map<String, String> params = new LinkedHashMap<>();
            Http.Handler handler = router.match(method, path, params);
            if (handler == null) {
                throw new ApiException(404, 4004, "No route for " + method + " " + path, null);
            }
            Http.Req req = new Http.Req(method, path, params, exchange.getRequestURI().getRawQuery(),
                    exchange.getRequestHeaders(), body, raw, store);
            synchronized (store) {
                reply = handler.handle(req);
            }
        } catch (ApiException e) {
            reply = Http.Reply.json(e.status, Json.obj("error", e.code, "message", e.getMessage(), "meta", e.meta));
        } catch (RuntimeException e) {
            e.printStackTrace();
            reply = Http.Reply.json(500, Json.obj("error", 1000, "message", "Internal error: " + e, "meta", null));
        }
        if (logRequests) {
            System.err.println(method + " " + exchange.getRequestURI() + " -> " + reply.status);
        }
        exchange.getResponseHeaders().set("x-request-id", requestId);
        String appStatus = system.appStatus(exchange.getRequestHeaders());
        if (appStatus != null) {
            exchange.getResponseHeaders().set("app-status", appStatus);
        }
        reply.headers.forEach((k, v) -> exchange.getResponseHeaders().set(k, v));
        if (reply.contentType != null) {
            exchange.getResponseHeaders().set("Content-Type", reply.contentType);
        }
        boolean noBody = reply.body.length == 0 || "HEAD".equals(method);
        exchange.sendResponseHeaders(reply.status, noBody ? -1 : reply.body.length);
        if (!noBody) {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(reply.body);
            }
        }
        exchange.close();
    }

    /** Runs the stand-in until killed: port from args[0], else -Dbackend.port, else 8089. */
    public static void main(String[] args) throws InterruptedException {
        int port = Integer.parseInt(args.length > 0 ? args[0] : System.getProperty("backend.port", "8089"));
        BackendServer server = start(port);
        server.setLogRequests(true);
        System.out.println(server.baseUrl());
        System.out.flush();
        Thread.currentThread().join();
    }
}
