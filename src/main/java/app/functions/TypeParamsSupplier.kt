package app.functions

class TypeParamsSupplier(
    val kind: Int,
    val receiver: Any,
    val projections: Any,
) : Function0<Any> {

    override fun invoke(): Any = when (kind) {
        // Set union, so a name present in both sources appears once.
        0 -> (receiver as v_2.b_2).a.keys + (projections as v_2).o()
        else -> {
            val typeParameters = (receiver as Ml.x_2.a_2).a().n()
            // This gives one Ml.Q_2 per type parameter, in the same order.
            typeParameters.map { typeParameter ->
                Ml.Q_2(projections as Ml.x_2, typeParameter)
            }
        }
    }
}
