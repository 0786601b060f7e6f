/*
 * Shows a web page inside the app in a WebView, adding login cookies, extra request headers and a
 * load timeout. onCreate first works out a config. That is either the parcelable stored under
 * "extra_web_view_config" by WebViewIntents, or one derived from a deep link. buildUrl turns the
 * config into a URL, and loadInitialUrl loads it, first sending unauthenticated users to
 * registration when the config's visible flag asks for it. ActivityWebViewClient drives the
 * loading state: showLoading arms a one-minute timeout that closes the screen, and showPage
 * cancels it. Non-web links are handed to other apps, and every other navigation is reloaded with
 * the same headers.
 */
package com.soldevex.common.ui.activity

import advertising.ConfigHolder
import advertising.DeepLinkMatcher
import advertising.logException
import advertising.logInfo
import analytics.ExponeaSetup
import android.annotation.SuppressLint
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.MailTo
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.KeyEvent
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.webkit.CookieManager
import android.webkit.JavascriptInterface
import android.webkit.ValueCallback
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.FragmentActivity
import app.analytics4.Ampli
import app.camera.WebRefreshListener
import app.location.LocationProvider
import app.network.UserAgentFactory
import app.payment.intent.UserManager
import app.ui.binding.RefreshableWebBinding
import app.ui7.WebViewActivityBase
import app.ui7.WebViewState as WebViewConfig
import app.ui7.WebViewScrollListener
import app.usermanagement.viewmodel.retrieveLatestUser
import com.soldevex.common.R
import com.soldevex.feature.usermanagement.ui.activity.RegistrationActivity
import com.soldevex.feature.usermanagement.ui.activity.RegistrationConfig
import javax.inject.Inject
import app.analytics4.session

/**
 * Subclasses may override the open hooks (isPageLoaded, addJsInterface, buildUrl,
 * createWebViewClient, configureSettings, updateTitle). The page lifecycle callbacks, onDestroy
 * and onKeyDown are final, so the loading and timeout handling stays the same for every subclass.
 */
open class WebViewActivity : WebViewActivityBase() {
    /**
     * Its envConfig.webUrl is the base for relative subtitles in buildUrl, the cookie domain in
     * onCreate and the reference host for isOwnSite.
     */
    @Inject
    lateinit var soldeVexEnvironmentConfig: ConfigHolder

    @Inject
    lateinit var userManager: UserManager

    @Inject
    lateinit var exponea: ExponeaSetup

    @Inject
    lateinit var intentDeepLinkResolver: DeepLinkMatcher

    @Inject
    lateinit var locationManager: LocationProvider

    @Inject
    lateinit var ampli: Ampli

    /**
     * Assigned in onCreate before any web client exists. Every UI method below reads it, so none
     * of them may run earlier.
     */
    lateinit var binding: RefreshableWebBinding
    /**
     * Assigned near the end of intent handling in onCreate. onDestroy also reads it, so it is only
     * read safely once onCreate has got past the intent checks.
     */
    lateinit var config: WebViewConfig
    /**
     * Built once in onCreate, including any standalone query parameter. loadInitialUrl reads it
     * again after registration returns.
     */
    private var currentUrl: String? = null
    /**
     * Public so other code can set it before pickMediaLauncherBase is launched. The launcher's
     * result forwards the picked URIs to it, if one is set.
     */
    var filePathCallback: ValueCallback<Array<Uri>>? = null
    /**
     * Copied from config.required. It decides both whether the refresh layout is enabled and
     * whether the scroll listener is attached.
     */
    private var pullToRefreshEnabled: Boolean = false

    /**
     * Bound to the main looper, so the timeout runnable runs on the UI thread, where it shows a
     * Toast and calls finish.
     */
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Registered as a field initializer because activity result launchers must be registered
     * before the activity reaches STARTED. Picking is limited to 5 visual media items.
     */
    val pickMediaLauncherBase = registerForActivityResult(ActivityResultContracts.PickMultipleVisualMedia(5)) {
        filePathCallback?.onReceiveValue(it.toTypedArray())
    }

