/*
 * Receives an array of permissions together with an int array of grant results in one call.
 */
package app.callback

interface ResultCallback {
    fun onResult(permissions: Array<out String>, grantResults: IntArray)
}
