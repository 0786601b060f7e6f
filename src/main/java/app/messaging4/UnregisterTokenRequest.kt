/*
 * Listener for the token unregister call that detaches itself from the manager's data handler once
 * a result arrives, so it handles one response.
 */
package app.messaging4

import app.places3.DataResponse
import com.soldevex.base.request.SimpleDataRequest

class UnregisterTokenRequest(val manager: FcmTokenManagerImpl) : SimpleDataRequest<Unit>("key_unregister_fcm_token") {
    override fun onResult(dataResponse: DataResponse) {
        super.onResult(dataResponse)
        manager.dataHandler.remove(manager, "key_unregister_fcm_token")
    }
}
