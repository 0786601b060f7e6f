/*
 * Calls getThreeDsDdc with "ANDROID" when isAndroid is true, otherwise with null.
 */
package app.usermanagement.remote

class GetDdcTokenLambda(
    private val dataSource: ThreeDsRemoteDataSource,
    private val isAndroid: Boolean
) {

    suspend operator fun invoke() = dataSource.jpApi.getThreeDsDdc(
        if (isAndroid) "ANDROID" else null
    )
}
