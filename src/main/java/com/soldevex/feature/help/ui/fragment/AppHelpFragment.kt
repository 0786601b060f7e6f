/*
 * Shows the app help screen. The view's buttons call into the view model, the toolbar is set up
 * according to the type of the hosting activity, and observed view model values show or hide parts
 * of the view. Handlers registered in onCreate act on navigation requests by opening the help
 * centre web page, the bookings list, chat or the privacy policy. Each resume sets the user flag
 * to true and refreshes the repository, then tells the view model when the refresh is done.
 */
package com.soldevex.feature.help.ui.fragment

import com.soldevex.jp.R

import android.app.Activity
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import com.soldevex.common.ui.activity.AppHelpActivity
import com.soldevex.common.ui.activity.MainActivity
import com.soldevex.core.databinding.FragmentAppHelpBinding
import app.booking.help.BookingHelpViewModel
import app.checkout.ui2.RouterClickListener
import app.checkout.ui2.SwitchClickListener
import com.soldevex.common.ui.activity.WebViewActivity
import com.soldevex.feature.bookings.ui.activity.DriverBookingsListActivity
import links.openPrivacyPolicy
import app.camera3.FeatureFlagSource
import app.dialog5.SheetDialog
import app.extensions.autoCleared
import app.help.hilt.BaseAppHelpFragment
import app.location.LocationProvider
import app.payment.intent.UserManager
import app.requests.RequestHandler
import app.ui.input.DrawerToggle
import app.ui6.removeDrawerToggle
import app.ui6.setupDrawerToggle
import app.ui6.setupToolbarNavigation
import version.VersionUtil
import javax.inject.Inject
import viewutils.setUpAppBar
import viewutils.setUpContentContainer

class AppHelpFragment : BaseAppHelpFragment() {

    @Inject
    lateinit var userManager: UserManager

    @Inject
    lateinit var versionUtil: VersionUtil

    @Inject
    lateinit var helpAnalytics: FeatureFlagSource

    @Inject
    lateinit var navigationHelper: LocationProvider

    /**
     * Assigned in onCreateView, before onViewCreated and the observers read it.
     */
    private var binding: FragmentAppHelpBinding by autoCleared()

    internal val viewModel: BookingHelpViewModel by viewModels()

    /**
     * Only created when hosted by MainActivity and null otherwise, so configuration changes skip
     * it and menu items are reported as unhandled.
     */
    private var drawerToggle: DrawerToggle? = null

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        drawerToggle?.onConfigurationChanged(newConfig)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered in onCreate, before any view exists. A RESULT_OK code tells the view model
        // the dialog was handled, and any other code is ignored.
        lifecycleActions.add(RequestHandler { resultCode ->
            if (resultCode == Activity.RESULT_OK) {
                viewModel.onDialogIsHandled()
            }
        })
        lifecycleActions.add(SheetDialog.ActivitySheetDialog(requireActivity()))
        // The help page's own destinations; the options sheet is shown by the handler above.
        lifecycleActions.add(RequestHandler { request ->
            when (request) {
                BookingHelpViewModel.HelpNavigation.ToHelpCentre ->
                    startActivity(WebViewActivity.WebViewIntents.getSupportIntent(requireContext(), false))
                BookingHelpViewModel.HelpNavigation.ShowBookings ->
                    startActivity(Intent(requireContext(), DriverBookingsListActivity::class.java))
                BookingHelpViewModel.HelpNavigation.OpenChat -> viewModel.chatSupport.showChat()
                BookingHelpViewModel.HelpNavigation.PrivacyPolicy -> openPrivacyPolicy(requireContext())
                else -> return@RequestHandler false
            }
            // Every matched branch reaches true, while the else branch returns false first and
            // reports the request as not handled here.
            true
        })
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentAppHelpBinding.inflate(inflater, container, false)
        this.binding = binding
        binding.helpAppBar.setUpAppBar()
        binding.contentContainer.setUpContentContainer()
        binding.saveButton.setOnClickListener(SwitchClickListener(2, this))
        binding.saveButton.isActivated = true
        binding.cancelButton.setOnClickListener(RouterClickListener(4, this))
        binding.backButton.setOnClickListener { viewModel.onBack() }
        binding.captionText.setOnClickListener { viewModel.toggleCaption() }
        binding.subtitleText.setOnClickListener { viewModel.openPrivacyPolicy() }
        binding.nextButton.setOnClickListener { viewModel.onNext() }
        // The title shows the current app version formatted into the title string resource.
        binding.titleText.text = getString(R.string.title_app_version, versionUtil.currentVersion())
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Removes the toggle tied to the destroyed toolbar, and onViewCreated makes a new one the
        // next time it runs in MainActivity.
        removeDrawerToggle(drawerToggle)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // When a toggle exists, its answer is returned directly and the super implementation is
        // never called.
        drawerToggle?.also {
            return it.onOptionsItemSelected(item)
        }
        return false
    }

    override fun onResume() {
        super.onResume()
        // Set to true on every resume, so the observer in onViewCreated shows the subtitle. The
        // refresh callback then tells the view model the refresh has finished.
        viewModel.isFenbeRoUser.value = true
        viewModel.repository.refresh { viewModel.onRefreshed() }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeViewModel(viewModel)
        val activity = requireActivity()
        when (activity) {
            is MainActivity -> {
                activity.setupToolbar(binding.toolbar)
                binding.toolbar.title = getString(R.string.toolbar_needs_assistance)
                // Any earlier toggle is removed before the new one is made. The unread count falls
                // back to 0 when there is no current user.
                removeDrawerToggle(drawerToggle)
                drawerToggle = setupDrawerToggle(activity, binding.toolbar, userManager.userRepository.currentUser?.unreadMessages ?: 0)
            }
            is AppHelpActivity -> {
                // Inside AppHelpActivity, the toolbar shows a back arrow that calls
                // onSupportNavigateUp instead of a drawer.
                binding.toolbar.setNavigationOnClickListener { activity.onSupportNavigateUp() }
                binding.toolbar.setBackInvokedCallbackEnabled(true)
                binding.toolbar.navigationIcon = binding.toolbar.resources.getDrawable(R.drawable.ic_arrow_back, binding.toolbar.context.theme)
                binding.toolbar.title = getString(R.string.toolbar_needs_assistance)
            }
            else -> {
                // Any other host gets the shared toolbar navigation with a null argument.
                setupToolbarNavigation(binding.toolbar, null)
                binding.toolbar.title = getString(R.string.toolbar_needs_assistance)
            }
        }
        // The content is shown only for a non-null result. A null hasBookings or user flag counts
        // as false, so the back button is disabled and the subtitle hidden.
        viewModel.helpResult.observe(viewLifecycleOwner) { result -> binding.contentContainer.isVisible = result != null }
        viewModel.hasBookings.observe(viewLifecycleOwner) { hasBookings -> binding.backButton.isEnabled = hasBookings == true }
        viewModel.isFenbeRoUser.observe(viewLifecycleOwner) { isFenbeRoUser -> binding.subtitleText.isVisible = isFenbeRoUser == true }
    }
}
