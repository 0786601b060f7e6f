/*
 * Single-method callback that receives the exception when a version check fails.
 */
package networkutil.callbacks

import com.soldevex.networkutil.utils.VersionCheck

fun interface VersionCheckListener {
    fun onVersionCheckFailed(e: VersionCheck.VersionCheckException)
}
