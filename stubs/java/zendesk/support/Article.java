// Stand-in for the support SDK's help-centre article model (no registry serves that library). Only what the app's code uses.
package zendesk.support;

public class Article {
    private final Long id;

    public Article(Long id) {
        this.id = id;
    }

    public Long getId() {
        return id;
    }
}
