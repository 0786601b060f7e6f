package stubs.backend;

import com.sun.net.httpserver.Headers;
import java.util.List;
import java.util.Set;

/**
 * Background and system side of the backend stand-in: the service's own status, which every answer
 * carries in the "app-status" header the app's version check reads ("maintenance" while the
 * operator has the service in maintenance, else "deprecated" or "discontinued" once the operator
 * retires the app's version), and the push tokens registered per user.
 */
final class SystemRoutes {

    private final Store store;
    private volatile boolean maintenance;
    private volatile String versionStatus;

    SystemRoutes(Store store) {
        this.store = store;
    }

    void register(Http.Router r) {
        // The push-token endpoints (api/v4/utilities/token) live in AccountRoutes.
    }

    void setMaintenance(boolean on) {
        maintenance = on;
    }

    void setVersionStatus(String status) {
        versionStatus = status;
    }

    /** The "app-status" header value for an answer, or null when the service runs normally. */
    String appStatus(Headers requestHeaders) {
        return maintenance ? "maintenance" : versionStatus;
    }

    /** The push tokens a user has registered (empty for an unknown login). */
    List<String> pushTokensOf(String login) {
        Store.User u = store.findUserByLogin(login);
        return u == null ? List.of() : List.copyOf(u.pushTokens);
    }
}
