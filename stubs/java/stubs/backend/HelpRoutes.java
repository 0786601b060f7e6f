/*
 * Serves the help-centre article routes from the store's in-memory article and brand lists,
 * reading them under the store lock. The list route keeps every article when label_names is absent
 * or blank, and otherwise keeps those whose own label list contains any of the comma-separated
 * asked labels. The single-article routes take the id from the path, with or without ".json", and
 * answer 404 when it is not a number or matches no article. A view POST adds one to that article's
 * stored count.
 */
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
 * the articles the store holds, only those carrying one of the asked labels when label_names is given. One article
 * (with or without a locale in the path; its html_url on the default brand's help centre), its attachments, and a
 * view count that the article screen raises.
 */
final class HelpRoutes {

    private final Store store;

    HelpRoutes(Store store) {
        this.store = store;
    }

    void register(Http.Router r) {
        r.add("GET", "/api/v2/help_center/articles.json", this::articles);
        r.add("GET", "/api/v2/help_center/articles/{id}", req -> Reply.json(obj("article", view(article(req)))));
        r.add("GET", "/api/v2/help_center/{locale}/articles/{id}", req -> Reply.json(obj("article", view(article(req)))));
        r.add("GET", "/api/v2/help_center/{locale}/articles/{id}/attachments.json", this::attachments);
        r.add("POST", "/api/v2/help_center/{locale}/articles/{id}/views.json", this::recordView);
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

    /** The article named by the path's "{id}" segment (with or without ".json"). */
    private Map<String, Object> article(Req req) {
        String segment = req.params.get("id");
        long id;
        try {
            id = Long.parseLong(segment.endsWith(".json") ? segment.substring(0, segment.length() - 5) : segment);
        } catch (NumberFormatException e) {
            throw ApiException.notFound("article");
        }
        synchronized (store) {
            for (Map<String, Object> article : store.helpArticles) {
                if (((Number) article.get("id")).longValue() == id) {
                    return article;
                }
            }
        }
        throw ApiException.notFound("article");
    }

    private Map<String, Object> view(Map<String, Object> article) {
        long id = ((Number) article.get("id")).longValue();
        String locale = String.valueOf(article.get("locale"));
        String brandUrl = "";
        synchronized (store) {
            for (Map<String, Object> brand : store.brands) {
                if (Boolean.TRUE.equals(brand.get("default"))) {
                    brandUrl = String.valueOf(brand.get("brand_url"));
                }
            }
        }
        return obj("id", id, "locale", locale, "html_url", brandUrl + "/hc/" + locale + "/articles/" + id,
                "title", article.get("title"), "body", article.get("body"),
                "view_count", article.getOrDefault("view_count", 0));
    }

    private Reply attachments(Req req) {
        List<Map<String, Object>> found = new ArrayList<>();
        if (article(req).get("attachments") instanceof List<?> own) {
            for (Object o : own) {
                Map<?, ?> a = (Map<?, ?>) o;
                found.add(obj("id", ((Number) a.get("id")).longValue(), "file_name", a.get("file_name"),
                        "content_type", a.get("content_type"), "content_url", a.get("content_url"),
                        "size", a.get("size") == null ? null : ((Number) a.get("size")).longValue()));
            }
        }
        return Reply.json(obj("article_attachments", found));
    }

    private Reply recordView(Req req) {
        Map<String, Object> article = article(req);
        synchronized (store) {
            article.put("view_count", ((Number) article.getOrDefault("view_count", 0)).intValue() + 1);
        }
        return Reply.empty();
    }
}
