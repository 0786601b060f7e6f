package app.resetpass.coroutines

import advertising.logInfo
import advertising.logException
import androidx.lifecycle.viewModelScope
import com.soldevex.auth.ui.AuthActivity
import com.soldevex.core.domain.StorageException
import kotlinx.coroutines.launch

/**
 * kind picks one branch below. payload must have the type that branch casts to, or the cast throws
 * ClassCastException.
 */
class DispatchAction(private val kind: Int, private val payload: Any?) : Function0<Any> {
  override fun invoke(): Any =
      when (kind) {
        6 -> {
          val e = payload as StorageException
          // The storage failure is logged and reported here, then swallowed: no exception leaves
          // this branch.
          logInfo("CacheDataSource", "readFromCache failed: ${e.message}")
          logException(e)
          Unit
        }
        else -> {
          (payload as AuthActivity).finish()
          Unit
        }
      }
}
