// Stand-in for the support SDK's help-centre provider (no registry serves that library): it lists the help-centre
// articles from the help-centre API of the app's API host (the environment config's base URL, so the backend
// replacement answers), optionally only those carrying a label. Only what the app's code uses.
package zendesk.support

import android.os.Handler
import android.os.Looper
import app.ui4.EnvConfig
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONObject
import java.io.IOException

open class HelpCenterProvider {
    private val client = OkHttpClient()
    private val main = Handler(Looper.getMainLooper())

    /** The articles (labelled [labelNames] when given), handed to [callback] on the main thread. */
    open fun getArticles(labelNames: String?, callback: (Result<List<Article>>) -> Unit) {
        val url = EnvConfig.fromSettings().baseUrl.toHttpUrl().newBuilder()
            .addPathSegments("api/v2/help_center/articles.json")
            .apply { if (labelNames != null) addQueryParameter("label_names", labelNames) }
            .build()
        Thread {
            val result = runCatching {
                client.newCall(Request.Builder().url(url).build()).execute().use { response ->
                    val body = response.body?.string().orEmpty()
                    if (!response.isSuccessful) throw IOException("help centre answered ${response.code}: $body")
                    val list = JSONObject(body).getJSONArray("articles")
                    (0 until list.length()).map { i ->
                        val item = list.getJSONObject(i)
                        Article(item.getLong("id"), item.optString("title"))
                    }
                }
            }
            main.post { callback(result) }
        }.start()
    }
}
