/*
 * Supplies on demand either a set of names (kind 0) or a class's reflection type parameters (any
 * other kind), casting both inputs by kind.
 */
package app.functions

class TypeParamsSupplier(
    val kind: Int,
    val receiver: Any,
    val projections: Any,
) : Function0<Any> {

    override fun invoke(): Any = when (kind) {
        // Set plus keeps the map's keys first and drops duplicates, so a name in both appears
        // once.
        0 -> (receiver as v_2.b_2).a.keys + (projections as v_2).o()
        else -> {
            val typeParameters = (receiver as kotlin.reflect.jvm.internal.KClassImpl.Data).a().n()
            // This gives one KTypeParameterImpl per type parameter, in the same order.
            typeParameters.map { typeParameter ->
                kotlin.reflect.jvm.internal.KTypeParameterImpl(projections as kotlin.reflect.jvm.internal.KClassImpl, typeParameter)
            }
        }
    }
}
