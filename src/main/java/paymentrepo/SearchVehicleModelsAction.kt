/*
 * Searches vehicle models for a free-text query through the repository's remote data source and
 * turns the response into a Result with toResource.
 */
package paymentrepo

import com.soldevex.data.model.Result
import com.soldevex.data.model.toResource
import payment.VehiclesAndCompanies

private class SearchVehicleModelsAction(
    private val repository: DefaultVehiclesRepository,
    private val query: String,
) {

    suspend operator fun invoke(): Result<VehiclesAndCompanies> =
        repository.remoteDataSource.searchVehicleModels(query).toResource()
}
