package app.usermanagement.viewmodel

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The search coroutine of [VehicleSearchViewModel]'s query observer, in the form its caller builds
 * it (view model, trimmed query, no completion): runs [searchVehicleModels] for that query.
 */
@Suppress("FunctionName", "UNUSED_PARAMETER")
fun SearchVehicleModelsCoroutine(
    viewModel: VehicleSearchViewModel,
    query: String,
    completion: Continuation<*>?
): suspend CoroutineScope.() -> Unit = { searchVehicleModels(viewModel, query) }
