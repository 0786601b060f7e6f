/*
 * Dispatches a one-argument callback to one of three behaviours picked by an integer id, casting
 * both the argument and the stored receiver to the types that branch expects. Id 4 handles a
 * changed search query on a drive-up search view model, id 29 rebuilds a fragment's banner row
 * from a list, and every other id opens the checkout screen for a form model. An id paired with
 * the wrong receiver or argument type throws ClassCastException at the cast.
 */
package app.checkout

import android.content.Context
import android.content.Intent
import androidx.lifecycle.viewModelScope
import driveup.search.viewmodel.OnSearchQueryJob
import driveup.search.viewmodel.SearchDriveUpViewModel
import kotlinx.coroutines.launch
import com.soldevex.feature.checkout.data.model.ui.form.PoeCheckoutFormModel
import com.soldevex.feature.checkout.ui.activity.PoeCheckoutActivity
import com.soldevex.ondemand.OnDemandActivity
import app.extensions.setBottomMargin
import app.home.callbacks.LandingBannerListener
import app.ui4.DimensionUtils
import checkout2.LandingBannerMessage
import com.soldevex.common.ui.widget.LandingBannerView
import com.soldevex.feature.home.HomeFragment

/** Shared one-argument callback; [functionId] selects the behaviour and [receiver] is the object it acts on. */
class DelegatingFunction1(@JvmField val functionId: Int, @JvmField val receiver: Any?) : (Any?) -> Any? {

    /**
     * Every branch returns Unit; the casts are unchecked, so the caller must pass the argument
     * type the chosen id expects.
     */
    override fun invoke(obj: Any?): Any? {
        return when (this.functionId) {
            4 -> {
                val newQuery = obj as String
                val searchDriveUpViewModel = this.receiver as SearchDriveUpViewModel
                // Clearing the query while results are shown goes back to the earlier screen: the
                // running search is cancelled, then the cached initial state is reused if present,
                // otherwise nearby items are reloaded.
                if (searchDriveUpViewModel.getUiState() is SearchDriveUpViewModel.UiState.SearchResults && newQuery.length == 0) {
                    val job = searchDriveUpViewModel.searchJob
                    job?.cancel()
                    val cachedInitialState = searchDriveUpViewModel.cachedInitialState
                    if (cachedInitialState != null) {
                        searchDriveUpViewModel.setUiState(cachedInitialState)
                    } else {
                        searchDriveUpViewModel.launchNearbyLoad()
                    }
                } else {
                    val result = newQuery.trim()
                    // Only trimmed queries longer than three characters search, so "  abc " (three
                    // after trim) does nothing, while "abcd" does.
                    if (result.length > 3) {
                        // The loading state is set and any nearby load cancelled before launching,
                        // so a late nearby result cannot replace the search results.
                        searchDriveUpViewModel.setUiState(SearchDriveUpViewModel.UiState.SearchResults(isLoadingResults = true))
                        val loadJob = searchDriveUpViewModel.loadJob
                        loadJob?.cancel()
                        // Keeping the job in searchJob lets a later empty query cancel it.
                        searchDriveUpViewModel.searchJob = searchDriveUpViewModel.viewModelScope.launch {
                            OnSearchQueryJob(searchDriveUpViewModel, result)(this)
                        }
                    }
                }
                Unit
            }
            29 -> {
                val banners = obj as List<*>?
                val homeFragment = this.receiver as HomeFragment
                // Clearing first makes each call replace the row; a null list leaves it empty.
                homeFragment.binding.actionRow.removeAllViews()
                if (banners != null) {
                    for (item in banners) {
                        val landingBannerMessage = item as LandingBannerMessage
                        val contextRequireActivity = homeFragment.requireActivity()
                        val landingBannerView = LandingBannerView(contextRequireActivity)
                        landingBannerView.model = landingBannerMessage
                        landingBannerView.onActionListener = LandingBannerListener(homeFragment, landingBannerView)
                        val actionRow = homeFragment.binding.actionRow
                        // Appending at childCount keeps the banners in list order.
                        actionRow.addView(landingBannerView, actionRow.childCount)
                        landingBannerView.setBottomMargin(DimensionUtils.dp(16, homeFragment.requireActivity()))
                    }
                }
                Unit
            }
            else -> {
                val formModel = obj as PoeCheckoutFormModel
                val context: Context = this.receiver as OnDemandActivity
                val intent = Intent(context, PoeCheckoutActivity::class.java)
                intent.putExtra("formModel", formModel)
                context.startActivity(intent)
                Unit
            }
        }
    }
}
