/*
 * Sends an advertising ID and the device's ANDROID_ID to the API, then records the outcome in a
 * map of pending entries kept in the preference store.
 */
package advertising

import android.provider.Settings
import com.soldevex.networkutil.ApiResult
import kotlinx.coroutines.launch
import payment.AdvertisingRequest

fun AdvertisingContext.submitAdvertisingId(requestCode: Int, value: String) {
    applicationScope.launch {
        val result = remoteRequestHandler.doJpApiCall("advertising_id_request") {
            val uniqueId: String = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
            jpApi.updateAdvertisingPrefs(AdvertisingRequest(requestCode, uniqueId, value))
        }

        // Stored entries are kept and only the entry for requestCode is replaced, so a repeated
        // code holds just its latest value and whether that call succeeded.
        val pendingRequests = mutableMapOf<Int, Pair<String, Boolean>>()
        pendingRequests.putAll(this@submitAdvertisingId.preferenceStorage.getPending())

        if (result is ApiResult.SuccessResult) {
            pendingRequests[requestCode] = Pair(value, true)
        } else {
            pendingRequests[requestCode] = Pair(value, false)
        }

        this@submitAdvertisingId.preferenceStorage.setPending(LinkedHashMap(pendingRequests))
    }
}