    /**
     * When registration returns, an authenticated session retries loadInitialUrl, which now passes
     * its login check. Any other outcome closes the screen.
     */
    private val registrationLauncherBase =
        registerForActivityResult(RegistrationActivity.RegistrationActivityContract()) {
            if (userManager.session.isAuthenticated()) {
                loadInitialUrl()
            } else {
                finish()
            }
        }

    /**
     * Posted by showLoading. If no showPage removes it within the delay, the user sees the load
     * error and the activity finishes.
     */
    private val loadTimeoutRunnable =
        Runnable {
            Toast.makeText(this, this.getString(R.string.webview_load_error), Toast.LENGTH_LONG)
                .show()
            finish()
        }

    /**
     * Treats a page as loaded only when the WebView reports exactly 100 progress. A null WebView
     * gives false.
     */
    open fun isPageLoaded(webView: WebView?): Boolean = webView?.progress == 100

    /**
     * The userId is captured when createWebViewClient runs and is used only for the identify
     * script in onPageFinished.
     */
    open inner class ActivityWebViewClient(
        private val userId: Int?,
    ) : WebViewClient() {
        final override fun onPageStarted(
            view: WebView?,
            url: String?,
            favicon: Bitmap?,
        ) {
            super.onPageStarted(view, url, favicon)
            // Every page start posts another timeout. showPage's removeCallbacks clears all
            // pending copies at once.
            showLoading()
        }

        final override fun onLoadResource(
            view: WebView?,
            url: String?,
        ) {
            super.onLoadResource(view, url)

            // Lets the page appear as soon as progress hits 100 while sub-resources are still
            // being fetched, before onPageFinished arrives.
            if (isPageLoaded(view)) {
                showPage()
            }
        }

        final override fun onPageFinished(
            webView: WebView?,
            url: String?,
        ) {
            // Each javascript: URL runs in the loaded page. The first sets a global flag the page
            // can test; the next three hide the smart banner, header and footer if they are
            // present.
            webView?.loadUrl("javascript:window.JP_ANDROID = true;")
            webView?.loadUrl(buildHideElementScript("#smartbanner"))
            webView?.loadUrl(buildHideElementScript(".c-header"))
            webView?.loadUrl(buildHideElementScript(".c-footer"))

            // Only runs for a non-null user id. For example, id 42 produces
            // "analytics.identify(42)", which runs only when the page defines analytics.
            userId?.let {
                val script = "javascript:if(analytics) { analytics.identify(%1\$s) }".format(it)
                webView?.loadUrl(script)
            }
            // Stops the pull-to-refresh spinner that a refresh gesture may have started before
            // this load.
            binding.refreshLayout.isRefreshing = false
            showPage()
        }

        /**
         * Always returns true, so the WebView never navigates on its own. Each URL is either
         * handed to another app or reloaded here with buildHeaders. A null view or url returns
         * true and loads nothing.
         */
        override fun shouldOverrideUrlLoading(
            view: WebView?,
            url: String?,
        ): Boolean {
            logInfo("WebViewActivity", "webViewUrl: $url")

            var intent: Intent? = null

            if (view != null && url != null) {
                when {
                    // The branches are checked in order, so a tel: link containing ".pdf" still
                    // opens the dialer.
                    url.startsWith("tel:") -> {
                        intent =
                            Intent(Intent.ACTION_DIAL).apply {
                                data = Uri.parse(url)
                            }
                    }

                    // All four messaging schemes send the whole URL as the intent data, with an
                    // empty sms_body extra.
                    url.startsWith("sms:") ||
                        url.startsWith("smsto:") ||
                        url.startsWith("mms:") ||
                        url.startsWith("mmsto:") -> {
                        intent = Intent(Intent.ACTION_SENDTO, Uri.parse(url)).apply {
                            putExtra("sms_body", "")
                        }
                    }

                    url.startsWith("mailto:") -> {
                        val mailTo = MailTo.parse(url)
                        val i = Intent(Intent.ACTION_SEND)
                        i.putExtra(Intent.EXTRA_EMAIL, arrayOf(mailTo.to))
                        i.putExtra(Intent.EXTRA_TEXT, mailTo.body)
                        i.putExtra(Intent.EXTRA_SUBJECT, mailTo.subject)
                        i.putExtra(Intent.EXTRA_CC, mailTo.cc)
                        i.type = "*/*"
                        intent = i
                    }

                    // Matches ".pdf" anywhere in the URL, including its query string, and asks a
                    // viewer app to open it as a PDF.
                    url.contains(".pdf") -> {
                        intent =
                            Intent(Intent.ACTION_VIEW).apply {
                                setDataAndType(Uri.parse(url), "application/pdf")
                            }
                    }

                    url.contains("whatsapp://") || url.contains("fb-messenger://") -> {
                        intent =
                            Intent(Intent.ACTION_VIEW).apply {
                                data = Uri.parse(url)
                            }
                    }
                }

                // If no app can handle the intent, the miss is only logged and the link is still
                // consumed, so the WebView stays on the current page.
                if (intent != null) {
                    try {
                        view.context.startActivity(intent)
                    } catch (e: ActivityNotFoundException) {
                        logInfo("WebViewActivity", "no activity found to handle webViewUrl: $url")
                    }

                    return true
                }
            }

            // Reloading through loadUrl with headers is how the custom headers reach every in-page
            // navigation, not only the first load.
            if (url != null && view != null) {
                val webView: WebView = view
                val headers: Map<String, String> = buildHeaders()

                webView.loadUrl(url, headers)
            }

            return true
        }

        /**
         * Writes the same header names and values as buildHeaders onto each resource request, then
         * defers to the default behaviour, which lets the WebView fetch the resource itself.
         */
        override fun shouldInterceptRequest(
            view: WebView?,
            request: WebResourceRequest?,
        ): WebResourceResponse? {
            if (request != null) {
                request.requestHeaders?.set("X-Requested-With", "")
                request.requestHeaders?.set("X-JP-WEBVIEW", "true")
                request.requestHeaders?.set("X-USER-COUNTRY-CODE", if (locationManager.isBackgroundAllowed()) "US" else "GB")
                ampli.session?.let {
                    request.requestHeaders?.set("X-JP-AMPLITUDE-SESSION-ID", it.sessionId.toString())
                }
            }
            return super.shouldInterceptRequest(view, request)
        }
    }

