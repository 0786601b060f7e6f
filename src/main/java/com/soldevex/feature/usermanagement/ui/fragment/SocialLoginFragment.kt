/*
 * Builds the sign-in screen of the registration flow from a RegistrationConfig taken from the host
 * activity's intent, and logs the screen's config flags to Firebase and AppsFlyer. The config is
 * wrapped in a Bundle and parsed through SocialLoginFragmentArgs, then stored on the view model
 * before any sign-in can start. The Google button hands off to googleAuthManager, which reports
 * back through onComplete. That method passes the token to the view model's auth controller. The
 * other two buttons navigate to email registration or email login. When the view model emits
 * FinishAuthEvent, the host activity finishes with RESULT_OK and the new-user flag.
 */
package com.soldevex.feature.usermanagement.ui.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.text.Spanned
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.core.view.isVisible
import app.camera3.AnalyticsTracker
import app.camera3.TrackingHelper
import app.cardscan.LinkClickListener
import app.cardscan.MessageBuilder
import app.cardscan.TermsClickListener
import androidx.core.content.ContextCompat
import app.di2.ListingFetcher
import app.extensions.autoCleared
import app.fragment.base.SocialLoginFragmentBase
import app.links.FragmentSpanProvider
import app.mfa.AuthLauncher
import app.navigation.ContainerMapper
import app.consent.ConsentNavigation
import app.navigation.handlers.ActionHandler
import app.registration.build
import app.requests.RequestHandler
import app.text.spans.ClickableLinkSpan
import app.text.spans.ResourceSpannableBuilder
import app.text.spans.applyForegroundColor
import app.text.spans.findMatches
import app.usermanagement.viewmodel.RegistrationViewModel
import app.viewstate.EventObserver
import auth.AuthControllerConfig
import analytics.AnalyticsProvider
import com.soldevex.core.R
import com.soldevex.core.databinding.FragmentSocialLoginBinding
import com.soldevex.feature.usermanagement.ui.activity.RegistrationConfig
import dagger.hilt.android.AndroidEntryPoint
import java.io.Serializable
import javax.inject.Inject

@AndroidEntryPoint
class SocialLoginFragment : SocialLoginFragmentBase(), AuthLauncher.Callback {

    // ── Shared state ──────────────────────────────────────────────────────────

    @Inject
    lateinit var logger: ListingFetcher

    /**
     * Fragment-scoped registration state
     */
    val viewModel: RegistrationViewModel by viewModels()

    // ── Navigation ────────────────────────────────────────────────────────────

    @Inject
    lateinit var trackingHelper: TrackingHelper

    @Inject
    lateinit var navigator: ContainerMapper

    /** Consent wall launcher (registered with the fragment before it is created). */
    val consentNavigation = ConsentNavigation(this)

    /** Args built from the activity's registration config */
    private lateinit var navArgs: SocialLoginFragmentArgs

    // ── Auth ──────────────────────────────────────────────────────────────────

    /** Google sign-in channel. */
    @Inject
    lateinit var googleAuthManager: AuthLauncher

    // ── View binding ──────────────────────────────────────────────────────────

    private var binding by autoCleared<FragmentSocialLoginBinding>()

    // ── Analytics ─────────────────────────────────────────────────────────────

    @Inject
    lateinit var analytics: AnalyticsTracker

    /** Builds the registration screens' intents for this sign-in (set by FragmentInjector). */
    lateinit var userSession: app.launcher.RegistrationIntentFactory

