/*
 * Returns Unit for every kind, because its when has only an else branch.
 */
package app.callbacks



class ValueMapper(val kind: Int) : Function1<Any?, Any?> {

    override operator fun invoke(p1: Any?): Any? = when (kind) {
        else -> Unit
    }
}