    /**
     * Exposes JsInterface to page scripts under the name "AppInterface". It is open so subclasses
     * can add a different bridge.
     */
    open fun addJsInterface(webView: WebView) {
            val jsInterface = JsInterface()
            webView.addJavascriptInterface(jsInterface, "AppInterface")
        }

    @SuppressLint("SetJavaScriptEnabled", "JavascriptInterface")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        exponea.handleIntent(intent)

        binding =
            RefreshableWebBinding.inflate(layoutInflater).apply {
                refreshLayout.setOnRefreshListener(
                    WebRefreshListener(this, this@WebViewActivity),
                )
            }
        setContentView(binding.root)

        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // Either token alone is enough to set cookies. With neither token, every cookie is cleared
        // so a previous user's session cannot carry over.
        val oAuthToken = userManager.session.oAuthToken
        val legacyToken: String? = userManager.userRepository.currentUser?.legacyToken
        // Any exception during cookie setup is only logged, and the screen continues without
        // cookies.
        try {
            val cookieManager = CookieManager.getInstance()
            if (oAuthToken == null && legacyToken == null) {
                cookieManager.removeAllCookies(null)
            } else {
                val domain = soldeVexEnvironmentConfig.envConfig.webUrl
                cookieManager.setAcceptCookie(true)

                oAuthToken?.let {
                    // Each cookie is written as "name=value;" for the configured web URL. The
                    // OAuth token contributes only its access token.
                    cookieManager.setCookie(domain, "jp_access" + "=" + it.accessToken + ";")
                }
                legacyToken?.let {
                    cookieManager.setCookie(domain, "PAMH-API-TOKEN" + "=" + it + ";")
                }
            }
        } catch (ignored: Exception) {
            logException(ignored)
        }

