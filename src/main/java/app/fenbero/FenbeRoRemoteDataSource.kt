package app.fenbero

import api.ConsumerApi
import com.soldevex.networkutil.RemoteRequestHandler

/**
 * Each charging lambda calls jpApi on this holder directly.
 */
class FenbeRoRemoteDataSource(
    val jpApi: ConsumerApi,
    val remoteRequestHandler: RemoteRequestHandler,
)
