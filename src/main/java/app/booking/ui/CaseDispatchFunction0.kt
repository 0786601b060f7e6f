/*
 * Lazily builds a descriptor of sealed kind, with no type parameters. Every caseIndex takes the
 * single else branch, which casts arg0 to the descriptor name and arg1 to the SealedSerializer
 * that feeds the elements builder.
 */
package app.booking.ui

import descriptors.Descriptor
import descriptors.DescriptorKind
import descriptors.buildDescriptor
import schema.ElementsBuilder
import serializers.SealedSerializer

@Suppress("UNCHECKED_CAST")
class CaseDispatchFunction0(
    @JvmField val caseIndex: Int,
    @JvmField val arg0: Any?,
    @JvmField val arg1: Any?
) : () -> Any? {
    override fun invoke(): Any? {
        when (this.caseIndex) {
            else -> {
                val kind = DescriptorKind.Sealed
                val typeParameters = arrayOf<Descriptor>()
                val builder = ElementsBuilder(2, arg1 as SealedSerializer<*>)
                return buildDescriptor(arg0 as String, kind, typeParameters, builder)
            }
        }
    }
}
