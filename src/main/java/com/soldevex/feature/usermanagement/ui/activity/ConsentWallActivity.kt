/*
 * Walks the user through pending consents one page at a time, in a pager the user cannot swipe,
 * with state held in ConsentWallViewModel. The state arrives as a ConsentWallModel, taken from
 * saved state or from the launching intent, and is saved back on onSaveInstanceState; without a
 * model the activity finishes. The adapter mirrors viewModel.items. Each page is built from the
 * intro consent, the item's own body and the footer, rendered as HTML, plus an agreement line
 * chosen by consent type. Back presses, and results for request codes 70 and 71, change the view
 * model instead of closing the screen.
 */
package com.soldevex.feature.usermanagement.ui.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.view.View
import android.view.ViewGroup

import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.viewModels
import androidx.core.content.edit
import androidx.recyclerview.widget.RecyclerView

import base.ActivityEventHandler
import base.BaseActivity

import com.soldevex.R

import config.EnvironmentConfig

import consent.Consent
import consent.ConsentType

import app.account.ConsentWallModel

import databinding.ActivityConsentPageBinding
import databinding.ItemConsentPageBinding

import app.viewstate.EventObserver

import javax.inject.Inject

import app.adapter.BindingViewHolder
import recycler.createBindingViewHolder

import textutils.concat

import tracker.AnalyticsTracker

import app.consent.wall.ConsentWallViewModel

class ConsentWallActivity : BaseActivity() {

    /**
     * Set in onCreate before the adapter is attached, so binding code must not run earlier.
     */
    lateinit var binding: ActivityConsentPageBinding
    val viewModel: ConsentWallViewModel by viewModels()
    @Inject
    lateinit var environmentConfig: EnvironmentConfig
    @Inject
    lateinit var analyticsTracker: AnalyticsTracker

