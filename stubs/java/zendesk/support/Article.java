// Stand-in for the support SDK's help-centre article model (no registry serves that library). Only what the app's code uses.
package zendesk.support;

public class Article {
    private final Long id;
    private final String title;

    public Article(Long id) {
        this(id, null);
    }

    public Article(Long id, String title) {
        this.id = id;
        this.title = title;
    }

    public Long getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }
}
