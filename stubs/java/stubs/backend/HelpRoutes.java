package stubs.backend;

import stubs.backend.Http.Reply;
import stubs.backend.Http.Req;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import static stubs.backend.Json.obj;

/**
 * The help centre's article list (help-centre API shape: articles, count), which the support SDK's FAQ list reads:
 * the articles the store holds, only those carrying one of the asked labels when label_names is given.
 */
final class HelpRoutes {

    private final Store store;

    HelpRoutes(Store store) {
        this.store = store;
    }

    void register(Http.Router r) {
        r.add("GET", "/api/v2/help_center/articles.json", this::articles);
    }

    private Reply articles(Req req) {
        String labels = req.q("label_names");
        List<String> wanted = labels == null || labels.isBlank() ? List.of() : Arrays.asList(labels.split(","));
        List<Map<String, Object>> found = new ArrayList<>();
        synchronized (store) {
            for (Map<String, Object> article : store.helpArticles) {
                Object own = article.get("label_names");
                if (wanted.isEmpty() || (own instanceof List<?> list && wanted.stream().anyMatch(list::contains))) {
                    found.add(article);
                }
            }
        }
        return Reply.json(obj("articles", found, "count", found.size()));
    }
}