        val intent = intent
        // Without a launching intent there is nothing to show, so the activity closes before any
        // config is set.
        if (intent == null) {
            finish()
            return
        } else {
            // A config passed as an extra wins outright. Deep-link matching below runs only when
            // it is absent.
            val configFromExtra: WebViewConfig? = intent.getParcelableExtra("extra_web_view_config")
            var webViewConfig: WebViewConfig = configFromExtra ?: WebViewConfig()
            if (configFromExtra == null) {
                var networkIntent = false
                // Only a VIEW intent with data counts as an external link. Only such links are
                // tracked and may use the own-site fallback further down.
                if (intent.action != null && Intent.ACTION_VIEW == intent.action && intent.data != null) {
                    networkIntent = true
                }

                if (networkIntent) {
                    ampli.trackDeepLink(intent.data?.toString() ?: "")
                }

                // All four matchers are called one after another with no short-circuit. Whichever
                // matcher's block runs last decides webViewConfig.
                val handledWebPage =
                    intentDeepLinkResolver.handleDeepLink(
                        intent,
                        listOf(
                            R.string.route_web_page,
                            R.string.route_web,
                        ),
                    ) {
                        // Takes url, title and subtitle from query parameters. The url is dropped
                        // unless isOwnSite accepts its host, so a foreign url with no subtitle
                        // ends at the finish check below.
                        webViewConfig =
                            WebViewConfig(
                                url = it.getQueryParameter("url")?.takeIf { pageUrl -> isOwnSite(Uri.parse(pageUrl)) },
                                subtitle = it.getQueryParameter("subtitle"),
                                title = it.getQueryParameter("title"),
                            )
                    }

                val handledBookingPage =
                    intentDeepLinkResolver.handleDeepLink(
                        intent,
                        listOf(
                            R.string.route_short_parking_booking_page,
                            R.string.route_short_parking_booking_details,
                            R.string.app_home_link,
                        ),
                    ) {
                        // The full link becomes the page. The standalone flag is set only when the
                        // link's host contains "webapp", and a null host counts as false.
                        webViewConfig =
                            WebViewConfig(
                                url = it.toString(),
                                enabled = it.host?.contains("webapp") ?: false,
                            )
                    }

                val handledOnboardingPage =
                    intentDeepLinkResolver.handleDeepLink(
                        intent,
                        listOf(
                            R.string.route_driveway_onboarding_page,
                            R.string.route_npo_page,
                        ),
                    ) {
                        // Always standalone, with a fixed onboarding title rather than one taken
                        // from the link.
                        webViewConfig =
                            WebViewConfig(
                                url = it.toString(),
                                title = this.getString(R.string.webview_driveway_onboard_title),
                                enabled = true,
                            )
                    }

                val handledDriverPage =
                    intentDeepLinkResolver.handleDeepLink(
                        intent,
                        listOf(
                            R.string.route_driver_page,
                            R.string.json_driver_verification,
                        ),
                    ) {
                        // The link's path becomes the relative subtitle. The title carries over
                        // from whatever config came before. required enables pull-to-refresh, and
                        // visible demands login.
                        webViewConfig =
                            WebViewConfig(
                                subtitle = it.path,
                                title = webViewConfig.title,
                                required = true,
                                visible = true,
                            )
                    }

                // Any other VIEW link of the app's own site that no route matched is opened as given
                if (!handledWebPage && !handledBookingPage && !handledOnboardingPage && networkIntent && !handledDriverPage) {
                    intent.data?.takeIf { isOwnSite(it) }?.let {
                        webViewConfig.url = it.toString()
                        val host = it.host
                        if (host != null && host.contains("webapp")) {
                            webViewConfig.enabled = true
                        }
                    }
                }
            }
            config = webViewConfig
        }

        // A config with neither an absolute url nor a relative subtitle cannot form a page, for
        // example a web-page route whose url was rejected.
        if (config.url == null && config.subtitle == null) {
            finish()
            return
        }

        pullToRefreshEnabled = config.required
        binding.refreshLayout.isEnabled = pullToRefreshEnabled

        // A subtitle-only config is resolved against the environment's web URL here.
        val uri = buildUrl(config)

        currentUrl = uri.build().toString()

        logInfo("WebViewActivity", "webViewUrl: $currentUrl")

        updateTitle()

        // The config title is inserted into a formatted string resource for the title text view.
        val titleText = getString(R.string.onboarding_next_steps_title, config.title)
        binding.titleText.text = titleText

        // The action button reports RESULT_OK with an empty intent to the caller before closing.
        binding.actionButton.setOnClickListener {
            setResult(
                Activity.RESULT_OK,
                Intent(),
            )
            finish()
        }