    inner class ConsentWallAdapter : RecyclerView.Adapter<BindingViewHolder>() {

        /**
         * Refilled in full by the items observer in onCreate, never edited piecemeal.
         */
        val items = ArrayList<Consent>()

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder =
            createBindingViewHolder(parent, ItemConsentPageBinding::inflate)

        override fun onBindViewHolder(holder: BindingViewHolder, position: Int) {
            holder.bindToConsentItem(items[position])
        }

        override fun getItemCount(): Int = items.size

        private fun BindingViewHolder.bindToConsentItem(consentItem: Consent) =
            (binding as ItemConsentPageBinding).apply {
                // Intro and footer are looked up again for every bound page, so each page repeats
                // the same intro and footer.
                val introConsent = this@ConsentWallActivity.viewModel.findConsent(ConsentType.INTRO)
                val footerConsent = this@ConsentWallActivity.viewModel.findConsent(ConsentType.FOOTER)

                val title = getString(consentItem.name.title)
                headingText.text = getString(R.string.consent_screen_heading, title)

                // Joins the intro, consent and footer texts into one HTML text
                val introBody = introConsent?.body
                // Each of the three parts is added only when it is non-null and non-empty. A
                // concat of an empty string goes in front of a part only when earlier text exists,
                // and if all three are empty the reasoning stays empty.
                var reasoning: CharSequence =
                    if (!introBody.isNullOrEmpty()) concat("", introBody) else ""
                val consentBody = consentItem.body
                if (!consentBody.isNullOrEmpty()) {
                    if (reasoning.isNotEmpty()) {
                        reasoning = concat(reasoning, "")
                    }
                    reasoning = concat(reasoning, consentBody)
                }
                // The footer's text comes from fixJpRelativeLinks with the injected environment
                // config, not from its raw body.
                val footerText = footerConsent?.fixJpRelativeLinks(environmentConfig)
                if (!footerText.isNullOrEmpty()) {
                    if (reasoning.isNotEmpty()) {
                        reasoning = concat(reasoning, "")
                    }
                    reasoning = concat(reasoning, footerText)
                }
                val html = reasoning.toString()
                // Below API 24, only the one-argument fromHtml exists, since the mode flags were
                // added at 24.
                val spanned: Spanned = if (Build.VERSION.SDK_INT < 24) {
                    Html.fromHtml(html)
                } else {
                    Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY)
                }
                txtConsentReasoning.text = spanned
                // Without this movement method, links in the rendered HTML would not respond to
                // taps.
                txtConsentReasoning.movementMethod = LinkMovementMethod.getInstance()

                // STANDARD depends on isNewUserConsents, SPACE_OWNER has fixed text, and every
                // other type reuses the page title.
                consentTextAgreement.text = when (consentItem.name) {
                    ConsentType.STANDARD ->
                        if (this@ConsentWallActivity.viewModel.isNewUserConsents) {
                            getString(R.string.consent_screen_agreement_charging)
                        } else {
                            getString(R.string.consent_screen_agreement_standard)
                        }
                    ConsentType.SPACE_OWNER -> getString(R.string.consent_screen_agreement_space_owner)
                    else -> getString(R.string.consent_screen_agreement_any, title)
                }
            }

    }

    /**
     * Nullable because it is created in onCreate, and the observer reaches it through a safe call.
     */
    var adapter: ConsentWallAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        eventObservers.add(EventObserver(ActivityEventHandler(this)))

        binding = ActivityConsentPageBinding.inflate(layoutInflater)
        setContentView(binding.root)
        adapter = ConsentWallAdapter()
        registerViewModel(viewModel)
        binding.apply {
            lifecycleOwner = this@ConsentWallActivity
            viewModel = this@ConsentWallActivity.viewModel
            consentScreenPager.apply {
                // With swiping disabled, pages change only through code such as goToPrevious.
                isUserInputEnabled = false
                adapter = this@ConsentWallActivity.adapter
            }
        }

        // Saved state wins over the intent, so a recreated activity keeps its page and selections
        // instead of restarting from the launch model.
        val model: ConsentWallModel? = when {
            savedInstanceState != null ->
                savedInstanceState.getParcelable("state_consent_wall_model")
            else ->
                intent.getParcelableExtra("key_consent_wall_model")
        }

        if (model != null) {
            viewModel.apply {
                isNewUserConsents = model.isNewUserConsents
                items.value = model.pendingConsents
                currentPage.value = model.currentPage
                // Copied into a new LinkedHashMap, which keeps the model's entry order.
                consents = LinkedHashMap(model.consentSelectionMap)

                // The intro is only shown once, and never to new users
                pageStyle.value =
                    if (!isNewUserConsents && !preferences.getBoolean("key_has_seen_consent_wall_intro", false)) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }
                // The flag is written on every load, restores included, so the intro shows at most
                // once per preferences store.
                preferences.edit { putBoolean("key_has_seen_consent_wall_intro", true) }
            }
        } else {
            // Without a model there is nothing to show. The observer below is still registered
            // before the activity closes.
            finish()
        }

        // Every new list replaces the adapter's items wholesale and redraws all pages.
        viewModel.items.observe(this@ConsentWallActivity) { consents ->
            adapter?.apply {
                items.clear()
                items.addAll(consents)
                notifyDataSetChanged()
            }
        }
    }

    /**
     * super is never called, so back never closes this screen. It only steps back when the intro
     * is hidden and the current page is STANDARD or SPACE_OWNER; otherwise the press is ignored.
     */
    override fun onBackPressed() {
        viewModel.run {
            val consentTag = getConsentAt()?.name
            when (pageStyle.value) {
                View.GONE -> when (consentTag) {
                    ConsentType.STANDARD, ConsentType.SPACE_OWNER -> goToPrevious()
                    else -> Unit
                }
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Saves the view model's current state under the key onCreate reads first.
        outState.putParcelable("state_consent_wall_model", viewModel.createConsentWallModel())
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Only RESULT_OK matters. Code 70 invalidates the user repository and sends a Refresh
        // event, code 71 marks the current consent as not consenting, and anything else is
        // ignored.
        if (requestCode == 70 && resultCode == Activity.RESULT_OK) {
            viewModel.apply {
                userRepository.invalidate()
                sendEvent(ConsentWallViewModel.Event.Refresh)
            }
        } else if (requestCode == 71 && resultCode == Activity.RESULT_OK) {

            viewModel.apply {
                getConsentAt()?.run {
                    setIsConsenting(this, false)
                }
            }
        }
    }

    companion object {
        /**
         * The model goes in under the key onCreate reads when there is no saved state.
         */
        fun newIntent(context: Context, consentWallModel: ConsentWallModel): Intent =
            Intent(context, ConsentWallActivity::class.java).apply {
                putExtra("key_consent_wall_model", consentWallModel)
            }
    }

    class ConsentWallResultContract : ActivityResultContract<ConsentWallModel, ConsentWallModel?>() {
        override fun createIntent(context: Context, input: ConsentWallModel): Intent {
            return ConsentWallActivity.newIntent(context, input)
        }
        /**
         * Returns null when the result is not OK or there is no intent. Otherwise it returns the
         * "data" parcel, which is itself null if that extra is absent.
         */
        override fun parseResult(resultCode: Int, intent: Intent?): ConsentWallModel? {
            return when {
                resultCode != Activity.RESULT_OK || intent == null -> null
                else -> intent.getParcelableExtra("data")
            }
        }
    }
}
