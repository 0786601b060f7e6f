/*
 * Fetches the user's insurance address and returns the response's data.
 */
package app.bookings

suspend fun InsuranceRemoteDependencies.insuranceUserAddressContinuation() = jpApi.getInsuranceAddress().data