        // Runs on every launch, so remote debugging of WebView content stays off for this process.
        WebView.setWebContentsDebuggingEnabled(false)

        val webViewClient: ActivityWebViewClient = createWebViewClient()

        val webView = binding.webView
        webView.webViewClient = webViewClient

        configureSettings(webView)
        addJsInterface(webView)
        webView.webChromeClient = WebViewChromeClient(this)
        // The scroll listener is only needed when pull-to-refresh can be triggered.
        if (pullToRefreshEnabled) {
            webView.setOnScrollChangeListener(WebViewScrollListener(binding))
        }
            loadInitialUrl()
    }

    /**
     * An absolute url is used as given; otherwise the subtitle is appended to the base web URL.
     * For example, base W with subtitle "/privacy-policy/" gives "W/privacy-policy/", and with
     * enabled true it becomes "W/privacy-policy/?standalone=true".
     */
    open fun buildUrl(config: WebViewConfig): Uri.Builder {
        val url =
            if (config.url == null && config.subtitle != null) {
                soldeVexEnvironmentConfig.envConfig.webUrl + config.subtitle
            } else {
                config.url
            }

        // If both url and subtitle are null, this parses null. onCreate avoids that case by
        // finishing earlier.
        val builder = Uri.parse(url).buildUpon()
        if (config.enabled) {
            builder.appendQueryParameter(
                "standalone",
                "true",
            )
        }
        return builder
    }

    /**
     * Reads the user id once, when the client is created.
     */
    open fun createWebViewClient(): ActivityWebViewClient = ActivityWebViewClient(userManager.userRepository.getUserId())

    private fun isOwnSite(uri: Uri): Boolean {
        // The site's own domain without "www.", so its support-* hosts count as the site too.
        val ownHost = Uri.parse(soldeVexEnvironmentConfig.envConfig.webUrl).host?.removePrefix("www.") ?: return false
        val host = uri.host ?: return false
        // A host matches if it equals the own host or ends with a dot plus it. With own host
        // "a.b", "x.a.b" matches but "xa.b" does not.
        return host == ownHost || host.endsWith(".$ownHost")
    }

    /**
     * The selector fills both %1$s slots. The element is hidden only if querySelector finds it, so
     * a missing element causes no script error.
     */
    private fun buildHideElementScript(selector: String): String =
        "javascript: if (document.querySelector('%1\$s')) { document.querySelector('%1\$s').setAttribute('style','display:none;');}"
            .format(selector)

    /**
     * Produces an insertion-ordered map with the same headers that shouldInterceptRequest writes.
     * The session id header appears only while ampli.session is non-null.
     */
    private fun buildHeaders(): LinkedHashMap<String, String> {
        val isUk = !locationManager.isBackgroundAllowed()
        val headers = linkedMapOf(
            "X-Requested-With" to "",
            "X-JP-WEBVIEW" to "true",
            "X-USER-COUNTRY-CODE" to if (!isUk) "US" else "GB",
        )
        ampli.session?.let {
            headers.put("X-JP-AMPLITUDE-SESSION-ID", it.sessionId.toString())
        }
        return headers
    }

    /**
     * JavaScript, DOM storage and script-opened windows are enabled. Local file access and
     * file-URL cross access are disabled.
     */
    open fun configureSettings(webView: WebView) {
        val settings = webView.settings

        settings.javaScriptEnabled = true
        settings.allowContentAccess = true
        settings.allowFileAccess = false
        settings.allowFileAccessFromFileURLs = false
        settings.allowUniversalAccessFromFileURLs = false

        settings.javaScriptCanOpenWindowsAutomatically = true
        settings.domStorageEnabled = true
        settings.setSupportMultipleWindows(true)
        // The user agent string is taken from the second value of the pair returned by
        // UserAgentFactory.
        settings.userAgentString = UserAgentFactory.createUserAgentHeader(this).second

        // saveFormData is only set below Android O and is left untouched on newer versions.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            settings.saveFormData = false
        }
    }

    /**
     * Called from onCreate and from the registration result. An empty or null currentUrl closes
     * the screen instead of loading.
     */
    fun loadInitialUrl() {
        val url = currentUrl
        if (url.isNullOrEmpty()) {
            finish()
        } else {
            // Pages flagged visible need a logged-in session. The method returns here and runs
            // again from the registration callback.
            if (config.visible && !userManager.session.isAuthenticated()) {
                registrationLauncherBase.launch(RegistrationConfig(false, false, false, false))
                return
            }

            currentUrl?.let {
                logInfo("WebViewActivity", it)

                // Every load, including the first, carries buildHeaders. showLoading then arms the
                // timeout until the client calls showPage.
                binding.webView.loadUrl(it, buildHeaders())
                showLoading()
            }
        }
    }

    /**
     * An empty title hides the whole toolbar. Otherwise the activity title is cleared and the
     * config title is shown in the message view.
     */
    open fun updateTitle() {
        if (config.title.isNullOrEmpty()) {
            binding.toolbar.visibility = View.GONE
        } else {
            title = ""
            binding.messageText.text = config.title
        }
    }

    /**
     * The one-minute delay is 1 * 60 * 1000 = 60000 ms. The WebView stays invisible, rather than
     * gone, while loading, so it keeps its layout.
     */
    private fun showLoading() {
        handler.postDelayed(loadTimeoutRunnable, 1 * 60 * 1000L) // 1 minute
        binding.progressBar.visibility = View.VISIBLE
        binding.footerLayout.visibility = View.GONE
        binding.webView.visibility = View.INVISIBLE
    }

    /**
     * removeCallbacks removes every pending copy of the timeout, including extra ones posted by
     * redirects.
     */
    private fun showPage() {
        handler.removeCallbacks(loadTimeoutRunnable)
        binding.progressBar.visibility = View.GONE
        binding.footerLayout.visibility = View.GONE
        binding.webView.visibility = View.VISIBLE
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_webview, menu)
        return true
    }

    /**
     * Removing the timeout stops it from showing a Toast and calling finish after the activity is
     * gone. Visible configs also trigger a user refetch with an ignored callback.
     */
    final override fun onDestroy() {
        super.onDestroy()
        handler.removeCallbacks(loadTimeoutRunnable)
        if (config.visible) userManager.fetchUser(true) { _, _ -> }
    }

    final override fun onKeyDown(
        keyCode: Int,
        event: KeyEvent,
    ): Boolean {
        // The back key walks the WebView history first and only leaves the activity when there is
        // no history left.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && binding.webView.canGoBack()) {
            binding.webView.goBack()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean =
        when (item.itemId) {
            android.R.id.home -> {
                // Up navigation also goes back through web history while the current index is past
                // the first entry.
                if (binding.webView.copyBackForwardList().currentIndex > 0) {
                    binding.webView.goBack()
                } else if (this is ProfileWebviewActivity) {
                    this.viewModel.retrieveLatestUser()
                } else {
                    onBackPressed()
                }

                true
            }

            // Close skips web history and leaves through the normal back handling.
            R.id.menu_close -> {
                onBackPressed()
                true
            }

            else -> {
                super.onOptionsItemSelected(item)
            }
        }

    /**
     * Both methods are called from page JavaScript through the "AppInterface" name and end the
     * activity.
     */
    inner class JsInterface {
        @JavascriptInterface
        fun finishAddFlow() {
            // Unlike the action button, this returns RESULT_OK without a data intent.
            setResult(RESULT_OK)
            finish()
        }

        @JavascriptInterface
        fun creditTopUpStatus(status: String) {
            finish()
        }
    }

    companion object {
        /** The help centre of the user's region (the US one when [isUs]), as the navigation drawer's help row opens it. */
        @JvmStatic
        fun createRegionIntent(context: Context, isUs: Boolean): Intent = WebViewIntents.getSupportIntent(context, isUs)
    }

    /**
     * Each factory builds a config and wraps it with buildIntent, so the result always reaches the
     * extra-config path in onCreate and skips deep-link matching.
     */
    object WebViewIntents {
        /**
         * The region flag selects between two support hosts. enabled adds the standalone
         * parameter.
         */
        @JvmStatic
        fun getRaiseTicketIntent(
            context: Context,
            isUs: Boolean,
        ): Intent =
            WebViewConfig(
                title = context.getString(R.string.title_raise_ticket),
                url =
                    if (isUs) {
                        "https://support-us.webapp.example/hc/en-us/requests/new?ticket_form_id=32764910663825"
                    } else {
                        "https://support-uk.webapp.example/hc/en-us/requests/new?ticket_form_id=32764910663825"
                    },
                enabled = true,
            ).let { buildIntent(context, it) }

        /**
         * visible makes loadInitialUrl require login before the help centre loads, and makes
         * onDestroy refetch the user.
         */
        @JvmStatic
        fun getSupportIntent(
            context: Context,
            isUs: Boolean,
        ): Intent =
            WebViewConfig(
                title = context.getString(R.string.support),
                url = if (isUs) "https://support-us.webapp.example/hc" else "https://support-uk.webapp.example/hc",
                enabled = true,
                visible = true,
            ).let { buildIntent(context, it) }

        /**
         * Uses a relative subtitle, so the page is resolved against the environment's web URL and
         * needs login.
         */
        @JvmStatic
        fun getSeasonTicketsIntent(context: Context): Intent =
            WebViewConfig(
                title = context.getString(R.string.manage_account_title),
                subtitle = "/season-tickets/cornwall",
                enabled = true,
                visible = true,
            ).let { buildIntent(context, it) }

        /**
         * The region flag picks between a US article and a UK article; both are standalone.
         */
        @JvmStatic
        fun getSmsChargesIntent(
            context: Context,
            isUs: Boolean,
        ): Intent =
            WebViewConfig(
                title = context.getString(R.string.title_raise_ticket),
                url =
                    if (isUs) {
                        "https://support-us.webapp.example/hc/en-us/articles/30364378064529-SMS-USA"
                    } else {
                        "https://support-uk.webapp.example/hc/en-gb/articles/22978020416785-Optional-SMS-Charges"
                    },
                enabled = true,
            ).let { buildIntent(context, it) }

        /**
         * The start URL is treated as a relative path and is appended to the environment's web URL
         * by buildUrl.
         */
        @JvmStatic
        fun getStartUrlIntent(
            context: Context,
            startUrl: String,
        ): Intent =
            WebViewConfig(
                title = context.getString(R.string.webview_start_title),
                subtitle = startUrl,
            ).let { buildIntent(context, it) }

        /**
         * A null or empty url falls back to the relative "/cancellation-policy/" path, so exactly
         * one of url and subtitle is set.
         */
        @JvmStatic
        fun getCancellationPolicyIntent(
            context: Context,
            url: String?,
        ): Intent =
            WebViewConfig(
                title = context.getString(R.string.cancellation_policy_title),
                url = if (url.isNullOrEmpty()) null else url,
                subtitle = if (url.isNullOrEmpty()) "/cancellation-policy/" else null,
            ).let { buildIntent(context, it) }

        /**
         * The route must be an absolute URL, since no subtitle is set for buildUrl to fall back
         * on.
         */
        @JvmStatic
        fun getRouteIntent(
            context: Context,
            route: String,
        ): Intent =
            WebViewConfig(
                title = context.getString(R.string.cancellation_policy_title),
                url = route,
            ).let { buildIntent(context, it) }

        /**
         * A relative path resolved against the environment's web URL, with no standalone parameter
         * and no login requirement.
         */
        @JvmStatic
        fun getPrivacyPolicyIntent(context: Context): Intent =
            WebViewConfig(
                title = context.getString(R.string.privacy_policy),
                subtitle = "/privacy-policy/",
            ).let { buildIntent(context, it) }

        /**
         * The given URL opens with visible set, so the user must be logged in first.
         */
        @JvmStatic
        fun getUrlIntent(
            context: FragmentActivity,
            url: String,
        ): Intent =
            WebViewConfig(
                url = url,
                title = context.getString(R.string.manage_account_title),
                visible = true,
            ).let { buildIntent(context, it) }

        /**
         * Always targets WebViewActivity itself, never a subclass, and stores the config under the
         * key that onCreate reads first.
         */
        @JvmStatic
        fun buildIntent(
            context: Context,
            webViewConfig: WebViewConfig,
        ): Intent = Intent(context, WebViewActivity::class.java).apply {
            putExtra("extra_web_view_config", webViewConfig)
        }
    }
}
