package api.errors

import com.soldevex.core.domain.StorageException
import com.soldevex.core.domain.UnknownDialogError
import com.soldevex.networkutil.exceptions.ApiException
import com.soldevex.networkutil.exceptions.NetworkException
import com.soldevex.networkutil.exceptions.RetrofitException
import com.soldevex.networkutil.utils.VersionCheck

// Maps a throwable to a numeric error code; API exceptions keep the code of their error.
fun Throwable.errorCodeOf(): Int {
    // Branches are tried top to bottom, so a throwable matching several types gets the first
    // listed code. Anything unmatched gets 100.
    return when (this) {
        is ApiException -> apiError.code
        is RetrofitException -> 101
        is NetworkException -> 102
        is VersionCheck.VersionCheckException -> 103
        is UnknownDialogError -> 104
        is StorageException -> 106
        is NullPointerException -> 107
        is IllegalStateException -> 108
        else -> 100
    }
}

/** [errorCodeOf] under the name callers use for it (`ErrorCodeMapper.errorCodeOf(error)`). */
object ErrorCodeMapper {
    fun errorCodeOf(error: Throwable): Int = error.errorCodeOf()
}
