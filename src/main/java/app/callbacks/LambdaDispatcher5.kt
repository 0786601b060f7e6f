/*
 * Updates a DriveUpSearchLocationFragment's progress bar, empty view, network-error view and
 * result list to match a search Result passed in as the callback argument. The when on branch has
 * only an else arm, so every branch value takes this path. Each Result state sets all three views
 * itself, after updateEmptyState has run.
 */
package app.callbacks

import android.view.View
import app.searchparking.ui2.DriveUpSearchLocationFragment
import com.soldevex.data.model.Result
import com.soldevex.networkutil.exceptions.NetworkException
import app.driveup.DriveUpSearchResult
import app.ui.binding.AppBarContentBinding
import com.soldevex.jp.R

/**
 * Single-argument callback whose behaviour is selected by [branch].
 */
class LambdaDispatcher5(@JvmField val branch: Int, @JvmField val target: Any?) : (Any?) -> Any? {
    override fun invoke(scrutinee: Any?): Any? {
        when (branch) {
                else -> {
                    // These casts throw ClassCastException if the argument is not a Result or
                    // target is not the fragment.
                    val result = scrutinee as Result<*>
                    val fragment = target as DriveUpSearchLocationFragment
                    // This runs before the state-specific code, and each state below sets
                    // emptyView again, so the state's choice is what remains.
                    DriveUpSearchLocationFragment.updateEmptyState(fragment.binding, result, fragment.viewModel.queryText.value)
                    when (result) {
                        is Result.Loading -> {
                            val binding = fragment.binding
                            binding.progressBar.visibility = View.VISIBLE
                            binding.emptyView.visibility = View.GONE
                            binding.networkError.visibility = View.GONE
                            // Clearing the list while loading keeps earlier results from showing
                            // under the progress bar.
                            fragment.adapter?.submitResults(emptyList())
                        }
                        is Result.Success -> {
                            fragment.binding.progressBar.visibility = View.GONE
                            fragment.binding.networkError.visibility = View.GONE
                            fragment.adapter?.submitResults(result.value as List<DriveUpSearchResult>)
                            val query = fragment.viewModel.queryText.value
                            // Empty state only once a query of at least four characters found nothing
                            val showEmpty = query != null && query.length >= 4 && (result.value as List<*>).isEmpty()
                            fragment.binding.emptyView.visibility = if (showEmpty) View.VISIBLE else View.GONE
                        }
                        is Result.Error -> {
                            fragment.binding.emptyView.visibility = View.GONE
                            fragment.binding.progressBar.visibility = View.GONE
                            fragment.adapter?.submitResults(emptyList())
                            // Network failures show the inline error view, and all other errors go
                            // to dialogHandler instead.
                            if (result.error is NetworkException) {
                                fragment.binding.networkError.visibility = View.VISIBLE
                            } else {
                                fragment.binding.networkError.visibility = View.GONE
                                fragment.dialogHandler.handleError(null, result.error)
                            }
                        }
                    }
                    // The callback's Any? result is always Unit.
                    return Unit
                }
        }
    }
}

// fragment_drive_up_search_location's empty-results and network-error views, which its binding has no fields for
private val AppBarContentBinding.emptyView: View get() = root.findViewById(R.id.empty_view)
/**
 * Both extension properties look the view up by id on every read.
 */
private val AppBarContentBinding.networkError: View get() = root.findViewById(R.id.network_error)
