// Stand-in for the support SDK's article screen (no registry serves that library, and its UI can't
// run here): the builder keeps its settings and show() opens nothing. Only what the app's code uses.
package zendesk.support.guide;

import android.content.Context;

public final class ViewArticleActivity {
    private ViewArticleActivity() {
    }

    public static Builder builder(long articleId) {
        return new Builder(articleId);
    }

    public static final class Builder {
        private final long articleId;
        private boolean contactUsButtonVisible = true;

        Builder(long articleId) {
            this.articleId = articleId;
        }

        public Builder withContactUsButtonVisible(boolean visible) {
            this.contactUsButtonVisible = visible;
            return this;
        }

        public void show(Context context) {
        }
    }
}