    // ── Lifecycle ─────────────────────────────────────────────────────────────

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // If the intent has no "extra_config", an all-false RegistrationConfig is used instead, so
        // the screen still opens rather than failing.
        val config: RegistrationConfig = requireActivity().intent?.getParcelableExtra<RegistrationConfig>("extra_config")
            ?: RegistrationConfig(false, false, false, false)
        val bundle = Bundle()
        // The value came from getParcelableExtra, so the Parcelable branch is the expected one.
        // The Serializable fallback and the exception repeat the type checks that fromBundle
        // makes.
        if (Parcelable::class.java.isAssignableFrom(RegistrationConfig::class.java)) {
            bundle.putParcelable("config", config as Parcelable)
        } else {
            if (!Serializable::class.java.isAssignableFrom(RegistrationConfig::class.java)) {
                throw UnsupportedOperationException(RegistrationConfig::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
            }
            bundle.putSerializable("config", config as Serializable)
        }
        // The config must sit under the "config" key, because fromBundle throws
        // IllegalArgumentException when that key is missing or holds null.
        navArgs = SocialLoginFragmentArgs.fromBundle(bundle)

        // Social sign-in requests from the view model start the consent flow (ActionHandler kind 5).
        lifecycleActions.add(RequestHandler(ActionHandler(5, this)))

        // Registers this fragment to receive the sign-in result in onComplete; onDestroy clears it
        // again.
        googleAuthManager.callback = this

        with(viewModel) {
            // This must be set before onComplete can run, because onComplete reads
            // isPartialAccountRegistration from the view model's copy rather than from navArgs.
            registrationConfig = navArgs.config
            val isPartialAccountCompletion = navArgs.config.isPartialAccountRegistration
            // The same two flags are sent to both providers, each under its own string resource
            // id.
            analytics.logTimedEvent(
                id = R.string.has_in_drive_up_flow,
                props = mapOf(
                    "complete-account" to isPartialAccountCompletion,
                    "in-drive-up-flow" to navArgs.config.isDriveUpFlowRegistration,
                ),
                stamp = AnalyticsProvider.FIREBASE,
            )
            analytics.logTimedEvent(
                id = R.string.in_drive_up_flow_legacy_seven_nine,
                props = mapOf(
                    "complete-account" to isPartialAccountCompletion,
                    "in-drive-up-flow" to navArgs.config.isDriveUpFlowRegistration,
                ),
                stamp = AnalyticsProvider.APPSFLYER,
            )
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        val context = requireContext()
        val messageBuilder = MessageBuilder(context)

        // The binding is inflated again on each view creation, and autoCleared manages its
        // reference.
        binding = FragmentSocialLoginBinding.inflate(inflater, container, false)
            .apply {
                // Completing a partial account hides the primary (email login) button and
                // reuses the secondary button for the completion action. Both branches set
                // visibility explicitly.
                if (navArgs.config.isPartialAccountRegistration) {
                    subtitleText.text = getString(R.string.registration_complete_message)

                    secondaryButton.text = getString(R.string.registration_complete_action_button)
                    primaryButton.isVisible = false
                } else {
                    subtitleText.text = getString(R.string.register_message)


                    secondaryButton.text = getString(R.string.register_with_email_button_text)
                    primaryButton.isVisible = true
                }
            }

        // The fragment passes itself to launch. Results that arrive through onActivityResult with
        // request code 3013 are forwarded back to googleAuthManager.
        val googleClickHandler = { googleAuthManager.launch(this) }
        binding.btnGoogleLogin.apply {
            setIcon(
                ContextCompat.getDrawable(root.context, R.drawable.ic_just_park_wordmark)
            )
            // The button's label comes from MessageBuilder rather than a plain string resource.
            setText(messageBuilder.buildPrimaryMessage())
            setClickListener { googleClickHandler() }
        }

        // The secondary button goes to email registration in both modes; only its label changes
        // for partial-account completion.
        binding.secondaryButton.setOnClickListener {
            navigateTo(
                RegistrationStep.EmailRegistration,
                SocialLoginFragmentDirections.toCompleteEmailRegistrationFragment()
            )
        }
        // This listener is only reachable when the config is not a partial-account completion,
        // because the button is hidden in that mode.
        binding.primaryButton.setOnClickListener {
            navigateTo(
                RegistrationStep.EmailLogin,
                SocialLoginFragmentDirections.actionLaunchLogin()
            )
        }

        // spannable styles
        val spanProvider = FragmentSpanProvider(this)
        val termsText = context.getString(R.string.terms_and_condition_uppercase_text)
        val websiteText = context.getString(R.string.soldevex_website_link)
        // The terms and website strings are format arguments of the combined message, so
        // findMatches can locate them as exact substrings of the formatted result.
        val combinedMessageStaticContent = context.getString(
            R.string.register_with_terms,
            termsText,
            websiteText
        )
        ResourceSpannableBuilder(
            context = context,
            source = combinedMessageStaticContent,
        )
            .apply {
                applyForegroundColor(R.color.brand)
                // Each occurrence of termsText gets its own clickable span, and if the text does
                // not occur, no span is added. SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at
                // either edge outside the link.
                for ((start, end) in findMatches(this, termsText, false, false)) {
                    setSpan(
                        ClickableLinkSpan(TermsClickListener(spanProvider, this), true),
                        start,
                        end,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
                // The same matching is done for the website text, with a LinkClickListener instead
                // of the terms listener.
                for ((start, end) in findMatches(this, websiteText, false, false)) {
                    setSpan(
                        ClickableLinkSpan(LinkClickListener(spanProvider, this), true),
                        start,
                        end,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
            }
            .also {
                // The styled spannable becomes the title text, so both links are clickable inside
                // one TextView.
                binding.titleText.text = it
            }
        return binding.root
    }

    override fun onComplete(idToken: Any) {
        // The view model updates its state before the login call is made.
        viewModel.updateState()
        // The token arrives as Any and is cast to Serializable, so a non-Serializable token throws
        // ClassCastException. The result goes to handleSocialLoginAuth, and the partial-account
        // flag is passed in the config.
        viewModel.authController.loginWithGoogle(
            idToken = idToken as Serializable,
            config = AuthControllerConfig(null, viewModel.registrationConfig.isPartialAccountRegistration),
            callback = viewModel::handleSocialLoginAuth,
        )
    }

    /**
     * Forwards the Google sign-in result to [googleAuthManager].
     */
    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            // Only request code 3013 is routed. The data intent, which may be null, is passed to
            // handleIntent unchanged, and every other request code is ignored.
            3013 -> googleAuthManager.handleIntent(data)
            else -> Unit
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops the reference set in onCreate, so the injected manager no longer calls back into a
        // destroyed fragment.
        googleAuthManager.callback = null
    }

    // ── UI setup ──────────────────────────────────────────────────────────────

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        configureUiState(viewModel)

        // Observing with viewLifecycleOwner stops delivery once the view is destroyed. Only
        // FinishAuthEvent is handled here, and all other states are ignored.
        viewModel.onEvent.observe(viewLifecycleOwner, EventObserver { state ->
            when (state) {
                is RegistrationViewModel.RegistrationState.FinishAuthEvent -> {
                    val intent = Intent().apply {
                        // The caller reads state.isNewUser under the "data" extra.
                        putExtra("data", state.isNewUser)
                    }
                    // setResult has to come before finish, or the calling activity would not
                    // receive RESULT_OK and the extra.
                    requireActivity().setResult(Activity.RESULT_OK, intent)
                    requireActivity().finish()
                }
                else -> Unit
            }
        })
    }
}
