/*
 * Shows a learn-more dialog from an image-and-text layout, taking its title and body from a
 * LearnMoreScreenText argument stored under the key below. The action button, the close button and
 * back all dismiss it. Each view creation calls fetchConfig on the injected tracker with a fixed
 * number and the Firebase provider.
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
import app.ui.binding.ImageButtonTextBinding
import education.LearnMoreScreenText
import javax.inject.Inject

class QuaveMexLearnMoreDialog : HiltFragment() {
    private var binding by autoCleared<ImageButtonTextBinding>()

    @Inject lateinit var analytics: AnalyticsTracker

    var viewModel: SearchParkingFragment? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = ImageButtonTextBinding.inflate(inflater)
        // With no arguments or no value under the key, the layout keeps its default texts.
        arguments?.getParcelable<LearnMoreScreenText>(LEARN_MORE_SCREEN_TEXT)?.let { learnMoreText ->
            view.titleText.text = learnMoreText.title
            view.subtitleText.text = learnMoreText.body
        }

        view.actionButton.setOnClickListener {
            dismiss()
        }
        view.closeButton.setOnClickListener {
            dismiss()
        }

        binding = view
        analytics.fetchConfig(2132083658,AnalyticsProvider.FIREBASE
                )
        return binding.root
    }

    /**
     * Back dismisses the dialog and reports true to the caller.
     */
    override fun isBackBlocked(): Boolean {
        dismiss()
        return true
    }

    companion object {
        /**
         * Whoever builds the arguments bundle must put the text under exactly this key.
         */
        private const val LEARN_MORE_SCREEN_TEXT = "PARK_NOW_LEARN_MORE_SCREEN_TEXT"
    }
}
