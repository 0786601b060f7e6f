// Stand-in for the support SDK's article screen (no registry serves that library, and its UI can't
// run here): show() looks the article up at the help centre of the app's API host (the environment
// config's base URL, so the backend replacement answers) and opens its link in the app's own
// help-centre article screen. Only what the app's code uses.
package zendesk.support.guide;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import app.ui4.EnvConfig;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import org.json.JSONObject;
import ui.guidearticle.GuideArticleActivity;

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
            if (context == null) {
                return;
            }
            String base = EnvConfig.Companion.fromSettings().getBaseUrl().replaceAll("/+$", "");
            Request request = new Request.Builder().url(base + "/api/v2/help_center/articles/" + articleId + ".json").build();
            Handler main = new Handler(Looper.getMainLooper());
            new Thread(() -> {
                try (Response response = new OkHttpClient().newCall(request).execute()) {
                    if (!response.isSuccessful() || response.body() == null) {
                        Log.w("ViewArticleActivity", "article " + articleId + ": " + response.code());
                        return;
                    }
                    String url = new JSONObject(response.body().string()).getJSONObject("article").getString("html_url");
                    main.post(() -> {
                        Intent intent = GuideArticleActivity.Companion.intent(context, url);
                        if (!(context instanceof android.app.Activity)) {
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        }
                        context.startActivity(intent);
                    });
                } catch (Exception e) {
                    Log.w("ViewArticleActivity", "article " + articleId, e);
                }
            }).start();
        }
    }
}
