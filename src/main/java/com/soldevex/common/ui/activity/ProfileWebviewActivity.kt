/*
 * Shows the user's profile page in a web view and reports back whether the user logged out. On
 * creation it observes the profile view model: each user state reloads the initial url, and the
 * dialog-visibility flag shows or dismisses the dialog controller's progress dialog. Pages call
 * into the app through the bridge registered as AppInterface, which refreshes the account after
 * vehicle and payment-method changes. Callers launch it through the result contract, which builds
 * the intent with a web view state for the profile path and turns the logout result code into
 * ProfileResult.
 */
package com.soldevex.common.ui.activity

import com.soldevex.jp.R

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.webkit.JavascriptInterface
import android.webkit.WebSettings
import android.webkit.WebView
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.viewModels
import extensions.setupToolbar
import javax.inject.Inject
import app.preferences.CarAndVoicePreferencesHolder
import app.ui7.ProfileWebviewActivityBase
import app.ui7.WebViewState
import app.usermanagement.viewmodel.ProfileViewModel
import app.dialog5.LoadingDialog
import com.soldevex.feature.usermanagement.data.model.domain.soldevex.User

class ProfileWebviewActivity : ProfileWebviewActivityBase() {

    @Inject
    lateinit var carAndVoicePreferenceUtil: CarAndVoicePreferencesHolder

    /**
     * The viewModels delegate scopes this to the activity, so it outlives configuration changes.
     */
    val viewModel: ProfileViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        viewModel.userStateView.observe(this, ::userStateObserver)

        viewModel.dialogVisible.observe(this@ProfileWebviewActivity) { visible ->
            val pd = progressDialog

            // With no dialog held, neither branch runs. visible=true shows one only if a dialog is
            // already held. visible=false dismisses it only when it is showing, then clears the
            // reference.
            if (pd != null) {
                when {
                    visible -> {
                        showProgressDialog()
                    }
                    pd.isShowing -> {
                        pd.dismiss()
                        progressDialog = null
                    }
                }
            }
        }
    }

    // The progress dialog of the activity's dialog controller (at most one; null when none is up).
    var progressDialog: LoadingDialog?
        get() = dialogHandler.dialog
        set(value) {
            dialogHandler.dialog = value
        }

    fun showProgressDialog() = dialogHandler.showProgressDialog()

    /** A changed user (vehicles, payment methods, details) reloads the profile page. */
    private fun userStateObserver(user: User) {
        loadInitialUrl()
    }

    /**
     * Page JavaScript sees this as AppInterface. Only the four vehicle and payment-method event
     * strings trigger a refresh; any other string is ignored.
     */
    inner class ProfileUpdateBridge {

        @JavascriptInterface
        fun updateProfile(profileUpdateType: String) {
            when (profileUpdateType) {
                "VEHICLE_ADDED", "VEHICLE_DELETED",
                "PAYMENT_METHOD_ADDED", "PAYMENT_METHOD_DELETED",
                -> carAndVoicePreferenceUtil.refreshAccount()
            }
        }
    }

    override fun isPageLoaded(view: WebView?) = true

    override fun updateTitle() {
        binding.apply {
            toolbar.setupToolbar()
            messageText.text = getString(R.string.profile_title)
            title = ""
        }
    }

    override fun addJsInterface(webView: WebView) {
        webView.addJavascriptInterface(ProfileUpdateBridge(), "AppInterface")
    }

    override fun configureSettings(webView: WebView) {
        super.configureSettings(webView)
        // LOAD_DEFAULT replaces whatever cache mode the base configuration set.
        webView.settings.cacheMode = WebSettings.LOAD_DEFAULT
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_profile_webview, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.menu_logout) {
            // 666 is the code parseResult maps to didLogOut = true. super still runs after finish.
            setResult(666)
            finish()
        }
        return super.onOptionsItemSelected(item)
    }

    object ProfileWebViewInput

    companion object {
        /** The profile page's one request (the contract takes no parameters). */
        val DefaultRequest: ProfileWebViewInput get() = ProfileWebViewInput
    }

    data class ProfileResult(val didLogOut: Boolean)

    class ProfileWebViewActivityResultContract : ActivityResultContract<ProfileWebViewInput, ProfileResult>() {

        override fun createIntent(context: Context, input: ProfileWebViewInput): Intent {
            // The input carries no data, so every launch builds the same state: the profile path
            // as subtitle, with enabled, visible and required set, passed under
            // extra_web_view_config.
            val intent = Intent(context, ProfileWebviewActivity::class.java)
            val config = WebViewState()

            config.apply {
                this.subtitle = "/dashboard/profile/"
                this.enabled = true
                this.visible = true
                this.required = true
            }

            intent.putExtra("extra_web_view_config", config)

            return intent
        }

        override fun parseResult(resultCode: Int, intent: Intent?): ProfileResult {
            // Any other code gives false, including the RESULT_CANCELED a plain back press leaves.
            return if (resultCode == 666) {
                ProfileResult(true)
            } else {
                ProfileResult(false)
            }
        }
    }


}
