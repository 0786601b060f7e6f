/*
 * Shows a list of help-centre FAQ articles. onCreate registers plugins, copies the navigation
 * arguments into the view model and starts the fetch. onCreateView binds the layout, sets up the
 * article list and wires the self-service button. onViewCreated sets the toolbar title and
 * observes the article list and the loading state. Tapping an article records an analytics event
 * and opens the article through Zendesk.
 */
package com.soldevex.feature.help.ui.fragment

import adapters.createListAdapter
import app.camera3.AnalyticsTracker as Analytics
import app.providers2.Config
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import articles.ArticleItemBinder
import articles.ArticleItemDiff
import articles.ArticleItemInflater
import base.BaseFragment
import com.soldevex.base.ui.viewLifecycleProperty
import com.soldevex.data.manager.Zendesk
import com.soldevex.jp.R
import databinding.FragmentFaqsBinding
import decorations.DividerItemDecoration
import faqs.FaqsArgs
import helpers.ActivityHelper
import insets.applyBottomInsets
import insets.applyTopInsets
import javax.inject.Inject
import pages.Pages
import plugins.NavigationPlugin
import support.ZendeskSupport
import toolbars.attachToolbar
import analytics.AnalyticsProvider as AnalyticsTarget
import viewmodels.FaqsViewModel
import zendesk.support.Article

class FaqsFragment : BaseFragment() {

    @Inject
    lateinit var factory: ViewModelProvider.Factory

    @Inject
    lateinit var zendesk: Zendesk

    @Inject
    lateinit var analytics: Analytics
    lateinit var config: Config

    private var binding: FragmentFaqsBinding by viewLifecycleProperty()
    /**
     * Built through the injected factory, so injection must finish before the view model is first
     * read in onCreate.
     */
    private val viewModel: FaqsViewModel by viewModels {
        factory
    }
    private val args: FaqsArgs by navArgs()

    /**
     * Created once per fragment instance and attached again to each new RecyclerView; a tapped
     * article is passed to navigateToFaqArticle.
     */
    private val articleAdapter = createListAdapter(
        bindItem = ArticleItemBinder(::navigateToFaqArticle),
        inflateItem = ArticleItemInflater,
        itemDiff = ArticleItemDiff
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        plugins.add(NavigationPlugin { findNavController() })
        plugins.add(ActivityHelper.Plugin(requireActivity()))
        plugins.add(
            ZendeskSupport.Plugin(Pages(this), zendesk)
        )

        // The arguments are copied before fetchFAQs so the view model has them when the fetch
        // starts.
        viewModel.openedFromBooking = args.bookingId
        viewModel.showBackToLogin = args.showBackToLogin
        viewModel.isFromZendesk = args.isFromZendesk

        // Called from onCreate, so the fetch runs once per fragment instance, not each time the
        // view is recreated. The results reach later views through the observed LiveData.
        viewModel.fetchFAQs()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_faqs, container, false)
        binding = FragmentFaqsBinding.bind(view)
        binding.appBar.applyTopInsets()

        // Faqs Recyclerview
        with(binding.recyclerArticles) {
            adapter = articleAdapter
            addItemDecoration(
                DividerItemDecoration(
                    requireActivity(),
                    R.drawable.list_divider,
                    false
                )
            )
        }
        binding.constraintLayout2.applyBottomInsets()

        with(binding.btnStartSelfService) {
            setOnClickListener {
                viewModel.onStartSelfServiceClicked()
            }
        }
        return binding.root
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar's home/up item acts as a back press.
        if (item.itemId == android.R.id.home) {
            activity?.onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupVmErrorWithRetry(viewModel)

        // Toolbar
        attachToolbar(this, binding.toolbar)
        // The title depends on openedFromBooking, which was set from the navigation arguments in
        // onCreate.
        binding.toolbar.title =
            getString(if (viewModel.openedFromBooking) R.string.faqs_title_booking else R.string.faqs_title)

        // Observe VM data
        viewModel.articles.observe(viewLifecycleOwner, { articles ->
            articleAdapter.submitList(articles)
        })
        // Each boolean emitted here shows or hides the loading indicator.
        viewModel.retrieveFaqsUseCase.observe(viewLifecycleOwner, { loading ->
            binding.loading.isVisible = loading
        })
    }

    private fun navigateToFaqArticle(article: Article) {
        // The article id is sent as a string to the MIXPANEL target before the article opens.
        analytics.track(
            R.string.event_help_center_article,
            mapOf("id" to article.id.toString()),
            AnalyticsTarget.MIXPANEL
        )
        zendesk.showArticle(requireActivity(), article)
    }

}
