/*
 * Single-method callback that receives an array of names; a lambda can implement it.
 */
package app.callback

fun interface NameCallback {
    fun onNames(names: Array<String>)
}
