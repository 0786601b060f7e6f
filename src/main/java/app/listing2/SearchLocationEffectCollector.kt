/*
 * Collects the view model's event flow with a SearchLocationEffectHandler built from the given
 * callbacks, so each event becomes a UI action. The query is captured when the call starts, so
 * later edits reach the handler only if collection is restarted with the new value.
 */
package app.listing2

import androidx.activity.result.ActivityResultLauncher
import app.reservation.viewmodel.SearchLocationViewModel
import app.ui6.ErrorDialogController
import com.soldevex.domain.place.PlaceItem
import kotlinx.coroutines.CoroutineScope

internal suspend fun searchLocationEffectCollector(
    viewModel: SearchLocationViewModel,
    scope: CoroutineScope,
    query: String,
    onPlaceSelected: (PlaceItem) -> Unit,
    onDismiss: () -> Unit,
    locationHelper: ErrorDialogController?,
    permissionLauncher: ActivityResultLauncher<Array<String>>,
    permissions: Array<String>
) = viewModel.eventFlowShared.collect(SearchLocationEffectHandler(scope, query, onPlaceSelected, onDismiss, locationHelper, permissionLauncher, permissions))
