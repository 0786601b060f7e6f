/*
 * onCreate wires the chain by hand: a Retrofit instance for the configured host, the brands and
 * articles APIs, a repository and a view model made through its factory. Input from link taps and
 * the retry button reaches the view model as GuideArticleAction values through process. While the
 * activity is started, it renders each view state and carries out each one-off effect. The first
 * Open is sent only on a fresh start.
 */
package ui.guidearticle

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.api.ArticlesApi
import app.api.BrandsApi
import app.network.di.JsonConverterProvider
import app.network.di.Placeholder
import app.network.di.RetrofitProvider
import app.ui4.EnvConfig
import com.soldevex.jp.R
import dispatcher.MessagingEventDispatcher
import guide.data.GuideKitSettings
import guidekit.GuideKitRepository
import kotlinx.coroutines.launch
import okhttp3.OkHttpClient

/**
 * A help-centre article: its title and body, fetched from the help centre of the app's API host. Links in the body
 * that are articles of the help centre open here; other links open outside the app.
 */
class GuideArticleActivity : AppCompatActivity() {

    private lateinit var viewModel: GuideArticleViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_guide_article)
        val baseUrl = EnvConfig.fromSettings().baseUrl
        // Trimming trailing slashes and then adding one leaves exactly one, which Retrofit
        // requires of a base URL; for example, "host//" becomes "host/".
        val retrofit = RetrofitProvider(Placeholder(), { baseUrl.trimEnd('/') + "/" }, { OkHttpClient() }, JsonConverterProvider()).get()
        // Without a channel, the brands of every channel count.
        val settings = GuideKitSettings(baseUrl, intent.getStringExtra(EXTRA_CHANNEL_ID).orEmpty())
        val guideKit = GuideKitRepository(retrofit.create(BrandsApi::class.java), settings, retrofit.create(ArticlesApi::class.java))
        // ViewModelProvider keeps one view model per activity across recreation, so the factory
        // runs only when none exists yet.
        viewModel = ViewModelProvider(this, GuideArticleViewModelFactory(guideKit, MessagingEventDispatcher(), this, intent.extras))[GuideArticleViewModel::class.java]

        findViewById<WebView>(R.id.guide_article_body).webViewClient = object : WebViewClient() {
            // Returning true stops the WebView from loading any link itself, so every navigation,
            // including links inside the article body, goes through the view model.
            override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
                viewModel.process(GuideArticleAction.Open(request.url.toString()))
                return true
            }
        }
        findViewById<View>(R.id.guide_article_retry).setOnClickListener { viewModel.process(GuideArticleAction.Retry) }

        lifecycleScope.launch {
            // Collection starts each time the activity reaches STARTED and stops below it, so no
            // state is rendered and no effect is handled while the activity is stopped.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // A StateFlow's collect never returns, so it runs in its own coroutine; otherwise
                // the effects collection after it would never start.
                launch { viewModel.viewStateFlow.collect(::render) }
                viewModel.actions.collect(::handle)
            }
        }
        // On recreation the retained view model already holds the article, so opening it again
        // would reload it. A missing URL extra is sent as an empty string.
        if (savedInstanceState == null) viewModel.process(GuideArticleAction.Open(intent.getStringExtra(EXTRA_URL).orEmpty()))
    }

    /**
     * Progress shows for Loading and Switching, and the error text and retry button show only for
     * Error. Title and body change only for Loaded, so other states leave the last article's
     * content in place.
     */
    private fun render(state: GuideArticleViewState) {
        val failed = state is GuideArticleViewState.Error
        findViewById<View>(R.id.guide_article_progress).visibility =
            if (state is GuideArticleViewState.Loading || state is GuideArticleViewState.Switching) View.VISIBLE else View.GONE
        findViewById<View>(R.id.guide_article_error).visibility = if (failed) View.VISIBLE else View.GONE
        findViewById<View>(R.id.guide_article_retry).visibility = if (failed) View.VISIBLE else View.GONE
        if (state is GuideArticleViewState.Loaded) {
            findViewById<TextView>(R.id.guide_article_title).text = state.title
            // Passing currentUrl as the base URL lets relative links and resources in the body
            // resolve against the article's own address.
            findViewById<WebView>(R.id.guide_article_body).loadDataWithBaseURL(state.currentUrl, state.htmlBody, "text/html", "utf-8", null)
        }
    }

    private fun handle(effect: GuideArticleEffect) {
        when (effect) {
            is GuideArticleEffect.OpenArticle -> startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(effect.url)))
            is GuideArticleEffect.ShareArticle -> startActivity(
                Intent.createChooser(Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, effect.url), null)
            )
            // Nothing to go back to: back to the article list.
            GuideArticleEffect.RefreshArticles -> finish()
        }
    }

    companion object {
        const val EXTRA_URL = "article_url"
        const val EXTRA_CHANNEL_ID = "channel_id"

        /**
         * Only the URL extra is set; the channel id stays absent, which onCreate reads as an empty
         * string.
         */
        fun intent(context: Context, url: String): Intent =
            Intent(context, GuideArticleActivity::class.java).putExtra(EXTRA_URL, url)
    }
}
