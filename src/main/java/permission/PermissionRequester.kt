/*
 * Keeps listeners in the order they were added, each listener at most once, and passes every
 * permission result to all of them.
 */
package permission

/** Hands the answers to runtime permission requests to every registered listener. */
class PermissionRequester {
    private val listeners = ArrayList<PermissionResultListener>()

    fun addListener(listener: PermissionResultListener) {
        if (!listeners.contains(listener)) listeners.add(listener)
    }

    fun removeListener(listener: PermissionResultListener) {
        listeners.remove(listener)
    }

    fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        // Iterating a copy lets a listener remove itself while being notified.
        listeners.toList().forEach { it.onRequestPermissionsResult(requestCode, permissions, grantResults) }
    }
}
