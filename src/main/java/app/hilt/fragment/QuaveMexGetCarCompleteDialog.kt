/*
 * Shows a dialog built from a buttons layout, fills its title and subtitle from a LaunchScreenText
 * argument, and closes it from any of its three buttons or from back. If a SearchParkingFragment
 * has been assigned to viewModel before the view is created, it also records that fragment's
 * current id in the stored set of seen ids. Each view creation also calls fetchConfig on the
 * injected tracker with a fixed number and the Firebase provider.
 */
package app.hilt.fragment

import analytics.AnalyticsProvider
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.camera3.AnalyticsTracker
import app.extensions.autoCleared
import app.searchparking.ui3.SearchParkingFragment
import app.ui.binding.BaseButtonsBinding
import education.LaunchScreenText
import javax.inject.Inject

class QuaveMexGetCarCompleteDialog : HiltFragmentVariant() {
    /**
     * Assigned in onCreateView just before its root is read as the return value.
     */
    private var binding by autoCleared<BaseButtonsBinding> ()

    @Inject lateinit var analytics: AnalyticsTracker

    /**
     * Despite its name this holds the fragment; when it is still null at onCreateView, no seen id
     * is recorded.
     */
    var viewModel: SearchParkingFragment? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = BaseButtonsBinding.inflate(inflater)
        arguments?.getParcelable<LaunchScreenText>("PARK_NOW_LAUNCH_SCREEN_TEXT")?.let { launchScreenText ->
            view.titleText.text = launchScreenText.title
            view.subtitleText.text = launchScreenText.body
        }

        view.primaryButton.setOnClickListener { dismiss() }
        view.secondaryButton.setOnClickListener { dismiss() }
        view.backButton.setOnClickListener { dismiss() }

        binding = view

        // Add the current id (or -1 when there is none) to the stored set of seen ids
        viewModel?.let { fragment ->
            val searchViewModel = fragment.viewModel
            val preferences = searchViewModel.preferences
            // Copying into a new HashSet gives a mutable set to pass back, so the stored one is
            // replaced rather than edited; with {"3"} stored and current id 7 it becomes
            // {"3","7"}, and adding "3" again leaves it unchanged.
            val seenIds = HashSet(preferences.getSeenIds())
            seenIds.add((searchViewModel.state.currentId.value ?: -1).toString())
            preferences.setSeenIds(seenIds)
        }
        analytics.fetchConfig(2132083659,AnalyticsProvider.FIREBASE
                )
        return binding.root
    }

    /**
     * Back is handled by dismissing the dialog, and true is reported to the caller.
     */
    override fun isBackBlocked(): Boolean {
        dismiss()
        return true
    }

    companion object
}
