/*
 * Lists the user's promotions from the PromotionsViewModel shared across the activity, with a
 * button that leads to the add-promo screen. The view model's promotions flow holds result values.
 * Each value is unwrapped, turned into LiveData tied to the view lifecycle, and submitted to an
 * adapter that identifies rows by promotion id.
 */
package com.soldevex.feature.usermanagement.ui.fragment.promotion

import com.soldevex.jp.R

import adapters.create
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.asLiveData
import androidx.navigation.fragment.findNavController
import com.soldevex.core.databinding.FragmentPromotionsListBinding
import app.ui.decoration.SkippableDividerDecoration
import app.extensions.autoCleared
import insets.ViewUtils
import kotlinx.coroutines.flow.map
import promotions.Promotion
import app.ui6.setupToolbarNavigation
import app.hilt.promotion.PromotionBindingFactory
import app.hilt.promotion.PromotionsListFragmentBase
import com.soldevex.feature.usermanagement.viewmodel.PromotionsViewModel

class PromotionsListFragment : PromotionsListFragmentBase() {

    private var binding: FragmentPromotionsListBinding by autoCleared()
    private val viewModel by activityViewModels<PromotionsViewModel>()

    /**
     * The adapter is a field of the fragment, not of the binding, so it outlives each view. Each
     * promotion's id serves as its key.
     */
    private val adapter = create(PromotionBindingFactory(), { promotion: Promotion -> promotion.id })

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentPromotionsListBinding.inflate(inflater, container, false)

        ViewUtils.apply {
            binding.appBar.applyAppBarInsets()
            binding.content.applyContentInsets()
        }

        binding.list.apply {
            adapter = this@PromotionsListFragment.adapter
            addItemDecoration(
                    SkippableDividerDecoration(context, R.drawable.divider)
            )
        }

        binding.addPromoButton.setOnClickListener {
            // The add button goes to AddPromoFragment. That fragment uses the same activity-scoped
            // view model, so a code added there is visible here.
            findNavController().navigate(R.id.promotionsListFragment_to_addPromoFragment)
        }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        observeViewModel(viewModel)

        setupToolbarNavigation(binding.toolbar, null)

        binding.toolbar.title = null

        viewModel.promotions
                .map { it.getOrNull() }
                .asLiveData()
                .observe(viewLifecycleOwner, { adapter.submitList(it) })
    }

}
