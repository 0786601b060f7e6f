/*
 * Fetches the user's address from the insurance remote data source when invoked.
 */
package app.booking.flow

class GetUserAddressCoroutine(
        private val repository: InsuranceCheckoutRepository
) {

    suspend operator fun invoke() =
        repository.insuranceRemoteDataSource.getUserAddress()
}
